package group.deny.platform_google

/**
 * The Google build's push client, Firebase Cloud Messaging: the app holds it as
 * [app.push.PushRegistrar].
 */
typealias GooglePushProvider = app.push.PushRegistrar
