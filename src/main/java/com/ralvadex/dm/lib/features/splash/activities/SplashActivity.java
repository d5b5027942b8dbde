/*
 * Runs the app's first screen. onCreate lets content draw under the system bars, registers the
 * status navigator and opens the splash screen as root. When closeSidebar runs, it picks a start
 * screen from the menu config for the user's state and replaces itself with it, or with the
 * consents screen first when consents are held. Fields are filled by
 * SplashActivityMembersInjector.
 */
package com.ralvadex.dm.lib.features.splash.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.resources.LayoutIds;
import app.consents.data.ConsentsRepository;
import app.status.router.StatusRouter;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.MenuConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.config.Module;

public class SplashActivity extends BaseActivity {

	/**
	 * These fields are package-private so that SplashActivityMembersInjector, in the same package,
	 * can assign them.
	 */
	ScreenPresenter router;
	StatusRouter navigator;
	AppConfig appConfig;
	UserStore userStore;
	ConsentsRepository consentsRepository;

	@Override
	protected Module createScopeModule() {
		return getModulesProvider().splashModule(this);
	}

	@Override
	protected int getLayoutResId() {
		return LayoutIds.activity_empty;
	}

	@Override
	protected void closeSidebar() {
		super.closeSidebar();

		// This fallback stays when there is no menu config, no entry for the user's state, or no
		// default item.
		ScreenData screen = ServiceLocator.dealersFeature.dealersScreenType0();
		if (appConfig.getMenuConfig() != null) {
			MenuConfig.MenuConfigForUser forUser = appConfig.getMenuConfig().getMenuConfigFor(userStore.getUserState());
			if (forUser != null && forUser.getDefaultItem() != null) {
				screen = ServiceLocator.screenForTab(forUser.getDefaultItem());
			}
		}

		// Pending consents are shown before the start screen
		if (userStore.getConsents() == null || userStore.getConsents().isEmpty()) {
			router.replaceWithScreen(screen);
		} else {
			// The consents intent takes the chosen screen's key, so the start screen is still
			// decided here even when consents come first.
			router.replaceWithScreen(ServiceLocator.consentsFeature.createIntent(screen.key, true));
		}

	}

	@Override
	public void onBackPressed() {
		// Back sends the whole task to the background instead of finishing, so the splash is never
		// popped off.
		moveTaskToBack(true);
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

    @Override
    protected boolean isSessionExempt() {
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The current flags are read and OR-ed so that system UI bits already set stay on;
            // this applies only on Lollipop and newer.
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        super.onCreate(savedInstanceState);
        // Navigator must be set before routing, since newRootScreen() opens the first screen.
        setNavigator(navigator);
        router.newRootScreen("KEY_SPLASH");
    }
}
