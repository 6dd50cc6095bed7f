/*
 * Fixed integer ids for each bindable variable name. setVariable in the binding classes compares
 * an incoming id against these to choose a setter, and _all (0) is the id that means every
 * property changed.
 */
package com.brivara.manjiakao;

/** Ids of the variables the layouts bind, in the order of DataBinderMapperImpl.InnerBrLookup. */
public class BR {
  public static final int _all = 0;
  public static final int descColor = 1;
  public static final int detail = 2;
  public static final int goneImage = 3;
  public static final int goneRight = 4;
  public static final int icon = 5;
  public static final int isGone = 6;
  public static final int lineColor = 7;
  public static final int loadMoreState = 8;
  public static final int mViewModel = 9;
  public static final int onClickCloseDialog = 10;
  public static final int onClickLookVideo = 11;
  public static final int onClickSubmit = 12;
  public static final int onItemClickListener = 13;
  public static final int page = 14;
  public static final int title = 15;
  public static final int titleColor = 16;
  public static final int viewModel = 17;
}
