/*
 * Feeds conversion maps straight into AppsFlyerListener.onConversionDataSuccess. The first test
 * then reads NetworkConfig's channel and media source, the pending deep link that
 * NorviVanApplication hands over, and the "channel" shared preferences. Its three calls run in
 * sequence and each builds on the state the previous one left: an organic first launch, a
 * non-organic first launch, then a later launch. The second test writes the preferences first and
 * reruns Application.onCreate to check they are read back.
 */
package com.fentalix.app

import android.net.Uri
import com.elritix.common.network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * AppsFlyer's conversion data of a first launch through the app's AppsFlyerListener: the media
 * source (and for a non-organic install the channel) goes to the headers of later requests, and
 * the deep link waits for MainActivity, a deferred one with its media source; a later start sends
 * the kept ones.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    @Test
    fun firstLaunchSetsTheMediaSourceAndTheDeepLink() {
        val application = RuntimeEnvironment.getApplication() as NorviVanApplication
        // A first organic launch from an af_ddl link opens it and sets the media source.
        AppsFlyerListener(application).onConversionDataSuccess(mutableMapOf(
            "af_ddl" to Uri.encode("norvivan://navigator/novel/detail/103"), "is_first_launch" to "true", "af_status" to "Organic"
        ))
        assertEquals("tiktok", NetworkConfig.mediaSource)
        assertEquals(Uri.parse("norvivan://navigator/novel/detail/103"), NorviVanApplication.takePendingDeepLink())

        // For a non-organic first launch, the media_source value both sets the header value and is
        // appended to the deep link as ddl_media_source. The channel becomes "12000".
        AppsFlyerListener(application).onConversionDataSuccess(mutableMapOf(
            "is_first_launch" to "true", "af_status" to "Non-organic", "media_source" to "partner_int",
            "deep_link_value" to Uri.encode("norvivan://navigator/novel/detail/101")
        ))
        assertEquals(listOf("12000", "partner_int"), listOf(NetworkConfig.channel, NetworkConfig.mediaSource))
        assertEquals(Uri.parse("norvivan://navigator/novel/detail/101?ddl_media_source=partner_int"),
            NorviVanApplication.takePendingDeepLink())
        // Mode 0 is MODE_PRIVATE. The media source is kept here for later starts to send.
        val kept = application.getSharedPreferences("channel", 0)
        assertEquals("partner_int", kept.getString("media_source", null))

        // A later launch's data changes neither.
        AppsFlyerListener(application).onConversionDataSuccess(mutableMapOf("is_first_launch" to "false", "media_source" to "x"))
        assertEquals("partner_int", NetworkConfig.mediaSource)
    }

    @Test
    fun aLaterStartSendsTheKeptChannelAndMediaSource() {
        val application = RuntimeEnvironment.getApplication() as NorviVanApplication
        // commit() writes synchronously, so onCreate below reads these values. The "fc" value
        // comes back as NetworkConfig.channel.
        application.getSharedPreferences("channel", 0).edit().putString("fc", "12000").putString("media_source", "kept_src").commit()
        // The start runs again over what the earlier run kept, as after a restart.
        application.onCreate()
        assertEquals(listOf("12000", "kept_src"), listOf(NetworkConfig.channel, NetworkConfig.mediaSource))
    }
}
