/*
 * Fills the public analytics, userStore and router fields of ServicesListViewModel from a
 * Toothpick scope; ServicesInjectorFactory calls it right after construction.
 */
package app.booking.select;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicesMembersInjector implements MemberInjector<ServicesListViewModel> {

    @Override public void inject(ServicesListViewModel instance, Scope scope) {
        instance.analytics = scope.getInstance(AnalyticsTracker.class);
        instance.userStore = scope.getInstance(UserStore.class);
        instance.router = scope.getInstance(ScreenPresenter.class);
    }
}
