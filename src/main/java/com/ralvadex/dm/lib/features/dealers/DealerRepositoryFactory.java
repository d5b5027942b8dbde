package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;

import m.f_2;

/**
 * Builds a new DealerRepository from scope dependencies on every call.
 */
public final class DealerRepositoryFactory implements m.a_2<DealerRepository> {
  public DealerRepository createInstance(f_2 scope) {
    getTargetScope(scope);
    DealersRepository dealersRepository = scope.a(DealersRepository.class);
    DealerApi dealerApi = scope.a(DealerApi.class);
    EmployeeRepository employeeRepository = scope.a(EmployeeRepository.class);
    return new DealerRepository(dealersRepository, dealerApi, employeeRepository);
  }

  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
