package app.util

import android.content.Context
import android.telephony.SubscriptionManager

object SimUtil {
    /**
     * The default data SIM's subscription id, or -1 when there is none.
     */
    fun getSubscriptionId(context: Context): Int =
        if (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) == null) -1
        else SubscriptionManager.getDefaultDataSubscriptionId()
}
