/*
 * Fills a BrandSelectFragment: FragmentInjector runs first, then the BrandPresenter is taken from
 * the scope. Because VehicleEditComponent binds it single-in-scope, other screens in that scope
 * receive the same presenter.
 */
package app.vehicle.edit2;

import app.ui.base.FragmentInjector;
import app.carform.presenter.BrandPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrandSelectInjector implements MemberInjector<BrandSelectFragment> {

  private MemberInjector platformInjector = new FragmentInjector();
        
  @Override
  @SuppressWarnings("unchecked")
  public void inject(BrandSelectFragment f, Scope scope) {
    platformInjector.inject(f, scope);
    f.brandSelectViewModel = scope.getInstance(BrandPresenter.class);
  }
        

  
}
