package log

import logging.Logger

/**
 * Debug log of the base framework (activity/fragment lifecycle, page states).
 */
fun baseLogD(message: String) = Logger.d(message)
