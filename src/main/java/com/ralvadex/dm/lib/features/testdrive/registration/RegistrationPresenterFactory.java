/*
 * Toothpick factory for TestDriveRegistrationPresenter. It resolves the activity and the services
 * presenter from the scope to call the constructor. It then gives the new object to
 * RegistrationMembersInjector to fill its fields, and only then returns it. The false annotation
 * flags and the pass-through target scope mean the instance is created in the requesting scope.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationPresenterFactory implements Factory<TestDriveRegistrationPresenter> {
    private MemberInjector<TestDriveRegistrationPresenter> membersInjector = new RegistrationMembersInjector();

    public RegistrationPresenterFactory() {
    }

    @Override
    public final boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public final boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public final Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public final TestDriveRegistrationPresenter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        ServicesPresenter servicesPresenter = scope.getInstance(ServicesPresenter.class);
        TestDriveRegistrationPresenter testDriveRegistrationPresenter = new TestDriveRegistrationPresenter(baseActivity, servicesPresenter);
        // Injection happens between construction and return, so callers never get a presenter
        // whose router or service fields are still unset.
        this.membersInjector.inject(testDriveRegistrationPresenter, scope);
        return testDriveRegistrationPresenter;
    }
}
