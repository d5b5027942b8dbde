/*
 * Hosts the full sign-in flow in an empty activity with no toolbar. On first creation it
 * subscribes to SignUpPresenter.startFlow and turns the first screen it yields into navigation
 * through ScreenPresenter. A phone screen is stacked above the company selection screen, any other
 * screen replaces the current one, and a failed start also lands on company selection. The three
 * injected fields must be filled before onCreate runs, since it reads them directly.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import android.os.Bundle;

import app.core.lib.main.R;
import app.navigation.ScreenPresenter;
import app.auth.inject.NscModule;
import app.auth.flow.SignUpPresenter;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import javax.inject.Inject;
import timber.log.Timber;
import toothpick.config.Module;

public class AuthFullFlowActivity extends BaseActivity {
    @Inject AuthFlowController navigator;
    @Inject ScreenPresenter resultHandler;
    @Inject SignUpPresenter authFlow;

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
        return new NscModule(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator is attached before the flow is subscribed, so it is already in place when
        // the first screen is requested.
        setNavigator(navigator);
        // This runs only on first creation; after recreation the restored screens are kept and no
        // second flow is started.
        if (savedInstanceState == null) {
            // a single company is resolved with a server call: the screens open on the main thread
            registerDisposable(authFlow.startFlow()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(screenData -> {
                        if (screenData.key.equals("KEY_PHONE")) {
                            // the phone screen is opened on top of the root (company selection) screen
                            resultHandler.replaceWithScreen(app.navigation.ServiceLocator.authFeature.nscSelectionScreen());
                            resultHandler.navigateToScreen(screenData);
                        } else {
                            resultHandler.replaceWithScreen(screenData);
                        }
                    }, error -> {
                        Timber.e(error);
                        // the start failed: fall back to the root (company selection) screen
                        resultHandler.replaceWithScreen(app.navigation.ServiceLocator.authFeature.nscSelectionScreen());
                    }));
        }
    }
}
