package com.ralvadex.dm.lib.features.employees.presentation.activity;

import m.a_2;
import m.e_2;
import m.f_2;

public final class EmployeesActivityFactory implements a_2<EmployeesActivity> {

    private e_2<EmployeesActivity> membersInjector = new EmployeesActivityMembersInjector();

    @Override
    public EmployeesActivity createInstance(f_2 scope) {
        
        // Injection uses the scope as given, since getTargetScope returns it unchanged.
        scope = getTargetScope(scope);
        EmployeesActivity activity = new EmployeesActivity();
        // Fields are injected right after construction, before any lifecycle method can run.
        membersInjector.inject(activity, scope);
        return activity;
    }

    
    @Override
    public f_2 getTargetScope(f_2 scope) {
        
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
