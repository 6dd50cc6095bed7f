package app.prefs

import android.content.Context

/**
 * Short toast for callers that pass the context as an argument.
 */
fun showShortToast(context: Context, message: CharSequence) = context.showShortToast(message)
