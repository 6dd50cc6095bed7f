package com.teldavia.lib

import com.teldavia.lib.data.bean.StoreType

/**
 * Every parameter has a default, so SeptenaryConfig() with no arguments is valid.
 */
data class SeptenaryConfig constructor(
    private  val storeType: StoreType = StoreType.HFQJZ,
    val statusBgColor: Int? = 0,
    val statusIsDark: Boolean = false,
    val loginActivityProxy: LoginActivityProxy? = null
) {


}
