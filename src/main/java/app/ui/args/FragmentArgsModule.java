package app.ui.args;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di.RebindableModule;
import app.ui.base.BaseFragment;

/**
 * Default module of a fragment's scope: the fragment itself and its arguments.
 */
public class FragmentArgsModule extends RebindableModule {

  public FragmentArgsModule(BaseFragment fragment) {

    bind(Fragment.class).toInstance(fragment);
    bind(BaseFragment.class).toInstance(fragment);

    // A fragment without arguments gets an empty Bundle, so the Bundle binding is never null.
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
    }

    bind(Bundle.class).toInstance(args);

  }
}
