/*
 * Displays one user vehicle's profile: its photo, name, brand logo, state, detail rows, action
 * rows and membership status. handleIntent runs from onCreate and again from onNewIntent. It
 * stores the car passed in the "car" extra in the shared VehicleViewModel instance and may forward
 * a guest-access event to the presenter. onCreate then finds every view and subscribes each
 * presenter stream to a matching show or set method. It also turns each button or row click into
 * the matching presenter handler, and all subscriptions go through registerDisposable. The
 * presenter stays the single source of truth: this activity never computes visibility itself, it
 * only maps the values it receives onto views.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.activation.error.VehicleViewModel;
import app.cars.viewmodel.VehicleProfilePresenter;
import app.core2.Tagged;
import app.session.functional.Optional;
import app.text.util.DateTimeFormats;
import app.image.ImageLoader;
import app.image.ResourceImageLoader;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.Payload;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;
import com.jakewharton.rxbinding2.view.RxView;

import logging.util.ErrorHandler;

import toothpick.config.Module;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.TemporalAccessor;

public class CarProfileActivity extends BaseActivity {

    /**
     * Presenter that supplies every displayed value and receives every click. Nothing in this
     * class assigns it, so it must already be set before onCreate calls handleIntent,
     * registerViewModel and the subscriptions. Otherwise the first of those calls fails with a
     * NullPointerException.
     */
    VehicleProfilePresenter viewModel;
    /**
     * Formatter used only by showMileage to turn the raw integer mileage into display text. Like
     * viewModel, it is not assigned in this class and must be provided before the first mileage
     * value arrives.
     */
    UiMessenger mileageFormatter;

    private ImageView carImage;
    private CustomTextView usersCountText;
    private TextView carNameText;
    private CustomTextView carStateText;
    private ImageView brandImage;
    private ViewGroup vinContainer;
    private TextView vinTitleText;
    private TextView vinValueText;
    private ViewGroup mileageContainer;
    private TextView mileageTitleText;
    private TextView mileageValueText;
    private ViewGroup transmissionContainer;
    private TextView transmissionTitleText;
    private TextView transmissionValueText;
    private ViewGroup engineContainer;
    private TextView engineTitleText;
    private TextView engineValueText;
    private ViewGroup plateNumberContainer;
    private TextView plateNumberTitleText;
    private TextView plateNumberValueText;
    private ViewGroup startDateContainer;
    private TextView startDateTitleText;
    private TextView startDateValueText;
    private ViewGroup connectTelematicsContainer;
    private Button connectButton;
    private ViewGroup proveOwnershipContainer;
    private Button proveOwnershipButton;
    private ViewGroup switchCarContainer;
    private Button switchCarButton;

    private ViewGroup editCarContainer;
    private ViewGroup manageCarUsersContainer;
    private ViewGroup myCarsContainer;
    private ViewGroup ownerManualContainer;
    private ViewGroup removeCarContainer;

    private ViewGroup membershipContainer;
    private View membershipItem;
    private TextView membershipStatusText;

    /**
     * Process-wide shared instance. handleIntent writes the opened car into it, so other code
     * reading the same instance sees the vehicle this screen was started for.
     */
    private VehicleViewModel currentVehicle = VehicleViewModel.getInstance();

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_new_profile_car);
    }

    @Override
    protected Module createScopeModule() {
        // The dependency module for this screen's scope is built by the modules provider with this
        // activity as its argument.
        return getModulesProvider().createModule(this);
    }

    @Override
    public int getNavigationIconRes() {
        return DrawableIds.ic_menu_white;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes whose successful result changes the vehicle
        if (requestCode == 10000 || requestCode == 4352) {
            // A non-OK result for either code is consumed here and does nothing. It is not passed
            // to super, unlike every other request code.
            if (resultCode == RESULT_OK) {
                viewModel.reloadUserVehicle();
            }
        } else {
            // Results for any other request code fall through to the base activity's handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before registerViewModel and the subscriptions, so a guest-access event in the
        // extras reaches the presenter before any view is bound.
        handleIntent(getIntent());

        // savedInstanceState is null only on a fresh start, so a rotation or other recreation does
        // not log a second screen-open event.
        if (savedInstanceState == null) {
            analytics.logEvent(ResourceIds.CarProfile_Main_ScreenOpened);
        }

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(ResourceIds.car_car_profile);
        toolbar.setNavigationIcon(DrawableIds.ic_menu_white);
        // The toolbar is configured by hand here, and its navigation button opens the sidebar
        // drawer instead of going back.
        toolbar.setNavigationOnClickListener(view -> getSidebar().open());

        // The presenter's screens (edit flow, connect methods, my cars) are activities that the
        // activity router opens through this navigator.
        setNavigator(new app.cars.routing.MyCarsScreen(this));

        // The presenter is registered before any of its streams are subscribed to below.
        registerViewModel(viewModel);

        carImage = findViewById(ViewIds.iv_car_image);
        usersCountText = findViewById(ViewIds.tv_users_count);
        carNameText = findViewById(ViewIds.tv_car_name);
        carStateText = findViewById(ViewIds.tv_car_state);
        brandImage = findViewById(ViewIds.iv_brand);
        connectTelematicsContainer = findViewById(ViewIds.vgp_connect_telematics);
        connectButton = findViewById(ViewIds.b_connect);
        proveOwnershipContainer = findViewById(ViewIds.vgp_prove_ownership);
        proveOwnershipButton = findViewById(ViewIds.b_prove_ownership);
        switchCarContainer = findViewById(ViewIds.vgp_switch_car);
        switchCarButton = findViewById(ViewIds.b_switch_to_this_car);

        vinContainer = findViewById(ViewIds.vgp_vin);
        // Each detail row is a container holding its own tv_title and tv_value children with
        // shared ids. The children are therefore looked up inside their container; an
        // activity-wide lookup could return the same view for every row.
        vinTitleText = vinContainer.findViewById(ViewIds.tv_title);
        vinValueText = vinContainer.findViewById(ViewIds.tv_value);

        mileageContainer = findViewById(ViewIds.vgp_mileage);
        mileageTitleText = mileageContainer.findViewById(ViewIds.tv_title);
        mileageValueText = mileageContainer.findViewById(ViewIds.tv_value);

        transmissionContainer = findViewById(ViewIds.vgp_transmission);
        transmissionTitleText = transmissionContainer.findViewById(ViewIds.tv_title);
        transmissionValueText = transmissionContainer.findViewById(ViewIds.tv_value);

        engineContainer = findViewById(ViewIds.vgp_engine);
        engineTitleText = engineContainer.findViewById(ViewIds.tv_title);
        engineValueText = engineContainer.findViewById(ViewIds.tv_value);

        plateNumberContainer = findViewById(ViewIds.vgp_plate_number);
        plateNumberTitleText = plateNumberContainer.findViewById(ViewIds.tv_title);
        plateNumberValueText = plateNumberContainer.findViewById(ViewIds.tv_value);

        startDateContainer = findViewById(ViewIds.vgp_start_date);
        startDateTitleText = startDateContainer.findViewById(ViewIds.tv_title);
        startDateValueText = startDateContainer.findViewById(ViewIds.tv_value);

        editCarContainer = findViewById(ViewIds.vgp_edit_car);
        manageCarUsersContainer = findViewById(ViewIds.vgp_manage_car_users);
        myCarsContainer = findViewById(ViewIds.vgp_my_cars);
        ownerManualContainer = findViewById(ViewIds.vgp_owner_manual);
        removeCarContainer = findViewById(ViewIds.vgp_remove_car);

        membershipContainer = findViewById(ViewIds.membership_container);
        membershipItem = findViewById(ViewIds.membership_item);
        membershipStatusText = findViewById(ViewIds.status_membership);

        // A local alias for this, used by the two lambdas below. It behaves the same as the method
        // references beside them.
        CarProfileActivity activity = this;

        // Each subscription is registered with the base activity so that its lifetime follows the
        // activity's disposal. The first group maps presenter values onto views, and the
        // RxView.clicks group forwards taps to presenter handlers with no logic of its own.
        registerDisposable(
                viewModel.getCarPhoto().subscribe(this::showCarPhoto),
                viewModel.getUsersCount().subscribe(this::showUsersCount),
                viewModel.getName().subscribe(this::showCarName),
                viewModel.getBrand().subscribe(this::showBrand),
                viewModel.getUserVehicleState().subscribe(state -> activity.showCarState(state)),
                viewModel.getIsConnectTelematicsEnabled().subscribe(this::setConnectTelematicsVisible),
                viewModel.getIsProveTheOwnerShipEnabled().subscribe(this::setProveOwnershipVisible),
                viewModel.getIsSwitchCarEnabled().subscribe(this::setSwitchCarVisible),
                viewModel.getVin().subscribe(this::showVin),
                viewModel.getMileage().subscribe(this::showMileage),
                viewModel.getTransmissionType().subscribe(this::showTransmissionType),
                viewModel.getPlateNumber().subscribe(plateNumber -> activity.showPlateNumber(plateNumber)),
                viewModel.getEngineType().subscribe(this::showEngineType),
                viewModel.getStartDate().subscribe(this::showStartDate),
                viewModel.getIsEditCarEnabled().subscribe(this::setEditCarVisible),
                viewModel.getIsManageCarUsersEnabled().subscribe(this::setManageCarUsersVisible),
                viewModel.getIsMyCarsEnabled().subscribe(this::setMyCarsVisible),
                viewModel.getIsOwnerManualEnabled().subscribe(this::setOwnerManualVisible),
                viewModel.getIsRemoveCarEnabled().subscribe(this::setRemoveCarVisible),
                viewModel.isMembershipEnabled().subscribe(this::setMembershipVisible),
                viewModel.getMembershipState().subscribe(this::showMembershipState),
                RxView.clicks(connectButton).subscribe(o -> viewModel.onConnectClick()),
                RxView.clicks(proveOwnershipButton).subscribe(o -> viewModel.onProveTheOwnerShipClick()),
                RxView.clicks(switchCarButton).subscribe(o -> viewModel.onSwitchCarClick()),
                RxView.clicks(editCarContainer).subscribe(o -> viewModel.onEditCarClick()),
                RxView.clicks(manageCarUsersContainer).subscribe(o -> viewModel.onManageCarUsersClick()),
                RxView.clicks(myCarsContainer).subscribe(o -> viewModel.onMyCarsClick()),
                RxView.clicks(ownerManualContainer).subscribe(o -> viewModel.onOwnerManualClick()),
                RxView.clicks(removeCarContainer).subscribe(o -> viewModel.onRemoveCarClick()),
                RxView.clicks(membershipItem).subscribe(o -> viewModel.onMembershipClick())
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the extra handling when an existing instance receives a new intent. setIntent is
        // not called, so getIntent still returns the intent the activity was first started with.
        handleIntent(intent);
    }

    private void showPlateNumber(Optional<String> plateNumber) {
        // The title is reset on every emission. The row is shown only when the plate is present
        // and non-empty. For example, Optional.of("") hides the row here, whereas showVin would
        // still show it.
        plateNumberTitleText.setText(ResourceIds.profile_car_text_number);
        if (plateNumber.isPresent() && !TextUtils.isEmpty(plateNumber.get())) {
            plateNumberContainer.setVisibility(View.VISIBLE);
            plateNumberValueText.setText(plateNumber.get());
        } else {
            plateNumberContainer.setVisibility(View.GONE);
        }
    }

    protected void showEngineType(Optional<EngineType> engineType) {

        engineTitleText.setText(ResourceIds.profile_car_text_engine);

        // A present engine type shows its name in the row, and an empty value hides the whole row,
        // title included.
        engineType.ifPresentOrElse(
                type -> {
                    engineContainer.setVisibility(View.VISIBLE);
                    engineValueText.setText(type.getName());
                },
                () -> engineContainer.setVisibility(View.GONE)
        );
    }

    protected void showTransmissionType(Optional<TransmissionType> optionalTransmissionType) {

        transmissionTitleText.setText(ResourceIds.profile_car_text_gearbox);

        // Same pattern as the engine row: the transmission name is shown when present, otherwise
        // the row is hidden.
        optionalTransmissionType.ifPresentOrElse(
                transmissionType -> {
                    transmissionContainer.setVisibility(View.VISIBLE);
                    transmissionValueText.setText(transmissionType.getName());
                },
                () -> transmissionContainer.setVisibility(View.GONE)
        );
    }

    protected void showVin(Optional<String> vin) {

        vinTitleText.setText(ResourceIds.profile_car_text_vin);

        // Unlike the plate number, the VIN is checked only for presence, so a present empty string
        // still shows the row with a blank value.
        if (vin.isPresent()) {
            vinContainer.setVisibility(View.VISIBLE);
            vinValueText.setText(vin.get());
        } else {
            vinContainer.setVisibility(View.GONE);
        }
    }

    protected void setProveOwnershipVisible(Boolean visible) {
        // Each visibility setter maps true to VISIBLE and false to GONE, so a hidden row also
        // gives up its layout space.
        proveOwnershipContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setSwitchCarVisible(Boolean visible) {
        switchCarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void showBrand(Optional<Brand> brand) {
        // An empty brand leaves whatever logo was loaded before. The view is not cleared.
        brand.ifPresentOrElse(
                brand1 -> ImageLoader.showUrl(brandImage, brand1.getBrandImage().getUrl()),
                () -> {/*Do nothing*/}
        );
    }

    protected void showCarPhoto(Optional<ImageInfo> photo) {
        // An empty photo value leaves the current image in place. The
        // image size comes from scaledSize with a factor of 1.36.
        if (photo.isPresent()) {
            ImageLoader.showUrl(carImage, photo.get().getUrl(), ResourceImageLoader.scaledSize(this, 1.36));
        }
    }

    protected void showStartDate(Optional<ZonedDateTime> startDate) {

        startDateTitleText.setText(ResourceIds.profile_car_start_date);

        startDate.ifPresentOrElse(
                date -> {
                    startDateContainer.setVisibility(View.VISIBLE);
                    // The date is shown in the medium format style from DateTimeFormats. An empty
                    // value hides the row.
                    startDateValueText.setText(DateTimeFormats.formatMedium((TemporalAccessor) date));
                },
                () -> startDateContainer.setVisibility(View.GONE)
        );
    }

    protected void setEditCarVisible(Boolean visible) {
        editCarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setMyCarsVisible(Boolean visible) {
        myCarsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setManageCarUsersVisible(Boolean visible) {
        manageCarUsersContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both the label and the leading icon come from the state's resource ids, so the state must
     * not be null.
     */
    private void showCarState(UserVehicleState state) {
        carStateText.setText(state.getNameResId());
        carStateText.setDrawableStartCompat(AppCompatResources.getDrawable(this, state.getIconResId()));
    }

    protected void showUsersCount(Tagged<Integer> usersCount) {

        // The flag decides visibility and the value fills the users_count string. For example,
        // flag true with value 3 passes "3" as the format argument, while flag false hides the
        // text whatever the value.
        if (usersCount.flag) {
            usersCountText.setVisibility(View.VISIBLE);
            usersCountText.setText(getString(ResourceIds.users_count, String.valueOf(usersCount.value)));
        } else {
            usersCountText.setVisibility(View.GONE);
        }
    }

    protected void setOwnerManualVisible(Boolean visible) {
        ownerManualContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setRemoveCarVisible(Boolean visible) {
        removeCarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void showMileage(Tagged<Integer> mileage) {

        mileageTitleText.setText(ResourceIds.mileage_hint);

        // Same flag-and-value rule as the users count. The integer goes through mileageFormatter
        // rather than String.valueOf.
        if (mileage.flag) {
            mileageContainer.setVisibility(View.VISIBLE);
            mileageValueText.setText(mileageFormatter.formatMileage(mileage.value));
        } else {
            mileageContainer.setVisibility(View.GONE);
        }
    }

    protected void showCarName(String name) {
        carNameText.setText(name);
    }

    protected void setConnectTelematicsVisible(Boolean visible) {
        connectTelematicsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setMembershipVisible(Boolean visible) {
        membershipContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void showMembershipState(MembershipState state) {
        // Only the status text changes here; whether the membership row is visible is controlled
        // separately by setMembershipVisible.
        membershipStatusText.setText(MembershipState.getNameRes(state));
    }

    /**
     * Reads the opened car and an optional guest-access event from the extras. Without a "car"
     * extra nothing happens, including any dialog_state.
     */
    private void handleIntent(Intent intent) {
        Bundle args = intent.getExtras();
        if (args != null && args.containsKey("car")) {
            UserVehicle car = (UserVehicle) args.getSerializable("car");
            // Logs the received car through ErrorHandler.handle with a format string.
            ErrorHandler.handle("CarActivity handler %s", car);
            currentVehicle.setSelectedVehicle(car);
            if (args.containsKey("dialog_state")) {
                // The default of 0 is never used, because containsKey has already been checked.
                // The "alert" extra carries the guest's phone number.
                int dialogState = args.getInt("dialog_state", 0);
                String guestPhone = args.getString("alert");
                switch (dialogState) {
                    case Payload.GUEST_ACCESS_GRANTED:
                        // A granted event is forwarded even when guestPhone is null.
                        viewModel.onGuestAccessGranted(car, guestPhone);
                        break;
                    case Payload.GUEST_ACCESS_GUEST_REMOVED:
                        // A removal event without a phone is dropped silently.
                        if (guestPhone != null) {
                            viewModel.onGuestAccessGuestRemoved(guestPhone);
                        }
                        break;
                    case Payload.GUEST_ACCESS_GUEST_CHANGE_PHONE:
                        String newPhone = args.getString("new_phone");
                        String oldPhone = args.getString("old_phone");
                        // A phone-change event is forwarded only when both the old and the new
                        // numbers are present. Any dialog_state without a matching case is
                        // ignored.
                        if (newPhone != null && oldPhone != null) {
                            viewModel.onGuestAccessPhoneChanged(newPhone, oldPhone);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected boolean hasToolbar() {
        // Returns false, which leaves the toolbar to the manual setup in onCreate.
        return false;
    }

    @Override
    protected boolean hasDrawer() {
        // The drawer is enabled, and the toolbar's navigation button opens it through
        // getSidebar().
        return true;
    }
}
