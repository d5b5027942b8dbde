/*
 * Translates Cicerone navigation commands into Android screens for one host activity. String
 * screen keys are looked up in two maps: one from key to activity class, filled in the constructor
 * and extendable through putActivityClass, and one from key to fragment provider, filled only
 * through putFragmentScreen. ActivityResultScreen commands are intercepted and started with
 * startActivityForResult; every other command goes to the base navigator, which builds screens
 * through createActivityIntent and createFragment. After each forward, replace, backTo and back,
 * the onScreenChanged hook receives the key now on screen, and unknown keys are logged rather than
 * thrown.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cars.routing.CarActivityLauncher;
import app.rcc.router.RccRouteProvider;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.activities.WebViewActivity;
import com.ralvadex.dm.lib.commons.image.selection.activities.ImageSelectorActivity;
import com.ralvadex.dm.lib.features.agreement.activities.ActualPrivacyNoticeActivity;
import com.ralvadex.dm.lib.features.agreement.activities.AgreementInfoActivity;
import com.ralvadex.dm.lib.features.agreement.activities.EulaAgreementActivity;
import com.ralvadex.dm.lib.features.agreement.activities.PrivacyPoliciesListActivity;
import com.ralvadex.dm.lib.features.auth.ui.activities.AuthFullFlowActivity;
import com.ralvadex.dm.lib.features.auth.ui.activities.PhoneChangeActivity;
import com.ralvadex.dm.lib.features.auth.ui.activities.PinChangeActivity;
import com.ralvadex.dm.lib.features.cars.activities.CarConnectionMethodActivity;
import com.ralvadex.dm.lib.features.cars.activities.CarConnectionTypeActivity;
import com.ralvadex.dm.lib.features.cars.activities.CarProfileActivity;
import com.ralvadex.dm.lib.features.cars.activities.ConnectCarByVinActivity;
import com.ralvadex.dm.lib.features.cars.activities.VehiclesListActivity;
import com.ralvadex.dm.lib.features.chat.activities.DealerChatActivity;
import com.ralvadex.dm.lib.features.consents.activities.ExplicitConsentActivity;
import com.ralvadex.dm.lib.features.countries.activities.SelectCountryActivity;
import com.ralvadex.dm.lib.features.credit.activities.CreditActivity;
import com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity;
import com.ralvadex.dm.lib.features.dashboard.activities.IndicatorActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersOnMapActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealersSearchActivity;
import com.ralvadex.dm.lib.features.dealers.activities.FavoriteDealersActivity;
import com.ralvadex.dm.lib.features.dealers.activities.SearchItemsListActivity;
import com.ralvadex.dm.lib.features.employees.presentation.activity.EmployeesActivity;
import com.ralvadex.dm.lib.features.health.activities.HealthActivity;
import com.ralvadex.dm.lib.features.helpandsupport.activities.HelpAndSupportActivity;
import com.ralvadex.dm.lib.features.inbox.activities.InboxActivity;
import com.ralvadex.dm.lib.features.inbox.activities.InboxDirectPushDetailActivity;
import com.ralvadex.dm.lib.features.insurance.activities.InsuranceServiceActivity;
import com.ralvadex.dm.lib.features.maintenance.MaintenanceServiceActivity;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipActivity;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipDetailsActivity;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipStateNotificationActivity;
import com.ralvadex.dm.lib.features.news.ArticleActivity;
import com.ralvadex.dm.lib.features.news.activities.VideoNewsActivity;
import com.ralvadex.dm.lib.features.profile.activities.UserProfileActivity;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipActivity;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipInfoActivity;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipNotificationActivity;
import com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity;
import com.ralvadex.dm.lib.features.repair.RepairServiceActivity;
import com.ralvadex.dm.lib.features.evvodex.activities.EvvoDexActivity;
import com.ralvadex.dm.lib.features.services.activities.ServiceHistoryActivity;
import com.ralvadex.dm.lib.features.settings.activities.EulasSettingActivity;
import com.ralvadex.dm.lib.features.settings.activities.HondaSettingsActivity;
import com.ralvadex.dm.lib.features.shop.activities.AccessoriesShopActivity;
import com.ralvadex.dm.lib.features.shop.activities.NewCarsShopActivity;
import com.ralvadex.dm.lib.features.shop.activities.UsedCarsShopActivity;
import com.ralvadex.dm.lib.features.spareparts.activities.SparePartsActivity;
import com.ralvadex.dm.lib.features.statistic.activities.DrivingEfficiencyActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;
import com.ralvadex.dm.lib.features.telematics.activities.MapActivity;
import com.ralvadex.dm.lib.features.testdrive.TestDriveServiceActivity;
import com.ralvadex.dm.lib.features.vehicle.presentation.activity.VehicleEditActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared abstract although every method has a body, so it is obtained through a subclass such as
 * the empty one RouterFactory creates; subclasses customize it by registering keys and overriding
 * onScreenChanged.
 */
