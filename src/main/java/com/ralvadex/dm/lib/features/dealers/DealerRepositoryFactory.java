/*
 * Toothpick factory that creates a DealerRepository from the DealersRepository, DealerApi and
 * EmployeeRepository found in the given scope.
 */
package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;

import toothpick.Scope;

public final class DealerRepositoryFactory implements toothpick.Factory<DealerRepository> {
  public DealerRepository createInstance(Scope scope) {
    getTargetScope(scope);
    DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    DealerApi dealerApi = scope.getInstance(DealerApi.class);
    EmployeeRepository employeeRepository = scope.getInstance(EmployeeRepository.class);
    return new DealerRepository(dealersRepository, dealerApi, employeeRepository);
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the one below are both false, so the repository is unscoped and not kept as a
   * singleton; each request builds a new repository, and with it a new special-deal cache.
   */
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
