/*
 * Runs a suspend block as a coroutine on the main thread and reports its progress to optional
 * callbacks and an optional page-state LiveData. Construction launches the job at once. The
 * chained onStart, onSuccess, onError and onFinally setters only store callbacks in fields, and
 * the launched body reads those fields when it runs on Main, so the callbacks must be registered
 * before then. The block runs in its own context with an optional timeout, and a failure passes
 * through HTTP and server-code filters before it reaches the error callback. Each callback can
 * carry its own context; without one it runs in the launched coroutine.
 */
package com.teldavia.base.coroutine

import androidx.lifecycle.MutableLiveData
import com.teldavia.base.arch.PageState
import com.teldavia.base.arch.PageStateType
import com.teldavia.base.net.exception.ErrorKind
import com.teldavia.base.net.exception.RetrofitException
import core.base.BaseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import net.renladex.ListCache
import logging.Logger
import retrofit2.HttpException
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/**
 * Each instance runs its block once: the launch happens in the job property initializer, and
 * nothing in the class launches it again.
 */
class Coroutine<T>(
    private val scope: CoroutineScope,
    context: CoroutineContext,
    val pageState: MutableLiveData<PageState>?,
    private val block: suspend CoroutineScope.() -> T
) {
    private class Placeholder<T>

    /**
     * Carries the type name, reflective type and fallback handler used by the cached-load branch.
     * The getters read lateinit fields and throw UninitializedPropertyAccessException if called
     * before those fields are assigned.
     */
    inner class TypedBlock<VALUE> protected constructor() : ValueContextBlock<VALUE>(null, {}) {

        private lateinit var typeName: String
        private lateinit var valueType: Type
        private lateinit var fallbackHandler: BaseItem

        fun getTypeName(): String {
            return typeName
        }

        fun getFallbackHandler(): BaseItem {
            return fallbackHandler
        }

        fun getType(): Type {
            return valueType
        }
    }

    /**
     * Filter callback whose Boolean result tells the error path whether the failure counts as
     * handled.
     */
    inner class BooleanBlock<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(VALUE) -> Boolean
    )

    inner class ContextBlock(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.() -> Unit
    )

    /**
     * Callback paired with an optional context; a null context means it runs directly in the
     * launched coroutine on Main.
     */
    inner open class ValueContextBlock<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(VALUE) -> Unit
    )

    companion object {
        // 共享的默认协程作用域
        private val mainScope = MainScope()

        fun getDefaultScope(): CoroutineScope {
            return mainScope
        }

        /**
         * With the defaults, the job is a child of the shared MainScope, the block runs on
         * Dispatchers.IO, and no page state is published.
         */
        fun <T> create(
            scope: CoroutineScope = getDefaultScope(),
            context: CoroutineContext = Dispatchers.IO,
            state: MutableLiveData<PageState>? = null,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> {
            return Coroutine<T>(scope, context, state, block)
        }
    }

    private var timeoutMillis: Long? = null
    private var successCallback: ValueContextBlock<T>? = null
    private var errorCallback: ValueContextBlock<Throwable>? = null
    private var startCallback: ContextBlock? = null
    private var finallyCallback: ContextBlock? = null
    private var httpErrorFilter: BooleanBlock<Throwable>? = null
    private var retrofitErrorFilter: BooleanBlock<Throwable>? = null
    private var typedCallback: TypedBlock<T>? = null
    /**
     * Declared after the callback fields, so those fields already hold null when launchCoroutine
     * runs during construction.
     */
    private val job= launchCoroutine(scope, context, block)

    // 错误信息回调
    fun onError(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(Throwable) -> Unit
    ): Coroutine<T> {
        errorCallback = ValueContextBlock(context, block)
        return this
    }

    // 终止协程回调
    fun onFinally(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Coroutine<T> {
        finallyCallback = ContextBlock(context, block)
        return this
    }

    // 协程开始回调
    fun onStart(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Coroutine<T> {
        startCallback = ContextBlock(context, block)
        return this
    }

    // 成功回调
    fun onSuccess(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(T) -> Unit
    ): Coroutine<T> {
        successCallback = ValueContextBlock(context, block)
        return this
    }

    private fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Job {
        // Adding Dispatchers.Main makes the callbacks and the LiveData value writes run on the
        // main thread, which setValue requires.
        return (scope + Dispatchers.Main).launch {
            try {
                startCallback?.let { dispatchVoidCallback(this, it) }
                pageState?.value = PageState(PageStateType.LOADING)
                val typed = typedCallback
                if (typed != null) {
                    // The loader lambda runs the block, the first value lambda feeds the typed
                    // callback and the second feeds the success callback, and each switches back
                    // to Main. Which of them load calls is decided by the handler.
                    typed.getFallbackHandler().load(
                        typed.getTypeName(),
                        typed.getType(),
                        { executeBlock(scope, context, timeoutMillis ?: 0L, block) },
                        { value ->
                            withContext(Dispatchers.Main) { dispatchCallback(this, typed, value) }
                        },
                        { value ->
                            withContext(Dispatchers.Main) {
                                successCallback?.let { dispatchCallback(this, it, value) }
                            }
                        }
                    )
                } else {
                    // A timeoutMillis left null becomes 0, which executeBlock treats as no limit.
                    val result = executeBlock(scope, context, timeoutMillis ?: 0L, block)
                    successCallback?.let { dispatchCallback(this, it, result) }
                }
                pageState?.value = PageState(PageStateType.NORMAL)
            } catch (e: Throwable) {
                e.printStackTrace()
                // handled stays false unless a filter returns true. If a filter throws, the
                // exception is logged and handled stays false, so the error falls through to
                // onError.
                var handled = false
                if (e is HttpException) {
                    try {
                        httpErrorFilter?.let { handled = dispatchBooleanCallback(this, it, e) }
                    } catch (ex: Exception) {
                        Logger.log("executeInternal HttpException: ${ex.message}")
                    }
                }
                if (!handled && e is RetrofitException) {
                    if (e.errorKind == ErrorKind.SERVER) {
                        // Only RetrofitExceptions of kind SERVER whose response code, converted to
                        // Int, appears in ListCache.integers reach the filter; a missing response
                        // or code yields null for the lookup.
                        if (ListCache.integers.contains(e.commonResponse?.code?.toInt())) {
                            try {
                                retrofitErrorFilter?.let { handled = dispatchBooleanCallback(this, it, e) }
                            } catch (ex: Exception) {
                                Logger.log("executeInternal HttpException: ${ex.message}")
                            }
                        }
                    }
                }
                // A handled failure restores NORMAL without calling onError. Otherwise onError
                // runs first, and then ERROR is published with the throwable.
                if (handled) {
                    pageState?.value = PageState(PageStateType.NORMAL)
                } else {
                    errorCallback?.let { dispatchCallback(this, it, e) }
                    pageState?.value = PageState(PageStateType.ERROR, throwable = e)
                }
            } finally {
                // Runs after success and after failure alike, and stays on Main unless the
                // callback's own context says otherwise.
                finallyCallback?.let { dispatchVoidCallback(this, it) }
            }
        }
    }

    // 在给定上下文中执行任务，timeMillis 大于 0 时限制执行时间
    private suspend inline fun executeBlock(
        scope: CoroutineScope,
        context: CoroutineContext,
        timeMillis: Long,
        noinline block: suspend CoroutineScope.() -> T
    ): T {
        // Elements of context override those of the scope, so the default Dispatchers.IO replaces
        // the scope's dispatcher while the other elements are kept.
        return withContext(scope.coroutineContext + context) {
            // With timeMillis 5000 the block is cancelled after five seconds, and a
            // TimeoutCancellationException reaches the catch in launchCoroutine. A value of 0 or
            // below runs the block with no limit.
            if (timeMillis > 0L) withTimeout(timeMillis) { block() } else block()
        }
    }

    private suspend inline fun dispatchVoidCallback(scope: CoroutineScope, callback: ContextBlock) {
        if (callback.context == null) {
            callback.block.invoke(scope)
        } else {
            // Given Dispatchers.IO, for example, the callback suspends the launched coroutine and
            // runs on IO, and execution then returns to Main.
            withContext(scope.coroutineContext + callback.context) {
                callback.block.invoke(this)
            }
        }
    }

    private suspend inline fun <R> dispatchCallback(
        scope: CoroutineScope,
        callback: ValueContextBlock<R>,
        value: R
    ) {
        if (callback.context == null) {
            callback.block.invoke(scope, value)
        } else {
            withContext(scope.coroutineContext + callback.context) {
                callback.block.invoke(this, value)
            }
        }
    }

    // 带上下文时以阻塞方式取得结果
    private suspend inline fun <R> dispatchBooleanCallback(
        scope: CoroutineScope,
        callback: BooleanBlock<R>,
        value: R
    ): Boolean {
        return if (callback.context == null) {
            callback.block.invoke(scope, value)
        } else {
            // runBlocking blocks the current thread, here the main thread, until the filter
            // returns its Boolean.
            runBlocking(scope.coroutineContext + callback.context) {
                callback.block.invoke(this, value)
            }
        }
    }
}
