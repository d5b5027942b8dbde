/*
 * Screen for inviting a guest to a car by phone number. The car id and an optional licence link
 * come from the arguments and are handed to PhoneViewModel, which is also bound to the layout. The
 * view model drives the screen through two streams: one switches the host's save action on and off
 * as the phone becomes valid, and one emits events that open the country picker or report a sent
 * invitation. Saving submits the phone, a picked country comes back through onActivityResult, and
 * the invitation dialog's OK button closes the screen.
 */
package app.cars.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.AddGuestBinding;
import app.cars.viewmodel.PhoneViewModel;
import app.ui.dialog.AppDialog;
import app.core2.EditActions;
import app.text.util.ClickableTextBuilder;

import com.ralvadex.dm.lib.features.auth.data.local.AuthCountry;
import com.ralvadex.dm.lib.features.countries.activities.SelectCountryActivity;
import com.ralvadex.dm.lib.features.profile.EditFragment;

public class AddGuestFragment extends EditFragment implements EditActions {

    PhoneViewModel viewModel;

    /**
     * Stores both values under the keys that onViewCreated reads back. Passing null as licenceUrl
     * keeps the key present with a null value, and that hides the licence notice.
     */
    public static AddGuestFragment newInstance(String carId, String licenceUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("car_id", carId);
        bundle.putString("eula_link", licenceUrl);
        AddGuestFragment fragment = new AddGuestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The description is a format string filled with the phone number, and tapping OK calls
     * finishWithResult with a null result.
     */
    private void showInvitationDialog(String phone) {
        AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getBaseActivity());
        alertBuilder.setIcon(ContextCompat.getDrawable(getBaseActivity(), DrawableIds.ic_personal));
        int white = ContextCompat.getColor(getBaseActivity(), ColorResources.ic_light);
        alertBuilder.setIconColor(white);

        int back = ContextCompat.getColor(getBaseActivity(), ColorResources.dialog_default);
        alertBuilder.setBackgroundColor(back);
        alertBuilder.setDescription(String.format(getString(ResourceIds.manage_users_invitation_sent), phone));
        alertBuilder.setPositiveText(ResourceIds.ok);
        alertBuilder.setPositiveListener((dialog, which) -> finishWithResult(null));

        AppDialog dialog = alertBuilder.build();
        dialog.show();
    }

    @Override
    public void cancel() {
        // getActivity() is null while the fragment is detached, so cancel does nothing then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onMenuCreated() {
        // Sets the save action from the phone's current validity once the menu exists; later
        // changes arrive through the validity stream subscribed in onViewCreated.
        boolean valid = viewModel.isPhoneValid();
        host.setSaveEnabled(valid);
    }

    void showAddUserTitle() {
        String title = getString(ResourceIds.manage_users_add);
        host.setTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 must match the code used to start SelectCountryActivity in onViewCreated.
        // A cancelled pick, or a result without the extra, leaves the country unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("selected_country")) {
                AuthCountry selectedCountry = (AuthCountry) data.getSerializableExtra("selected_country");
                viewModel.setCountry(selectedCountry);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_add_guest, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);

        AddGuestBinding binding = AddGuestBinding.bind(v);

        Bundle args = getArguments();
        // Missing arguments fall back to empty strings rather than null.
        String carId = "";
        if (args != null && args.containsKey("car_id")) {
            carId = args.getString("car_id");
        }
        String licenceUrl = "";
        if (args != null && args.containsKey("eula_link")) {
            licenceUrl = args.getString("eula_link");
        }

        viewModel.setSession(carId, licenceUrl);
        host.setPresenter(this);

        binding.setViewModel(viewModel);

        TextView tvLicense = (TextView) binding.getRoot().findViewById(ViewIds.tv_eula);

        // The notice is hidden only when eula_link was stored as null. A missing key leaves the
        // empty-string default and still shows the notice, whose learn-more link asks the view
        // model to open verification.
        boolean eula = licenceUrl != null;
        tvLicense.setVisibility(eula ? View.VISIBLE : View.GONE);
        if (eula) {
            ClickableTextBuilder eulaBuilder = new ClickableTextBuilder(getContext());
            eulaBuilder.setColor(ColorResources.brand);
            eulaBuilder.setTextRes(ResourceIds.add_user_license);
            eulaBuilder.addLinkRes(ResourceIds.learn_more, view -> viewModel.openVerification());
            eulaBuilder.applyTo(tvLicense);
        }

        registerViewModel(viewModel);
        showAddUserTitle();
        // The first stream mirrors phone validity onto the save action; the second reacts to
        // view-model events and ignores any event other than the two handled cases.
        registerDisposable(
                viewModel.getValidObservable().subscribe(valid -> host.setSaveEnabled(valid)),
                viewModel.getEvents().subscribe(state -> {
                    switch (state) {
                        case OPEN_COUNTRIES:
                            Intent intent = new Intent(getContext(), SelectCountryActivity.class);
                            // Code 1 ties the returned country to the check in onActivityResult.
                            startActivityForResult(intent, 1);
                            break;
                        case SUCCESS:
                            // The dialog shows whatever phone is in the input at the moment the
                            // success event arrives.
                            showInvitationDialog(viewModel.getPhoneInput());
                            break;
                        default:
                            break;
                    }
                })
        );

    }

    @Override
    public void save() {
        // Only starts the submission; success comes back as a SUCCESS event, which shows the
        // invitation dialog.
        viewModel.submitPhone();
    }
}
