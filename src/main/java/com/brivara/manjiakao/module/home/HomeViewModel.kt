/*
 * Home screen view model that adds nothing to its Application-backed base class.
 */
package com.brivara.manjiakao.module.home

import android.app.Application
import com.brivara.manjiakao.module.base.MYBaseViewModel

class HomeViewModel(app: Application)  : MYBaseViewModel(app)
