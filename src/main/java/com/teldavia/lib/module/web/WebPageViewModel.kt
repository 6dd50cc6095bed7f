/*
 * Holds an optional ViewModelAction for a web page view model. It stays null until
 * setViewModelAction sets it, and each later call replaces it.
 */
package com.teldavia.lib.module.web

import android.app.Application
import com.teldavia.base.arch.BaseViewModel

class WebPageViewModel(app: Application) : BaseViewModel(app) {

    interface ViewModelAction {

    }

    private var viewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }
}
