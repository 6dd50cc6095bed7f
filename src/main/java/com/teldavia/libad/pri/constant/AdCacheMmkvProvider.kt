package com.teldavia.libad.pri.constant

import com.tencent.mmkv.MMKV

/**
 * Supplies the MMKV instance with the id "ad".
 */
internal val AdCacheMmkvProvider: () -> MMKV = { MMKV.mmkvWithID("ad") }
