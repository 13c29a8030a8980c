// Stand-in for the LINE SDK's LineCredential, which no registry serves: written from this app's
// callers only.
package com.linecorp.linesdk;

import androidx.annotation.NonNull;
import java.util.List;

/**
 * A verified access token and the scopes it grants.
 */
public class LineCredential {
    @NonNull
    private final LineAccessToken accessToken;
    @NonNull
    private final List<Scope> scopes;

    public LineCredential(@NonNull LineAccessToken accessToken, @NonNull List<Scope> scopes) {
        this.accessToken = accessToken;
        this.scopes = scopes;
    }

    @NonNull
    public LineAccessToken getAccessToken() {
        return accessToken;
    }

    @NonNull
    public List<Scope> getScopes() {
        return scopes;
    }
}
