/*
 * Reads the title and resource type from the bundle that DownLoadFragment.start fills.
 */
package com.brivara.manjiakao.module.main.download

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.brivara.manjiakao.module.base.MYBaseViewModel

class DownLoadViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {

    /**
     * Held in LiveData so the fragment's observer receives it; null when the key is absent.
     */
    val oBundleTitle = MutableLiveData(bundle.getString("intent_download_resources_title"))

    val bundleType = bundle.getInt("intent_download_resources_type", 0)

}
