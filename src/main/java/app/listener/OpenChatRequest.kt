/*
 * Creates an open chat by posting a JSON body, built from the chat info given at construction, to
 * openchat/v1/openchats with headers from the caller's token, and parses the reply with the open
 * chat parser.
 */
package app.listener

import app.auth.AuthToken
import app.openchat.OpenChatInfo
import app.service.OpenChatService
import app.status.OpenChatStatusResult
import app.uri.UriBuilder
import org.json.JSONException
import org.json.JSONObject

class OpenChatRequest(
    private val service: OpenChatApi,
    private val openChatInfo: OpenChatInfo
) :
    OpenChatApi.OpenChatStatusHandler {
    override fun buildRequest(token: AuthToken): OpenChatStatusResult {

        val openChatInfo = openChatInfo
        val client = service.client
        return client.httpClient.postJson(
            UriBuilder.build(client.baseUri, "openchat/v1", "openchats"),
            OpenChatService.buildHeaders(token),
            try {
                val jSONObject = JSONObject()
                jSONObject.put(
                    "name", openChatInfo.name
                )
                jSONObject.put(
                    "description",
                    openChatInfo.description
                )
                jSONObject.put("creatorDisplayName", openChatInfo.ownerName)
                jSONObject.put("category", openChatInfo.category.id)
                jSONObject.put("allowSearch", openChatInfo.listed)
                jSONObject.toString()
            } catch (e: JSONException) {
                "{}"
            }, OpenChatService.openChatParser
        )
    }
}
