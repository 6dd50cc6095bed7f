/*
 * A view model that doubles as a coroutine scope on viewModelScope, so its coroutines are
 * cancelled when the model is cleared. Page state is published through mPageState. Background work
 * starts through Coroutine.create, either without that state or with mPageState passed in.
 * EventBus registration is opt-in through register and is undone in onCleared.
 */
package com.teldavia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldavia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel 基类：页面状态、页面参数、协程任务与 EventBus 注册
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val mPageState = MutableLiveData<PageState>()

    open val isNeedEventBus: Boolean
        get() = false

    /**
     * 页面参数（Activity 的 extras 或 Fragment 的 arguments）
     */
    open fun onParseBundle(bundle: Bundle?) {}

    open fun onClickRefresh() {}

    fun register() {
        // EventBus rejects a second registration of the same subscriber, so the check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun setStateNormal() {
        // LiveData.value may only be set on the main thread; these setters throw if called from
        // another thread.
        mPageState.value = PageState(PageStateType.NORMAL)
    }

    fun setStateLoading(msg: String? = null) {
        mPageState.value = PageState(PageStateType.LOADING, msg)
    }

    fun <T> execute(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.create(this, context, null, block)

    fun <T> executeWithPageState(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.create(this, context, mPageState, block)

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
