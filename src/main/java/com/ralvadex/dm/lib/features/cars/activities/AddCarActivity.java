/*
 * Hosts the add-car flow as a sequence of fragments in one content container. AddCarViewModel
 * publishes one visibility stream per step: each true pushes a new instance of that step's
 * fragment onto the back stack, and each false pops the top entry. onCreate feeds the view model
 * from the launch intent, which may carry an existing car, preliminary device data with a car, or
 * nothing but an optional VIN for a new car. onActivityResult routes the proof-of-ownership and
 * membership results to either the membership screen or one of two main screens.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.cars.screens.AddCarFragment;
import app.cars.screens.AddMileageFragment;
import app.cars.screens.CarAttrFragment;
import app.cars.screens.CarModelListFragment;
import app.cars.viewmodel.AddCarViewModel;
import app.core2.BackListener;
import app.guest.data.FragmentProvider;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.text.util.ViewUtils;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;
import com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;

public class AddCarActivity extends PlainActivity implements BackListener {

    /**
     * Boolean extra; when true, setupContent does not place the initial AddCarFragment.
     */
    private static final String EXTRA_ADD_CAR_ONLY = "is_add_car_only";

    FragmentProvider fragmentFactory;

    AddCarViewModel addCarViewModel;

    public static Intent createIntent(Context context, boolean addCarOnly) {
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtra(EXTRA_ADD_CAR_ONLY, addCarOnly);
        return intent;
    }

    /**
     * The car extra travels with preliminary_info here, so onCreate takes the preliminary branch
     * rather than setCar.
     */
    public static Intent createPreliminaryIntent(Context context, DevicePreliminaryFull preliminary, UserVehicle vehicle) {
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtra("preliminary_info", preliminary);
        intent.putExtra("car", vehicle);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createModule(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Proof of ownership result
        if (requestCode == 4352) {
            if (resultCode == RESULT_OK) {
                Bundle args = data.getExtras();
                // Nothing happens unless the result carries BUNDLE_POO_SUCCESS set to true.
                if (args != null && args.getBoolean("BUNDLE_POO_SUCCESS")) {
                    UserVehicle vehicle = (UserVehicle) args.getSerializable("BUNDLE_VEHICLE");
                    Class<?> naviClass;

                    // A vehicle with no membership or an expired one goes to MembershipActivity
                    // first, and its result comes back under request code 10000. Any other state
                    // goes straight to the RCC screen if the vehicle supports it, else to history.
                    if (vehicle.getMembership().getState() == MembershipState.ABSENT || vehicle.getMembership().getState() == MembershipState.EXPIRED) {
                        Intent startIntent = new Intent(this, MembershipActivity.class);
                        startIntent.putExtra("BUNDLE_VEHICLE", vehicle);
                        startIntent.putExtra("BUNDLE_CHECK_CONSENTS", true);
                        startActivityForResult(startIntent, 10000);
                    } else {
                        if (vehicle.isRccAvailable()) {
                            naviClass = RccActivity.class;
                        } else {
                            naviClass = HistoryActivity.class;
                        }

                        Intent startIntent = new Intent(this, naviClass);
                        // NEW_TASK together with CLEAR_TASK replaces the whole task, so back from
                        // the next screen does not return here.
                        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(startIntent);
                    }
                }
            }
        // Membership result
        } else if (requestCode == 10000) {
            // A successful membership result routes the same way as a valid membership above; any
            // other result closes this screen.
            if (resultCode == RESULT_OK) {
                Bundle args = data.getExtras();
                UserVehicle vehicle = (UserVehicle) args.getSerializable("BUNDLE_VEHICLE");
                Class<?> naviClass;

                if (vehicle.isRccAvailable()) {
                    naviClass = RccActivity.class;
                } else {
                    naviClass = HistoryActivity.class;
                }

                Intent startIntent = new Intent(this, naviClass);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(startIntent);

            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerViewModel(addCarViewModel);

        // The subscriptions are set up before the intent is applied below, so visibility changes
        // emitted by those setters are already handled. The extra fragment is requested from
        // fragmentFactory each time that stream emits.
        registerDisposable(
                addCarViewModel.carAttrVisibility()
                        .subscribe(visible -> showFragment(new CarAttrFragment(), visible)),
                addCarViewModel.carModelListVisibility()
                        .subscribe(visible -> showFragment(new CarModelListFragment(), visible)),
                addCarViewModel.addMileageVisibility()
                        .subscribe(visible -> showFragment(new AddMileageFragment(), visible)),
                addCarViewModel.extraFragmentVisibility()
                        .subscribe(visible -> showFragment(fragmentFactory.getFragment(), visible)),
                addCarViewModel.addCarVisibility()
                        .subscribe(visible -> showFragment(new AddCarFragment(), visible))
        );

        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("add_and_choose")) {
            addCarViewModel.setAddAndChoose(intent.getBooleanExtra("add_and_choose", false));
        }

        if (intent != null && intent.hasExtra(EXTRA_ADD_CAR_ONLY)) {
            addCarViewModel.setAddCarOnly(intent.getBooleanExtra(EXTRA_ADD_CAR_ONLY, false));
        }

        // preliminary_info takes precedence. A car alone goes to setCar, preliminary data goes
        // together with whatever car extra exists (possibly null), and with neither a new car is
        // started, with the VIN if one was given.
        if ((intent != null) && (intent.hasExtra("car")) && !(intent.hasExtra("preliminary_info"))) {
            UserVehicle car = (UserVehicle) intent.getSerializableExtra("car");
            addCarViewModel.setCar(car);
        } else if ((intent != null) && (intent.hasExtra("preliminary_info"))) {
            DevicePreliminaryFull preliminaryInfo = (DevicePreliminaryFull) intent.getSerializableExtra("preliminary_info");
            UserVehicle car = (UserVehicle) intent.getSerializableExtra("car");
            addCarViewModel.setPreliminaryInfo(preliminaryInfo, car);
        } else {
            addCarViewModel.startNewCar();
            if (intent != null && intent.hasExtra("vin")) {
                addCarViewModel.setVin(intent.getStringExtra("vin"));
            }
        }

        analytics.logEvent(ResourceIds.DAF_CarProfile_ScreenOpened);
    }

    /**
     * Shows the fragment or pops the back stack
     */
    private void showFragment(BaseFragment fragment, boolean show) {
        // The keyboard is hidden before every switch so that it does not stay open over the next
        // step.
        ViewUtils.hideKeyboardForView(this, getCurrentFocus());

        if (show) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The simple class name serves as both the tag and the back stack name, and
            // onBackPressed relies on that name.
            transaction.replace(ViewIds.content, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        Intent intent = getIntent();
        boolean addCarOnly = intent != null && intent.hasExtra(EXTRA_ADD_CAR_ONLY) ? intent.getBooleanExtra(EXTRA_ADD_CAR_ONLY, false) : false;

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragments. The initial fragment is not put on the back stack.
        if (savedInstanceState == null && !addCarOnly) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(ViewIds.content, new AddCarFragment());
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        int stackSize = getSupportFragmentManager().getBackStackEntryCount();
        if (stackSize > 0) {
            FragmentManager manager = getSupportFragmentManager();
            // Entries pushed by showFragment are always named, so back from one of those steps
            // finishes the whole activity instead of returning to the previous step. Unnamed
            // entries and an empty stack use the default handling.
            if (manager.getBackStackEntryAt(stackSize - 1).getName() != null) {
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBack() {
        // BackListener hook that gives callers the same behaviour as the system back button.
        onBackPressed();
    }
}
