/*
 * Runs a BooleanBlock's block with the calling scope and data, returning whatever it returns.
 */
package com.teldavia.base.coroutine

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dispatchBooleanCallback(callback: Coroutine<Any>.BooleanBlock<Any?>, data: Any?) = callback.block(this, data)
