package app.scorechart;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import m.a_2;
import m.f_2;

/**
 * Builds a new repository on every request, because neither scope annotation flag is set.
 */
public final class StatisticsRepositoryFactory implements a_2<StatisticsRepository> {
  @Override
  public StatisticsRepository createInstance(f_2 scope) {
    // Both dependencies are looked up in the same scope the instance is created for.
    f_2 parentScope = getTargetScope(scope);
    RccApi api = parentScope.a(RccApi.class);
    UserStore userStore = parentScope.a(UserStore.class);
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

}
