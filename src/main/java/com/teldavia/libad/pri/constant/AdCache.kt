package com.teldavia.libad.pri.constant

import com.tencent.mmkv.MMKV

/** Ad settings kept across launches (privacy flags). */
internal object AdCache {
    val mmkv: MMKV
        get() = AdCacheMmkvProvider()
}
