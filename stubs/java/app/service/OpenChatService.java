// Stand-in for the LINE SDK's internal talk-API helpers, which no registry serves: written from
// this app's callers only (app/listener/OpenChatRequest.kt).
package app.service;

import app.auth.AuthToken;
import com.linecorp.linesdk.openchat.OpenChatRoomInfo;
import java.util.Collections;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The headers of a LINE API call and the parsers of its answers.
 */
public final class OpenChatService {
    private OpenChatService() {
    }

    /** Turns the JSON answer of a LINE API call into its data. */
    public interface ResponseParser {
        Object parse(JSONObject json) throws JSONException;
    }

    /** A created OpenChat: its id and the page where others join it. */
    public static final ResponseParser openChatParser =
            json -> new OpenChatRoomInfo(json.getString("openChatId"), json.getString("url"));

    /** The call is made as the holder of [token]. */
    public static Map<String, String> buildHeaders(AuthToken token) {
        return Collections.singletonMap("Authorization", "Bearer " + token.accessToken);
    }
}
