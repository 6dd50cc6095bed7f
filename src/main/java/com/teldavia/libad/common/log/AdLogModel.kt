package com.teldavia.libad.common.log

/** One ad event handed to the caller's log function. */
data class AdLogModel(
    val text: String,
    val msgCode: String,
    val adUnitId: String?,
    val adLogParams: Map<String, String?>?,
    val time: Long = System.currentTimeMillis()
) {
    companion object {
        fun create(text: String, msgCode: String, adUnitId: String?, adLogParams: Map<String, String?>?) =
            AdLogModel(text, msgCode, adUnitId, adLogParams)
    }
}
