package app.di

import android.os.Bundle

import com.teldavia.lib.module.login.WechatLoginViewModel
import com.teldavia.lib.module.mine.account.AccountManageViewModel
import com.teldavia.lib.module.mine.feedback.FeedbackViewModel
import com.teldavia.lib.module.web.WebPageViewModel

import com.squareup.moshi.Moshi

import net.renladex.RetrofitClient

import app.net.BaseRetrofitClient
import app.net.MainRetrofitClient
import app.net.RawApi
import app.net.SystemApi

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object LibModules {

    /**
     * 统一注册所有 ViewModel（Factory 定义，并标记为 ViewModel）。
     * 说明：
     * - WebPageViewModel、AccountManageViewModel 的构造函数只需要 Application，从 scope 中获取。
     * - FeedbackViewModel 需要 (application, systemApi)。
     * - WechatLoginViewModel 需要 (application, bundle)，bundle 取自定义参数的第 0 项。
     */
    val viewModelsModule = module {
        viewModel { WebPageViewModel(get()) }
        viewModel { AccountManageViewModel(get()) }
        // SystemApi is defined only in servicesModule, so that module must be loaded alongside
        // this one for this factory to resolve.
        viewModel { FeedbackViewModel(get(), get()) }
        // The Bundle is read only from parameter index 0, so callers must pass it as the
        // first definition parameter when requesting this ViewModel.
        viewModel { (bundle: Bundle) -> WechatLoginViewModel(get(), bundle) }
    }

    /**
     * 全局服务 / 网络相关的单例依赖。
     */
    val servicesModule = module {
        // As single, the SystemApi is created once on first lookup and reused afterwards. The
        // ViewModels above are factories and get a new instance on each request.
        single<SystemApi> { BaseRetrofitClient().systemApi }
        // RawApi comes from a separate MainRetrofitClient, so it does not share a client object
        // with SystemApi.
        single<RawApi> { MainRetrofitClient().requestApi }
        single<Moshi> { RetrofitClient.moshi }
    }
}
