/*
 * Phone entry screen. It logs a screen-opened analytics event, binds and registers the injected
 * phone input view model, fills the title with colored text built from an HTML resource, and
 * presets the phone field's fixed text from the view model. The action button's enabled state
 * follows the view model's action-enabled stream, with that subscription registered for disposal.
 */
package features.phonechange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.resources.ColorResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.text.util.ViewUtils;
import app.ui.base.BaseFragment;
import app.ui.binding.ItemCardBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhoneInputFragment extends BaseFragment {

    PhoneInputViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_phone_honda, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics.logEvent(ResourceIds.PhoneInput_Main_ScreenOpened);
        ItemCardBinding binding = DataBindingUtil.bind(view);

        binding.setItemViewModel(viewModel);
        registerViewModel(viewModel);


        int cl = ColorResources.txt_brand;
        // The brand text color is passed into the HTML conversion, so the styled title carries it.
        CharSequence styledText = ViewUtils.fromHtmlWithColor(getActivity(), ResourceIds.eula_description_reg, cl);
        binding.titleText.setText(styledText);
        binding.cardLayoutBinding.phoneInput.setFixedText(viewModel.getPhoneText());

        // Emissions are moved to the main thread before they reach setEnabled, which changes a
        // view.
        registerDisposable(viewModel.getActionEnabled().observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(binding.actionButton::setEnabled)
        );

        // the back icon is shown only when there is a screen to go back to
        FragmentManager fm = getActivity().getSupportFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        // A count of zero hides the icon with INVISIBLE, which keeps its layout space; one or more
        // entries shows it.
        binding.imageIcon.setVisibility(backStackCount <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

}
