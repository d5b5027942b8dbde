/*
 * Toothpick factory that creates EmployeesActivity with its no-arg constructor and then runs
 * EmployeesActivityMembersInjector on it with the same scope. The navigator and arguments binder
 * are therefore filled before the instance is returned. Both scope flags are false.
 */
package com.ralvadex.dm.lib.features.employees.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmployeesActivityFactory implements Factory<EmployeesActivity> {

    private MemberInjector<EmployeesActivity> membersInjector = new EmployeesActivityMembersInjector();

    @Override
    public EmployeesActivity createInstance(Scope scope) {
        
        scope = getTargetScope(scope);
        EmployeesActivity activity = new EmployeesActivity();
        membersInjector.inject(activity, scope);
        return activity;
    }

    
    @Override
    public Scope getTargetScope(Scope scope) {
        
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        
        return false;
    }
}
