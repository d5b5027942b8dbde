/*
 * Binds one activity under four types, so a request for any of them gets the same object, and
 * registers UiMessenger for Toothpick to build.
 */
package app.di.modules.activity;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.di.RebindableModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;

public class ActivityModule extends RebindableModule {
    public ActivityModule(BaseActivity activity) {
        bind(BaseActivity.class).toInstance(activity);
        bind(FragmentActivity.class).toInstance(activity);
        bind(Activity.class).toInstance(activity);
        bind(Context.class).toInstance(activity);
        // No target is given, so Toothpick binds UiMessenger to its own class and creates it when
        // it is requested.
        bind(UiMessenger.class);
    }
}
