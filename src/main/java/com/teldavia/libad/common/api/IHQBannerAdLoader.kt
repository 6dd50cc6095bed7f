/*
 * Banner loader contract: adName defaults to the banner name, and destroy must be implemented.
 */
package com.teldavia.libad.common.api

import com.teldavia.libad.pri.constant.AdConstant

interface IHQBannerAdLoader {

    // - Loader 的 name
    fun adName(): String = AdConstant.AD_NAME_BANNER

    // - 销毁
    fun destroy()
}
