// Stand-in for Firebase Cloud Messaging's client: the served one needs Google Play services, Google's
// servers and the Firebase project settings that the code does not carry. Written from this app's
// callers only: the token is this process's own registration id; topic subscriptions live on FCM's
// servers, so here they are taken and kept nowhere.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

/** The device's push registration: its token. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * A new random id at each process start, unlike FCM's token, which Firebase issues and which
     * lasts across restarts.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The registration token that the backend pushes to. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Completes at once and subscribes to nothing.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forResult(null);
    }
}
