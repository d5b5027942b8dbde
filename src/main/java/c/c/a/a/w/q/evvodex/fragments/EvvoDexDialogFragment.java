/*
 * Holds a confirmation view model in a package-visible field so it can be assigned from outside.
 * The class adds no behaviour to BaseFragment.
 */
package c.c.a.a.w.q.evvodex.fragments;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexConfirmViewModel;
import app.ui.base.BaseFragment;

/**
 * Confirmation shown over the road-assist screens; its view model restarts the road-assist flow
 * when the dialog goes away. The view model is set by EvvoDexProofInjector.
 */
public class EvvoDexDialogFragment extends BaseFragment {

    EvvoDexConfirmViewModel viewModel;
}
