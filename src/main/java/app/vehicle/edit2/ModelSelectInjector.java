package app.vehicle.edit2;

import app.ui.base.FragmentInjector;
import app.carform.presenter.ModelPresenter;

import m.e_2;
import m.f_2;

/**
 * Runs the base fragment injection first, then sets the model presenter from the scope.
 */
public final class ModelSelectInjector implements e_2<ModelSelectFragment> {

  private e_2 platformInjector = new FragmentInjector();
        
  @Override
  @SuppressWarnings("unchecked")
  public void inject(ModelSelectFragment f, f_2 scope) {
    platformInjector.inject(f, scope);
    f.modelSelectViewModel = ((f_2)scope).a(ModelPresenter.class);
  }
        

  
}
