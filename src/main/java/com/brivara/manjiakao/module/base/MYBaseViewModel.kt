package com.brivara.manjiakao.module.base

import android.app.Application
import com.teldavia.lib.module.base.SeptenaryViewModel

/**
 * ViewModel base of the app's screens.
 */
open class MYBaseViewModel(app: Application) : SeptenaryViewModel(app)
