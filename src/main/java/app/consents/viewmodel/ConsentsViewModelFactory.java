/*
 * Toothpick factory that builds the view model in two steps. First the constructor receives the
 * activity, user store and repository from the scope, then ConsentsViewModelInjector sets
 * mainRouter. Because the constructor already runs init, loading begins before mainRouter is
 * assigned.
 */
package app.consents.viewmodel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import app.consents.data.ConsentsRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsentsViewModelFactory implements Factory<ConsentsViewModel> {
  private MemberInjector<ConsentsViewModel> viewModelInjector = new ConsentsViewModelInjector();

  @Override
  public ConsentsViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    ConsentsRepository repository = scope.getInstance(ConsentsRepository.class);
    ConsentsViewModel instance = new ConsentsViewModel(baseActivity, userStore, repository);
    // This must follow construction, and fields injected here cannot be used inside the
    // constructor.
    viewModelInjector.inject(instance, scope);
    return instance;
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
