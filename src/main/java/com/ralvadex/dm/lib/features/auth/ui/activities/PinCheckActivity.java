/*
 * Hosts the PIN-check step of sign-in. On first creation SignUpPresenter2.finishAuth supplies
 * screens that replace the current one. An OK result for request code 126 asks resolveNextStep for
 * the next screen. A back press with an empty fragment back stack sends the user to the home
 * screen instead of leaving this activity.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import app.core.lib.main.R;
import app.navigation.ScreenPresenter;
import app.auth.inject.VehicleStateModule;
import app.auth.flow.SignUpPresenter2;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import javax.inject.Inject;
import timber.log.Timber;
import toothpick.config.Module;

public class PinCheckActivity extends BaseActivity {
    @Inject SignUpPresenter2 pinCheckFlow;
    @Inject AuthFlowController navigator;
    @Inject ScreenPresenter resultHandler;

    @Override protected int getLayoutResId() {
        return R.layout.activity_empty;
    }

    @Override protected boolean hasToolbar() {
        return false;
    }

    @Override protected boolean isSessionExempt() {
        return true;
    }

    @Override protected Module createScopeModule() {
        return new VehicleStateModule(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 126) {
            // Any other result for 126 is ignored, and the flow stays where it is.
            if (resultCode == RESULT_OK) {
                // Each OK result registers one more subscription; its screens replace the current
                // one and its errors are logged at debug level.
                registerDisposable(pinCheckFlow.resolveNextStep()
                        .subscribe(resultHandler::replaceWithScreen, Timber::d));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // With entries on the back stack, the default handling pops one. At the root, a home
        // intent with FLAG_ACTIVITY_NEW_TASK starts the launcher, so this activity stays in place
        // rather than finishing.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(homeIntent);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        if (savedInstanceState == null) {
            registerDisposable(pinCheckFlow.finishAuth()
                    .subscribe(resultHandler::replaceWithScreen, Timber::d));
        }
    }
}
