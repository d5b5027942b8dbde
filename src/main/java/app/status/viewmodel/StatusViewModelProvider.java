/*
 * Toothpick factory that builds a StatusViewModel in two steps. First the BaseActivity from the
 * scope goes to the constructor, then the collaborators are set as fields.
 */
package app.status.viewmodel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StatusViewModelProvider implements Factory<app.status.viewmodel.StatusViewModel> {
  private MemberInjector<app.status.viewmodel.StatusViewModel> membersInjector =
      new StatusViewModelMembersInjector();

  @SuppressWarnings("unchecked")
  @Override
  public app.status.viewmodel.StatusViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    app.status.viewmodel.StatusViewModel target = new app.status.viewmodel.StatusViewModel(baseActivity);
    // Fields are filled right after construction, so the returned view model is ready for init,
    // while one built with new alone has null collaborators.
    membersInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // This factory does no caching, so the single shared view model comes only from StatusModule's
    // binding.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
