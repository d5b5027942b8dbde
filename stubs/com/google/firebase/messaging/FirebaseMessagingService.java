// Plain stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Firebase is not served by
// Maven Central, and push delivery needs Google's servers, which can't be had here). It is an
// ordinary Android Service: nothing delivers messages to it on its own; a test or the start command
// hands a RemoteMessage to onMessageReceived, and a new token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    /** Called with each push message that arrives. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the push token of this install changes. */
    public void onNewToken(String token) {
    }

    /** Called when the server dropped messages that could not be delivered in time. */
    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
