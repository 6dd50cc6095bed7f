/*
 * Routes Android data binding requests for this module's sixteen layouts to their binding classes.
 * getDataBinder turns a framework layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding; ids it does not know yield null. getLayoutId goes the
 * other way, from a tag string back to the resource id via InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids through InnerBrLookup. collectDependencies lists
 * four further mappers for the framework to consult.
 */
package com.brivara.manjiakao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivara.manjiakao.databinding.ActivityMainBindingImpl;
import com.brivara.manjiakao.databinding.DialogExminationLayoutBindingImpl;
import com.brivara.manjiakao.databinding.DialogExminationTimeoutLayoutBindingImpl;
import com.brivara.manjiakao.databinding.DialogUnlockResourcesBindingImpl;
import com.brivara.manjiakao.databinding.FragmentColorBlindnessBindingImpl;
import com.brivara.manjiakao.databinding.FragmentDownloadResourcesBindingImpl;
import com.brivara.manjiakao.databinding.FragmentExaminationListBindingImpl;
import com.brivara.manjiakao.databinding.FragmentHomeBindingImpl;
import com.brivara.manjiakao.databinding.FragmentLookPdfBindingImpl;
import com.brivara.manjiakao.databinding.FragmentMineBindingImpl;
import com.brivara.manjiakao.databinding.FragmentSequentialPracticeBindingImpl;
import com.brivara.manjiakao.databinding.FragmentSimulatedExamBindingImpl;
import com.brivara.manjiakao.databinding.ItemDownloadResourcesBindingImpl;
import com.brivara.manjiakao.databinding.ItemExaminationBindingImpl;
import com.brivara.manjiakao.databinding.ItemExaminationListBindingImpl;
import com.brivara.manjiakao.databinding.LayoutItemSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts". Each value must stay unique and
   * match the case labels in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGEXMINATIONLAYOUT = 2;

  private static final int LAYOUT_DIALOGEXMINATIONTIMEOUTLAYOUT = 3;

  private static final int LAYOUT_DIALOGUNLOCKRESOURCES = 4;

  private static final int LAYOUT_FRAGMENTCOLORBLINDNESS = 5;

  private static final int LAYOUT_FRAGMENTDOWNLOADRESOURCES = 6;

  private static final int LAYOUT_FRAGMENTEXAMINATIONLIST = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTLOOKPDF = 9;

  private static final int LAYOUT_FRAGMENTMINE = 10;

  private static final int LAYOUT_FRAGMENTSEQUENTIALPRACTICE = 11;

  private static final int LAYOUT_FRAGMENTSIMULATEDEXAM = 12;

  private static final int LAYOUT_ITEMDOWNLOADRESOURCES = 13;

  private static final int LAYOUT_ITEMEXAMINATION = 14;

  private static final int LAYOUT_ITEMEXAMINATIONLIST = 15;

  private static final int LAYOUT_LAYOUTITEMSETTING = 16;

  /**
   * Maps a resource id from R.layout to one of the local ids above. The capacity of 16 equals the
   * number of entries put in the static block, so the array never grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each resource id here must also appear, with its tag string, in InnerLayoutIdLookup, and
    // must have a case below. A layout added in only one place would either be ignored or would
    // fall through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.dialog_exmination_layout, LAYOUT_DIALOGEXMINATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.dialog_exmination_timeout_layout, LAYOUT_DIALOGEXMINATIONTIMEOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.dialog_unlock_resources, LAYOUT_DIALOGUNLOCKRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_color_blindness, LAYOUT_FRAGMENTCOLORBLINDNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_download_resources, LAYOUT_FRAGMENTDOWNLOADRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_examination_list, LAYOUT_FRAGMENTEXAMINATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_look_pdf, LAYOUT_FRAGMENTLOOKPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_sequential_practice, LAYOUT_FRAGMENTSEQUENTIALPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.fragment_simulated_exam, LAYOUT_FRAGMENTSIMULATEDEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.item_download_resources, LAYOUT_ITEMDOWNLOADRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.item_examination, LAYOUT_ITEMEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.item_examination_list, LAYOUT_ITEMEXAMINATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivara.manjiakao.R.layout.layout_item_setting, LAYOUT_LAYOUTITEMSETTING);
  }

  /**
   * Builds the binding for a single root view. A null result means "not this module's layout", so
   * the caller can try another mapper; a known layout with a bad tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home maps to 8, which selects the LAYOUT_FRAGMENTHOME case. An
    // unknown resource id maps to the default 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. Foreign layouts never reach the
      // null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the tag against the string stored for the same layout in
      // InnerLayoutIdLookup, then hands the view and component to that layout's binding
      // constructor.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A matching layout id with the wrong tag means the view was not inflated from that
          // layout. The code throws rather than binding mismatched views.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXMINATIONLAYOUT: {
          if ("layout/dialog_exmination_layout_0".equals(tag)) {
            return new DialogExminationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exmination_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXMINATIONTIMEOUTLAYOUT: {
          if ("layout/dialog_exmination_timeout_layout_0".equals(tag)) {
            return new DialogExminationTimeoutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exmination_timeout_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKRESOURCES: {
          if ("layout/dialog_unlock_resources_0".equals(tag)) {
            return new DialogUnlockResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORBLINDNESS: {
          if ("layout/fragment_color_blindness_0".equals(tag)) {
            return new FragmentColorBlindnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_blindness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADRESOURCES: {
          if ("layout/fragment_download_resources_0".equals(tag)) {
            return new FragmentDownloadResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMINATIONLIST: {
          if ("layout/fragment_examination_list_0".equals(tag)) {
            return new FragmentExaminationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_examination_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKPDF: {
          if ("layout/fragment_look_pdf_0".equals(tag)) {
            return new FragmentLookPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_look_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEQUENTIALPRACTICE: {
          if ("layout/fragment_sequential_practice_0".equals(tag)) {
            return new FragmentSequentialPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequential_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMULATEDEXAM: {
          if ("layout/fragment_simulated_exam_0".equals(tag)) {
            return new FragmentSimulatedExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simulated_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADRESOURCES: {
          if ("layout/item_download_resources_0".equals(tag)) {
            return new ItemDownloadResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMINATION: {
          if ("layout/item_examination_0".equals(tag)) {
            return new ItemExaminationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMINATIONLIST: {
          if ("layout/item_examination_list_0".equals(tag)) {
            return new ItemExaminationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_examination_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSETTING: {
          if ("layout/layout_item_setting_0".equals(tag)) {
            return new LayoutItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and for any local id without a case.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. Only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module has a case here. Any recognised id therefore passes the tag check
      // and still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a root tag string, or 0 when the tag is null or not registered. 0
   * is the value callers can treat as "unknown here".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for unknown keys. The null check turns that into 0 rather than
    // failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id from 0 to 17, or null for any other id, since
   * SparseArray.get defaults to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the mappers of other modules for the framework to search after this one. One comes
   * from the AndroidX base adapters library and three from other modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldavia.advertising.DataBinderMapperImpl());
    result.add(new com.teldavia.base.DataBinderMapperImpl());
    result.add(new com.teldavia.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is the data binding library's reserved name meaning every bindable property. Ids from
      // 1 up are this module's variables in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "descColor");
      sKeys.put(2, "detail");
      sKeys.put(3, "goneImage");
      sKeys.put(4, "goneRight");
      sKeys.put(5, "icon");
      sKeys.put(6, "isGone");
      sKeys.put(7, "lineColor");
      sKeys.put(8, "loadMoreState");
      sKeys.put(9, "mViewModel");
      sKeys.put(10, "onClickCloseDialog");
      sKeys.put(11, "onClickLookVideo");
      sKeys.put(12, "onClickSubmit");
      sKeys.put(13, "onItemClickListener");
      sKeys.put(14, "page");
      sKeys.put(15, "title");
      sKeys.put(16, "titleColor");
      sKeys.put(17, "viewModel");
    }
  }

  /**
   * Lazily built inverse of the tags tested in getDataBinder, keyed by the exact tag strings.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must equal, character for character, the tag literal in the matching
      // getDataBinder case.
      sKeys.put("layout/activity_main_0", com.brivara.manjiakao.R.layout.activity_main);
      sKeys.put("layout/dialog_exmination_layout_0", com.brivara.manjiakao.R.layout.dialog_exmination_layout);
      sKeys.put("layout/dialog_exmination_timeout_layout_0", com.brivara.manjiakao.R.layout.dialog_exmination_timeout_layout);
      sKeys.put("layout/dialog_unlock_resources_0", com.brivara.manjiakao.R.layout.dialog_unlock_resources);
      sKeys.put("layout/fragment_color_blindness_0", com.brivara.manjiakao.R.layout.fragment_color_blindness);
      sKeys.put("layout/fragment_download_resources_0", com.brivara.manjiakao.R.layout.fragment_download_resources);
      sKeys.put("layout/fragment_examination_list_0", com.brivara.manjiakao.R.layout.fragment_examination_list);
      sKeys.put("layout/fragment_home_0", com.brivara.manjiakao.R.layout.fragment_home);
      sKeys.put("layout/fragment_look_pdf_0", com.brivara.manjiakao.R.layout.fragment_look_pdf);
      sKeys.put("layout/fragment_mine_0", com.brivara.manjiakao.R.layout.fragment_mine);
      sKeys.put("layout/fragment_sequential_practice_0", com.brivara.manjiakao.R.layout.fragment_sequential_practice);
      sKeys.put("layout/fragment_simulated_exam_0", com.brivara.manjiakao.R.layout.fragment_simulated_exam);
      sKeys.put("layout/item_download_resources_0", com.brivara.manjiakao.R.layout.item_download_resources);
      sKeys.put("layout/item_examination_0", com.brivara.manjiakao.R.layout.item_examination);
      sKeys.put("layout/item_examination_list_0", com.brivara.manjiakao.R.layout.item_examination_list);
      sKeys.put("layout/layout_item_setting_0", com.brivara.manjiakao.R.layout.layout_item_setting);
    }
  }
}
