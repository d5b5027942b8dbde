/*
 * Confirmation screen shown after a phone change. It reads the new phone from the PHONE argument
 * and formats it into the subtitle. Pressing the action button or back closes the hosting activity
 * with RESULT_OK.
 */
package features.phonechange;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.navigation.ScreenPresenter;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base.BaseFragment;
import app.ui.binding.ButtonTextBinding;

public class PhoneChangedFragment extends BaseFragment {

    ScreenPresenter authRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_phone_changed, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Requires arguments to be set on the fragment, because a null bundle fails here. A
        // missing PHONE key formats as null in the subtitle.
        String phone = args.getString("PHONE");

        ButtonTextBinding binding = DataBindingUtil.bind(view);
        binding.titleText.setText(getString(ResourceIds.phone_changed_subtitle, phone));

        binding.actionButton.setOnClickListener(view1 -> finishWithResult());
    }


    @Override
    public boolean onBackPressed() {
        finishWithResult();
        // Back follows the same path as the action button and reports back as handled.
        return true;
    }


    protected void finishWithResult() {
        // The result is set before finish so the calling activity receives RESULT_OK.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }


}
