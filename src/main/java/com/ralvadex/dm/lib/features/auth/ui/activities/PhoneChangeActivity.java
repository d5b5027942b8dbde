/*
 * Hosts the phone-change flow. On first creation each screen from
 * PhoneChangePresenter.completeFlow replaces the current one. Back presses are offered to the
 * hosted fragments before the default handling runs.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import android.os.Bundle;

import app.core.lib.main.R;
import app.navigation.ScreenPresenter;
import app.ui.base.BaseFragment;
import app.auth.inject.ModelStateModule;
import app.auth.flow.PhoneChangePresenter;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import javax.inject.Inject;
import timber.log.Timber;
import toothpick.config.Module;

import java.util.List;

public class PhoneChangeActivity extends BaseActivity {
    @Inject PhoneChangePresenter phoneChangeFlow;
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

    @Override public void onBackPressed() {
        // Fragments are asked in the order getFragments returns them, and the first one that
        // returns true consumes the press. Every hosted fragment must be a BaseFragment, because
        // the unchecked cast lets any other type fail with ClassCastException inside the loop.
        for (BaseFragment fragment : (List<BaseFragment>) (List) this.getSupportFragmentManager().getFragments()) {
            if (fragment.onBackPressed()) return;
        }

        super.onBackPressed();
    }

    @Override protected Module createScopeModule() {
        return new ModelStateModule(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        // Like the other auth screens this subscribes only on the first creation, so
        // the restored screen is kept after a configuration change.
        if (savedInstanceState == null) {
            registerDisposable(phoneChangeFlow.completeFlow()
                    .subscribe(resultHandler::replaceWithScreen, Timber::d));
        }
    }
}
