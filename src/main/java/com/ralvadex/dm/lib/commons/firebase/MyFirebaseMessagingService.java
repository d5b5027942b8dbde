/*
 * Bridges Firebase Cloud Messaging callbacks into the app: each message's data map is logged and
 * handed to the application's notification processing, and each new token is saved to preferences
 * before it is subscribed for push.
 */
package com.ralvadex.dm.lib.commons.firebase;

import app.core.MainApplication;
import app.core2.AppPreferences;
import app.core2.PushRegistration;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

/**
 * Handles incoming push notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("Message received " + remoteMessage.getData().toString());
        MainApplication.getApp().processNotification(remoteMessage.getData());
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Timber.d("Firebase token: " + newToken);
        // The token is saved first, so it stays stored even if subscribing then throws.
        AppPreferences.setGcmToken(getApplicationContext(), newToken);
        PushRegistration.subscribeToken(newToken);
    }
}
