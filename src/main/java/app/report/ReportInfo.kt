package app.report

import org.json.JSONObject

/**
 * One carrier uid lookup: the uid, error code, token, carrier name, the SIM subscription it
 * belongs to and when it was fetched. Error "-11128" means not fetched.
 */
class ReportInfo(var error: String?) {
    var uid: String? = null
    var token: String? = null
    var carrier: String? = null
    var subId: Int = -1
    var time: Long = 0

    fun set(uid: String?, error: String?, token: String?, carrier: String?, subId: Int, time: Long) {
        this.uid = uid
        this.error = error
        this.token = token
        this.carrier = carrier
        this.subId = subId
        this.time = time
    }

    override fun toString(): String = JSONObject()
        .put("uid", uid).put("err_code", error).put("token", token)
        .put("carrier", carrier).put("sub_id", subId).put("time", time)
        .toString()
}
