/*
 * Maps a LoadMoreState to footer views: the progress bar shows only while loading, and the text
 * shows a string resource for each state.
 */
package widget.loadmore

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.teldavia.base.R
import com.teldavia.base.arch.list.loadmore.LoadMoreState

@BindingAdapter("loadMoreProgress")
fun setLoadMoreProgress(progressBar: ProgressBar, state: LoadMoreState) {
    // Every state other than STATE_LOADING hides the bar and frees its space.
    progressBar.visibility = when (state) {
        LoadMoreState.STATE_LOADING -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("loadMoreText")
fun setLoadMoreText(textView: TextView, state: LoadMoreState) {
    textView.text = when (state) {
        LoadMoreState.STATE_LOADING -> textView.resources.getString(R.string.list_loading)
        LoadMoreState.STATE_FINISHED -> textView.resources.getString(R.string.list_load_finish)
        LoadMoreState.STATE_ERROR -> textView.resources.getString(R.string.list_load_error)
        // STATE_NONE and any other state clear the text.
        LoadMoreState.STATE_NONE -> ""
        LoadMoreState.STATE_END -> textView.resources.getString(R.string.list_no_more)
        else -> ""
    }
}
