/*
 * Popup that shows a test score and picks one of three tips by threshold; for example, a score of
 * 75 selects the average tip. The try-again button closes the popup and then notifies the
 * listener.
 */
package com.brivara.manjiakao.view

import android.content.Context
import android.widget.TextView
import com.brivara.manjiakao.R
import popup.PopupDialog

/**
 * Result popup of the colour-blindness test: the score out of 100 and the tip for it, with
 * try-again and return buttons.
 */
open class ScorePop(
    context: Context,
    private val score: Int,
    private val listener: OnClickAgainListener
) : PopupDialog(context) {

    interface OnClickAgainListener {
        fun clickAgain()
    }

    override fun getImplLayoutId(): Int = R.layout.pop_score

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.score_tv).text = context.getString(R.string.score_pop_score, score)
        findViewById<TextView>(R.id.tip_tv).setText(
            when {
                // Checked from the top down: 90 and above is good, 60 to 89 is average, and
                // anything below 60, negative values included, is poor.
                score >= 90 -> R.string.color_test_good_tip
                score >= 60 -> R.string.color_test_average_tip
                else -> R.string.color_test_poor_tip
            }
        )
        // Dismisses before calling back, so the listener runs while the popup is already closing.
        findViewById<TextView>(R.id.try_again).setOnClickListener {
            dismiss()
            listener.clickAgain()
        }
    }
}
