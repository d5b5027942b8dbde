/*
 * Toothpick factory that builds EmployeeRepositoryImp by resolving DealerApi and MainApi from the
 * given scope and passing them to the constructor. Both scope flags return false, so no scope
 * annotation or singleton rule applies and each createInstance call builds a new repository.
 */
package com.ralvadex.dm.lib.features.employees.data.repositories;

import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeRepositoryImp$$Factory implements Factory<EmployeeRepositoryImp> {

    @Override
    public EmployeeRepositoryImp createInstance(Scope scope) {
        
        scope = getTargetScope(scope);
        
        DealerApi dealerApi = scope.getInstance(DealerApi.class);
        
        MainApi dmApi = scope.getInstance(MainApi.class);
        
        return new EmployeeRepositoryImp(dealerApi, dmApi);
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
