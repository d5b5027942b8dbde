/*
 * Shows the PIN entry screen for whichever PinEnterViewModel the scope provides. It binds the
 * layout to the view model, picks the top icon from getBackAction, and subscribes to the loading
 * and error streams. A loading value of true shows the input's loading state, and false resets the
 * input after a delay. The PinIncorrect error code opens the wrong-PIN dialog.
 */
package app.pin.enter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.base.BaseFragment;
import app.text.util.ViewUtils;
import app.ui.binding.PinBaseBinding;
import app.auth.dialogs.AuthDialogs;

import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorCode;

/**
 * Shows the PIN entering views.
 */
public class PinEnterFragment extends BaseFragment {

    /**
     * Declared as the base type. The injector fetches PinEnterViewModel from the scope, so the
     * binding there decides which subclass drives the screen.
     */
    PinEnterViewModel viewModel;
    /**
     * Set in onViewCreated before the subscriptions that call setLoading are registered.
     */
    PinBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_pin_enter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.bind(view);
        binding.setPinModel(viewModel);
        registerViewModel(viewModel);

        // The input is cleared every time the view is created, so no digits carry over from an
        // earlier view.
        binding.pinInput.resetInput();

        // Only BACK, CLOSE and HIDE are handled. Any other value leaves the icon as the layout
        // defines it.
        switch (viewModel.getBackAction()) {
            case BACK:
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setImageResource(DrawableIds.ic_arrow_back);
                break;
            case CLOSE:
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setImageResource(DrawableIds.ic_power);
                break;
            case HIDE:
                binding.iconView.setVisibility(View.GONE);
                break;
        }

        // Earlier registrations are cleared first, so a recreated view registers its own pair of
        // subscriptions in place of the old ones.
        clearDisposables();
        registerDisposable(
                viewModel.getLoading().subscribe(this::setLoading, timber.log.Timber::d),
                viewModel.errorStream().subscribe((ErrorCode error) -> handleError(error), timber.log.Timber::d)
        );
    }

    @Override
    public void onResume() {

        super.onResume();
        // getActivity is null while the fragment is detached, hence the check. getCurrentFocus may
        // itself be null and is passed on as is.
        if (getActivity() != null) {
            ViewUtils.hideKeyboardForView(getActivity(), getActivity().getCurrentFocus());
        }
    }

    /**
     * true follows an accepted PIN: the input stays locked; false a refused one: the input is
     * cleared after its animation for the next try. A null value would fail on unboxing.
     */
    protected void setLoading(Boolean isLoading) {
        if (isLoading)
            binding.pinInput.showLoading();
        else
            binding.pinInput.resetAfterDelay();
    }

    protected void handleError(ErrorCode errorCode) {
        // Only PinIncorrect gets a dialog; every other code is ignored here.
        if (errorCode == ErrorCode.PinIncorrect) {
            AuthDialogs.showWrongPinDialog(getBaseActivity());
        }
    }
}