public abstract class Router extends ru.terrakok.cicerone.android.SupportAppNavigator {

    /**
     * Host activity, used for toasts, finishing, fragment back stack lookups and starting
     * activities for result.
     */
    private final BaseActivity activity;
    /**
     * HashMap put replaces, so a later putActivityClass for an existing key such as "KEY_MAP"
     * overrides MapActivity; several keys may share a class, as "KEY_VIDEO_NEWS" and
     * "KEY_VIDEO_PLAY" do.
     */
    private final Map<String, Class<? extends AppCompatActivity>> activityClasses = new HashMap<>();
    /**
     * Empty until a subclass calls putFragmentScreen; with no entries, createFragment returns null
     * for every key.
     */
    private final Map<String, FragmentScreenProvider> fragmentScreens = new HashMap<>();

    /**
     * containerId is handed to the base navigator as the view that hosts fragment screens.
     */
    protected Router(BaseActivity activity, int containerId) {
        super(activity, containerId);

        // Keys here must equal the strings screens are requested with, such as
        // ServiceLocator.KEY_AUTH_FLOW or the "KEY_WEB_VIEW" key from WebViewScreenFactory; a key
        // missing here opens no activity.
        activityClasses.put("KEY_AUTH_FLOW", AuthFullFlowActivity.class);
        activityClasses.put("KEY_PHONE_CHANGE_FLOW", PhoneChangeActivity.class);
        activityClasses.put("KEY_PIN_CHANGE_FLOW", PinChangeActivity.class);
        activityClasses.put("KEY_COUNTRY", SelectCountryActivity.class);

        activityClasses.put("KEY_EULA_AGREEMENT", EulaAgreementActivity.class);
        activityClasses.put("KEY_PRIVACY_POLICIES", PrivacyPoliciesListActivity.class);
        activityClasses.put("KEY_CONSENTS", ExplicitConsentActivity.class);
        activityClasses.put("KEY_AGREEMENT_INFO", AgreementInfoActivity.class);

        activityClasses.put("KEY_INBOX", InboxActivity.class);
        activityClasses.put("KEY_INBOX_DIRECT_PUSH_DETAIL", InboxDirectPushDetailActivity.class);

        // Reading this static field initializes ServiceLocator, which creates all of its feature
        // helpers before the first Router is built.
        RccRouteProvider rccRouteProvider = ServiceLocator.rccFeature;
        activityClasses.put("KEY_RCC", RccActivity.class);
        activityClasses.put("KEY_DASHBOARD_FLOW", DashboardActivity.class);
        activityClasses.put("KEY_HISTORY", HistoryActivity.class);
        activityClasses.put("KEY_DEALERS", DealersHubActivity.class);
        activityClasses.put("KEY_SETTINGS", HondaSettingsActivity.class);

        activityClasses.put("KEY_HELP_AND_SUPPORT", HelpAndSupportActivity.class);

        activityClasses.put("KEY_CAR_CONNECT_TYPE", CarConnectionTypeActivity.class);
        activityClasses.put("KEY_CAR_CONNECT_METHODS", CarConnectionMethodActivity.class);
        activityClasses.put("KEY_MY_CARS", VehiclesListActivity.class);
        activityClasses.put("KEY_CAR_PROFILE", CarProfileActivity.class);
        CarActivityLauncher vehiclesLauncher = ServiceLocator.vehiclesFeature;
        activityClasses.put("KEY_ADD_VEHICLE", ConnectCarByVinActivity.class);

        activityClasses.put("KEY_INDICATOR", IndicatorActivity.class);
        activityClasses.put("KEY_DRIVING_EFFICIENCY", DrivingEfficiencyActivity.class);
        activityClasses.put("KEY_MAP", MapActivity.class);

        activityClasses.put("KEY_HEALTH_CHECK", HealthActivity.class);
        activityClasses.put("KEY_CHAT", DealerChatActivity.class);
        activityClasses.put("KEY_EMPLOYEES", EmployeesActivity.class);

        activityClasses.put("KEY_INFO", DealerInfoActivity.class);
        activityClasses.put("KEY_FAVORITES", FavoriteDealersActivity.class);

        activityClasses.put("KEY_USER_PROFILE", UserProfileActivity.class);
        activityClasses.put("KEY_SERVICE_HISTORY", ServiceHistoryActivity.class);

        activityClasses.put("KEY_TEST_DRIVE", TestDriveServiceActivity.class);
        activityClasses.put("KEY_REPAIR", RepairServiceActivity.class);
        activityClasses.put("KEY_MAINTENANCE", MaintenanceServiceActivity.class);
        activityClasses.put("KEY_INSURANCE", InsuranceServiceActivity.class);
        activityClasses.put("KEY_SPARE_PARTS", SparePartsActivity.class);
        activityClasses.put("KEY_CREDIT", CreditActivity.class);

        activityClasses.put("SHOP_NEW_CARS", NewCarsShopActivity.class);
        activityClasses.put("SHOP_OLD_CARS", UsedCarsShopActivity.class);
        activityClasses.put("SHOP_ACCESSORIES", AccessoriesShopActivity.class);

        activityClasses.put("KEY_ARTICLE", ArticleActivity.class);
        activityClasses.put("KEY_VIDEO_NEWS", VideoNewsActivity.class);
        activityClasses.put("KEY_VIDEO_PLAY", VideoNewsActivity.class);

        activityClasses.put("KEY_RSA", EvvoDexActivity.class);

        activityClasses.put("KEY_IMAGE_SELECTOR", ImageSelectorActivity.class);

        activityClasses.put("KEY_DEALERS_SEARCH", DealersSearchActivity.class);
        activityClasses.put("KEY_DEALERS_SEARCH_ITEMS", SearchItemsListActivity.class);
        activityClasses.put("KEY_DEALERS_ON_MAP", DealersOnMapActivity.class);

        activityClasses.put("FLOW_VEHICLE_EDIT", VehicleEditActivity.class);

        activityClasses.put("KEY_WEB_VIEW", WebViewActivity.class);

        activityClasses.put("KEY_EULA_SETTINGS", EulasSettingActivity.class);

        activityClasses.put("KEY_PROOF_OF_OWNERSHIP", ProofOfOwnershipActivity.class);
        activityClasses.put("KEY_PROOF_OF_OWNERSHIP_INFO", ProofOfOwnershipInfoActivity.class);
        activityClasses.put("KEY_PROOF_OF_OWNERSHIP_NOTIFICATION", ProofOfOwnershipNotificationActivity.class);

        activityClasses.put("KEY_MEMBERSHIP", MembershipActivity.class);
        activityClasses.put("KEY_MEMBERSHIP_NOTIFICATION", MembershipStateNotificationActivity.class);
        activityClasses.put("KEY_MEMBERSHIP_DETAILS", MembershipDetailsActivity.class);

        activityClasses.put("KEY_PRIVACY_NOTICE", ActualPrivacyNoticeActivity.class);

        this.activity = activity;
    }

