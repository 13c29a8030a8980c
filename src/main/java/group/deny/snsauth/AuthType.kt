package group.deny.snsauth

/**
 * The third-party accounts that a user can sign in with or link.
 */
enum class AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_LINE
}
