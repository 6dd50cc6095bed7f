package com.teldavia.libadimpl.platform.csj

/**
 * 穿山甲聚合 (GroMore): the same SDK, which CSJAdSdkConfig always starts with mediation on.
 * Loaded by name (AdConstant.CLASS_IMPL_CSJ_JH).
 */
class CSJJHAdImpl : CSJAdImpl()
