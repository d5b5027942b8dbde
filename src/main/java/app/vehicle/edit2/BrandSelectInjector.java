package app.vehicle.edit2;

import app.ui.base.FragmentInjector;
import app.carform.presenter.BrandPresenter;

import m.e_2;
import m.f_2;

/**
 * Runs the base fragment injection first, then sets the brand presenter from the scope.
 */
public final class BrandSelectInjector implements e_2<BrandSelectFragment> {

  private e_2 platformInjector = new FragmentInjector();
        
  @Override
  @SuppressWarnings("unchecked")
  public void inject(BrandSelectFragment f, f_2 scope) {
    platformInjector.inject(f, scope);
    f.brandSelectViewModel = ((f_2)scope).a(BrandPresenter.class);
  }
        

  
}
