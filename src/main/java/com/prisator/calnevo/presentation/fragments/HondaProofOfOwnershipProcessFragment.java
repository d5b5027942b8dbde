package com.prisator.calnevo.presentation.fragments;

import app.calnevo.ui.ProcessFragment;

/**
 * This app's proof-of-ownership process screen, registered under "KEY_POO_PROCESS" by
 * HondaProofOfOwnershipNavigator. It shows the process as the base screen does; injection uses
 * the base fragment's member injector.
 */
public class HondaProofOfOwnershipProcessFragment extends ProcessFragment {
}
