/*
 * View model for the mine screen that exposes the current login response and an update flag as
 * LiveData. The update flag is set from an availability check started in init.
 */
package com.teldavia.lib.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teldavia.lib.SdkManager
import com.teldavia.lib.module.base.SeptenaryViewModel

open class SeptenaryMineViewModel(app: Application) : SeptenaryViewModel(app) {
    //用户信息
    val oUser = MutableLiveData(SdkManager.getLoginResp(app))
    /**
     * Starts as false until the update check started in init completes successfully.
     */
    val oIsNeedUpdate = MutableLiveData(false)

    init {
        execute { SdkManager.isUpdateAvailable() }.onSuccess {
            // A null check result is stored as false, so the flag stays a plain true or false.
            oIsNeedUpdate.value = it ?: false
        }
    }

    open fun getContactEmail(): String = ""

    open fun refreshUserInfo() {
        // Called by the fragment on each resume to re-read the stored login response.
        oUser.value = SdkManager.getLoginResp(app)
    }

}
