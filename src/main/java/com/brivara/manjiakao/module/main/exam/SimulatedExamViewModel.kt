/*
 * Holds three observable values for a simulated exam screen, seeded with 0, 0 and the text "0.00";
 * it has no logic of its own.
 */
package com.brivara.manjiakao.module.main.exam

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivara.manjiakao.module.base.MYBaseViewModel

class SimulatedExamViewModel(app: Application) : MYBaseViewModel(app) {
    var oExaminationNum = MutableLiveData(0)
    var oQualifiedNum = MutableLiveData(0)
    var oAverage = MutableLiveData("0.00")
}
