/*
 * Keeps the sidebar's state in BehaviorSubjects, so each subscriber first gets the latest value,
 * and turns the keys of the app's menu configuration into SidebarItems. init pushes the user state
 * and the consent flag, then, for a signed-in user, loads the server config to set the assistance
 * flag and the footer; onDrawerOpened repeats only the local part. The menu stream is rebuilt
 * whenever the user state or the assistance flag changes. A selection is mapped back through the
 * same key table to the screen to open.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import android.view.MenuItem;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base2.BaseViewModel;

import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.MenuConfig;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;
import com.ralvadex.dm.lib.features.evvodex.models.RsaLogic;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import serverconfig.sync.ServerConfigSource;

/**
 * State of the sidebar menu: the items that the menu configuration gives for the user's state,
 * the unread inbox count, the selected car for the header, whether the support footer is shown
 * and whether settings need attention; opens the screen of a chosen item.
 */
public class SidebarViewModel extends BaseViewModel {

    /** Menu key of each sidebar item and its menu id, title and icon. */
    private static final Map<String, int[]> ITEMS = new LinkedHashMap<>();

    static {
        // Each array is read by position as [0] menu id, [1] title string id and [2] icon id, so
        // every entry must keep that order. The map's insertion order only sets the scan order in
        // onMenuItemSelected; the menu's own order comes from the config.
        ITEMS.put(MenuConfig.DISCOVER, new int[]{ViewIds.nav_discover, ResourceIds.nav_discover, DrawableIds.ic_news});
        ITEMS.put(MenuConfig.INBOX, new int[]{ViewIds.nav_inbox, ResourceIds.nav_inbox, DrawableIds.ic_inbox});
        ITEMS.put(MenuConfig.RCC, new int[]{ViewIds.nav_rcc, ResourceIds.nav_rcc, DrawableIds.ic_remote});
        ITEMS.put(MenuConfig.DASHBOARD, new int[]{ViewIds.nav_dashboard, ResourceIds.nav_dashboard, DrawableIds.ic_dashboard});
        ITEMS.put(MenuConfig.HISTORY, new int[]{ViewIds.nav_history, ResourceIds.nav_history, DrawableIds.ic_history});
        ITEMS.put(MenuConfig.DEALERS, new int[]{ViewIds.nav_dealers, ResourceIds.nav_dealers, DrawableIds.ic_dealers});
        ITEMS.put(MenuConfig.SERVICES, new int[]{ViewIds.nav_services, ResourceIds.nav_services, DrawableIds.ic_service_request});
        ITEMS.put(MenuConfig.HELP_AND_SUPPORT, new int[]{ViewIds.nav_help_and_support, ResourceIds.nav_help_and_support, DrawableIds.ic_help_and_support});
        ITEMS.put(MenuConfig.PRIVACY, new int[]{ViewIds.nav_privacy, ResourceIds.nav_privacy, DrawableIds.ic_privacy});
        ITEMS.put(MenuConfig.SETTINGS, new int[]{ViewIds.nav_settings, ResourceIds.nav_settings, DrawableIds.ic_settings});
    }

    // Filled by SidebarPresenterMembersInjector
    AnalyticsTracker analytics;
    SidebarFeatureToggle featureToggle;
    /**
     * May be null when the menu is built; buildItems then falls back to MenuConfig.create(null),
     * and isRsaAvailable returns false.
     */
    AppConfig appConfig;

    private final UserStore userStore;
    private final MessageRepository messageRepository;
    private final ScreenPresenter screenPresenter;
    private final ServerConfigSource serverConfigSource;

    /**
     * Has no initial value, so the menu stream emits nothing until refresh pushes the first state.
     */
    private final BehaviorSubject<UserStore.UserState> userState = BehaviorSubject.create();
    /**
     * Starts false so the footer stays hidden until the server config reports a support phone.
     */
    private final BehaviorSubject<Boolean> footerVisible = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> settingsAlert = BehaviorSubject.createDefault(false);
    /** The server configuration's road side assistance provider flag. */
    private final BehaviorSubject<Boolean> rsaProviderEnabled = BehaviorSubject.createDefault(false);

