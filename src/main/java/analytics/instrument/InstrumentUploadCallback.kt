/*
 * Handles the Graph API reply to an instrument data upload and decides whether the local copy can
 * be cleared.
 */
package analytics.instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

class InstrumentUploadCallback(
        val instrumentData: InstrumentData
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // A missing or non-boolean success key throws JSONException, which is swallowed, so
            // the data is kept.
            if (response.error == null && response.jsonObject != null &&
                    response.jsonObject?.getBoolean("success") == true) {
                instrumentData.clear()
            }
        } catch (e: JSONException) {
        }
    }
}
