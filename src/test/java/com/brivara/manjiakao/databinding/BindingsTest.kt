package com.brivara.manjiakao.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.device.SharedPrefs
import com.brivara.manjiakao.R
import com.brivara.manjiakao.module.main.MainActivity
import com.brivara.manjiakao.module.main.exam.SimulatedExamViewModel
import com.teldavia.base.arch.fragment.FragmentContainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Layouts bound through DataBindingUtil and the app's mappers, as the screens bind them. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun everyMappedLayoutInflatesWithItsBinding() {
        val names = listOf(
            "activity_main", "dialog_exmination_layout", "dialog_exmination_timeout_layout", "dialog_unlock_resources",
            "fragment_color_blindness", "fragment_download_resources", "fragment_examination_list", "fragment_home",
            "fragment_look_pdf", "fragment_mine", "fragment_sequential_practice", "fragment_simulated_exam",
            "item_download_resources", "item_examination", "item_examination_list", "layout_item_setting",
            "activity_base_wechat_login", "base_dialog_common_confirm", "dialog_clock_user",
            "fragment_base_account_manage", "fragment_base_feedback", "fragment_web_page"
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val inflater = LayoutInflater.from(activity)
        for (name in names) {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(activity), false)
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
        }
    }

    @Test
    fun liveDataChangeReachesTheView() {
        SharedPrefs.saveAgreement(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = FragmentSimulatedExamBinding.inflate(LayoutInflater.from(activity))
        val viewModel = SimulatedExamViewModel(app)
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        idle()
        // The exam count, the passes and the average.
        val shown = { texts(binding.root).map { it.text.toString() }.filter { it.matches(Regex("[0-9.]+")) } }
        assertEquals(listOf("0", "0", "0.00"), shown())
        viewModel.oExaminationNum.value = 3
        idle()
        assertEquals(listOf("3", "0", "0.00"), shown())
    }

    @Test
    fun boundClickReachesThePage() {
        SharedPrefs.saveAgreement(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        texts(activity.findViewById(R.id.drawer_layout)).single { it.text.toString() == "顺序练习" }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, started.component!!.className)
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it).toString().contains("SequentialPracticeFragment") })
    }
}
