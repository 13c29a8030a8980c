// Stand-in for the LINE SDK's internal access token, which no registry serves: written from this
// app's callers only (app/listener/OpenChatRequest.kt hands it to the request headers).
package app.auth;

/**
 * The LINE access token that a LINE API call is made with.
 */
public final class AuthToken {
    public final String accessToken;

    public AuthToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
