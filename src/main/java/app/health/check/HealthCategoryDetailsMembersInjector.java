/*
 * Injects a HealthCategoryDetailsFragment. It runs the shared FragmentInjector first, then sets
 * the category view model from the scope.
 */
package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.HealthCategoryViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthCategoryDetailsMembersInjector implements MemberInjector<HealthCategoryDetailsFragment> {
  private MemberInjector fragmentInjector;

  public HealthCategoryDetailsMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthCategoryDetailsFragment instance, Scope scope) {
    // The base fragment members are filled first, and the screen-specific view model after them.
    fragmentInjector.inject(instance, scope);
    instance.categoryDetailsViewModel = scope.getInstance(HealthCategoryViewModel.class);
  }
}
