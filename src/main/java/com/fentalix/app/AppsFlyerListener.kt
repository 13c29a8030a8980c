/*
 * Turns attribution callbacks into deep-link navigation and media-source records on the
 * application. Conversion data opens any af_ddl link at once. Only a first launch marked
 * Non-organic also stores the resolved media source, sets the channel and forwards deep_link_value
 * as a deferred link tagged with that source. App-open attribution only opens af_ddl, and both
 * failure callbacks do nothing.
 */
package com.fentalix.app

import android.net.Uri
import app.environment.AppEnvironment
import com.appsflyer.AppsFlyerConversionListener
import java.net.URLDecoder
import java.util.Objects

class AppsFlyerListener(val application: NorviVanApplication) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(map: MutableMap<String, Any?>?) {
        Objects.toString(map)

        var str = ""
        if (map != null) {
            if (null != map["af_ddl"]) {
                application.openDeepLink(
                    URLDecoder.decode(
                        map.get("af_ddl") as kotlin.String,
                        "UTF-8"
                    ),
                    str,
                    false
                )
                str = map["is_first_launch"]?.toString() ?: ""
                if (str == "true") {
                    // When the later first-launch Non-organic branch also runs, its save comes
                    // after this one.
                    NorviVanApplication.saveMediaSource(application, "tiktok")
                }
            }
            // z is false when either value is missing, so organic or repeat launches skip all
            // channel and deferred-link handling.
            val z = map["is_first_launch"]?.toString() == "true" &&
                    map["af_status"] == "Non-organic"
            var str2 = ""
            if (map["af_status"] != null &&
                map["af_status"] == "Non-organic" && z
            ) {
                // Falls back to "af" when media_source is missing or not a String, so a numeric
                // value yields "af".
                str2 = if (map["media_source"] != null &&
                    map["media_source"] is String
                ) {
                    map["media_source"] as String
                } else {
                    "af"
                }
            }
            if (z) {
                NorviVanApplication.saveMediaSource(application, str2)
                AppEnvironment.setChannel(application.applicationContext, "12000", str2)
                if (map["deep_link_value"] != null) {
                    val parse = Uri.parse(
                        URLDecoder.decode(
                            map.get("deep_link_value") as kotlin.String,
                            "UTF-8"
                        )
                    ).buildUpon()
                        .appendQueryParameter("ddl_media_source", str2).build()
                    NorviVanApplication.openDeferredDeepLink(parse, str2)
                }
            }
        }
    }

    override fun onConversionDataFail(str: String?) {
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>?) {
        if (map != null && map["af_ddl"] != null) {
            application.openDeepLink(URLDecoder.decode(map.get("af_ddl"), "UTF-8"), "", false)
        }
    }

    override fun onAttributionFailure(str: String?) {
    }
}
