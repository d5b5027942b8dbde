/*
 * Shows the settings screen. onCreate registers the profile view model, builds rows from the
 * config for the current user state, binds the layout and subscribes to four view-model streams on
 * the main thread. buildSections reads three key arrays (country, general, feedback); addSections
 * inflates one section card per non-empty array, and createSectionView maps each key to a row
 * builder. The privacy and membership rows get fixed view ids, so the alert and visibility
 * handlers can find them later with findViewById. Row clicks and the confirm button of the
 * change-country dialog call back into the view model.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.settings.nav.SettingsScreen;
import app.ui.binding.ImageCardBinding;
import app.inbox.settings.ProfileViewModel;
import app.ui.dialog.AppDialog;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.MainSettingsStruct;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {
    /**
     * Must be injected before onCreate, since the row click actions, the country row and the
     * dialog all call it.
     */
    ProfileViewModel settingsViewModel;
    /**
     * Its user state selects which main-settings variant buildSections reads.
     */
    UserStore userStore;
    /**
     * Source of the feature toggle that lists the section keys for each user state.
     */
    AppConfig appConfig;
    /**
     * Set in onCreate from the content view; the row bindings are created separately and not kept.
     */
    ImageCardBinding binding;
    SettingsScreen navigator;

    @Override
    protected boolean hasDrawer() {
        return true;
    }

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createSettingsModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model must be registered and the rows built before the binding is set and the
        // streams are subscribed, because the alert and visibility handlers look up rows that
        // buildSections adds.
        super.onCreate(savedInstanceState);
        // Carries out the view model's and the sidebar's screen changes (profile, menu items)
        setNavigator(navigator);
        registerViewModel(settingsViewModel);
        buildSections();
        binding = DataBindingUtil.bind(getContentView());
        binding.setViewModel(settingsViewModel);

        // The handlers touch views, so each stream is observed on the main thread; an error is
        // only logged with Timber and ends that one stream.
        registerDisposable(
                settingsViewModel.getCommandObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleCommand, timber.log.Timber::d),

                settingsViewModel.getIsMemberShipStatusAlert()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setMembershipAlert, timber.log.Timber::d),

                settingsViewModel.getIsProofOfOwnershipStatusAlert()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setPrivacyPolicyAlert, timber.log.Timber::d),

                settingsViewModel.isMembershipEnabled()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setMembershipVisibility, timber.log.Timber::d)
        );

    }

    /**
     * The row is found by the id that createMembershipRow sets. If the memberships key is missing
     * from the config, there is no row and nothing happens; false uses GONE, so the row takes no
     * space.
     */
    protected void setMembershipVisibility(Boolean shouldShowMembership) {
        View membershipView = findViewById(ViewIds.membership_container);
        if (membershipView != null)
            membershipView.setVisibility(shouldShowMembership ? View.VISIBLE : View.GONE);
    }

    /**
     * bind returns the binding already attached to the row by createMembershipRow, so setting the
     * alert variable updates that row in place.
     */
    protected void setMembershipAlert(Boolean project) {
        final View membershipView = findViewById(ViewIds.membership_container);
        if (membershipView != null) {
            DataBindingUtil.bind(membershipView).setVariable(BindingIds.alert, project);
        }

    }

    /**
     * Same lookup as the membership alert, using the id that createPrivacyRow gives its row.
     */
    protected void setPrivacyPolicyAlert(Boolean alert) {
        final View privacyView = findViewById(ViewIds.settingsPrivacyPolicy);
        if (privacyView != null) {
            DataBindingUtil.bind(privacyView).setVariable(BindingIds.alert, alert);
        }
    }

    /**
     * The keys depend on user state, so different states can show different rows; an array that is
     * null or empty adds no card.
     */
    protected void buildSections() {
        final LinearLayout settingsLayout = findViewById(ViewIds.settingsContainer);

        final MainSettingsStruct mainSettingsConfig =
                appConfig.getSettingsFeatureToggle().getMainSettings()
                        .getMainSettingsForUserState(userStore.getUserState());

        // The array order fixes the display order: the country card first, then general, then
        // feedback.
        final String[][] listSections = new String[3][];
        listSections[0] = mainSettingsConfig.getCountrySection();
        listSections[1] = mainSettingsConfig.getGeneralSection();
        listSections[2] = mainSettingsConfig.getFeedbackSection();

        for (String[] section : listSections) {
            View view = addSections(settingsLayout, section);
            if (view != null)
                settingsLayout.addView(view);
        }
    }

    // Returns null when the section has no keys.
    protected View addSections(final LinearLayout container, String[] sections) {

        // Even when every key maps to null, a non-empty array still yields the card, with no rows
        // in it.
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false, so the card takes its layout params from the container but is
        // added by buildSections, not here.
        View view = inflater.inflate(LayoutIds.layout_settings_section, container, false);
        final LinearLayout sectionsthis = view.findViewById(ViewIds.sectionContainer);
        final List<View> sectionViews = new ArrayList<>();
        if (sections != null && sections.length > 0) {

            for (String skey : sections) {
                final View rowView = createSectionView(sectionsthis, skey);
                if (rowView != null)
                    sectionViews.add(rowView);
            }
        } else {
            return null;
        }

        // Rows are collected first and then added in key order. For example, keys
        // {"notifications", "other"} give a card with just the notifications row, because the
        // unknown key returns null.
        if (!sectionViews.isEmpty()) {
            for (View rowView : sectionViews) {
                sectionsthis.addView(rowView);
            }
        }
        return view;
    }

    /**
     * Each close of the sidebar from this screen ends in an app restart, run after the base
     * handling.
     */
    @Override
    protected void closeSidebar() {
        super.closeSidebar();
        ViewUtils.restartApp(this);
    }

    protected View createSectionView(final LinearLayout container, String property) {

        // Keys are matched exactly and are case-sensitive. An unknown key returns null, and
        // addSections drops that row.
        switch (property) {
            case "myCountry":
                return createCountryRow(container);
            case "notifications":
                return createNotificationsRow(container);
            case "privacy":
                return createPrivacyRow(container);
            case "memberships":
                return createMembershipRow(container);
            case "carSettings":
                // The flag is read only once, while the rows are built in onCreate.
                if (settingsViewModel.userHasCarSettings.get()) {
                    return createCarSettingsRow(container);
                } else {
                    return null;
                }

            default:
                return null;
        }

    }

    /**
     * Only the logout-dialog command is acted on; any other string is ignored.
     */
    private void handleCommand(String key) {
        switch (key) {
            case "COMMAND_LOGOUT_DIALOG":
                showChangeCountryDialog();
                break;

        }
    }

    /**
     * The confirm button calls logout on the view model. The negative listener is an empty lambda,
     * so cancelling makes no view-model call.
     */
    public void showChangeCountryDialog() {
        final AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(this);
        builder.setIcon(getResources().getDrawable(DrawableIds.ic_big_changing_country));
        builder.setTitle(getString(ResourceIds.settings_changing_country_dialog_title));
        builder.setBackgroundColor(getResources().getColor(ColorResources.notify_success));
        builder.setDescription(getString(ResourceIds.settings_changing_country_dialog_description));
        builder.setPositiveText(ResourceIds.settings_changing_country_dialog_confirm);
        builder.setPositiveListener((dialog, idx) -> settingsViewModel.logout());
        builder.setNegativeListener((dialog, idx) -> {

        });
        builder.show();
    }

    /**
     * Rows built on layout_info_row take text, an icon and a Runnable click action, which the
     * layout invokes.
     */
    protected View createNotificationsRow(LinearLayout container) {
        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                LayoutIds.layout_info_row, container, false);
        rowBinding.setVariable(BindingIds.text, getString(ResourceIds.settings_notifications));
        rowBinding.setVariable(BindingIds.icon, getResources().getDrawable(DrawableIds.ic_notifications));
        rowBinding.setVariable(BindingIds.clickAction, (Runnable) () -> settingsViewModel.openNotifications());
        return rowBinding.getRoot();
    }

    /**
     * Reached only when createSectionView's car-settings check passes.
     */
    protected View createCarSettingsRow(LinearLayout container) {
        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                LayoutIds.layout_info_row, container, false);
        rowBinding.setVariable(BindingIds.text, getString(ResourceIds.settings_car));
        rowBinding.setVariable(BindingIds.icon, getResources().getDrawable(DrawableIds.ic_remote));
        rowBinding.setVariable(BindingIds.clickAction, (Runnable) () -> settingsViewModel.openCarSettings());
        return rowBinding.getRoot();
    }

    /**
     * The whole view model is bound as a variable, not a click action, so the country layout works
     * directly against it.
     */
    protected View createCountryRow(LinearLayout container) {
        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                LayoutIds.layout_setting_country, container, false);
        rowBinding.setVariable(BindingIds.viewModelId, settingsViewModel);
        return rowBinding.getRoot();
    }

    protected View createPrivacyRow(LinearLayout container) {

        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                LayoutIds.layout_info_row, container, false);
        rowBinding.setVariable(BindingIds.text, getString(ResourceIds.settings_privacy_and_security));
        rowBinding.setVariable(BindingIds.icon, getResources().getDrawable(DrawableIds.ic_privacy));
        rowBinding.setVariable(BindingIds.clickAction, (Runnable) () -> settingsViewModel.openPrivacyAndSecurity());
        // setPrivacyPolicyAlert looks up this id; without it, the alert stream could not reach the
        // row.
        rowBinding.getRoot().setId(ViewIds.settingsPrivacyPolicy);
        return rowBinding.getRoot();
    }

    protected View createMembershipRow(LinearLayout container) {
        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                LayoutIds.layout_info_row, container, false);
        rowBinding.setVariable(BindingIds.text, getString(ResourceIds.memberships_title));
        rowBinding.setVariable(BindingIds.icon, getResources().getDrawable(DrawableIds.ic_settings_memberships));
        rowBinding.setVariable(BindingIds.clickAction, (Runnable) () -> settingsViewModel.openMembership());
        // setMembershipVisibility and setMembershipAlert both find the row by this id.
        rowBinding.getRoot().setId(ViewIds.membership_container);
        return rowBinding.getRoot();
    }

}
