/*
 * Handles a tap on a dialog banner by opening its link with source "lottery", then dismissing the
 * dialog and reporting the click to analytics.
 */
package app.ui.checkin

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.model2.DialogRecommendBanner
import app.navigation.DeepLinkRouter

class BannerClickListener(
    val dialog: CheckInDialog,
    val banner: DialogRecommendBanner
) : View.OnClickListener {

    override fun onClick(v: View) {
        DeepLinkRouter().openWithSource(dialog.requireContext(), banner.url, "lottery")
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
