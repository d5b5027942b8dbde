/*
 * Fills a CityListFragment's injectable fields. The base FragmentInjector runs first for inherited
 * fields, then the city picker view model is fetched from the same scope and stored on the
 * fragment.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.profile.viewmodel.CityPickerFragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CityListFragmentInjector implements MemberInjector<CityListFragment> {
  private MemberInjector baseInjector = new FragmentInjector();

  @Override public void inject(CityListFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    target.cityViewModel = scope.getInstance(CityPickerFragment.class);
  }

}
