/*
 * Fills a ModelSelectFragment: FragmentInjector runs first, then the ModelPresenter is taken from
 * the scope. Because VehicleEditComponent binds it single-in-scope, it is shared within that
 * scope.
 */
package app.vehicle.edit2;

import app.ui.base.FragmentInjector;
import app.carform.presenter.ModelPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModelSelectInjector implements MemberInjector<ModelSelectFragment> {

  private MemberInjector platformInjector = new FragmentInjector();
        
  @Override
  @SuppressWarnings("unchecked")
  public void inject(ModelSelectFragment f, Scope scope) {
    platformInjector.inject(f, scope);
    f.modelSelectViewModel = scope.getInstance(ModelPresenter.class);
  }
        

  
}
