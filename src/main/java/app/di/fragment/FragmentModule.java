package app.di.fragment;

import androidx.fragment.app.Fragment;

import app.di.RebindableModule;
import app.ui.base.BaseFragment;

/**
 * Default module of a fragment's scope: binds the fragment itself, so its screens can ask for it.
 */
public class FragmentModule extends RebindableModule {

    public FragmentModule(BaseFragment fragment) {
        bind(Fragment.class).toInstance(fragment);
        bind(BaseFragment.class).toInstance(fragment);
    }
}
