/*
 * Shows the payment-success screen with a continue button that asks MembershipConsentViewModel to
 * check consents. Back presses are routed to the same view model and reported as handled.
 */
package app.membership.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.membership.presenter.MembershipConsentViewModel;

public class PaymentSuccessFragment extends BaseFragment {
    MembershipConsentViewModel viewModel;

    private Button continueButton;

    @Override
    public boolean onBackPressed() {
        viewModel.onBackPressed();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_membership_payment_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);

        continueButton = view.findViewById(ViewIds.btn_continue);
        // Continue only triggers the consent check; no navigation happens in this fragment.
        continueButton.setOnClickListener(v -> continuePayment());
    }

    private void continuePayment() {
        viewModel.checkConsents();
    }
}
