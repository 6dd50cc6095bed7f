/*
 * Holds an optional ViewModelAction callback, set through setViewModelAction. The interface
 * declares no methods, and nothing shown here reads the callback.
 */
package com.brivara.manjiakao.module.main.blindness

import android.app.Application
import com.brivara.manjiakao.module.base.MYBaseViewModel

class ColorBlindnessViewModel(app: Application) : MYBaseViewModel(app) {
    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.mViewModelAction = viewModelAction
    }

    interface ViewModelAction {
    }

}
