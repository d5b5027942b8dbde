package app.services.ui;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.commons.map.MapSettings;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

import m.e_2;
import m.f_2;

public final class DealersSelectionFragmentMembersInjector implements e_2<DealersSelectionFragment> {
  private e_2 baseMembersInjector;

  public DealersSelectionFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  @Override
  public void inject(DealersSelectionFragment instance, f_2 scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.mapSettings = scope.a(MapSettings.class);
    instance.dealersController = scope.a(DealerMapFragment.class);
  }
}
