package com.ralvadex.dm.lib.features.inbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.resources.ViewIds;

import backend.Accounts;
import backend.InboxEndpoints;

import com.google.android.material.navigation.NavigationView;

import testing.AppDriver;
import testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InboxExploreTest {

    @Rule
    public final AppDriver app = new AppDriver();

    static final String PHONE = "+447911123456";

    @Test
    public void inbox() {
        Activity hub = SignIn.signUp(app, PHONE);
        String id = Accounts.of(app.backend()).byPhone(PHONE).id;
        app.backend().part(InboxEndpoints.class).addMessage(id, InboxEndpoints.EVENT_DIRECT_PUSH, "ev1", "Title one", "Text one");
        app.backend().part(InboxEndpoints.class).addMessage(id, InboxEndpoints.EVENT_DIRECT_PUSH, "ev2", "Title two", "Text two");
        System.out.println("INBOXX hub=" + hub + " texts=" + AppDriver.texts(hub));
        NavigationView nav = hub.findViewById(ViewIds.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) System.out.println("INBOXX menu " + nav.getMenu().getItem(i).getTitle() + " vis=" + nav.getMenu().getItem(i).isVisible());
        nav.getMenu().performIdentifierAction(ViewIds.nav_inbox, 0);
        Activity inbox = app.follow();
        app.idle();
        inbox = app.follow();
        System.out.println("INBOXX inbox=" + inbox + " texts=" + AppDriver.texts(inbox));
    }

    @Test
    public void news() {
        app.backend().part(InboxEndpoints.class).addProvider("p1", "Provider One");
        app.backend().part(InboxEndpoints.class).addProvider("p2", "Provider Two");
        app.backend().part(InboxEndpoints.class).addNews("p1", "News one", "Body one", null, true);
        app.backend().part(InboxEndpoints.class).addNews("p2", "News two", "Body two", null, true);
        Activity hub = SignIn.signUp(app, PHONE);
        app.idle();
        hub = app.follow();
        System.out.println("INBOXX newshub=" + hub + " texts=" + AppDriver.texts(hub));
    }

    @Test
    public void settings() {
        Activity hub = SignIn.signUp(app, PHONE);
        NavigationView nav = hub.findViewById(ViewIds.nav_view);
        nav.getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        Activity s = app.follow();
        System.out.println("INBOXX settings=" + s + " texts=" + AppDriver.texts(s));
    }
}
