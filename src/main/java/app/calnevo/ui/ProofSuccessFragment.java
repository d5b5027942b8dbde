/*
 * Shows the proof-of-ownership success screen: it inflates the layout, binds the injected view
 * model, shows the view model's description as the title and shows or hides the OK button from its
 * owner flag. Clicks on OK go to the view model's continue handler.
 */
package app.calnevo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import calnevo.viewmodel.ProofOfOwnershipConfirmedViewModel;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;

public class ProofSuccessFragment extends BaseFragment {
    /**
     * Package-private so that ProofSuccessFragmentInjector, in the same package, can assign it.
     */
    ProofOfOwnershipConfirmedViewModel viewModel;
    private TextView titleView;
    private Button okButton;

    protected void showTitle(String titleText) {
        titleView.setText(titleText);
    }

    protected void onOkClick() {
        viewModel.onContinueClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_poo_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerViewModel(viewModel);
        // init runs before the subscriptions below. The view model's subjects keep their latest
        // value, so the title and button state still arrive.
        viewModel.init();

        titleView = view.findViewById(ViewIds.title);
        okButton = view.findViewById(ViewIds.ok_btn);

        // The button must be found before this listener and the subscription that calls
        // setOkVisible.
        okButton.setOnClickListener(v -> onOkClick());

        registerDisposable(
            viewModel.getDescription().subscribe(s -> showTitle(s)),
            viewModel.getShowOwnerState().subscribe(a -> setOkVisible(a))
        );
    }
    protected void setOkVisible(boolean show){
        okButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
