package app.ui.args;

import android.os.Bundle;

import app.ui.base.BaseFragment;

import toothpick.config.Module;

public class FragmentArgsModule extends Module {

  public FragmentArgsModule(BaseFragment fragment) {

    bind(BaseFragment.class).toInstance(fragment);

    // A fragment without arguments gets an empty Bundle, so the Bundle binding is never null.
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
    }

    bind(Bundle.class).toInstance(args);

  }
}
