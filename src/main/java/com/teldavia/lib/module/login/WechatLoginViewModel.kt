/*
 * Holds the login screen's state and routes channel clicks. The init block rebuilds the channel
 * list from the launch bundle. A click starts a login once the agreement is ticked, or hands off
 * to channelCallback before that. Loading state is set before a login and reset either when the
 * host calls the completion function given to loadingCallback or when SdkManager's login callback
 * fires, which also forwards the result to resultCallback. While the host leaves a callback null,
 * the matching step does nothing and loading is not reset.
 */
package com.teldavia.lib.module.login

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.qmuiteam.qmui.R
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.lib.SdkManager
import com.teldavia.lib.data.bean.LoginChannel
import com.teldavia.lib.data.bean.LoginResp
import kotlin.jvm.JvmStatic

open class WechatLoginViewModel(
    app: Application,
    bundle: Bundle
) : BaseViewModel(app) {

    /**
     * Starts false, so early clicks go to channelCallback; toggleAgreed's !! depends on this
     * non-null start value.
     */
    val agreed = MutableLiveData<Boolean>(false)
    val text = MutableLiveData<String>("")
    @DrawableRes
    val iconRes = MutableLiveData<Int>()

    val channels: List<LoginChannel>

    init {
        // keep only the channels the SDK supports
        channels = bundle.getStringArrayList("login_channel_list")!!
            .map { LoginChannel.valueOf(it) }
            .filter {
                SdkManager.isLoginChannelSupported(it)

            }
    }

    /**
     * The host receives a completion function and must call it to return to the normal state.
     */
    var loadingCallback: ((() -> Unit) -> Unit)? = null
    var channelCallback: ((Boolean) -> Unit)? = null
    var resultCallback: ((Boolean, LoginResp?, Int?, String?) -> Unit)? = null

    fun startLoading() {
        setStateLoading()
        loadingCallback?.invoke {
            setStateNormal()
        }
    }

    open fun startLogin(isWeChat: Boolean) {
        if (isWeChat) {
            loginWechat()
        } else {
            startLoading()
        }
    }

    fun toggleAgreed(view: View) {
        agreed.value = !agreed.value!!
    }


    fun onChannelClicked(loginChannel: LoginChannel) {
        if (agreed.value == true) {
            // For example, tapping QQ after agreeing gives startLogin(false), which runs
            // startLoading.
            startLogin(loginChannel == LoginChannel.WECHAT)
        } else {
            channelCallback?.invoke(loginChannel == LoginChannel.WECHAT)
        }

    }

    fun loginWechat() {
        setStateLoading()
        // After setStateLoading, the state returns to normal only when SdkManager invokes this
        // callback.
        SdkManager.setLoginCallback { success, resp, statusCode, msg ->
            setStateNormal()
            resultCallback?.invoke(success, resp, statusCode, msg)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("tintPrimaryColor")
        fun applyPrimaryTint(imageView: ImageView, isTint: Boolean) {
            if (isTint) {
                try {
                    // Reads colorPrimary from the view's theme, falling back to Color.GREEN when
                    // it is not set.
                    val typedArray = imageView.context.obtainStyledAttributes(
                        intArrayOf(R.attr.colorPrimary)
                    )
                    imageView.imageTintList = ColorStateList.valueOf(typedArray.getColor(0, Color.GREEN))
                    typedArray.recycle()


                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            } else {
                // Clears any tint, so the image shows its own colours.
                imageView.imageTintList = null
            }


        }
    }


}
