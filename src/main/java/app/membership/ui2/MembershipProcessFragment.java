/*
 * Shows a payment-in-progress screen: a description built from a message supplied by
 * PaymentStatusViewModel, plus a back button. The view model is registered and its message stream
 * subscribed in onViewCreated. init is called from onStart, which on first display comes after
 * that subscription.
 */
package app.membership.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.membership.presenter.PaymentStatusViewModel;

public class MembershipProcessFragment extends BaseFragment {
    PaymentStatusViewModel viewModel;

    private TextView descView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_membership_process, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);

        descView = view.findViewById(ViewIds.desc_view);

        view.findViewById(ViewIds.btn_nav).setOnClickListener((l) -> getBaseActivity().onBackPressed());
        registerDisposable(
                viewModel.getProcessingMessage().subscribe(this::showDescription)
        );
    }

    protected void showDescription(String message) {
        // The incoming message becomes the format argument of the payment_process_description
        // string, so the text shown is that template with the message filled in.
        descView.setText(getString(ResourceIds.payment_process_description, message));
    }
}
