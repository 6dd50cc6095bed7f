/*
 * Shows a bottom-sheet dialog that the user cannot dismiss by tapping outside it. It asks the user
 * to accept the user agreement and privacy policy, which appear as clickable links. The agree
 * button and the tvRefresh button each dismiss the dialog first and then run the agreement or
 * cancel callback. If that callback is null, the dialog simply closes.
 */
package com.teldavia.lib.module.login

import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.teldavia.lib.R
import com.teldavia.lib.databinding.DialogClockUserBinding
import com.teldavia.lib.module.dialog.CommonBindDialog
import app.privacy.PrivacyPolicyDialog.urlSpan
import app.security.AppMetaUtil

class LoginAgreementDialog {

    fun show(
    context : FragmentActivity,
    cancel : (() -> Unit)? = null,
    agreement : (() -> Unit)? = null
    ){
        val agreementDialog = CommonBindDialog<DialogClockUserBinding>()
        agreementDialog.apply {
            setLayoutRes(R.layout.dialog_clock_user)
            // The binding action rebuilds the link text on each bind, clearing the view first.
            // Both click handlers dismiss before invoking, so a callback that opens another screen
            // runs with the dialog already gone.
            setOnBindAction { binding, dialog ->
                binding.run {
                    tvUser.movementMethod = LinkMovementMethod.getInstance()
                    tvUser.text = ""
                    tvUser.append("请阅读并同意")
                    tvUser.append(urlSpan(context, "《用户协议》", AppMetaUtil.getUserAgreementUrl(), null))
                    tvUser.append("和")
                    tvUser.append(urlSpan(context, "《隐私政策》", AppMetaUtil.getPrivacyPolicyUrl(), null))
                    tvRefresh.setOnClickListener {
                        dialog?.dismiss()
                        cancel?.invoke()
                    }
                    tvAgree.setOnClickListener {
                        dialog?.dismiss()
                        agreement?.invoke()
                    }
                }
            }
            // With outside touches and cancel both turned off, only the two buttons can close the
            // dialog.
            setCanceledOnTouchOutside(false)
            setCancelableFlag(false)
            setGravity(Gravity.BOTTOM)
            setBottomSheetStyle()
            setWidthRatio(1f)
            setAlpha(1f)
            setDimAmount(0.2f)
            showInActivity(context)

        }

    }


}
