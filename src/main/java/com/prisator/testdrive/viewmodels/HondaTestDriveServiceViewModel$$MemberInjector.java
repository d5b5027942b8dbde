/*
 * Fills the view model's package-private dependency fields from a Toothpick scope. The superclass
 * injector runs first. Then the analytics tracker, user store, test-drive service, dealers
 * repository and device API are each looked up by class and assigned directly.
 */
package com.prisator.testdrive.viewmodels;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.registration.RegistrationMembersInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaTestDriveServiceViewModel$$MemberInjector implements MemberInjector<HondaTestDriveServiceViewModel> {
  private MemberInjector baseInjector = new RegistrationMembersInjector();

  @Override
  public void inject(HondaTestDriveServiceViewModel persistTestDriveServiceViewModel, Scope scope) {
    // Superclass fields are injected first, so inherited dependencies are in place before this
    // class's own fields.
    baseInjector.inject(persistTestDriveServiceViewModel, scope);
    persistTestDriveServiceViewModel.messages = scope.getInstance(AnalyticsTracker.class);
    persistTestDriveServiceViewModel.userStore = scope.getInstance(UserStore.class);
    persistTestDriveServiceViewModel.testDriveApi = scope.getInstance(TestDriveService.class);
    persistTestDriveServiceViewModel.dealersRepository = scope.getInstance(DealersRepository.class);
    // deviceApi is used only by initCreator, for users who are neither verified nor completed.
    persistTestDriveServiceViewModel.deviceApi = scope.getInstance(RccApi.class);
  }
}
