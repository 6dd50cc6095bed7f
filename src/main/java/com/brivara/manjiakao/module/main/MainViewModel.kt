/*
 * Main screen view model that keeps a publicly exposed MainApi beside the Application base.
 */
package com.brivara.manjiakao.module.main

import android.app.Application
import com.brivara.manjiakao.module.base.MYBaseViewModel
import app.network.MainApi

class MainViewModel(app: Application, val mainApi: MainApi)  : MYBaseViewModel(app)
