/*
 * Caches a carrier-specific UID lookup that subclasses perform in requestUid, keeping the latest
 * result in memory and in SharedPreferences keyed by subscription. getUid is the entry point. It
 * returns a fixed result when the config is disabled and otherwise seeds the in-memory result from
 * preferences once. It then refetches when the result is older than timeout or has no token. Each
 * fetch persists the result and notifies every registered listener.
 */
package app.report

import app.listener.UidListener
import app.util.SimUtil
import android.content.Context
import android.net.Network
import android.text.TextUtils
import java.util.concurrent.CopyOnWriteArrayList

abstract class CarrierUidProvider(
    private val config: FetchConfig
) {

    open val timeout: Long = config.timeout
    /**
     * This starts as the sentinel error code that getUid checks to decide whether to load the
     * persisted result.
     */
    open var result: ReportInfo = ReportInfo("-11128")

    /**
     * The copy-on-write list lets listeners be added or removed while fetchAndNotify iterates over
     * them.
     */
    private val listeners = CopyOnWriteArrayList<UidListener>()

    fun addListener(listener: UidListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: UidListener) {
        listeners.remove(listener)

    }

    abstract val type: String

    abstract fun requestUid(context: Context, mNetwork: Network?): ReportInfo

    /**
     * Keys are prefixed with type so that providers sharing one subscription's file keep separate
     * entries; the stored time lets loadCachedResult age the entry.
     */
    private fun saveResult(context: Context, result: ReportInfo) {
        val sp = context.getSharedPreferences(
            "sp_name_bd_convert_uid_" + result.subId, Context.MODE_PRIVATE
        )
        sp.edit()
            .putString(type + "uid_carrier", result.carrier)
            .putString(type + "uid_vendor", result.uid)
            .putString(type + "uid_errCode", result.error)
            .putString(type + "uid_token", result.token)
            .putLong(type + "uid_time", System.currentTimeMillis())
            .apply()
    }


    private fun fetchAndNotify(context: Context, mNetwork: Network?): ReportInfo {
        val result = requestUid(context, mNetwork)
        this.result = result

        saveResult(context, result)
        // The second argument is true only when the error code equals "01128".
        listeners.forEach { listener ->
            listener.onUidResult(this.result, this.result.error == "01128")
        }
        return result
    }

    private fun loadCachedResult(context: Context) {
        val subId = SimUtil.getSubscriptionId(context)
        val sp = context.getSharedPreferences(
            "sp_name_bd_convert_uid_" + subId, Context.MODE_PRIVATE

        )
        val time = sp.getLong(type + "uid_time", 0)
        if (time != 0L) {
            // The stored entry is used only while it is younger than timeout. For example, with
            // 40,000 ms a 30,000 ms old entry is loaded, while a 50,000 ms old one leaves the
            // sentinel in place.
            if (System.currentTimeMillis() - time < timeout) {
                val carrier = sp.getString(type + "uid_carrier", result.carrier)
                val vendor = sp.getString(type + "uid_vendor", result.uid)
                val error = sp.getString(type + "uid_errCode", result.error)
                val token = sp.getString(type + "uid_token", result.token)

                result.set(vendor, error, token, carrier, subId, time)
            }
        }
    }

    fun getUid(context: Context, mNetwork: Network?): ReportInfo {
        // Calls to getUid on one provider are serialised, so concurrent callers cannot start
        // parallel fetches.
        synchronized(this) {
            if (!config.enabled) {
                return ReportInfo("101128")
            }

            //A 没有初始化 则从持久化内判断一次
            if (this.result.error == "-11128") {
                loadCachedResult(context)
            }
            return if ((System.currentTimeMillis() - this.result.time) > timeout) {
                fetchAndNotify(context, mNetwork)
            } else if (TextUtils.isEmpty(this.result.token)) {
                fetchAndNotify(context, mNetwork)
            } else {
                this.result
            }
        }
    }

}
