/*
 * Fills the injected fields of a TestDriveRegistrationPresenter from a Toothpick scope after the
 * presenter has been constructed. FlowInjector runs first. Then the seven fields this class
 * declares are assigned, one getInstance call each, all resolved from the same scope the caller
 * passed in.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

import app.analytics.AnalyticsTracker;
import app.activation.error.VehicleViewModel;
import app.booking.select.FlowInjector;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserInteractor;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationMembersInjector implements MemberInjector<TestDriveRegistrationPresenter> {
    // Injects the members inherited from the superclass first.
    private MemberInjector membersInjector = new FlowInjector();

    public RegistrationMembersInjector() {
    }

    /**
     * RegistrationPresenterFactory.createInstance calls this right after the constructor. The
     * constructor arguments are already set, so only fields are written here.
     */
    @Override
    public final void inject(TestDriveRegistrationPresenter testDriveRegistrationPresenter, Scope scope) {
        this.membersInjector.inject(testDriveRegistrationPresenter, scope);
        testDriveRegistrationPresenter.analytics = scope.getInstance(AnalyticsTracker.class);
        testDriveRegistrationPresenter.tracker = scope.getInstance(VehicleViewModel.class);
        testDriveRegistrationPresenter.userStore = scope.getInstance(UserStore.class);
        testDriveRegistrationPresenter.dealerService = scope.getInstance(DealerService2.class);
        testDriveRegistrationPresenter.testDriveApi = scope.getInstance(TestDriveService.class);
        testDriveRegistrationPresenter.userInteractor = scope.getInstance(UserInteractor.class);
        // The router field receives the scope's ScreenPresenter. The presenter navigates through
        // this object, not through a router it creates itself.
        testDriveRegistrationPresenter.router = scope.getInstance(ScreenPresenter.class);
    }
}
