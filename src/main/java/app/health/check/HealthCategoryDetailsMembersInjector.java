package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.HealthCategoryViewModel;

import m.e_2;
import m.f_2;

/**
 * Fills the category details fragment: base injection first, then its view model from the same
 * scope.
 */
public final class HealthCategoryDetailsMembersInjector implements e_2<HealthCategoryDetailsFragment> {
  private e_2 fragmentInjector;

  public HealthCategoryDetailsMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthCategoryDetailsFragment instance, f_2 scope) {
    // Base fragment fields are injected before the screen-specific view model.
    fragmentInjector.inject(instance, scope);
    instance.categoryDetailsViewModel = scope.a(HealthCategoryViewModel.class);
  }
}
