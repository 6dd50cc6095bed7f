/*
 * Runs sequential practice and the mock exam end to end from MainActivity against the shipped
 * question bank. Each step records an intent; openNext builds a FragmentContainActivity from it,
 * fragment() picks its hosted fragment, and openQuiz waits until the question pager has items.
 * page reaches a question's view through the banner's ViewPager2 and its RecyclerView, and find
 * looks up views by exact text. io runs DAO calls on a worker thread, and report-card counts are
 * compared with values read beforehand because the database persists across tests.
 */
package com.brivara.manjiakao.module.main.examination

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivara.manjiakao.R
import com.brivara.manjiakao.data.db.RoomDataBase
import com.brivara.manjiakao.module.main.MainActivity
import com.brivara.manjiakao.module.main.exam.SimulatedExamFragment
import com.brivara.manjiakao.module.main.practice.SequentialPracticeFragment
import com.teldavia.base.arch.fragment.FragmentContainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.koin.core.context.stopKoin
import app.device.SharedPrefs
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** Practice and mock exam on the shipped question bank, started from MainActivity as a user does. */
@RunWith(RobolectricTestRunner::class)
class QuizFlowTest {
    // The user has accepted the privacy dialog on the splash screen.
    @Before
    fun agreed() = SharedPrefs.saveAgreement(RuntimeEnvironment.getApplication())

    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Questions and report cards load on IO, so the main looper is run until the screen shows them.
    private fun waitFor(cond: () -> Boolean) {
        // 300 rounds of idle and a 20 ms sleep, then the test fails.
        repeat(300) { idle(); if (cond()) return; Thread.sleep(20) }
        fail("timed out")
    }

    /**
     * nextStartedActivity removes the intent it returns; the controller is kept so callers can
     * drive the lifecycle later.
     */
    private fun openNext(from: Activity) = Robolectric.buildActivity(
        FragmentContainActivity::class.java, shadowOf(from).nextStartedActivity).setup()

