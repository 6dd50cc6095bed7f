/*
 * Supplies the contact email that SeptenaryMineViewModel asks for. Everything else is inherited.
 */
package com.brivara.manjiakao.module.mine

import android.app.Application
import com.teldavia.lib.module.mine.SeptenaryMineViewModel

class MineViewModel(app: Application): SeptenaryMineViewModel(app) {
    override fun getContactEmail(): String {
        return "contact@mail.example"
    }

}