    public SidebarViewModel(BaseActivity activity, UserStore userStore, MessageRepository messageRepository,
                            ScreenPresenter screenPresenter, ServerConfigSource serverConfigSource,
                            MembershipRepository membershipRepository,
                            ProofOfOwnershipRepository proofOfOwnershipRepository, NscRepository nscRepository) {
        super(activity);
        this.userStore = userStore;
        this.messageRepository = messageRepository;
        this.screenPresenter = screenPresenter;
        this.serverConfigSource = serverConfigSource;
    }

    /** Reads the user's state and the support contact; called when the sidebar is set up. */
    public void init() {
        // refresh runs before the auth check, so signed-out users still get a user state and a
        // menu; only the server config load is limited to signed-in users.
        refresh();
        if (userStore.isAuthenticated()) {
            registerDisposable(serverConfigSource.loadServerConfig().subscribe(
                    config -> {
                        rsaProviderEnabled.onNext(config.rsaProviderEnabled);
                        // The footer shows only for a non-empty support phone; a missing
                        // supportSettings, a null or empty phone, or a failed load hides it.
                        footerVisible.onNext(config.supportSettings != null
                            && config.supportSettings.getPhone() != null
                            && !config.supportSettings.getPhone().isEmpty());
                    },
                    error -> footerVisible.onNext(false)));
        }
    }

    /** After a successful PIN check or sign-in the user's state may have changed. */
    public void onSuccessAuth() {
        // Calling init again reloads the server config, so each successful auth starts another
        // config request.
        init();
    }

    /** The drawer was opened: the state shown is brought up to date. */
    public void onDrawerOpened() {
        // Unlike init, this does not reload the server config; the footer and the assistance flag
        // keep their last values.
        refresh();
    }

    private void refresh() {
        userState.onNext(userStore.getUserState());
        // The alert is on when there is at least one consent; a null list counts as none.
        settingsAlert.onNext(userStore.getConsents() != null && !userStore.getConsents().isEmpty());
    }

    public BehaviorSubject<UserStore.UserState> getUserState() {
        return userState;
    }

    /** The menu for the current user state, from the app's menu configuration. */
    public Observable<List<SidebarItem>> getMenuItems() {
        // rsaProviderEnabled serves only as a trigger: the lambda ignores its value, and
        // isRsaAvailable reads the subject's current value instead, so a flag change rebuilds the
        // menu with the new flag.
        return Observable.combineLatest(userState, rsaProviderEnabled, (state, rsa) -> buildItems(state));
    }

    List<SidebarItem> buildItems(UserStore.UserState state) {
        // A missing app config or menu config falls back to whatever MenuConfig.create(null)
        // provides, so a menu is still built.
        MenuConfig menuConfig = appConfig != null && appConfig.getMenuConfig() != null
                ? appConfig.getMenuConfig() : MenuConfig.create(null);
        MenuConfig.MenuConfigForUser forUser = menuConfig.getMenuConfigFor(state);
        List<SidebarItem> items = new ArrayList<>();
        // When no configuration exists for this user state, the menu is empty, and the assistance
        // item is left out too.
        if (forUser == null) {
            return items;
        }
        int order = 0;
        // Items follow the order of the config's key list, not that of ITEMS; unknown keys are
        // skipped without using up an order number. Example: keys [INBOX, X, SETTINGS] give INBOX
        // order 0 and SETTINGS order 1.
        for (String key : forUser.getItems()) {
            int[] item = ITEMS.get(key);
            if (item == null) {
                continue;
            }
            items.add(new SidebarItem.Builder()
                    .setType(SidebarItemType.BASIC)
                    .setId(item[0])
                    .setOrder(order++)
                    .setTitle(getString(item[1]))
                    .setIconResId(item[2])
                    .build());
        }
        // The assistance item always goes last, with the next order after the configured items (2
        // in the example above).
        if (isRsaAvailable(state)) {
            items.add(new SidebarItem.Builder()
                    .setType(SidebarItemType.BASIC)
                    .setId(ViewIds.roadside_assistance)
                    .setOrder(order)
                    .setTitle(getString(ResourceIds.assistance_title))
                    .setIconResId(DrawableIds.ic_rsa)
                    .build());
        }
        return items;
    }