    /**
     * The cast fails on any other host activity, and single() fails unless exactly one F is
     * attached.
     */
    private inline fun <reified F : Fragment> Activity.fragment(): F =
        (this as FragmentContainActivity).supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun page(quiz: ExaminationListFragment, index: Int): View {
        // The banner's first child is a ViewPager2 whose first child is its RecyclerView; a page
        // that has not been laid out has no view holder, and !! then fails.
        val recycler = (quiz.mViewBinding.banner.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        return recycler.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Depth first, returning the first TextView whose whole text matches.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Set by each openQuiz call; the timeout test destroys it at the end.
     */
    private lateinit var quizHost: ActivityController<FragmentContainActivity>

    private fun openQuiz(from: Activity): ExaminationListFragment {
        quizHost = openNext(from)
        val quiz = quizHost.get().fragment<ExaminationListFragment>()
        // A missing adapter counts as 0, so this waits until questions are loaded and paged.
        waitFor { quiz.mViewBinding.banner.adapter?.itemCount ?: 0 > 0 }
        return quiz
    }

    // Room keeps one database for the process, so report cards are counted from what was there.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
    /**
     * A getter, so the DAO is fetched on each use.
     */
    private val cards get() = RoomDataBase.getInstance().reportCardDao

    /**
     * An answer string mapped to its option button; for example answer "16" is button A.
     */
    private val option = mapOf("16" to R.id.button_select_A, "32" to R.id.button_select_B, "64" to R.id.button_select_C, "128" to R.id.button_select_D)

    @Test
    fun sequentialPracticeGoesThroughTheBankInOrder() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onClickPractice()
        val menu = openNext(main).get()
        menu.fragment<SequentialPracticeFragment>().onClickPractice()
        val quiz = openQuiz(menu)
        val vm = quiz.mViewModel
        // The kemu 1 bank has ids 1 to 11 and 13 to 117, so 11 + 105 = 116 questions.
        assertEquals(116, quiz.mViewBinding.banner.adapter!!.itemCount)
        assertEquals("顺序练习", quiz.mViewBinding.headerLayout.midTextView.text.toString())

        // Question 1 (A is right): counted, and the next question shows a second later.
        page(quiz, 0).findViewById<View>(R.id.button_select_A).performClick()
        assertEquals(1, vm.oCorrectCount.value)
        // The page turns after a right answer only once the looper clock has moved one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, quiz.mViewBinding.banner.getCurrentPager())
        // The header's counter shows the current question of the whole bank.
        assertTrue(find(quiz.requireView(), "2/116") != null)

        // Question 2 (B is right): A is wrong, the answer and explanation show, a second tap is ignored.
        val second = page(quiz, 1)
        // The answer is B: A is counted as an error, and the tap on B after it is ignored.
        second.findViewById<View>(R.id.button_select_A).performClick()
        second.findViewById<View>(R.id.button_select_B).performClick()
        idle()
        assertEquals(1, vm.oErrorCount.value)
        assertEquals(1, vm.oCorrectCount.value)
        // Two taps, both counted as answered: one error, and the correct count stays at 1.
        assertEquals(2, vm.oAnsweredCount.value)
        assertEquals(View.VISIBLE, (find(second, "试题解析")!!.parent as View).visibility)
        // A wrong answer does not turn the page.
        assertEquals(1, quiz.mViewBinding.banner.getCurrentPager())

        // Two steps forward and one back leave the pager at index 2, shown 1-based as 3/116.
        quiz.onClickNextListener(second)
        quiz.onClickNextListener(second)
        quiz.onClickPreviousListener(second)
        idle()
        assertEquals(2, quiz.mViewBinding.banner.getCurrentPager())
        assertEquals(3, vm.oCurrentIndex.value)
        assertTrue(find(quiz.requireView(), "3/116") != null)
    }

    @Test
    fun mockExamIsTimedSubmittedAndCountedOnTheExamHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val before = io { cards.countReports(1) }
        val passedBefore = io { cards.countPassing(1) }
        main.onClickExam()
        val homeController = openNext(main)
        val home = homeController.get().fragment<SimulatedExamFragment>()
        home.onClickPractice()
        val quiz = openQuiz(homeController.get())
        val vm = quiz.mViewModel
        // The exam samples 100 questions.
        assertEquals(100, quiz.mViewBinding.banner.adapter!!.itemCount)
        waitFor { quiz.mViewBinding.headerLayout.midTextView.text.startsWith("4") }

        // Each question is answered right; a multiple-choice question ignores option taps and is
        // left with "next".
        for ((i, question) in vm.dataList.withIndex()) {
            val right = vm.oCorrectCount.value!!
            // Answers missing from the map, such as multiple-choice answers, fall back to button
            // A.
            page(quiz, i).findViewById<View>(option[question.answer] ?: R.id.button_select_A).performClick()
            // Multiple-choice taps change no count, so the question is left with next.
            if (question.questionType == 2) {
                assertEquals(right, vm.oCorrectCount.value)
                quiz.onClickNextListener(page(quiz, i))
            } else {
                assertEquals(right + 1, vm.oCorrectCount.value)
                // A right answer turns the page after one second.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            idle()
        }
        // Multiple-choice questions are never counted as right, so only most of the 100 are.
        assertTrue(vm.oCorrectCount.value!! > 90)

        // The header's right image opens the submit dialog.
        quiz.mViewBinding.headerLayout.rightImageView.performClick()
        idle()
        val dialog = quiz.requireActivity().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        find(dialog.requireView(), "交卷")!!.performClick()
        waitFor { quiz.requireActivity().isFinishing }

        // Pausing and resuming the exam home is what makes its counts change, as the waits below
        // expect.
        homeController.pause().resume()
        waitFor { home.mViewModel.oExaminationNum.value == before + 1 }
        val passed = io { cards.countPassing(1) }
        assertEquals(passedBefore + 1, passed)
        // A Float average; for example a score sum of 875 over 10 cards gives 87.5, which
        // DecimalFormat("#.##") shows as "87.5", and 95.0 shows as "95".
        val average = io { cards.sumScores(1) } / (before + 1f)
        waitFor { home.mViewModel.oQualifiedNum.value == passed }
        waitFor { home.mViewModel.oAverage.value == java.text.DecimalFormat("#.##").format(average) }

        // Closed, the exam home leaves nothing observing its count.
        homeController.pause().stop().destroy()
        // Once destroyed, the exam home has no observers left on its count.
        assertFalse(home.mViewModel.oExaminationNum.hasObservers())
    }

    @Test
    fun examTimeoutShowsTheDialogOnTheMainThreadAndItSubmits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ExaminationListFragment.start(main, 1, "模拟考试", 0)
        val quiz = openQuiz(main)
        val before = io { cards.countReports(1) }
        // With the timer paused and the countdown set to 0, resuming lets it run out at once.
        quiz.mViewModel.timerPause()
        quiz.mViewModel.countdownTimeInSeconds = 0
        quiz.mViewModel.timerResume()
        // Timing out shows a DialogFragment; this waits until it is attached.
        waitFor { quiz.requireActivity().supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = quiz.requireActivity().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(find(dialog.requireView(), "考试时间到") != null)
        find(dialog.requireView(), "交卷")!!.performClick()
        waitFor { quiz.requireActivity().isFinishing }
        // Submitting on timeout stores one report card.
        assertEquals(before + 1, io { cards.countReports(1) })

        // Closed, the exam leaves nothing observing its countdown and answered count.
        quizHost.pause().stop().destroy()
        // Once the host is destroyed, nothing still observes the countdown or the answered count.
        assertFalse(quiz.mViewModel.oCountdownText.hasObservers())
        assertFalse(quiz.mViewModel.oAnsweredCount.hasObservers())
    }
}
