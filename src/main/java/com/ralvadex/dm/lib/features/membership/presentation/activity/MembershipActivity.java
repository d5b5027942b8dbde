/*
 * Starts the membership flow for one vehicle. createScopeModule reads the vehicle and the consent
 * flag from the intent extras and binds them in a MembershipModule. onCreate then installs the
 * injected navigator and opens the start screen through the presenter. Subclasses change only
 * getStartScreenKey to enter the flow at another screen. A back press goes first to the fragment
 * in the content container.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.membership.di.MembershipModule;
import app.membership.plans.MembershipPlansModule;
import app.navigation.ScreenPresenter;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.config.Module;

/**
 * Hosts the membership plans and payment screens of one vehicle. The vehicle comes in the
 * "BUNDLE_VEHICLE" extra and the consent check flag in "BUNDLE_CHECK_CONSENTS"; both are bound in
 * the activity scope for the membership interactor and view models. navigator and presenter are
 * set by MembershipActivityInjector before onCreate runs.
 */
public class MembershipActivity extends BaseActivity {

    MembershipPlansModule navigator;
    ScreenPresenter presenter;

    @Override
    protected Module createScopeModule() {
        // Defaults for absent extras, so a missing extra still binds a value.
        UserVehicle vehicle = UserVehicle.NULL;
        Boolean checkConsents = false;
        final Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey("BUNDLE_VEHICLE")) {
                vehicle = (UserVehicle) arguments.getSerializable("BUNDLE_VEHICLE");
            }
            if (arguments.containsKey("BUNDLE_CHECK_CONSENTS")) {
                checkConsents = (Boolean) arguments.getSerializable("BUNDLE_CHECK_CONSENTS");
            }
        }

        MembershipModule module = getModulesProvider().createMembershipModule(this);
        module.bind(UserVehicle.class).toInstance(vehicle);
        // Boolean is bound by its bare type, so any Boolean requested from this scope gets the
        // consent flag.
        module.bind(Boolean.class).toInstance(checkConsents);
        return module;
    }

    /**
     * The screen the activity opens with.
     */
    protected String getStartScreenKey() {
        // Subclasses override this key. onCreate hands it to presenter.newRootScreen.
        return "KEY_MEMBERSHIP_PLANS";
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(ViewIds.content);
        // A fragment that consumes back keeps the activity open.
        if (currentFragment instanceof BaseFragment && ((BaseFragment) currentFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator must be set before the first screen is opened.
        setNavigator(navigator);
        // A saved state means the screens were restored, so the root screen is opened only on the
        // first creation.
        if (savedInstanceState == null) {
            presenter.newRootScreen(getStartScreenKey());
        }
    }
}
