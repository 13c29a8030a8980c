// Stand-in for the LINE SDK's LineAccessToken, which no registry serves: written from this app's
// callers only.
package com.linecorp.linesdk;

import androidx.annotation.NonNull;

/**
 * A LINE access token with its lifetime and the client time it was issued at.
 */
public class LineAccessToken {
    @NonNull
    private final String tokenString;
    private final long expiresInMillis;
    private final long issuedClientTimeMillis;

    public LineAccessToken(@NonNull String tokenString, long expiresInMillis, long issuedClientTimeMillis) {
        this.tokenString = tokenString;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
    }

    @NonNull
    public String getTokenString() {
        return tokenString;
    }

    public long getExpiresInMillis() {
        return expiresInMillis;
    }

    public long getIssuedClientTimeMillis() {
        return issuedClientTimeMillis;
    }
}
