/*
 * Builds the account-management screen. On creation it binds itself as page and its Koin-provided
 * view model into the layout, fits the status bar and styles the toolbar. The two dialog methods
 * each create a fresh confirm dialog from the shared confirm layout. The right button shows a
 * toast and dismisses; the left button only dismisses.
 */
package com.teldavia.lib.module.mine.account

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.dialog.CommonConfirmViewModel
import app.prefs.showShortToast
import statusbar.fitStatusBar
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.util.ActivityStarter
import com.teldavia.lib.R
import com.teldavia.lib.databinding.BaseDialogCommonConfirmBinding
import com.teldavia.lib.databinding.FragmentBaseAccountManageBinding
import com.teldavia.lib.module.dialog.CommonBindDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountManageFragment : BaseVMFragment<FragmentBaseAccountManageBinding,AccountManageViewModel>() {

    companion object {
        /**
         * The context is typed Any and passed straight to ActivityStarter.with, which then hosts
         * this fragment via startFragment.
         */
        fun start(context: Any) {
            ActivityStarter.with(context)
                .startFragment(AccountManageFragment::class.java)
        }
    }

    override val mViewModel: AccountManageViewModel by viewModel()

    fun showLogoutDialog() {
        val commonDialog = CommonBindDialog<BaseDialogCommonConfirmBinding>()
        commonDialog.setLayoutRes(R.layout.base_dialog_common_confirm)
        // The bind action attaches an anonymous CommonConfirmViewModel carrying title, message and
        // button labels, whose overrides handle the two buttons; dialog is nullable, so dismiss
        // uses a safe call.
        commonDialog.setOnBindAction { binding, dialog ->
            binding.viewModel = object : CommonConfirmViewModel("温馨提示","是否确认退出当前账号？",left = "取消",right = "退出") {
                override fun onRightAction() {
                    commonDialog.showShortToast("退出登录~")
                    dialog?.dismiss()
                }

                override fun onLeftAction() {
                    dialog?.dismiss()
                }

            }
        }
        // Passing this shows the dialog within this fragment.
        commonDialog.showInFragment(this)
    }

    fun showCancelAccountDialog() {
        val commonDialog = CommonBindDialog<BaseDialogCommonConfirmBinding>()
        commonDialog.setLayoutRes(R.layout.base_dialog_common_confirm)
        commonDialog.setOnBindAction { binding, dialog ->
            binding.viewModel = object : CommonConfirmViewModel("温馨提示","是否确认注销账号，注销账号后所有的信息将丢失",left = "取消",right = "注销") {
                override fun onRightAction() {
                    commonDialog.showShortToast("注销账号~")
                    dialog?.dismiss()
                }

                override fun onLeftAction() {
                    dialog?.dismiss()
                }

            }
        }
        commonDialog.showInFragment(this)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        activity.fitStatusBar()
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout refresh while
        // the fragment is active.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // mToolBar is nullable, so title and background are skipped when no toolbar exists.
        mToolBar?.setTitle(getString(R.string.title_account))
        mToolBar?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }
}
