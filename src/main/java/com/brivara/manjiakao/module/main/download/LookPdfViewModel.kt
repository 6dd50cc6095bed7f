/*
 * Exposes the PDF title and file name from the bundle that LookPdfFragment.start fills.
 */
package com.brivara.manjiakao.module.main.download

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.brivara.manjiakao.module.base.MYBaseViewModel

class LookPdfViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {

    /**
     * Held in LiveData so the fragment's header observer receives it.
     */
    val oBundlePdfTitle = MutableLiveData(bundle.getString("intent_pdf_title_name", ""))

    val bundlePdfFile = bundle.getString("intent_pdf_file_name", "")

}
