/*
 * Fills a VehicleEditFragment: FragmentInjector runs first, then the fragment's UiMessenger and
 * its CarFormPresenter are taken from the scope. The presenter is the single-in-scope instance
 * from VehicleEditComponent.
 */
package app.vehicle.edit2;

import app.ui.base.FragmentInjector;
import app.carform.presenter.CarFormPresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OptionSelectInjector implements MemberInjector<VehicleEditFragment> {

  private MemberInjector platformInjector = new FragmentInjector();
        
  @Override
  @SuppressWarnings("unchecked")
  public void inject(VehicleEditFragment f, Scope scope) {
    platformInjector.inject(f, scope);
    f.uiHelper = scope.getInstance(UiMessenger.class);
    f.viewModel = scope.getInstance(CarFormPresenter.class);
  }
        

  
}
