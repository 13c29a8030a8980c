/*
 * Dispatches a click by kind: 0 hands the stored view, the payload as a listener and the clicked
 * view to LoginButton.e; any other kind treats view as a TagListItem and payload as a tag string,
 * passing it with the book id to tagClickListener.
 */
package app.clicks

import android.view.View
import com.linecorp.linesdk.widget.LoginButton
import com.fentalix.app.ui.home.tag.TagListItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemClickListener(
    val kind: Int,
    val view: View,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> LoginButton.e(view as LoginButton, payload as View.OnClickListener, v)
            else -> {
                val m: TagListItem = view as TagListItem
                val s: String = payload as String
                val d = m.tagClickListener
                if (d != null) {
                    d(s, m.book.id.toString())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
