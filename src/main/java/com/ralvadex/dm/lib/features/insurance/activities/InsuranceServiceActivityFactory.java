/*
 * Builds an InsuranceServiceActivity and fills its injected fields from a Toothpick scope through
 * the matching member injector.
 */
package com.ralvadex.dm.lib.features.insurance.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InsuranceServiceActivityFactory implements Factory<InsuranceServiceActivity> {

    @Override
    public InsuranceServiceActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Each call creates a new instance.
        InsuranceServiceActivity insuranceServiceActivity = new InsuranceServiceActivity();

        // Injection runs right after construction, so the returned activity already holds its
        // fields.
        memberInjector.inject(insuranceServiceActivity, targetScope);
        return insuranceServiceActivity;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // False here, together with hasScopeAnnotation, marks the class as not tied to a
        // particular scope.
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Uses the scope passed in as is, so the fields come from the caller's scope.
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    private MemberInjector<InsuranceServiceActivity> memberInjector = new InsuranceServiceActivityMemberInjector();
}
