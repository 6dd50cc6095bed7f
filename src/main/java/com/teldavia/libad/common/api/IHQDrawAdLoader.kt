/*
 * Draw loader contract: adName defaults to the draw name, and destroy must be implemented.
 */
package com.teldavia.libad.common.api

import com.teldavia.libad.pri.constant.AdConstant

interface IHQDrawAdLoader {

    // - Loader 的 name
    fun adName(): String = AdConstant.AD_NAME_DRAW

    // - 销毁
    fun destroy()
}
