/*
 * Fragment provider whose getFragment returns a new dealer selection fragment on each call and
 * never reuses an earlier one.
 */
package com.prisator.cars.repositories;

import app.ui.base.BaseFragment;
import app.guest.data.FragmentProvider;

import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaSelectDealersFragmentProviderImpl implements FragmentProvider {
    @Override
    public BaseFragment getFragment() {
        return new HondaSelectDealerFragment();
    }
}