    /**
     * Registers or replaces the provider for a key; the provider is asked again each time
     * createFragment runs for that key.
     */
    protected void putFragmentScreen(String screenKey, FragmentScreenProvider screenProvider) {
        this.fragmentScreens.put(screenKey, screenProvider);
    }

    @Override
    protected void showSystemMessage(String message) {
        // The base router's system-message command ends here, so ScreenPresenter.onError surfaces
        // exception messages as a short toast on the host.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected BaseActivity getActivity() {
        return activity;
    }

    /**
     * Lookups happen at navigation time, so an entry added or overridden here affects every later
     * command for that key.
     */
    protected void putActivityClass(String screenKey, Class<? extends AppCompatActivity> activityClass) {
        this.activityClasses.put(screenKey, activityClass);
    }

    @Override
    protected void exit() {
        // Exit finishes the whole host activity rather than popping a single fragment.
        activity.finish();
    }

    @Override
    protected void applyCommand(ru.terrakok.cicerone.commands.Command data) {
        // ActivityResultScreen is itself a Forward, so this check must come before super;
        // otherwise the base would treat it as a plain forward and start the activity without a
        // request code.
        if (data instanceof ActivityResultScreen) {
            navigate((ActivityResultScreen) data);
        } else {
            super.applyCommand(data);
        }
    }

