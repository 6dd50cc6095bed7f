/*
 * Callback that receives one carrier uid lookup result and whether it succeeded.
 */
package app.listener

import app.report.ReportInfo

interface UidListener {
    fun onUidResult(info: ReportInfo, success: Boolean)
}
