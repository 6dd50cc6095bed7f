/*
 * Drives MainActivity's study menus and the colour-blindness test. Clicks first advance the looper
 * clock past a click throttle, and the ui.binding package is instrumented so that throttle reads
 * the same clock. main is built lazily after storing the agreement. openThroughUnlock taps a menu
 * and then the unlock dialog's video button and returns the recorded intent, which host turns into
 * a running FragmentContainActivity. ColourTest wraps one colour-test screen, reads each plate's
 * correct number from its drawable's resource name and answers all ten plates.
 */
package com.brivara.manjiakao.module.main

import android.content.Intent
import app.device.SharedPrefs
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivara.manjiakao.R
import com.brivara.manjiakao.module.main.blindness.ColorBlindnessFragment
import com.brivara.manjiakao.module.main.download.LookPdfFragment
import com.brivara.manjiakao.view.HeaderLayout
import com.github.barteksc.pdfviewer.PDFView
import com.teldavia.base.arch.fragment.FragmentContainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The study PDFs and tools MainActivity opens through the unlock dialog, and the colour test. */
// ui.binding is instrumented so the click throttle reads the clock the looper advances.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ui.binding"])
class StudyScreensTest {
    /**
     * lazy so the agreement is saved before the activity exists; JUnit makes a new instance per
     * test, so each test gets its own MainActivity.
     */
    private val main by lazy {
        // The user agreed to the privacy terms at the splash.
        SharedPrefs.saveAgreement(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks past the 500 ms click throttle and runs what the click posted. */
    private fun click(view: View) {
        // 600 ms is past the 500 ms throttle; idleFor moves the looper clock forward and runs
        // tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        // Runs whatever the click posted, such as showing a dialog.
        idle()
    }

    /** The unlock dialog: child 0 is the close icon, child 2 the watch-video button. */
    private fun unlockDialog(): ViewGroup =
        (main.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment).requireView() as ViewGroup

    private fun openThroughUnlock(menuId: Int): Intent {
        // The menu opens the unlock dialog instead of starting a screen.
        click(main.findViewById(menuId))
        click(unlockDialog().getChildAt(2))
        // nextStartedActivity removes the intent it returns, so each call sees only later starts.
        return shadowOf(main).nextStartedActivity
    }

    private fun host(intent: Intent): FragmentContainActivity =
        Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get().also { idle() }

    @Test
    fun eachMenuItemOpensItsScreenOnlyFromTheUnlockDialogsVideoButton() {
        click(main.findViewById(R.id.tvMenu01))
        click(unlockDialog().getChildAt(0))
        // The close icon dismisses the dialog without starting anything.
        assertNull(shadowOf(main).nextStartedActivity)

        // Each menu id maps to the header title and the asset file its PDF screen should show.
        val pdfs = mapOf(
            R.id.tvMenu01 to ("精简500题" to "精简五百题.pdf"),
            R.id.tvMenu02 to ("易错题集" to "易错题.pdf"),
            R.id.tvMenu03 to ("新规密卷" to "新规密卷.pdf"),
            R.id.tvMenu04 to ("考前2小时" to "考前2小时.pdf"),
            R.id.tvOtherMenu02 to ("图标速记" to "图标速记.pdf"),
            R.id.tvOtherMenu03 to ("三力测试" to "三力测试.pdf")
        )
        for ((menu, titleAndFile) in pdfs) {
            val intent = openThroughUnlock(menu)
            assertEquals(LookPdfFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
            val screen = host(intent)
            // The hosted screen's header shows the menu's title.
            assertEquals(titleAndFile.first, screen.findViewById<HeaderLayout>(R.id.headerLayout).midTextView.text.toString())
            assertTrue(screen.findViewById<PDFView>(R.id.pdfView) != null)
            // The file the screen opens is shipped.
            screen.assets.open(titleAndFile.second).close()
        }
        // The colour menu goes through the same dialog but opens ColorBlindnessFragment, which
        // other tests host.
        val colour = openThroughUnlock(R.id.tvOtherMenu01)
        assertEquals(ColorBlindnessFragment::class.java.name, colour.getStringExtra("INTENT_FRAGMENT_NAME"))
    }

    /**
     * inner so it can use the outer click, with its throttle wait.
     */
    private inner class ColourTest(val activity: FragmentContainActivity) {
        val answer: EditText = activity.findViewById(R.id.questionEt)
        val next: TextView = activity.findViewById(R.id.nextQuestionBtn)
        val previous: TextView = activity.findViewById(R.id.previousQuestionBtn)
        val index: TextView = activity.findViewById(R.id.questionIndexTv)

        /** The number the current plate shows, read from its placeholder's name (ic_blind_card_N). */
        fun plateNumber(): Int {
            val plate = activity.findViewById<ImageView>(R.id.blindCardIv)
            // Robolectric records the resource id a drawable was loaded from.
            val id = shadowOf(plate.drawable).createdFromResId
            // For a plate drawn from ic_blind_card_12 the text after the last '_' is "12", giving
            // 12.
            return activity.resources.getResourceEntryName(id).substringAfterLast('_').toInt()
        }

        /** Answers every plate, right or off by one, and returns the score popup. */
        fun answerAll(right: Boolean): View {
            // Ten plates: each click moves to the next plate, and the tenth shows the score popup.
            repeat(10) {
                // A wrong answer is the plate number plus one, so it never equals the right one.
                answer.setText((plateNumber() + if (right) 0 else 1).toString())
                click(next)
            }
            // The score text's rootView is the popup's whole content, where the other popup views
            // are found.
            return ShadowDialog.getLatestDialog().findViewById<View>(R.id.score_tv).rootView
        }
    }

    private fun openColourTest(): ColourTest {
        ColorBlindnessFragment.start(main)
        return ColourTest(host(shadowOf(main).nextStartedActivity))
    }

    @Test
    fun colourTestScoresRightAndWrongAnswersAndStartsAgain() {
        val test = openColourTest()
        val wrong = test.answerAll(right = false)
        // Ten wrong answers score 0分 and show the poor tip.
        assertEquals("0分", wrong.findViewById<TextView>(R.id.score_tv).text.toString())
        assertEquals(test.activity.getString(R.string.color_test_poor_tip), wrong.findViewById<TextView>(R.id.tip_tv).text.toString())

        // "Try again" goes back to plate 1 with an empty answer, the previous button hidden and
        // next reading 下一题.
        click(wrong.findViewById(R.id.try_again))
        assertEquals("1", test.index.text.toString())
        assertEquals("", test.answer.text.toString())
        assertEquals(View.INVISIBLE, test.previous.visibility)
        assertEquals("下一题", test.next.text.toString())

        val right = test.answerAll(right = true)
        assertEquals("100分", right.findViewById<TextView>(R.id.score_tv).text.toString())
        assertEquals(test.activity.getString(R.string.color_test_good_tip), right.findViewById<TextView>(R.id.tip_tv).text.toString())

        // The popup closed with back instead of "try again": submitting the same answers scores them alike.
        ShadowDialog.getLatestDialog().dismiss()
        // On the last plate, next submits again the answers kept from the dismissed round.
        click(test.next)
        val again = ShadowDialog.getLatestDialog().findViewById<View>(R.id.score_tv).rootView
        assertEquals("100分", again.findViewById<TextView>(R.id.score_tv).text.toString())

        click(again.findViewById(R.id.return_main_menu))
        // "Return to main menu" finishes the host activity.
        assertTrue(test.activity.isFinishing)
    }

    @Test
    fun colourTestRefusesAnEmptyAnswerAndKeepsAnswersGoingBack() {
        val test = openColourTest()
        // An empty answer only shows a toast; the index stays at 1.
        click(test.next)
        assertEquals("答案不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals("1", test.index.text.toString())

        test.answer.setText("12")
        click(test.next)
        assertEquals("2", test.index.text.toString())
        assertEquals("", test.answer.text.toString())
        // Going back restores the answer given on plate 1.
        click(test.previous)
        assertEquals("1", test.index.text.toString())
        assertEquals("12", test.answer.text.toString())
    }
}
