/*
 * Registers a push provider with PushProvider; the subject of the when is the literal "Google", so
 * GooglePushProvider is the one registered, and each call creates a new instance.
 */
package app.platform

import group.deny.platform_google.GooglePushProvider
import group.deny.platform_api.PushProvider
import group.deny.platform_huawei.HwPushProvider

object PushRegistrar {
    /**
     * 注册Push提供者
     * 在Google版本中注册GooglePushProvider，在Huawei版本中注册HwPushProvider
     */
    @JvmStatic
    fun registerPushProvider() {
        when ("Google") {
            "Google" -> PushProvider.register(GooglePushProvider())
            "Huawei" -> PushProvider.register(HwPushProvider())
        }
    }
}
