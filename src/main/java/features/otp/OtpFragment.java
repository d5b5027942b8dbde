/*
 * Shows the one-time-code entry screen. The inflated layout is bound to the injected view model,
 * and the toolbar takes its title and its back action from that view model. Two streams from the
 * view model drive the view: verification results switch the SMS input between its success and
 * failure states, and error data opens an alert dialog. Both subscriptions are handed to
 * registerDisposable in a single call.
 */
package features.otp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogHelper;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.binding.SmsInputBinding;

public class OtpFragment extends BaseFragment {

    OtpViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_otp, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SmsInputBinding binding = DataBindingUtil.bind(view);

        binding.setViewModel(viewModel);
        // The view model is bound to the layout first and then registered, so the bindings already
        // point at it.
        registerViewModel(viewModel);

        Toolbar toolbar = binding.getRoot().findViewById(ViewIds.toolbar);
        toolbar.setTitle(viewModel.getTitle());
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        // The back arrow only forwards to the view model, which asks the presenter to exit.
        toolbar.setNavigationOnClickListener(view1 -> viewModel.onBackClicked());


        // The input's listeners are set up before the result stream is subscribed, so the input
        // can show the outcome of each verify attempt.
        binding.smsInput.setupListeners();
        // The result stream gets one true or false per attempt. Errors on that stream are only
        // logged at debug level and do not reach the input.
        registerDisposable(
                viewModel.getVerificationResult().subscribe(
                        (Boolean success) -> {
                            if (success)
                                binding.smsInput.showSuccess();
                            else
                                binding.smsInput.showFailure();
                        }, timber.log.Timber::d
                ),
                viewModel.getErrorSubject().subscribe(this::showError)
        );
    }


    /**
     * Builds an error alert from the two string resource ids carried by the data, with a single OK
     * button.
     */
    protected void showError(OtpViewModel.ErrorDialogData data) {
        AppDialog.AlertBuilder builder = new DialogHelper.ErrorDialogBuilder(getContext());
        builder.setTitle(getString(data.titleRes));
        // The cast picks the CharSequence overload of setDescription.
        builder.setDescription((CharSequence) getString(data.descriptionRes));
        builder.setPositiveText(ResourceIds.ok);
        builder.build().show();
    }

}
