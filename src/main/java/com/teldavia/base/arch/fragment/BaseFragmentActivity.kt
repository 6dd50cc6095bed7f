/*
 * Activity base that hosts one fragment, supplied by the subclass, in the R.id.appRootView
 * container, with toolbar support switched off. On first creation, onActivityCreated gets the
 * fragment from createFragment and gives it the launching intent's extras as arguments when it has
 * none. It then commits a replace transaction.
 */
package com.teldavia.base.arch.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.teldavia.base.R
import com.teldavia.base.arch.BaseActivity

abstract class BaseFragmentActivity<T : ViewBinding> :
    BaseActivity<T>() {

    private var currentFragment: Fragment? = null

    private fun resolveFragment(): Fragment? {
        currentFragment = createFragment()
        if (currentFragment != null) {
            var fragment = currentFragment!!
            var args = fragment.arguments
            if (intent != null && args == null) {
                currentFragment!!.arguments = intent.extras
            }
        }
        return currentFragment
    }

    abstract fun createFragment(): Fragment?

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // The !! throws if createFragment returns null on first creation.
            resolveFragment()!!.also {
                if (!it.isAdded) {
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.appRootView, it)
                        commit()
                    }
                }
            }
        }
    }

}
