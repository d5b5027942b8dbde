/*
 * Supplies the fragment Router.createFragment shows for a registered screen key.
 */
package app.navigation;

import app.ui.base.BaseFragment;

public interface FragmentScreenProvider {
    BaseFragment getFragmentScreen();
}
