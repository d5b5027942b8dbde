/*
 * Hosts the PIN-change flow. On first creation PinChangePresenter.restartFlow drives the screens:
 * each emission is moved to the main thread and shown by replacing the current screen. Back
 * presses go to the hosted fragments, newest first, before the default handling.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.core.lib.main.R;
import app.navigation.ScreenPresenter;
import app.ui.base.BaseFragment;
import app.auth.inject.SaveStateModule;
import app.auth.flow.PinChangePresenter;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import javax.inject.Inject;
import toothpick.config.Module;

import java.util.List;
import java.util.ListIterator;

public class PinChangeActivity extends BaseActivity {
    @Inject PinChangePresenter pinChangeFlow;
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
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        // The iterator starts past the last element and walks backwards, so with fragments [A, B]
        // B is asked first, then A. The first true stops the loop, and an empty list falls
        // straight through to super. Each element is cast to BaseFragment, so every hosted
        // fragment must be one.
        for (ListIterator<Fragment> iterator = fragments.listIterator(fragments.size()); iterator.hasPrevious(); ) {
            if (((BaseFragment) iterator.previous()).onBackPressed()) return;
        }

        super.onBackPressed();
    }

    @Override protected Module createScopeModule() {
        return new SaveStateModule(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        if (savedInstanceState == null) {
            registerDisposable(pinChangeFlow.restartFlow()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(screenData -> {
                        // An error handler is given here, like the other auth screens, which
                        // pass one to subscribe.
                        resultHandler.replaceWithScreen(screenData);
                    }, throwable -> Log.e("PinChangeActivity", "Failed to restart PIN change flow", throwable)));
        }
    }
}
