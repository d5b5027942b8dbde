/*
 * Screen with a drawer and no toolbar that hosts the help and support flow in an empty layout.
 * After the base activity is created, it hands its injected router to the base class as the
 * navigator and opens the help and support main screen as a new root.
 */
package com.ralvadex.dm.lib.features.helpandsupport.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.helpsupport.nav.HelpAndSupportRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class HelpAndSupportActivity extends BaseActivity {

  @Override
  protected toothpick.config.Module createScopeModule() {
    return getModulesProvider().helpAndSupportModule(this);
  }

  @Override
  protected boolean hasDrawer() {
    return true;
  }

  @Override
  protected boolean hasToolbar() {
    return false;
  }

  @Override
  protected int getLayoutResId() {
    return LayoutIds.activity_empty;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setNavigator(navigator);

    getActivityRouter().newRootScreen("KEY_HELP_AND_SUPPORT_MAIN");
  }

  /**
   * Package-private so that HelpAndSupportActivityInjector can set it; onCreate passes it to
   * setNavigator.
   */
  HelpAndSupportRouter navigator;
}
