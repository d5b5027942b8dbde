package com.ralvadex.dm.lib.commons.firebase;

import app.client.core.lib.common.BaseApp;
import app.client.core.lib.common.util.Preferences;
import app.client.core.lib.common.util.PushTokenSender;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

/**
 * Handles incoming push notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The payload is the message's data map only, so notification title and body fields are
        // not passed on.
        Timber.d("Message received " + remoteMessage.getData().toString());
        BaseApp.getApp().processNotification(remoteMessage.getData());
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Timber.d("Firebase token: " + newToken);
        // The token is stored before it is sent, so a failed send still leaves the latest value
        // saved on the device.
        Preferences.saveFirebaseToken(getApplicationContext(), newToken);
        PushTokenSender.send(newToken);
    }
}