    /**
     * The road side assistance button: offered as RsaLogic decides for the user and the selected
     * car, unless the app's config hides it. Location tracking is not known here (taken as on);
     * the assistance screen itself handles a disabled location.
     */
    boolean isRsaAvailable(UserStore.UserState state) {
        // Without an app config, the button is never offered.
        if (appConfig == null || appConfig.isHideRsaButton()) {
            return false;
        }
        UserVehicle vehicle = userStore.getSelectedVehicleState().getValue();
        // A vehicle that reports isNull counts as no vehicle, so its access type and ownership
        // status are passed as null.
        boolean hasVehicle = vehicle != null && !vehicle.isNull();
        // The provider flag is taken from the subject's current value, which stays false until a
        // signed-in init receives the server config.
        RsaLogic logic = (RsaLogic) RsaLogicCombiner.INSTANCE.apply(state,
                hasVehicle ? vehicle.getAccessType() : null,
                hasVehicle ? vehicle.getProofOfOwnershipStatus() : null,
                true, rsaProviderEnabled.getValue(), false, null);
        return logic.isAvailable();
    }

    /** Unread inbox messages; none before sign-in. */
    public Observable<Integer> getInboxCount() {
        // The source is chosen once per call: a stream taken before sign-in stays at 0 and never
        // switches to the repository, so callers must subscribe again after auth.
        return userStore.isAuthenticated() ? messageRepository.unreadCount() : Observable.just(0);
    }

    public Observable<UserVehicle> getUserVehicle() {
        // Returns the store's stream itself, so the header follows every change of the selected
        // car.
        return userStore.getSelectedVehicleState();
    }

    public Observable<Boolean> getFooterVisible() {
        return footerVisible;
    }

    /** True when settings hold something for the user to do (pending consents). */
    public Observable<Boolean> getSettingsAlert() {
        return settingsAlert;
    }

    /** Opens the screen of the chosen menu item in place of the current one. */
    public void onMenuItemSelected(MenuItem item) {
        // Assistance is checked first because its id is not in ITEMS; it is pushed as a new
        // screen, while table items replace the current one.
        if (item.getItemId() == ViewIds.roadside_assistance) {
            screenPresenter.navigateToScreen(ServiceLocator.evvoDexFeature.createEvvoDexIntent());
            return;
        }
        // A linear scan by menu id where the first match wins; an id found nowhere does nothing.
        for (Map.Entry<String, int[]> entry : ITEMS.entrySet()) {
            if (entry.getValue()[0] == item.getItemId()) {
                ScreenData screen = screenFor(entry.getKey());
                // A null screen for a key leaves the current screen in place.
                if (screen != null) {
                    screenPresenter.replaceWithScreen(screen);
                }
                return;
            }
        }
    }

    ScreenData screenFor(String key) {
        // Help and privacy have their own screens; every other key is looked up as a tab by the
        // key string itself.
        switch (key) {
            case MenuConfig.HELP_AND_SUPPORT:
                return ServiceLocator.helpFeature.mainScreen();
            case MenuConfig.PRIVACY:
                return ServiceLocator.helpFeature.privacyNoticeScreen();
            default:
                return ServiceLocator.screenForTab(key);
        }
    }

    /** The header's car list button. */
    public void onCarListClick() {
        screenPresenter.navigateToScreen(ServiceLocator.vehiclesFeature.myCarsScreen());
    }

    /** The header: the selected car's profile, or adding a car when there is none. */
    public void onHeaderClick() {
        UserVehicle vehicle = userStore.getSelectedVehicleState().getValue();
        // Reads the latest vehicle at click time; no vehicle, or one marked isNull, opens the
        // add-car screen.
        if (vehicle == null || vehicle.isNull()) {
            screenPresenter.navigateToScreen(ServiceLocator.vehiclesFeature.addVehicleScreen());
        } else {
            screenPresenter.navigateToScreen(ServiceLocator.vehiclesFeature.profileScreen(vehicle));
        }
    }

    /** The support footer. */
    public void onFooterClick() {
        screenPresenter.navigateToScreen(ServiceLocator.helpFeature.mainScreen());
    }
}
