/*
 * Generic host activity that builds the fragment class named by the INTENT_FRAGMENT_NAME extra
 * through the fragment manager's factory. It returns that single lazy instance from both
 * createFragment and currFragment. An optional IT_THEME extra is applied before super.onCreate, so
 * the theme is set before any views are inflated.
 */
package com.teldavia.base.arch.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.teldavia.base.databinding.BaseFragmentContainLayoutBinding

class FragmentContainActivity : BaseFragmentActivity<BaseFragmentContainLayoutBinding>() {

    /**
     * The fragment is created once per activity instance, so createFragment and currFragment
     * return the same fragment.
     */
    private val fragmentLazy = lazy {
        supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            getFragmentName()
        )
    }

    override fun createFragment(): Fragment {
        return fragmentLazy.value
    }

    fun getFragmentName(): String {
        // With no intent or no name extra, this throws the first time the fragment is requested,
        // which aborts the activity.
        return intent?.getStringExtra("INTENT_FRAGMENT_NAME") ?: throw RuntimeException()
    }

    override val currFragment: Fragment
        get() = createFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.apply {
            if (hasExtra("IT_THEME")) {
                setTheme(getIntExtra("IT_THEME", 0))
            }
        }
        super.onCreate(savedInstanceState)
    }
}
