/*
 * Runs a ValueContextBlock's block with the calling scope and data, discarding its result.
 */
package com.teldavia.base.coroutine

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dispatchCallback(callback: Coroutine<Any>.ValueContextBlock<Any?>, data: Any?) {
    callback.block(this, data)
}
