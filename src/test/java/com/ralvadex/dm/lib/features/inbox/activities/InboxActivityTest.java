/*
 * Drives the signed-up app through the inbox screens and the messaging service under Robolectric,
 * with a backend whose inbox part the tests fill before the screens open and read back afterwards.
 * Each test signs up with the one phone number and seeds messages under the account found for it.
 * It then steers the UI through the AppDriver rule and SignIn's polling waits, which run until an
 * activity or a backend state matches. The push tests call the service's callbacks directly and
 * inspect the shadow NotificationManager. The swipe helper reaches the list's touch callback by
 * reflection, so the delete path runs without a real gesture.
 */
package com.ralvadex.dm.lib.features.inbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


import app.resources.ViewIds;

import backend.Accounts;
import backend.InboxEndpoints;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvadex.dm.lib.commons.firebase.MyFirebaseMessagingService;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Inbox and push: the sidebar's inbox lists the user's messages (a long inbox whole), a tap reads one and a swipe
 * deletes one after a confirmation; a push payload handed to the app's messaging service shows a
 * notification whose tap opens its message; a new push token of a signed-in user is registered
 * with the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

    /**
     * Every test signs up with this number before accountId() looks the account up by it.
     */
    private static final String PHONE = "+447911123456";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppDriver
     * and backend, and seeded messages stay within one test.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Seeding and reading back of messages and push subscriptions all go through this backend
     * part.
     */
    private InboxEndpoints inbox() {
        return app.backend().part(InboxEndpoints.class);
    }

    private String accountId() {
        return Accounts.of(app.backend()).byPhone(PHONE).id;
    }

    /**
     * Opens the inbox through the given screen's sidebar menu item, then waits for an
     * InboxActivity that shows 'Dealer news', so every caller must have seeded a message with that
     * title or the wait fails.
     */
    private Activity openInbox(Activity screen) {
        NavigationView nav = screen.findViewById(ViewIds.nav_view);
        nav.getMenu().performIdentifierAction(ViewIds.nav_inbox, 0);
        return SignIn.await(app, a -> a instanceof InboxActivity
                && SignIn.withText(a.getWindow().getDecorView(), "Dealer news") != null, "the inbox list");
    }

    @Test
    public void readsAMessageFromTheMenu() {
        Activity hub = SignIn.signUp(app, PHONE);
        // The map returned for the first message is kept so that its 'read' flag can be watched
        // later; the two messages differ in event id and title so that each row can be found by
        // its text.
        Map<String, Object> first = inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "ev-1",
                "Service campaign", "Your car is due");
        inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "ev-2", "Dealer news", "New opening hours");

        Activity list = openInbox(hub);
        Views.clickText(list.getWindow().getDecorView(), "Service campaign");
        Activity detail = SignIn.await(app, a -> a instanceof InboxDirectPushDetailActivity, "the message");
        assertTrue(AppDriver.texts(detail).contains("Your car is due"));
        // This predicate ignores the activity and only watches the backend map, so the flag is
        // polled until it turns true rather than asserted once right after the detail screen
        // opens.
        SignIn.await(app, a -> Boolean.TRUE.equals(first.get("read")), "the message marked read");
    }

    @Test
    public void aLongInboxReachesItsOldestMessage() {
        Activity hub = SignIn.signUp(app, PHONE);
        // Seeded first, 'Service campaign' is the oldest; 24 fillers and then 'Dealer news', the
        // title openInbox waits for, follow, for 26 messages in all.
        inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "ev-old", "Service campaign", "Your car is due");
        for (int i = 0; i < 24; i++) {
            inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "ev-" + i, "Note " + i, "Text " + i);
        }
        inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "ev-new", "Dealer news", "New opening hours");

        Activity list = openInbox(hub);
        RecyclerView messages = list.findViewById(ViewIds.list_messages);
        // The test expects the whole inbox in the adapter: the oldest row is found only after
        // scrolling to the last adapter position.
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        // The scroll lays out its rows only once the main looper runs, so the app idles before the
        // text is searched.
        app.idle();
        Views.clickText(list.getWindow().getDecorView(), "Service campaign");
        Activity detail = SignIn.await(app, a -> a instanceof InboxDirectPushDetailActivity, "the message");
        assertTrue(AppDriver.texts(detail).contains("Your car is due"));
    }

    @Test
    public void deletesAMessageBySwipingIt() {
        Activity hub = SignIn.signUp(app, PHONE);
        inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "ev-1", "Service campaign", "Your car is due");
        inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "ev-2", "Dealer news", "New opening hours");

        Activity list = openInbox(hub);
        // Position 0 is the first row, and the wait below expects 'Dealer news', the message added
        // later, to be the one that goes.
        swipe(list.findViewById(ViewIds.list_messages), 0);
        // Idling lets the confirmation dialog appear before it is looked up as the latest dialog.
        app.idle();
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "remove");
        SignIn.await(app, a -> !AppDriver.texts(a).contains("Dealer news"), "the message gone from the list");

        // The backend must now hold only the other message, and the list must still show that
        // message.
        List<Map<String, Object>> left = inbox().inboxOf(accountId());
        assertEquals(1, left.size());
        assertEquals("Service campaign", left.get(0).get("title"));
        assertTrue(AppDriver.texts(list).contains("Service campaign"));
    }

    @Test
    public void pushShowsANotificationThatOpensItsMessage() {
        SignIn.signUp(app, PHONE);
        // The pushed id below matches this seeded message, whose body the detail screen must show
        // after the tap.
        inbox().addMessage(accountId(), InboxEndpoints.EVENT_DIRECT_PUSH, "push-7", "Recall notice", "Please visit us");

        // setupService creates the service and runs its onCreate, so its callbacks can be called
        // directly as the system would call them.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The payload names the message id and the signed-in account's id; the alert in 'aps' is
        // what the notification must show as its text.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "99").addData("id", "push-7")
                .addData("userId", accountId()).addData("aps", "{\"alert\":\"Recall notice\"}").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Recall notice", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The shadow of the notification's PendingIntent keeps the intents it was built from; the
        // last one is started here as the tap would start it.
        Intent[] tap = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        app.start(tap[tap.length - 1]);
        Activity detail = SignIn.await(app, a -> a instanceof InboxDirectPushDetailActivity, "the pushed message");
        assertTrue(AppDriver.texts(detail).contains("Please visit us"));
    }

    @Test
    public void pushForAnotherUserIsDropped() {
        SignIn.signUp(app, PHONE);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Same payload shape, but the userId is not the signed-in account's, so no notification
        // may be posted.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "99").addData("id", "x")
                .addData("userId", "someone-else").addData("aps", "{\"alert\":\"Not yours\"}").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void newPushTokenOfASignedInUserIsRegistered() {
        SignIn.signUp(app, PHONE);
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-42");
        // Registration is polled for up to ten seconds of wall-clock time, idling the app each
        // round, then asserted again so the test fails if the token never arrives.
        long end = System.currentTimeMillis() + 10_000;
        while (!inbox().subscriptionsOf(accountId()).contains("token-42") && System.currentTimeMillis() < end) {
            app.idle();
        }
        assertTrue(inbox().subscriptionsOf(accountId()).contains("token-42"));
    }

    /** Swipes the row at the position towards the start edge, as a user deletes a message. */
    private static void swipe(RecyclerView rows, int position) {
        // ItemTouchHelper attaches to a RecyclerView as an item decoration, so the decorations are
        // searched for it.
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    // The helper keeps its callback in the private field 'mCallback'; reading it
                    // by reflection lets the test call onSwiped directly and skip the touch events
                    // and the swipe animation.
                    Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                    field.setAccessible(true);
                    ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(rows.getItemDecorationAt(i));
                    // findViewHolderForAdapterPosition returns null for a row that is not laid
                    // out, so the row must be on screen.
                    callback.onSwiped(rows.findViewHolderForAdapterPosition(position), ItemTouchHelper.START);
                    return;
                } catch (ReflectiveOperationException e) {
                    // A reflection failure ends the test as an assertion failure.
                    throw new AssertionError(e);
                }
            }
        }
        // Reached only when none of the list's decorations is an ItemTouchHelper.
        throw new AssertionError("the list takes no swipes");
    }
}
