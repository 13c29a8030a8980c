// Stand-in for the LINE SDK's internal URI helper, which no registry serves: written from this
// app's callers only (app/listener/OpenChatRequest.kt).
package app.uri;

import android.net.Uri;

/**
 * Builds the address of a LINE API call.
 */
public final class UriBuilder {
    private UriBuilder() {
    }

    /** [base] with each of [segments] appended as path (a segment may hold several, "openchat/v1"). */
    public static Uri build(Uri base, String... segments) {
        Uri.Builder builder = base.buildUpon();
        for (String segment : segments) {
            for (String part : segment.split("/")) {
                if (!part.isEmpty()) builder.appendPath(part);
            }
        }
        return builder.build();
    }
}
