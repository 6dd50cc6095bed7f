/*
 * Shows loading, error or empty overlay views on a host container taken from an activity or a
 * fragment. showState finds the host and its context and removes any view with R.id.state_view. It
 * then picks a layout id by state type, inflates that layout once per id into a cache and passes
 * it to bindStateView, which attaches it and sets the background, message, retry listener and
 * click blocking. The cache lives as long as this object, so a repeated state reuses the same view
 * instance.
 */
package app.ui.pagestate

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.teldavia.base.R
import com.teldavia.base.arch.BaseActivity
import com.teldavia.base.arch.PageState
import com.teldavia.base.arch.PageStateType
import logging.Logger

class PageStateLayout(private val builder: Builder) {
    /**
     * component must be a BaseActivity or a Fragment for a host to be found; any other type makes
     * findHostView return null.
     */
    class Builder(
        val component: Any,
        val background: Int? = null,
        val interruptTouchEvent: Boolean = true,
        val onRetryClickListener: View.OnClickListener,
        val layoutLoadingId: Int = R.layout.base_layout_loading,
        val layoutEmptyId: Int = R.layout.base_layout_empty,
        val layoutErrorId: Int = R.layout.base_layout_error
    ) {
        fun build(): PageStateLayout {
            return PageStateLayout(this)
        }
    }

    /**
     * Keyed by layout id and sized for the three default layouts; two ids set to the same layout
     * share one cached view.
     */
    private val viewCache = SparseArray<View>(3)

    fun showState(pageState: PageState) {
        findHostView()?.let { (host, context) ->
            val currentStateType = PageStateType.NORMAL
            val newStateType = pageState.pageStateType

            // Cached views carry R.id.state_view, so this detaches the previous overlay. A cached
            // view still held by an earlier host is detached from it in bindStateView.
            removeStateView(host)
            // currentStateType is fixed at NORMAL, so a NORMAL state only clears the overlay, and
            // every other type shows one.
            if (currentStateType != newStateType) {
                // LOADING and ERROR get their own layouts; every other non-NORMAL type falls back
                // to the empty layout.
                val layoutId = when (pageState.pageStateType) {
                    PageStateType.LOADING -> builder.layoutLoadingId
                    PageStateType.ERROR -> builder.layoutErrorId
                    else -> builder.layoutEmptyId
                }

                var stateContent = viewCache.get(layoutId)
                if (stateContent == null) {
                    stateContent = LayoutInflater.from(context).inflate(layoutId, host, false)
                    // Setting this id is what lets removeStateView find the overlay on the next
                    // call.
                    stateContent.id = R.id.state_view
                    viewCache.put(layoutId, stateContent)
                }
                bindStateView(stateContent, host, pageState)
            }
        } ?: Logger.error("Can't find host")
    }


    private fun bindStateView(
        stateContent: View,
        host: ViewGroup,
        pageState: PageState
    ) {
        (stateContent.parent as? ViewGroup)?.removeView(stateContent)
        // addView throws IllegalStateException if the child still has a parent, so the detach on
        // the line above must come first.
        host.addView(stateContent)

        builder.background?.let {
            stateContent.setBackgroundResource(it)
        }

        val msgView = stateContent.findViewById<TextView>(R.id.state_view_msg)
        // msg takes precedence over the throwable's message; if both are null, a reused cached
        // view keeps the text from its previous bind.
        val message = pageState.msg ?: pageState.throwable?.message
        if (message != null && msgView !== null) {
            msgView.text = message
        }

        if (pageState.pageStateType == PageStateType.ERROR) {
            // The retry listener is only set for ERROR, and a missing button is skipped.
            stateContent.findViewById<View?>(R.id.state_view_bt_retry)
                ?.setOnClickListener(builder.onRetryClickListener)
        }

        if (builder.interruptTouchEvent) {
            // A click listener makes the overlay consume taps, so they don't reach the views
            // underneath.
            stateContent.setOnClickListener { view ->
                consumeClick(view)
            }
        }
    }

    private fun consumeClick(view: View) {
        // do nothing
    }

    private fun removeStateView(host: ViewGroup) {
        host.findViewById<View?>(R.id.state_view)?.let {
            host.removeView(it)
        }
    }

    /**
     * Activities fall back from appPageStateContainer to appContent to android.R.id.content;
     * fragments fall back to their root view only when it is a FrameLayout. A fragment with no
     * view leaves ctx null, and any host that isn't one of the three layout types also returns
     * null after logging.
     */
    private fun findHostView(): Pair<ViewGroup, Context>? {
        var host: View? = null
        var ctx: Context? = null

        builder.component.apply {
            when (this) {
                is BaseActivity<*> -> {
                    host = findViewById<ViewGroup>(R.id.appPageStateContainer)
                        ?: findViewById<ViewGroup>(R.id.appContent)
                        ?: findViewById(android.R.id.content)

                    ctx = this
                }

                is Fragment -> {
                    view?.apply {
                        host = (findViewById<ViewGroup?>(R.id.appPageStateContainer)
                            ?: findViewById(R.id.appContent))
                            ?: run {
                                if (this is FrameLayout) {
                                    this
                                } else {
                                    null
                                }
                            }
                        // requireActivity throws if the fragment is not attached to an activity.
                        ctx = requireActivity()
                    }
                }
            }
        }

        when {
            ctx === null -> {
                Logger.error("Content is null")
                return null
            }

            host !is FrameLayout && host !is ConstraintLayout && host !is RelativeLayout -> {
                Logger.error("Host layout must be FrameLayout or ConstraintLayout")
                return null
            }

            else -> {
                return Pair(first = host as ViewGroup, second = ctx as Context)
            }
        }
    }
}
