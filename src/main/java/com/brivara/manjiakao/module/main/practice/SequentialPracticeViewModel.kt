/*
 * An empty view model for the sequential-practice screen, so every behaviour comes from
 * MYBaseViewModel.
 */
package com.brivara.manjiakao.module.main.practice

import android.app.Application
import com.brivara.manjiakao.module.base.MYBaseViewModel

class SequentialPracticeViewModel(app: Application): MYBaseViewModel(app) {
}
