/*
 * Builds platform-specific analytics and payment clients. createDefaultPlatform returns one
 * analytics client. createPaymentsByPlatform walks a list of platform names and builds one payment
 * client for each recognised name. It attaches the caller's PaymentListener to each client before
 * returning them keyed by name.
 */
package app.platform

import android.content.Context
import app.push.AnalyticsTracker
import group.deny.platform_api.AnalyticsClient
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_huawei.HwAnalytics
import group.deny.platform_huawei.payment.HuaweiPayment
import group.deny.platform_api.PaymentListener

/**
 * 平台客户端创建工厂
 * 根据构建配置选择对应的实现
 */
object PlatformFactory {

    /**
     * 分析客户端创建入口
     * 在谷歌版本返回 [AnalyticsTracker]，华为版本返回 [HwAnalytics]
     *
     * @param context 应用上下文
     * @return 平台特定的分析客户端实现
     */
    @JvmStatic
    fun createDefaultPlatform(context: Context): AnalyticsClient {
        // Both sides of the comparison are the same literal, so AnalyticsTracker is the client
        // returned.
        return if ("google" == "google") {
            AnalyticsTracker(context)
        } else {
            HwAnalytics(context)
        }
    }

    /**
     * 支付客户端创建入口
     * 根据 platforms 创建 [GooglePlayPayment] 或 [HuaweiPayment]
     *
     * @param context 应用上下文
     * @param paymentListener 业务实现的支付接口
     * @return 平台名称到支付客户端的映射
     */
    @JvmStatic
    fun createPaymentsByPlatform(
        context: Context,
        paymentListener: PaymentListener,
        platforms: List<String>
    ): LinkedHashMap<String, Any> {
        // A LinkedHashMap keeps clients in the order the names were given; a repeated name
        // replaces the earlier client under that key, and unrecognised names are skipped, so an
        // empty list yields an empty map.
        val result = linkedMapOf<String, Any>()
        for (enabledType in platforms) {
            // "huawei" and "google_huawei" both build a HuaweiPayment stored under the name given,
            // so a list holding both creates two separate instances.
            when (enabledType) {
                "huawei",
                "google_huawei" ->
                    HuaweiPayment(context)
                        .apply { setPaymentListener(paymentListener) }
                        .let { result[enabledType] = it }

                "googleplay" ->
                    GooglePlayPayment(context).apply {
                        // GooglePlayPayment takes its listener through attachListener, while
                        // HuaweiPayment uses setPaymentListener.
                        attachListener(paymentListener)
                    }.let { result[enabledType] = it }
            }
        }
        return result
    }
}
