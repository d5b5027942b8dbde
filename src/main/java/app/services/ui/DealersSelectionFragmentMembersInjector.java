/*
 * Fills DealersSelectionFragment's fields: the base FragmentInjector runs first for inherited
 * members, then MapFactory and DealerMapFragment are taken from the scope and stored in
 * mapSettings and dealersController, both of which onViewCreated needs.
 */
package app.services.ui;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersSelectionFragmentMembersInjector implements MemberInjector<DealersSelectionFragment> {
  private MemberInjector baseMembersInjector;

  public DealersSelectionFragmentMembersInjector() {
    this.baseMembersInjector = new FragmentInjector();
  }

  @Override
  public void inject(DealersSelectionFragment instance, Scope scope) {
    this.baseMembersInjector.inject(instance, scope);
    instance.mapSettings = scope.getInstance(MapFactory.class);
    instance.dealersController = scope.getInstance(DealerMapFragment.class);
  }
}
