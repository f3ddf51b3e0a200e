// Stand-in for firebase-messaging's FirebaseMessaging: not served by any registry here; only the members this app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * Unlike Firebase, this works without an initialised FirebaseApp.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    // No push server here: the subscription simply succeeds.
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
