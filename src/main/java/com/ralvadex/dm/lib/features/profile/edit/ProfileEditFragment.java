/*
 * Turns a stream of view model actions into dialogs, pickers and child screens, and feeds their
 * outcomes back to the injected ProfileViewModel2. observeEvents dispatches each action. Name and
 * email edits open EditActivity and city selection opens SelectCityActivity, all launched through
 * the host activity, so their results arrive only when that activity passes them to
 * handleActivityResult. onViewCreated binds the layout, registers the view model with the
 * activity, and wires the photo, photo-loading and attach-file streams to the avatar image, a
 * non-cancelable loading dialog and an error dialog.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog.Builder;
import app.resources.AttrIds;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.binding.UserProfileBinding;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.LoadingDialog;
import app.image.ImageLoader;
import app.auth.nav.AuthNavigator;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.features.profile.EditActivity;
import com.ralvadex.dm.lib.features.profile.activities.SelectCityActivity;
import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel2;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.profile.model.UserBase;

public class ProfileEditFragment extends BaseFragment {
    ProfileViewModel2 viewModel;

    private LoadingDialog loadingDialog;
    private AppDialog errorDialog;

    /**
     * Request code 123 must match the city case in handleActivityResult, which reads the chosen
     * City from the selectedCity extra.
     */
    private void openCitySelect() {
        Intent intent = new Intent(getActivity(), SelectCityActivity.class);
        getActivity().startActivityForResult(intent, 123);
    }

    /**
     * Edit type 1 is the name editor, and handleActivityResult reads the returned names under the
     * same code.
     */
    private void editName() {
        startEditActivity(1);
    }

    private void showBirthdayPicker() {
        // Passes today's date in the second and fourth argument positions and null in the third. A
        // picked date goes straight to saveBirthDate.
        new DatePickerDialog(getContext(), org.threeten.bp.LocalDate.now(), null, org.threeten.bp.LocalDate.now(), date -> viewModel.saveBirthDate(date));
    }

    private void confirmEmailChange() {
        // Asks for confirmation only when an email already exists; adding a first email opens edit
        // type 2 directly. Declining the warning does nothing.
        if (viewModel.hasEmail()) {
            final AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
            builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_email));
            builder.setIconColor(ContextCompat.getColor(getContext(), ColorResources.ic_light));
            builder.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.dialog_warning));
            builder.setDescription(getString(ResourceIds.profile_change_email_warning));
            builder.setPositiveText(getString(ResourceIds.change));
            builder.setPositiveListener((dialog, which) -> startEditActivity(2));
            builder.setNegativeListener((dialog, which) -> {});
            builder.show();
        } else {
            startEditActivity(2);
        }
    }

    /**
     * Phone changes always show the warning, unlike email. Accepting hands off to the view model's
     * startPhoneChange instead of opening an edit screen.
     */
    private void confirmPhoneChange() {
        final AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_phone));
        builder.setIconColor(ContextCompat.getColor(getContext(), ColorResources.ic_light));
        builder.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.dialog_attention));
        builder.setDescription(getString(ResourceIds.profile_change_phone_warning));
        builder.setPositiveText(getString(ResourceIds.change));
        builder.setPositiveListener((dialog, which) -> submitPhoneChange());
        builder.setNegativeListener((dialog, which) -> {});
        builder.show();
    }

    private void submitPhoneChange() {
        viewModel.startPhoneChange();
    }

    private void showPhotoMenu() {
        Builder dialogBuilder = new Builder(getContext());
        dialogBuilder.title(ResourceIds.profile_profiles_photo);
        dialogBuilder.items(AttrIds.photo_menu);
        // Menu positions map to view, pick and updateUser in that order, so the photo_menu array
        // must list its items the same way. Any other position is ignored.
        dialogBuilder.itemsCallback((dialog, view, which, text) -> {
            switch (which) {
                case 0:
                    viewModel.viewPhoto();
                    break;
                case 1:
                    viewModel.pickPhoto();
                    break;
                case 2:
                    viewModel.updateUser();
                    break;
                default:
                    break;
            }
        });
        dialogBuilder.show();
    }

    /**
     * Each action from the view model maps to one UI step, and actions outside the listed cases
     * are dropped.
     */
    private void observeEvents() {
        registerDisposable(viewModel.getActions()
                .subscribe(action -> {
                    switch (action) {
                        case REMOVE_ACC:
                            confirmDeleteAccount();
                            break;
                        case LOGOUT:
                            confirmLogout();
                            break;
                        case TITLE:
                            showTitlePicker();
                            break;
                        case GENDER:
                            showGenderPicker();
                            break;
                        case BIRTHDAY:
                            showBirthdayPicker();
                            break;
                        case CITY:
                            openCitySelect();
                            break;
                        case ENTER_PHONE:
                            confirmPhoneChange();
                            break;
                        case ENTER_EMAIL:
                            confirmEmailChange();
                            break;
                        case EDIN_NAME:
                            editName();
                            break;
                        case PHOTO:
                            showPhotoMenu();
                            break;
                        case AUTH:
                            AuthNavigator.openSplash(getActivity());
                            break;
                        default:
                            break;
                    }
                }));
    }

    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    private void showGenderPicker() {
        Builder dialogBuilder = new Builder(getContext());
        dialogBuilder.title(ResourceIds.gender_title);
        dialogBuilder.items(AttrIds.gender);
        dialogBuilder.positiveText(ResourceIds.cancel);
        // Position 0 saves true and every other position saves false. For example, tapping the
        // second item (which == 1) calls saveSex(false).
        dialogBuilder.itemsCallback((dialog, view, which, text) -> viewModel.saveSex(which == 0));
        dialogBuilder.show();
    }

    private void showTitlePicker() {
        Builder dialogBuilder = new Builder(getContext());
        dialogBuilder.title(ResourceIds.profile_personal);
        dialogBuilder.items(viewModel.getTitles());
        // The tapped index is looked up in a fresh getTitles() call, so that list must still match
        // the one shown when the dialog was built.
        dialogBuilder.itemsCallback((dialog, view, which, text) -> viewModel.saveTitle(viewModel.getTitles().get(which)));
        dialogBuilder.show();
    }

    public void confirmDeleteAccount() {
        final AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_cancel));
        builder.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.dialog_attention));
        builder.setDescription(getString(ResourceIds.confirm_delete_account));
        builder.setPositiveText(getString(ResourceIds.close));
        // Accepting calls openDeleteUser(true), and declining only closes the dialog.
        builder.setPositiveListener((dialog, which) -> viewModel.openDeleteUser(true));
        builder.setNegativeListener((dialog, which) -> {});
        builder.show();
    }

    /**
     * Builds the error dialog once and reuses it. A further failure while the dialog is still on
     * screen does not show it a second time.
     */
    public void showAttachError() {
        if (errorDialog == null) {
            AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
            builder.setTitle(getString(ResourceIds.couldnt_attach_file));
            builder.setNegativeText(ResourceIds.ok);
            builder.setPositiveListener((dialog, which) -> dialog.dismiss());
            errorDialog = builder.build();
        }

        if (!errorDialog.getDialog().isShowing()) {
            errorDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_user_profile_honda, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Users cannot dismiss the loading dialog, and in this class only the photoLoading
        // subscription below closes it.
        loadingDialog = new LoadingDialog(getBaseActivity());
        loadingDialog.setCancelable(false);

        UserProfileBinding.inflate(view).setViewModel(viewModel);
        getBaseActivity().registerViewModel(viewModel);
        observeEvents();

        AppCompatImageView userImage = (AppCompatImageView) view.findViewById(ViewIds.user_image);
        userImage.setOnClickListener(v -> viewModel.onPhotoClick());

        // Each new photo URL reloads the avatar image, passing the view model's current avatar
        // value along with it. Errors on all three streams are only printed.
        registerDisposable(viewModel.photoUrl.subscribe((text) -> {
            ImageLoader.showImage(userImage, text, viewModel.avatar.get());
        }, Throwable::printStackTrace), viewModel.photoLoading
                .subscribe((flag) -> {
                    if (flag && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.hide();
                    }
                }, Throwable::printStackTrace), viewModel.getEventAttachFile()
                .subscribe(eventAttachFile -> {
                    // Only event code 0 opens the attach error dialog; other codes are ignored
                    // here.
                    if (eventAttachFile.getEvent() == 0) {
                        showAttachError();
                    }
                }, Throwable::printStackTrace));
    }

    // The edit type doubles as the request code.
    private void startEditActivity(int field) {
        // The editType extra tells EditActivity which editor to show: 1 for name (from editName)
        // and 2 for email (from confirmEmailChange).
        Intent intent = new Intent(getActivity(), EditActivity.class);
        intent.putExtra("editType", field);
        getActivity().startActivityForResult(intent, field);
    }

    public void confirmLogout() {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setDescription(getString(ResourceIds.confirm_logout));
        builder.setPositiveText(ResourceIds.dialog_yes);
        builder.setNegativeText(ResourceIds.dialog_no);

        // Accepting calls clearSession(true), and declining only closes the dialog.
        builder.setPositiveListener((dialog, which) -> viewModel.clearSession(true));
        builder.setNegativeListener((dialog, which) -> {});
        builder.show();
    }

    /**
     * The host activity must call this with its onActivityResult arguments, because every launch
     * here goes through getActivity().startActivityForResult. Results other than RESULT_OK,
     * including cancellations, are dropped.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 126 is never started from this fragment; here it only triggers a refresh.
                case 126:
                    viewModel.refresh();
                    break;
                case 1:
                    // The name and email editors both return a User under the car_id extra. Code 1
                    // uses both name fields, while code 2 uses only the email.
                    UserBase user = (User) data.getSerializableExtra("car_id");
                    viewModel.saveName(user.getName(), user.getLastName());
                    break;
                case 2:
                    viewModel.saveEmail(((User) data.getSerializableExtra("car_id")).getEmail());
                    break;
                case 123:
                    viewModel.saveCity((City) data.getSerializableExtra("selectedCity"));
                    break;
                default:
                    break;
            }
        }
    }

}
