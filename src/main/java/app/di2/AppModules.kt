package app.di2

import android.app.Application
import android.os.Bundle

import com.teldavia.lib.module.login.WechatLoginViewModel
import com.teldavia.lib.module.mine.account.AccountManageViewModel
import com.teldavia.lib.module.mine.feedback.FeedbackViewModel
import com.teldavia.lib.module.web.WebPageViewModel

import com.squareup.moshi.o00Ooo_2

import net.renladex.RetrofitClient

import app.net.BaseRetrofitClient
import app.net.MainRetrofitClient
import app.net.RawApi
import app.net.SystemApi

import o00O0OOO.OooO0O0_2

import o00O0OoO.OooOO0_2

import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

object AppModules {

    /**
     * 统一注册所有 ViewModel（Factory 定义，并标记为 ViewModel）。
     * 说明：
     * - WebPageViewModel、AccountManageViewModel 的构造函数只需要 Application，从 scope 中获取。
     * - FeedbackViewModel 需要 (application, systemApi)。
     * - WechatLoginViewModel 需要 (application, bundle)，bundle 取自定义参数的第 0 项。
     */
    val viewModelsModule: o00O0OOO.OooO00o = OooOO0_2.OooO0O0(false, false, { module: o00O0OOO.OooO00o ->
        val webPageDefinition = o00O0OO0.OooO00o(
            module.OooO0O0(),
            WebPageViewModel::class,
            null,
            { scope: Scope, _: o00O0OOo.OooO0OO_2 ->
                WebPageViewModel(scope.OooO(Application::class, null, null))
            },
            Kind.Factory,
            emptyList(),
            module.OooO0o0(false)
        )
        // Every ViewModel definition goes through both of these calls, while the service
        // definitions below only get the first one. A new ViewModel entry needs both.
        OooO0O0_2.OooO00o(module.OooO00o(), webPageDefinition)
        o00O0O00.OooO00o.OooO00o(webPageDefinition)

        val accountManageDefinition = o00O0OO0.OooO00o(
            module.OooO0O0(),
            AccountManageViewModel::class,
            null,
            { scope: Scope, _: o00O0OOo.OooO0OO_2 ->
                AccountManageViewModel(scope.OooO(Application::class, null, null))
            },
            Kind.Factory,
            emptyList(),
            module.OooO0o0(false)
        )
        OooO0O0_2.OooO00o(module.OooO00o(), accountManageDefinition)
        o00O0O00.OooO00o.OooO00o(accountManageDefinition)

        // SystemApi is defined only in servicesModule, so that module must be loaded alongside
        // this one for this factory to resolve.
        val feedbackDefinition = o00O0OO0.OooO00o(
            module.OooO0O0(),
            FeedbackViewModel::class,
            null,
            { scope: Scope, _: o00O0OOo.OooO0OO_2 ->
                FeedbackViewModel(
                    scope.OooO(Application::class, null, null),
                    scope.OooO(SystemApi::class, null, null)
                )
            },
            Kind.Factory,
            emptyList(),
            module.OooO0o0(false)
        )
        OooO0O0_2.OooO00o(module.OooO00o(), feedbackDefinition)
        o00O0O00.OooO00o.OooO00o(feedbackDefinition)

        val wechatLoginDefinition = o00O0OO0.OooO00o(
            module.OooO0O0(),
            WechatLoginViewModel::class,
            null,
            { scope: Scope, params: o00O0OOo.OooO0OO_2 ->
                val bundle: Bundle = params.OooO00o(0, Bundle::class)
                // The Bundle is read only from parameter index 0, so callers must pass it as the
                // first definition parameter when requesting this ViewModel.
                WechatLoginViewModel(scope.OooO(Application::class, null, null), bundle)
            },
            Kind.Factory,
            emptyList(),
            module.OooO0o0(false)
        )
        OooO0O0_2.OooO00o(module.OooO00o(), wechatLoginDefinition)
        o00O0O00.OooO00o.OooO00o(wechatLoginDefinition)
    }, 3, null)

    /**
     * 全局服务 / 网络相关的单例依赖。
     */
    val servicesModule: o00O0OOO.OooO00o = OooOO0_2.OooO0O0(false, false, { module: o00O0OOO.OooO00o ->
        val systemApiDefinition = o00O0OO0.OooO00o(
            module.OooO0O0(),
            SystemApi::class,
            null,
            { _: Scope, _: o00O0OOo.OooO0OO_2 -> BaseRetrofitClient().systemApi },
            Kind.Single,
            emptyList(),
            module.OooO0o0(false, false)
        )
        // As Kind.Single, this lambda runs once on first lookup and the same SystemApi is reused
        // afterwards. The ViewModels above use Kind.Factory and get a new instance on each
        // request.
        OooO0O0_2.OooO00o(module.OooO00o(), systemApiDefinition)

        // RawApi comes from a separate MainRetrofitClient, so it does not share a client object
        // with SystemApi.
        val requestApiDefinition = o00O0OO0.OooO00o(
            module.OooO0O0(),
            RawApi::class,
            null,
            { _: Scope, _: o00O0OOo.OooO0OO_2 -> MainRetrofitClient().requestApi },
            Kind.Single,
            emptyList(),
            module.OooO0o0(false, false)
        )
        OooO0O0_2.OooO00o(module.OooO00o(), requestApiDefinition)

        val moshiDefinition = o00O0OO0.OooO00o(
            module.OooO0O0(),
            o00Ooo_2::class,
            null,
            { _: Scope, _: o00O0OOo.OooO0OO_2 -> RetrofitClient.moshi },
            Kind.Single,
            emptyList(),
            module.OooO0o0(false, false)
        )
        OooO0O0_2.OooO00o(module.OooO00o(), moshiDefinition)
    }, 3, null)
}
