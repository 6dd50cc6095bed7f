/*
 * Every entry point funnels into the private print, which hands the message to the LogPrinter last
 * given to setPrinter; until one is set, calls are dropped. Short-form methods use the fixed
 * default tag, while Tagged instances carry their own tag and always log at DEBUG. The pairs d and
 * debug, i and info, and e and error behave identically.
 */
package logging

import android.util.Log

/**
 * Log wrapper. Messages go to the printer; without a printer (release builds) nothing is written.
 */
object Logger {
    private const val TAG = "manjiakao"

    /**
     * Writes one message at a android.util.Log priority.
     */
    open class LogPrinter {
        /**
         * The default printer writes straight to logcat; subclasses override print to redirect or
         * filter.
         */
        open fun print(priority: Int, tag: String, message: String) {
            Log.println(priority, tag, message)
        }
    }

    /**
     * A tagged logger, e.g. Logger.tag("rect").log("...").
     */
    class Tagged(private val tag: String) {
        fun log(message: String) = print(Log.DEBUG, tag, message)
    }

    /**
     * Volatile, so a printer installed on one thread is seen by logging calls on other threads
     * without locking.
     */
    @Volatile
    private var printer: LogPrinter? = null

    @JvmStatic
    fun setPrinter(printer: LogPrinter?) {
        this.printer = printer
    }

    private fun print(priority: Int, tag: String, message: String) {
        printer?.print(priority, tag, message)
    }

    @JvmStatic
    fun tag(tag: String) = Tagged(tag)

    @JvmStatic
    fun log(message: String) = print(Log.DEBUG, TAG, message)

    /**
     * String.format runs only when args are given, so a message containing % with no args is
     * logged as it is instead of being parsed as a format. Formatting still happens when no
     * printer is set.
     */
    @JvmStatic
    fun format(format: String, vararg args: Any?) = log(if (args.isEmpty()) format else String.format(format, *args))

    @JvmStatic
    fun d(message: String) = print(Log.DEBUG, TAG, message)

    @JvmStatic
    fun debug(message: String) = print(Log.DEBUG, TAG, message)

    @JvmStatic
    fun i(message: String) = print(Log.INFO, TAG, message)

    @JvmStatic
    fun info(message: String) = print(Log.INFO, TAG, message)

    @JvmStatic
    fun warn(message: String) = print(Log.WARN, TAG, message)

    @JvmStatic
    fun e(message: String) = print(Log.ERROR, TAG, message)

    @JvmStatic
    fun error(message: String) = print(Log.ERROR, TAG, message)
}
