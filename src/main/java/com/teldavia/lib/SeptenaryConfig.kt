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
    /** Hook run before the login screen opens; the default config needs nothing. */
    fun beforeLogin() {}

    /** Checked before the login screen opens; the default config has nothing to check. */
    fun checkConfig() {}
}
