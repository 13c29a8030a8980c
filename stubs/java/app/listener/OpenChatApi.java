// Stand-in for the LINE SDK's API client and the LINE OpenChat server behind it, which no registry
// serves and which can't be reached here: written from this app's callers only
// (app/listener/OpenChatRequest.kt). Its server keeps the OpenChats in memory.
package app.listener;

import android.net.Uri;
import androidx.annotation.Nullable;
import app.auth.AuthToken;
import app.openchat.OpenChatInfo;
import app.service.OpenChatService;
import app.status.OpenChatStatusResult;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The LINE API client of the user signed in to LINE with [accessToken] (null: nobody is).
 */
public class OpenChatApi {

    /** A LINE API call that needs the user's access token. */
    public interface OpenChatStatusHandler {
        OpenChatStatusResult buildRequest(AuthToken token);
    }

    public final Client client = new Client();
    @Nullable
    private final String accessToken;

    /**
     * The token is fixed when this client is built, whereas the LINE SDK's client reads the cached
     * access token again at every call.
     */
    public OpenChatApi(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    /** Creates an OpenChat of [info], owned by the signed-in user. */
    public OpenChatStatusResult createOpenChatroom(OpenChatInfo info) {
        return callWithAccessToken(new OpenChatRequest(this, info));
    }

    private OpenChatStatusResult callWithAccessToken(OpenChatStatusHandler call) {
        if (accessToken == null) {
            return OpenChatStatusResult.failure(LineApiResponseCode.INTERNAL_ERROR, new LineApiError("access token is null"));
        }
        return call.buildRequest(new AuthToken(accessToken));
    }

    /** The LINE server's address and the HTTP client that calls it. */
    public final class Client {
        public final Uri baseUri = Uri.parse("https://openchat.standin/");
        public final HttpClient httpClient = new HttpClient();
    }

    /**
     * Answers the calls in place of the LINE OpenChat server: POST openchat/v1/openchats by the
     * signed-in user creates an OpenChat from the JSON body (name and owner name of 1 to 50
     * characters, description up to 200).
     */
    public final class HttpClient {
        private final List<JSONObject> rooms = new ArrayList<>();

        /** The OpenChats created so far, as their create requests sent them, with their id. */
        public List<JSONObject> rooms() {
            return rooms;
        }

        /**
         * This answers from memory and never sends an HTTP request, unlike the LINE SDK's HTTP
         * client, which posts the body to the LINE server.
         */
        public OpenChatStatusResult postJson(Uri uri, Map<String, String> headers, String body, OpenChatService.ResponseParser parser) {
            if (!("Bearer " + accessToken).equals(headers.get("Authorization"))) {
                return OpenChatStatusResult.failure(LineApiResponseCode.SERVER_ERROR, new LineApiError("401 invalid token"));
            }
            if (!uri.getPath().endsWith("/openchat/v1/openchats")) {
                return OpenChatStatusResult.failure(LineApiResponseCode.SERVER_ERROR, new LineApiError("404 " + uri.getPath()));
            }
            try {
                JSONObject room = new JSONObject(body);
                String name = room.optString("name");
                String owner = room.optString("creatorDisplayName");
                if (name.isEmpty() || name.length() > 50 || owner.isEmpty() || owner.length() > 50
                        || room.optString("description").length() > 200) {
                    return OpenChatStatusResult.failure(LineApiResponseCode.SERVER_ERROR, new LineApiError("400 invalid parameters"));
                }
                String id = "openchat-" + (rooms.size() + 1);
                room.put("openChatId", id);
                rooms.add(room);
                JSONObject answer = new JSONObject()
                        .put("openChatId", id)
                        .put("url", client.baseUri.buildUpon().appendPath("ti").appendPath(id).build().toString());
                return OpenChatStatusResult.success(parser.parse(answer));
            } catch (JSONException e) {
                return OpenChatStatusResult.failure(LineApiResponseCode.SERVER_ERROR, new LineApiError("400 " + e.getMessage()));
            }
        }
    }
}
