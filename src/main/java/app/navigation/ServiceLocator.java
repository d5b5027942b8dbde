/*
 * Gathers one shared instance of each feature's navigation helper in static final fields, created
 * together when the class is first initialized, and maps tab names to their start screens. Router
 * reads two of these fields in its constructor, so building a Router initializes every helper.
 * screenForTab delegates each tab name to the matching helper, which returns the ScreenData to
 * open.
 */
package app.navigation;

import app.agreement.navigation.AgreementArguments;
import app.cars.routing.CarActivityLauncher;
import app.cars.routing.CarConnectScreens;
import app.consents.activity.ConsentsNavigator;
import app.efficiency.screen.DrivingEfficiencyScreens;
import app.employee.detail.navigation.EmployeesFeature;
import app.helpsupport.nav.HelpAndSupportScreens;
import c.c.a.a.w.l.inbox.navigation.InboxScreens;
import app.membership.plans.MembershipIntentFactory;
import app.calnevo.ProofOfOwnershipNavigator;
import app.rcc.router.RccRouteProvider;
import app.base.mobile.lib.features.evvodex.navigation.EvvoDexIntents;
import app.settings.nav.SettingsLauncher;
import app.telematics.history.HistoryKeys;
import app.photo.scope.ImageSelectorFeature;
import app.vehicle.flow.VehicleFlowFactory;

import auth.flow.AuthScreenFactory;

import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardFlowFactory;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersFeature;
import com.ralvadex.dm.lib.features.news.navigation.NewsIntentFactory;
import com.ralvadex.dm.lib.features.profile.keys.ProfileKeyProvider;

import health.ui.screen.HealthNavigationRequests;

/**
 * Holds the navigation helpers of the app's features.
 */
public class ServiceLocator {

    /** Screen key of the sign-up / sign-in flow. */
    public static final String KEY_AUTH_FLOW = "KEY_AUTH_FLOW";

    /**
     * Auth feature
     */
    public static final AuthScreenFactory authFeature = new AuthScreenFactory();

    /**
     * Like every field here, created once at class initialization and shared by all callers.
     */
    public static final AgreementArguments agreementFeature = new AgreementArguments();
    /**
     * Consents feature of mobile app.
     */
    public static final ConsentsNavigator consentsFeature = new ConsentsNavigator();

    /**
     * rccFeature and vehiclesFeature are also read by the Router constructor.
     */
    public static final RccRouteProvider rccFeature = new RccRouteProvider();
    public static final DashboardFlowFactory dashboardFeature = new DashboardFlowFactory();
    public static final HealthNavigationRequests healthFeature = new HealthNavigationRequests();
    public static final HistoryKeys historyFeature = new HistoryKeys();

    /**
     * Road assist feature
     */
    public static final EvvoDexIntents evvoDexFeature = new EvvoDexIntents();

    /**
     * Dealers feature
     */
    public static final DealersFeature dealersFeature = new DealersFeature();

    public static final NewsIntentFactory newsFeature = new NewsIntentFactory();
    public static final InboxScreens inboxFeature = new InboxScreens();
    public static final SettingsLauncher settingsFeature = new SettingsLauncher();
    public static final CarConnectScreens carConnectFeature = new CarConnectScreens();
    public static final CarActivityLauncher vehiclesFeature = new CarActivityLauncher();
    public static final ProfileKeyProvider profileFeature = new ProfileKeyProvider();
    public static final VehicleFlowFactory vehicleEditFeature = new VehicleFlowFactory();

    public static final HelpAndSupportScreens helpFeature = new HelpAndSupportScreens();

    /**
     * Builds the "KEY_WEB_VIEW" ScreenData that Router maps to WebViewActivity.
     */
    public static final WebViewScreenFactory webViewFeature = new WebViewScreenFactory();

    public static final DrivingEfficiencyScreens vehicleDataFeature = new DrivingEfficiencyScreens();

    public static final EmployeesFeature employeesFeature = new EmployeesFeature();

    public static final ImageSelectorFeature imageSelectorFeature = new ImageSelectorFeature();
    public static final ProofOfOwnershipNavigator proofOfOwnershipFeature = new ProofOfOwnershipNavigator();

    public static final MembershipIntentFactory membershipFeature = new MembershipIntentFactory();

    /**
     * Names are matched exactly and case-sensitively, so "Dashboard" or "profile" fall to the
     * default dealers screen; a null name throws NullPointerException from the string switch.
     */
    public static ScreenData screenForTab(String screenKey) {
        switch (screenKey) {
            case "dashboard":
                return ServiceLocator.dashboardFeature.dashboardFlow();

            case "dealers":
                return ServiceLocator.dealersFeature.dealersScreenType0();

            case "settings":
                return ServiceLocator.settingsFeature.getSettingsKey();

            case "inbox":
                return ServiceLocator.inboxFeature.inboxScreen();

            case "remoteControl":
                return ServiceLocator.rccFeature.createRccRoute();

            case "history":
                return ServiceLocator.historyFeature.getHistoryKey();

            // Unknown tabs open the same dealers screen as "dealers", so a misspelled tab shows
            // dealers instead of failing.
            default:
                return ServiceLocator.dealersFeature.dealersScreenType0();
        }
    }
}
