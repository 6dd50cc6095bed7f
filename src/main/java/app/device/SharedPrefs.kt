/*
 * Keeps first-launch, agreement and request-token state in a private preferences file named after
 * the app's package; each helper reopens it through sharedPrefs. checkFirstLaunch reads and then
 * flips its flag, so it reports true once after install or data clearing and false on every later
 * call.
 */
package app.device

import android.content.Context
import android.content.SharedPreferences

/*
 * 系统配置信息
 * */
object SharedPrefs {

    fun sharedPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * 是否第一次启动
     */
    fun checkFirstLaunch(context: Context): Boolean {
        val isFirstLaunch = sharedPrefs(context)
            .getBoolean("sp_is_first_launch", true)

        // apply writes to disk in the background, but the in-memory copy changes at once, so an
        // immediate second call already sees false.
        if (isFirstLaunch) {
            sharedPrefs(context)
                .edit()
                .putBoolean("sp_is_first_launch", false)
                .apply()
        }
        return isFirstLaunch
    }

    // token
    fun getRequestToken(context: Context): String? {
        return sharedPrefs(context).getString("sp_request_token", "")
    }

    fun saveToken(context: Context, token: String) {
        sharedPrefs(context).edit().putString("sp_request_token", token).apply()
    }

    fun saveAgreement(context: Context) {
        sharedPrefs(context).edit().putBoolean("sp_is_agreement", true).apply()
    }

    fun isAgreement(context: Context): Boolean {
        return sharedPrefs(context).getBoolean("sp_is_agreement", false)
    }

}
