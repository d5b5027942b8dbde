/*
 * Builds a CountrySearchPresenter for Toothpick from the BaseActivity resolved in the requesting
 * scope. Because no scope or singleton annotation is reported, every request gets a new presenter.
 */
package app.auth.countries.search;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class CountrySearchPresenterFactory implements Factory<CountrySearchPresenter> {
  public CountrySearchPresenterFactory() {
  }

  public CountrySearchPresenter createInstance(Scope scope) {
    scope = this.getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    return new CountrySearchPresenter(activity);
  }

  public Scope getTargetScope(Scope input) {
    return input;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
