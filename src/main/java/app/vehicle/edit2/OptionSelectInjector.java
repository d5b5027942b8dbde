package app.vehicle.edit2;

import app.ui.base.FragmentInjector;
import app.carform.presenter.CarFormPresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.e_2;
import m.f_2;

/**
 * After the base injection, sets the UI messenger and the form presenter from the scope.
 */
public final class OptionSelectInjector implements e_2<VehicleEditFragment> {

  private e_2 platformInjector = new FragmentInjector();
        
  @Override
  @SuppressWarnings("unchecked")
  public void inject(VehicleEditFragment f, f_2 scope) {
    platformInjector.inject(f, scope);
    f.uiHelper = ((f_2)scope).a(UiMessenger.class);
    f.viewModel = ((f_2)scope).a(CarFormPresenter.class);
  }
        

  
}
