/*
 * Holds the logged-in user as app-wide LiveData, seeded from stored login info and updated via
 * setUserInfo.
 */
package com.teldavia.lib.data.bean

import android.content.Context
import androidx.lifecycle.LiveData
import com.teldavia.lib.SdkManager
import org.koin.core.context.GlobalContext

object SeptenaryGlobalLiveData {

    /**
     * Alias to the same singleton object.
     */
    val oSeptenaryUserLiveData = SeptenaryUserLiveData

    object SeptenaryUserLiveData : LiveData<LoginResp>() {
        /**
         * Runs on first access, so Koin must already hold a Context.
         */
        init {
            // Seed with the stored login info, using the globally registered Context
            postValue(
                SdkManager.getLoginResp(
                    GlobalContext.get()
                        .get<Context>(Context::class, null, null)
                )
            )
        }

        internal fun setUserInfo(user: LoginResp?) {
            postValue(user)
        }

    }

}
