/*
 * Empty host with no toolbar for the delete-user flow. On first creation it subscribes to
 * PinDeletionPresenter.restartFlow and shows each emitted screen by replacing the current one,
 * with the navigator attached beforehand. A recreated activity keeps its restored screens and does
 * not subscribe again.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import android.os.Bundle;

import app.core.lib.main.R;
import app.navigation.ScreenPresenter;
import app.auth.inject.BrandStateModule;
import app.auth.flow.PinDeletionPresenter;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import javax.inject.Inject;
import timber.log.Timber;
import toothpick.config.Module;

public class DeleteUserActivity extends BaseActivity {
    @Inject PinDeletionPresenter deleteUserFlow;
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
        return new BrandStateModule(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        if (savedInstanceState == null) {
            registerDisposable(deleteUserFlow.restartFlow()
                    .subscribe(resultHandler::replaceWithScreen, Timber::d));
        }
    }
}
