/*
 * Host for the inbox screen, with a drawer. After base creation it registers its injected
 * navigator. Then, unless userStore reports an expired session or isRccAvailable, it replaces the
 * current screen with the inbox main screen, built from the launching intent's extras. Closing the
 * sidebar shows the inbox again.
 */
package com.ralvadex.dm.lib.features.inbox.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import c.c.a.a.w.l.inbox.navigation.InboxNavigator;
import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

public class InboxActivity extends BaseActivity {

  @Override
  protected toothpick.config.Module createScopeModule() {
    return getModulesProvider().inboxModule(this);
  }

  @Override
  protected boolean hasDrawer() {
    return true;
  }

  @Override
  protected int getLayoutResId() {
    return LayoutIds.activity_inbox;
  }

  @Override
  protected void closeSidebar() {
    super.closeSidebar();
    // This runs on every sidebar close, so the inbox is shown even where onCreate returned early.
    showInbox();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setNavigator(navigator);

    // The navigator is registered before this check, so it is set even when the inbox is not
    // shown.
    if (userStore.isSessionExpired() || userStore.isRccAvailable()) {
      return;
    }

    showInbox();
  }

  protected void showInbox() {
    Bundle extras = getIntent().getExtras();
    // An intent without extras still opens the inbox, with an empty bundle.
    if (extras == null) {
      extras = new Bundle();
    }

    getActivityRouter().replaceWithScreen(new ScreenData("KEY_INBOX_MAIN", extras));
  }

  /**
   * Both fields are package-private so that InboxActivityInjector can set them; onCreate reads
   * userStore, so it must be injected first.
   */
  UserStore userStore;

  InboxNavigator navigator;
}