    @Override
    protected void unknownScreen(ru.terrakok.cicerone.commands.Command data) {
        // For a Forward the screen key is logged; any other command type is logged through its own
        // string form.
        Object name = data instanceof ru.terrakok.cicerone.commands.Forward ? ((ru.terrakok.cicerone.commands.Forward) data).getScreenKey() : data;
        timber.log.Timber.e("Unknown screen: %s", name);
    }

    /**
     * Resolves only against the activity table, so a key registered only as a fragment screen is
     * logged and not opened; onScreenChanged is not called on this path.
     */
    protected void navigate(ActivityResultScreen data) {
        Intent intent = createActivityIntent(activity, data.getScreenKey(), data.getTransitionData());

        if (intent != null) {
            // The result comes back to the host activity's onActivityResult under
            // data.requestCode.
            activity.startActivityForResult(intent, data.requestCode);
        } else {
            timber.log.Timber.e("no intent for %s", data.getScreenKey());
        }
    }

    @Override
    protected void backTo(ru.terrakok.cicerone.commands.BackTo data) {
        // The hook runs after the pop so it reports the screen returned to; a null key from the
        // command is passed through unchanged.
        super.backTo(data);
        onScreenChanged(data.getScreenKey());
    }

    /**
     * Reads the entry below the top of the back stack before popping, since after super.back() it
     * cannot be looked up the same way. With three entries this reads index 1; with one or none
     * the next key is null.
     */
    @Override
    protected void back() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        String nextKey = null;
        if (fragmentManager.getBackStackEntryCount() > 1) {
            nextKey = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName();
        }

        super.back();
        // The hook must accept null here, since nextKey stays unset for a stack of one entry or
        // none.
        onScreenChanged(nextKey);
    }

    @Override
    protected void replace(ru.terrakok.cicerone.commands.Replace data) {
        // Reports the key only after the base has switched screens, the same order forward uses
        // below.
        super.replace(data);
        onScreenChanged(data.getScreenKey());
    }

    @Override
    protected void forward(ru.terrakok.cicerone.commands.Forward data) {
        super.forward(data);
        onScreenChanged(data.getScreenKey());
    }

    @Override
    protected Fragment createFragment(String screenKey, Object data) {
        // A key with no provider yields null, which leaves the base to treat the key as unknown.
        FragmentScreenProvider screenProvider = fragmentScreens.get(screenKey);

        if (screenProvider != null) {
            // data must be a Bundle or null; any other argument type throws ClassCastException
            // here, while ScreenData always carries a Bundle.
            return screenProvider.getFragmentScreen().withArguments((Bundle) data);
        }

        return null;
    }

    @Override
    protected Intent createActivityIntent(Context context, String screenKey, Object data) {
        Class activityClass = activityClasses.get(screenKey);

        if (activityClass != null) {
            // A null argument becomes an empty Bundle so putExtras always receives one; for
            // example WebViewScreenFactory's screen yields an Intent for WebViewActivity with
            // "KEY_WEB_VIEW_LINK" and "KEY_WEB_VIEW_TITLE" extras.
            Bundle args = data != null ? (Bundle) data : new Bundle();
            return new Intent(context, activityClass).putExtras(args);
        }

        // null tells the caller the key is not an activity screen; navigate logs it, the base may
        // fall back to a fragment.
        return null;
    }

    /**
     * Called after forward, replace, backTo and back with the key now shown, or null when back
     * leaves no known entry; the default does nothing.
     */
    protected void onScreenChanged(String screenKey) {

    }
}
