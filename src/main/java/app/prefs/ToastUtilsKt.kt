/*
 * Shows long- or short-duration toasts; the Fragment versions forward to their host activity's
 * Context versions.
 */
package app.prefs

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.showLongToast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * requireActivity throws IllegalStateException when the fragment has no attached activity.
 */
fun Fragment.showLongToast(message: CharSequence) = requireActivity().showLongToast(message)

fun Context.showShortToast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showShortToast(message: CharSequence) = requireActivity().showShortToast(message)
