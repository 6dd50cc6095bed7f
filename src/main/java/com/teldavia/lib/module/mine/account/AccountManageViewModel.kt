package com.teldavia.lib.module.mine.account

import android.app.Application
import com.teldavia.base.arch.BaseViewModel

/**
 * Account screen; its actions live in AccountManageFragment's dialogs.
 */
class AccountManageViewModel(app: Application) : BaseViewModel(app)
