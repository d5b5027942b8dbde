/*
 * Supplies a new DealersSelectionToolbarFragment on every getFragment call.
 */
package app.guest.data;

import app.ui.base.BaseFragment;
import app.services.ui.DealersSelectionToolbarFragment;

public class DefaultFragmentProvider implements FragmentProvider {
    @Override
    public BaseFragment getFragment() {
        return new DealersSelectionToolbarFragment();
    }
}
