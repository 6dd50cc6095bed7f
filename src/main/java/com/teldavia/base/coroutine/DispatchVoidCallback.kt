/*
 * Runs a ContextBlock's block, passing only the calling scope as its argument.
 */
package com.teldavia.base.coroutine

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dispatchVoidCallback(callback: Coroutine<Any>.ContextBlock) {
    callback.block(this)
}
