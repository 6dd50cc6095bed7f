/*
 * Connects this module's data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a small local number, then checks the root view's tag before building
 * the matching binding. Unknown ids return null. getLayoutId maps a tag back to a resource id, and
 * convertBrIdToString names variable ids. collectDependencies lists the further mappers that cover
 * the layouts and variables this one does not.
 */
package com.teldavia.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldavia.lib.databinding.ActivityBaseWechatLoginBindingImpl;
import com.teldavia.lib.databinding.BaseDialogCommonConfirmBindingImpl;
import com.teldavia.lib.databinding.DialogClockUserBindingImpl;
import com.teldavia.lib.databinding.FragmentBaseAccountManageBindingImpl;
import com.teldavia.lib.databinding.FragmentBaseFeedbackBindingImpl;
import com.teldavia.lib.databinding.FragmentWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the lib module's layout resource ids and tags to their binding classes, like the app's
 * mapper does for its own layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBASEWECHATLOGIN = 1;

  private static final int LAYOUT_BASEDIALOGCOMMONCONFIRM = 2;

  private static final int LAYOUT_DIALOGCLOCKUSER = 3;

  private static final int LAYOUT_FRAGMENTBASEACCOUNTMANAGE = 4;

  private static final int LAYOUT_FRAGMENTBASEFEEDBACK = 5;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 6;

  /**
   * Resource id to local number, filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavia.lib.R.layout.activity_base_wechat_login, LAYOUT_ACTIVITYBASEWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavia.lib.R.layout.base_dialog_common_confirm, LAYOUT_BASEDIALOGCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavia.lib.R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavia.lib.R.layout.fragment_base_account_manage, LAYOUT_FRAGMENTBASEACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavia.lib.R.layout.fragment_base_feedback, LAYOUT_FRAGMENTBASEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavia.lib.R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch, and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout and its variant. A root without a tag is rejected outright
      // rather than guessed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEWECHATLOGIN: {
          // Only the _0 tag is accepted. A view whose tag names another layout or variant throws
          // rather than getting the wrong binding class.
          if ("layout/activity_base_wechat_login_0".equals(tag)) {
            return new ActivityBaseWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGCOMMONCONFIRM: {
          if ("layout/base_dialog_common_confirm_0".equals(tag)) {
            return new BaseDialogCommonConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_common_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKUSER: {
          if ("layout/dialog_clock_user_0".equals(tag)) {
            return new DialogClockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEACCOUNTMANAGE: {
          if ("layout/fragment_base_account_manage_0".equals(tag)) {
            return new FragmentBaseAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEFEEDBACK: {
          if ("layout/fragment_base_feedback_0".equals(tag)) {
            return new FragmentBaseFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has more than one root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id other than _all, page or viewModel gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the data-binding library's base adapters mapper and the base module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldavia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR for variable ids. As a nested class, it is initialised only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.page, "page");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Tag to resource id for getLayoutId. Each key is the layout name with a layout/ prefix and a _0
   * suffix, matching the tags getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_base_wechat_login_0", com.teldavia.lib.R.layout.activity_base_wechat_login);
      sKeys.put("layout/base_dialog_common_confirm_0", com.teldavia.lib.R.layout.base_dialog_common_confirm);
      sKeys.put("layout/dialog_clock_user_0", com.teldavia.lib.R.layout.dialog_clock_user);
      sKeys.put("layout/fragment_base_account_manage_0", com.teldavia.lib.R.layout.fragment_base_account_manage);
      sKeys.put("layout/fragment_base_feedback_0", com.teldavia.lib.R.layout.fragment_base_feedback);
      sKeys.put("layout/fragment_web_page_0", com.teldavia.lib.R.layout.fragment_web_page);
    }
  }
}
