package app.report

import org.json.JSONObject

/**
 * One carrier uid lookup: the uid (value), error code, token, carrier name (creative), the SIM
 * subscription it belongs to (status) and when it was fetched. Error "-11128" means not fetched.
 */
class ReportInfo(var error: String?) {
    var value: String? = null
    var token: String? = null
    var creative: String? = null
    var status: Int = -1
    var time: Long = 0

    fun set(value: String?, error: String?, token: String?, creative: String?, status: Int, time: Long) {
        this.value = value
        this.error = error
        this.token = token
        this.creative = creative
        this.status = status
        this.time = time
    }

    override fun toString(): String = JSONObject()
        .put("uid", value).put("err_code", error).put("token", token)
        .put("carrier", creative).put("sub_id", status).put("time", time)
        .toString()
}
