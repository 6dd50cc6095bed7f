package com.teldavia.lib;

/** Ids of the variables the lib's layouts bind; the values are the app's (com.brivara.manjiakao.BR). */
public class BR {
  public static final int _all = 0;
  public static final int page = 14;
  public static final int viewModel = 17;
}
