package app.booking.select;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import m.e_2;
import m.f_2;

public final class ServicesMembersInjector implements e_2<ServicesListViewModel> {

    /**
     * Fills the public fields that the view model reads on click; they stay null until this runs.
     */
    @Override public void inject(ServicesListViewModel instance, f_2 scope) {
        instance.analytics = scope.a(AnalyticsTracker.class);
        instance.userStore = scope.a(UserStore.class);
        instance.router = scope.a(ScreenPresenter.class);
    }
}
