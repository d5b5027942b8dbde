/*
 * Toothpick factory that builds a StatisticsRepository from the RccApi and UserStore found in the
 * scope it is given. getTargetScope returns that same scope unchanged. Both annotation flags
 * report false, so the factory itself declares no scope or singleton for the class.
 */
package app.scorechart;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.Factory;
import toothpick.Scope;

public final class StatisticsRepositoryFactory implements Factory<StatisticsRepository> {
  @Override
  public StatisticsRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    RccApi api = parentScope.getInstance(RccApi.class);
    UserStore userStore = parentScope.getInstance(UserStore.class);
    StatisticsRepository statisticsRepository = new StatisticsRepository(api,userStore);
    return statisticsRepository;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
