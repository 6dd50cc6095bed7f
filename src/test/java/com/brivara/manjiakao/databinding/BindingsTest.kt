/*
 * Checks data binding across the app's layouts and the base library. HeaderListViewModel and
 * HeaderListFragment form a minimal header-list screen that FragmentContainActivity hosts by class
 * name, and the tests inflate every mapped layout, pull that list to refresh, push a LiveData
 * change into a bound layout and click a bound menu item. texts flattens a view tree into its
 * TextViews, and the tests filter that list to compare what is shown. idle runs the main looper
 * once; waitFor polls it while loading happens elsewhere.
 */
package com.brivara.manjiakao.databinding

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.device.SharedPrefs
import com.brivara.manjiakao.R
import com.brivara.manjiakao.module.main.MainActivity
import com.brivara.manjiakao.module.main.exam.SimulatedExamViewModel
import com.teldavia.base.arch.BaseListWithHeaderFragment
import com.teldavia.base.arch.fragment.FragmentContainActivity
import com.teldavia.base.arch.list.BaseListViewModel
import com.teldavia.base.arch.list.adapter.CommonAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HeaderListViewModel(application: Application) : BaseListViewModel<String>(application) {
    @Volatile var loads = 0
    /**
     * Always returns the same three items, so a refresh shows the same rows and only loads
     * changes.
     */
    override suspend fun loadList(): MutableList<String> = mutableListOf("one", "two", "three").also { loads++ }
}

/** A list screen over the base library's header layout, as an app screen would subclass it. */
class HeaderListFragment : BaseListWithHeaderFragment<HeaderListViewModel, String>() {
    /**
     * lazy because requireActivity only works once the fragment is attached.
     */
    override val mViewModel by lazy { HeaderListViewModel(requireActivity().application) }
    /**
     * Layout id 0 with an overridden onCreateViewHolder: each row is a plain TextView built in
     * code.
     */
    override val mAdapter = object : CommonAdapter<String>(diffCallback, 0) {
        override fun getLayoutId(viewType: Int) = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position)
        }
    }
    /**
     * The header's text, expected before the rows.
     */
    override fun getHeaderView(): View = TextView(requireContext()).apply { text = "header" }
    override fun onItemClick(view: View, data: String?, position: Int) {}
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Starts the first load; the refresh later brings loads to 2.
        mViewModel.onFetchData()
    }
}

/** Layouts bound through DataBindingUtil and the app's mappers, as the screens bind them. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth first, a parent before its children, so the header comes before the rows; views that
     * are neither TextView nor ViewGroup add nothing.
     */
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
        // Never set up: it only supplies a themed context for the inflater.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val inflater = LayoutInflater.from(activity)
        for (name in names) {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            // attachToParent is false: the FrameLayout only supplies layout params.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(activity), false)
            // For example "item_examination" becomes "ItemExamination" plus "BindingImpl", i.e.
            // "ItemExaminationBindingImpl"; the layout name is the assertion message, so a failure
            // names the layout.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
        }
        // The question page's first pass after inflation binds before its question is set.
        ItemExaminationBinding.inflate(inflater).executePendingBindings()
    }

    private fun waitFor(cond: () -> Boolean) {
        // 300 rounds of idle and a 20 ms sleep, then the test fails.
        repeat(300) { idle(); if (cond()) return; Thread.sleep(20) }
        fail("timed out")
    }

    @Test
    fun listWithHeaderShowsItsListAndPullRefreshesIt() {
        // Stored as if the user had agreed at the splash.
        SharedPrefs.saveAgreement(app)
        // FragmentContainActivity builds the fragment whose class name this extra carries.
        val intent = Intent(app, FragmentContainActivity::class.java).putExtra("INTENT_FRAGMENT_NAME", HeaderListFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HeaderListFragment>().single()
        val expected = listOf("header", "one", "two", "three")
        // Keeps only the expected strings, in view-tree order, so other text in the layout does
        // not count.
        val shown = { texts(fragment.requireView()).map { it.text.toString() }.filter { it in expected } }
        waitFor { shown().contains("three") }
        assertEquals(expected, shown())

        // A pull down from the top of the list.
        val refresh = fragment.mViewBinding.refreshLayoutView
        // Every event shares this downTime, as one gesture.
        val start = SystemClock.uptimeMillis()
        refresh.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50f, 10f, 0))
        for (step in 1..20) {
            // Twenty moves of 20 px, 10 ms apart, take the finger from y=10 to y=410, a 400 px
            // pull from near the top.
            refresh.dispatchTouchEvent(MotionEvent.obtain(start, start + 10L * step, MotionEvent.ACTION_MOVE, 50f, 10f + 20 * step, 0))
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(start, start + 300, MotionEvent.ACTION_UP, 50f, 410f, 0))
        // Releasing past the trigger distance puts the spinner into its refreshing state.
        assertTrue(refresh.isRefreshing)
        // The spinner calls its listener when its settle animation ends on a drawn frame, which
        // Robolectric does not draw; the listener is called as that frame would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // loads 2 means the first load plus the refresh; isLoading must also be false before the
        // rows are compared.
        waitFor { fragment.mViewModel.loads == 2 && !fragment.mViewModel.isLoading }
        assertEquals(expected, shown())
    }

    @Test
    fun liveDataChangeReachesTheView() {
        SharedPrefs.saveAgreement(app)
        // setup() brings the activity to resumed, so LiveData bound with it as lifecycleOwner
        // delivers values.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = FragmentSimulatedExamBinding.inflate(LayoutInflater.from(activity))
        val viewModel = SimulatedExamViewModel(app)
        // Without a lifecycleOwner the binding does not observe LiveData, and the change below
        // would not be shown.
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        idle()
        // The exam count, the passes and the average.
        val shown = { texts(binding.root).map { it.text.toString() }.filter { it.matches(Regex("[0-9.]+")) } }
        // Only numeric texts are kept: exam count 0, passes 0, average "0.00".
        assertEquals(listOf("0", "0", "0.00"), shown())
        // Set from the test thread; idle() runs the rebind that posts.
        viewModel.oExaminationNum.value = 3
        idle()
        assertEquals(listOf("3", "0", "0.00"), shown())
    }

    @Test
    fun boundClickReachesThePage() {
        SharedPrefs.saveAgreement(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single() fails unless exactly one text in the drawer reads 顺序练习.
        texts(activity.findViewById(R.id.drawer_layout)).single { it.text.toString() == "顺序练习" }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, started.component!!.className)
        // Accepts any extra whose value mentions SequentialPracticeFragment, since the key is not
        // fixed here.
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it).toString().contains("SequentialPracticeFragment") })
    }
}
