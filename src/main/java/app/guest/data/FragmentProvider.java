/*
 * Returns a BaseFragment on demand; DefaultFragmentProvider returns a new
 * DealersSelectionToolbarFragment.
 */
package app.guest.data;

import app.ui.base.BaseFragment;

public interface FragmentProvider {

    BaseFragment getFragment();
}
