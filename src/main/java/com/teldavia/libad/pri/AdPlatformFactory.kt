/*
 * Builds and caches one ad SDK implementation per HQAdPlatform. getOrCreateAdImpl first looks in
 * adImplMap by platform code; on a miss it creates the platform's impl class by name through
 * reflection and stores it. It can then initialize the new impl and pass it the stored privacy
 * settings.
 */
package com.teldavia.libad.pri

import android.content.Context
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.pri.api.IAdImpl
import com.teldavia.libad.pri.constant.AdCache

object AdPlatformFactory {

    // 广告对象的映射表
    var adImplMap: MutableMap<Int, IAdImpl> = mutableMapOf()
        private set

    /**
     * 创建广告 impl 实体，每个广告平台的 impl 均实现 IAdImpl 接口
     */
    private fun createAdImpl(adPlatform: HQAdPlatform): IAdImpl? {
        // Any exception while loading or creating the class, such as a missing class or a failed
        // cast, yields null. A null result is never cached, so the next call tries again.
        return try {
            when (adPlatform) {
                HQAdPlatform.csj -> Class.forName(HQAdPlatform.csj.impl).newInstance() as IAdImpl
                HQAdPlatform.csj_jh -> Class.forName(HQAdPlatform.csj_jh.impl).newInstance() as IAdImpl
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取广告 impl 实体，提供了缓存机制，广告 impl 只会被创建一次
     */
    fun getOrCreateAdImpl(activity: Context, platform: HQAdPlatform, autoInit: Boolean): IAdImpl? {
        var impl = adImplMap[platform.code]
        if (impl == null) {
            println("实例化")
            impl = createAdImpl(HQAdPlatform.fromCode(platform.code))
            if (impl != null) {
                adImplMap[platform.code] = impl
                // 按照配置项决定是否自动初始化
                if (autoInit && !impl.isInitSuccess()) {
                    // Initialization runs only on the call that creates the impl, so an impl
                    // cached while autoInit was false is later returned uninitialized. Both
                    // privacy flags read false when their keys were never stored.
                    impl.initSDK(activity)
                    // 更新隐私政策配置项
                    impl.updatePrivacyConfig(
                        AdCache.mmkv.decodeBool("KEY_AD_PRIVACY_CONFIG", false),
                        AdCache.mmkv.decodeBool("KEY_AD_COLLECT_INFO_ENABLE", false)
                    )
                }

            }
        }

        return impl
    }

}
