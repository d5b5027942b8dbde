/*
 * Fills the API client, presenter and dealer repository of TestDriveServiceImpl by type lookup in
 * a Toothpick scope. All three must be resolvable there, because the service's methods dereference
 * them without null checks.
 */
package com.ralvadex.dm.lib.features.testdrive.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.dealers.DealerRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveServiceMembersInjector implements MemberInjector<TestDriveServiceImpl> {

    @Override
    public void inject(TestDriveServiceImpl service, Scope scope) {
        service.apiService = scope.getInstance(MainApi.class);
        service.tracker = scope.getInstance(ServicesPresenter.class);
        service.dealerRepository = scope.getInstance(DealerRepository.class);
    }
}
