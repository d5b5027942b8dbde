/*
 * Customizes the base application's dependency wiring. createModulesProvider returns a
 * ScreenFactory whose overrides take the module the base class builds for a feature, point some of
 * its keys at this app's navigators, view models and repositories, and hand it back. setupHooks
 * switches Toothpick to its production configuration without reflection and installs the factory
 * and member-injector registries. Three package-private Provider classes build the time-slot and
 * service-result screens for the repair and test-drive flows. Member injectors fill their fields
 * from the scope that requests them, and each get() builds a new anonymous screen that delegates
 * back to that flow's view model.
 */
package com.prisator;

import app.core.MainApplication;
import app.analytics.AnalyticsTracker;
import app.units.UnitSettings;
import app.di.ScreenFactory;
import app.di.modules.AppModule;
import app.di.modules.RepositoryModule;
import app.agreement.modules.AgreementModule;
import app.agreement.viewmodel.AgreementViewModel;
import app.booking.select.AbstractServiceResultScreen;
import app.booking.select.AbstractTimeslotScreen;
import app.booking.select.ServicesListViewModel;
import app.services.timeslot.TimeSlotSource;
import app.guest.data.FragmentProvider;
import app.cars.injection.ScreenModule;
import app.cars.viewmodel.DealerListViewModel;
import app.cars.viewmodel.VehicleListViewModel;
import app.cars.viewmodel.VehicleProfilePresenter;
import app.cars.viewmodel.VehicleUsersController;
import app.chat.dealer.DealerSearchChatPresenter;
import app.consents.activity.ConsentsActivity;
import app.consents.module.ConsentsModule;
import app.consents.viewmodel.ConsentsViewModel;
import app.credit.dealerselect.DealerSelectScreen;
import credit.flow.CreditFlowFragment;
import app.credit.injection.CreditModule;
import app.scorechart.di.DrivingEfficiencyModule;
import app.efficiency.viewmodel.DailyEfficiencyViewModel;
import app.health.modules.HealthViewModelBindings;
import app.health.check.presenter.HealthDealersListViewModel;
import app.health.check.presenter.ReportPresenter;
import health.ui.screen.HealthScreen;
import app.helpsupport.di.HelpAndSupportModule;
import app.helpsupport.model.HelpAndSupportViewModel;
import c.c.a.a.w.l.inbox.module.InboxModule;
import c.c.a.a.w.l.inbox.navigation.InboxNavigator;
import inbox.presenter.InboxPresenter;
import app.insurance.dealer.DealerSearchPresenter;
import vehicle.di.VehicleScreenModule;
import app.insurance.screens.InsuranceNavigator;
import app.membership.di.MembershipModule;
import app.membership.plans.MembershipPlansModule;
import app.membership.presenter.MembershipPlansViewModel;
import app.membership.presenter.MembershipStateViewModel;
import app.calnevo.di.ProofOfOwnershipScope;
import app.calnevo.ProofOfOwnershipFlow;
import app.rcc.ui.RccModule;
import c.c.a.a.w.q.evvodex.EvvoDexModule;
import app.base.mobile.lib.features.evvodex.navigation.EvvoDexFlow;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexListViewModel;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexDetailsViewModel;
import app.search.dealers.SearchRepository;
import app.settings.di.CarSettingsModule;
import app.settings.di.TripsModule;
import app.settings.nav.SettingsScreen;
import app.inbox.settings.ProfileViewModel;
import app.spareparts.nav.SparePartsNavigator;
import app.spareparts.ui.SelectDealerPresenter;
import app.spareparts.wiring.SparePartsModule;
import app.telematics.history.HistoryPresenter;
import app.history.module.HistoryModule;
import app.carform.presenter.CarFormPresenter;
import app.vehicle.edit.VehicleEditComponent;
import app.databinding.FactoryRegistry;
import app.databinding.MemberInjectorRegistry;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.di.DashboardModule;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardNavigator;
import com.ralvadex.dm.lib.features.dealers.di.DealersModule;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersRouter;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.ralvadex.dm.lib.features.dealers.search.DealersBasePresenter;
import com.ralvadex.dm.lib.features.dealers.search.DealersPresenter;
import com.ralvadex.dm.lib.features.maintenance.modules.MaintenanceModule;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceNavigator;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDealerPresenter;
import com.ralvadex.dm.lib.features.news.modules.NewsFeedPresenter;
import com.ralvadex.dm.lib.features.news.feed.DealerSelectViewModel;
import com.ralvadex.dm.lib.features.news.navigation.NewsNavigator;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.di.RepairFlowModule;
import com.ralvadex.dm.lib.features.repair.navigation.RepairNavigator;
import com.ralvadex.dm.lib.features.testdrive.di.TestDriveModule;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveFlowScreen;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;
import com.prisator.agreement.viewmodel.HondaEulaViewModel;
import com.prisator.cars.repositories.HondaSelectDealersFragmentProviderImpl;
import com.prisator.cars.viewmodels.HondaCarProfileViewModel;
import com.prisator.cars.viewmodels.HondaCreateCarSelectDealerViewModel;
import com.prisator.cars.viewmodels.HondaManageUsersViewModel;
import com.prisator.cars.viewmodels.HondaVehiclesListViewModel;
import com.prisator.chat.viewmodels.HondaChatSelectDealerViewModel;
import com.prisator.consents.routing.HondaConsentNavigator;
import com.prisator.consents.viewmodels.HondaExplicitConsentViewModel;
import com.prisator.credit.routing.HondaCreditNavigator;
import com.prisator.credit.viewmodels.HondaCreditSelectDealerViewModel;
import com.prisator.dashboard.HondaDashboardViewModel;
import com.prisator.dashboard.routing.HondaDashboardNavigator;
import com.prisator.dealers.routing.HondaDealersChatNavigator;
import com.prisator.dealers.routing.HondaDealersNavigator;
import com.prisator.dealers.viewmodels.HondaDealerDetailsViewModel;
import com.prisator.dealers.viewmodels.HondaDealersHubViewModel;
import com.prisator.dealers.viewmodels.HondaDealersListViewModel;
import com.prisator.dealers.viewmodels.HondaDealersOnMapViewModel;
import com.prisator.dealers.viewmodels.HondaDealersSearchViewModel;
import com.prisator.health.routing.HondaHealthNavigator;
import com.prisator.health.viewmodels.HondaHealthSelectDealerViewModel;
import com.prisator.health.viewmodels.HondaHealthViewModel;
import com.prisator.helpandsupport.viewmodels.HondaHelpAndSupportViewModel;
import com.prisator.inbox.routing.HondaInboxNavigator;
import com.prisator.inbox.viewmodels.HondaInboxViewModel;
import com.prisator.insurance.routing.HondaInsuranceNavigator;
import com.prisator.insurance.viewmodels.HondaInsuranceSelectDealerViewModel;
import com.prisator.maintenance.routing.HondaMaintenanceNavigator;
import com.prisator.maintenance.viewmodels.HondaMaintenanceSelectDealerViewModel;
import com.prisator.mapbox.R;
import com.prisator.membership.presentation.viewmodels.HondaMembershipDetailsViewModel;
import com.prisator.membership.presentation.viewmodels.HondaMembershipStateViewModel;
import com.prisator.membership.routing.HondaMembershipNavigator;
import com.prisator.news.routing.HondaNewsNavigator;
import com.prisator.news.viewmodels.HondaArticleSelectDealerViewModel;
import com.prisator.calnevo.routing.HondaProofOfOwnershipNavigator;
import com.prisator.repair.routing.HondaRepairNavigator;
import com.prisator.repair.viewmodels.HondaRepairSelectedDealerViewModel;
import com.prisator.repair.viewmodels.HondaRepairServiceViewModel;
import com.prisator.repositories.HondaUserConfigRepositoryImpl;
import com.prisator.evvodex.routing.HondaRoadSideAssistanceNavigator;
import com.prisator.evvodex.viewmodels.HondaListViewModel;
import com.prisator.evvodex.viewmodels.HondaMapListViewModel;
import com.prisator.search.repository.HondaSearchRepositoryImpl;
import com.prisator.services.viewmodels.HondaServicesViewModel;
import com.prisator.settings.routing.HondaSettingsNavigator;
import com.prisator.settings.viewmodels.HondaSettingsViewModel;
import com.prisator.spareparts.routing.HondaSparePartsNavigator;
import com.prisator.spareparts.viewmodels.HondaSparePartsSelectDealerViewModel;
import com.prisator.statistic.viewmodels.HondaDailyDrivingEfficiencyViewModel;
import com.prisator.telematics.routing.HondaTelematicsNavigator;
import com.prisator.testdrive.routing.HondaTestDriveNavigator;
import com.prisator.testdrive.viewmodels.HondaTestDriveSelectDealerViewModel;
import com.prisator.testdrive.viewmodels.HondaTestDriveServiceViewModel;
import com.prisator.vehicle.presentation.viewmodel.HondaVehicleEditViewModel;

public class App extends MainApplication {

    /**
     * Every override except createAppModule starts from the module the base factory builds and
     * only then rebinds keys; the rebind calls must follow the super call, which creates the
     * module they change. Rebinds ending in singletonInScope keep one instance per scope the
     * module is installed in, while the others build a new instance on each injection.
     */
    @Override
    protected ScreenFactory createModulesProvider() {
        // The anonymous ScreenFactory declares no fields, so each override's result depends only
        // on its arguments and on the base implementation.
        return new ScreenFactory() {
            @Override
            public AppModule createAppModule(MainApplication application) {
                // Here the base module is not used at all: the whole app module is a
                // CustomAppModule built on the application.
                return new CustomAppModule(application);
            }

            @Override
            public NewsFeedPresenter createNewsFeedPresenter() {
                NewsFeedPresenter module = super.createNewsFeedPresenter();

                // The news feed uses this app's navigator and the dealer picker shown from an
                // article; both need the activity, so each is built in the requesting activity's
                // scope (a singleton of the app scope could not reach it).
                module.rebind(NewsNavigator.class).to(HondaNewsNavigator.class);
                module.rebind(DealerSelectViewModel.class).to(HondaArticleSelectDealerViewModel.class);

                return module;
            }

            @Override
            public RepositoryModule createRepositoryModule() {
                RepositoryModule module = super.createRepositoryModule();

                // Both repositories are singletonInScope, so every injection from the scope
                // holding this module shares one unit-settings repository and one search
                // repository.
                module.rebind(UnitSettings.class).to(HondaUserConfigRepositoryImpl.class).singletonInScope();
                module.rebind(SearchRepository.class).to(HondaSearchRepositoryImpl.class).singletonInScope();

                return module;
            }

            @Override
            public CreditModule creditModule(BaseActivity activity) {
                CreditModule module = super.creditModule(activity);

                // The credit flow's navigator and dealer picker are each kept once per scope, so
                // all credit screens injected from that scope share them.
                module.rebind(CreditFlowFragment.class).to(HondaCreditNavigator.class).singletonInScope();
                module.rebind(DealerSelectScreen.class).to(HondaCreditSelectDealerViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public DashboardModule dashboardModule(BaseActivity activity) {
                DashboardModule module = super.dashboardModule(activity);

                // None of the three dashboard rebinds is singletonInScope, so each injection of
                // these keys gets a new instance.
                module.rebind(DashboardNavigator.class).to(HondaDashboardNavigator.class);
                module.rebind(DashboardViewModel.class).to(HondaDashboardViewModel.class);
                // The same MembershipStateViewModel rebind appears in six factories here:
                // dashboardModule, createHistoryModule, createMembershipModule, createRccModule,
                // createEvvoDexModule and createCarSettingsModule. A change of implementation has
                // to be made in each of them.
                module.rebind(MembershipStateViewModel.class).to(HondaMembershipStateViewModel.class);

                return module;
            }

            @Override
            public DealersModule createDealersModule(BaseActivity activity) {
                DealersModule module = super.createDealersModule(activity);

                // Written with its full package because the simple name DealerSearchPresenter in
                // this file refers to the imported insurance presenter rebound in
                // insuranceServiceModule; the two are different keys.
                module.rebind(com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter.class).to(HondaDealersSearchViewModel.class);
                // Hub, router and services list are kept once per scope. The search, details, list
                // and map keys on the neighbouring lines are bound without singletonInScope and
                // get a new instance per injection.
                module.rebind(DealersPresenter.class).to(HondaDealersHubViewModel.class).singletonInScope();
                module.rebind(DealersScreenRouter.class).to(HondaDealersNavigator.class).singletonInScope();
                module.rebind(ServicesListViewModel.class).to(HondaServicesViewModel.class).singletonInScope();
                module.rebind(DealerActionViewModel.class).to(HondaDealerDetailsViewModel.class);
                module.rebind(DealersBasePresenter.class).to(HondaDealersListViewModel.class);
                module.rebind(DealerMapFragment.class).to(HondaDealersOnMapViewModel.class);

                return module;
            }

            @Override
            public DrivingEfficiencyModule drivingEfficiencyModule(BaseActivity activity) {
                DrivingEfficiencyModule module = super.drivingEfficiencyModule(activity);

                // Not singletonInScope, so each injection of the daily efficiency view model
                // builds a new one.
                module.rebind(DailyEfficiencyViewModel.class).to(HondaDailyDrivingEfficiencyViewModel.class);

                return module;
            }

            @Override
            public AgreementModule createAgreementModule(BaseActivity activity) {
                AgreementModule module = super.createAgreementModule(activity);
                // The agreement view model is held once per scope, so every screen of this module
                // that injects it gets the same instance.
                module.rebind(AgreementViewModel.class).to(HondaEulaViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public HealthViewModelBindings createHealthModule(BaseActivity activity) {
                HealthViewModelBindings module = super.createHealthModule(activity);

                // Only the health navigator is kept per scope; the report presenter and the dealer
                // list below are built anew on each injection.
                module.rebind(HealthScreen.class).to(HondaHealthNavigator.class).singletonInScope();
                module.rebind(ReportPresenter.class).to(HondaHealthViewModel.class);
                module.rebind(HealthDealersListViewModel.class).to(HondaHealthSelectDealerViewModel.class);

                return module;
            }

            @Override
            public HelpAndSupportModule helpAndSupportModule(BaseActivity activity) {
                HelpAndSupportModule module = super.helpAndSupportModule(activity);

                module.rebind(HelpAndSupportViewModel.class).to(HondaHelpAndSupportViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public HistoryModule createHistoryModule(BaseActivity activity) {
                HistoryModule module = super.createHistoryModule(activity);

                // The HistoryPresenter key is served by the telematics navigator class, held once
                // per scope.
                module.rebind(HistoryPresenter.class).to(HondaTelematicsNavigator.class).singletonInScope();
                module.rebind(MembershipStateViewModel.class).to(HondaMembershipStateViewModel.class);

                return module;
            }

            @Override
            public InboxModule inboxModule(BaseActivity activity) {
                InboxModule module = super.inboxModule(activity);

                // All four inbox rebinds are singletonInScope. DealersRouter here is a different
                // key from the DealersScreenRouter rebound in createDealersModule.
                module.rebind(InboxPresenter.class).to(HondaInboxViewModel.class).singletonInScope();
                module.rebind(InboxNavigator.class).to(HondaInboxNavigator.class).singletonInScope();
                module.rebind(DealersRouter.class).to(HondaDealersChatNavigator.class).singletonInScope();
                module.rebind(DealerSearchChatPresenter.class).to(HondaChatSelectDealerViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public VehicleScreenModule insuranceServiceModule(BaseActivity activity) {
                VehicleScreenModule module = super.insuranceServiceModule(activity);

                module.rebind(InsuranceNavigator.class).to(HondaInsuranceNavigator.class).singletonInScope();
                // This DealerSearchPresenter is the imported insurance one, not the
                // dealers-feature presenter named in full in createDealersModule.
                module.rebind(DealerSearchPresenter.class).to(HondaInsuranceSelectDealerViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public MaintenanceModule createMaintenanceModule(BaseActivity activity) {
                MaintenanceModule module = super.createMaintenanceModule(activity);

                // The maintenance navigator and dealer picker are each kept once per scope.
                module.rebind(MaintenanceNavigator.class).to(HondaMaintenanceNavigator.class).singletonInScope();
                module.rebind(MaintenanceDealerPresenter.class).to(HondaMaintenanceSelectDealerViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public MembershipModule createMembershipModule(BaseActivity activity) {
                MembershipModule module = super.createMembershipModule(activity);

                // The three membership rebinds carry no singletonInScope, so each injection of
                // these keys yields a new instance.
                module.rebind(MembershipPlansModule.class).to(HondaMembershipNavigator.class);
                module.rebind(MembershipPlansViewModel.class).to(HondaMembershipDetailsViewModel.class);
                module.rebind(MembershipStateViewModel.class).to(HondaMembershipStateViewModel.class);

                return module;

            }

            @Override
            public RccModule createRccModule(BaseActivity activity) {
                RccModule module = super.createRccModule(activity);

                // The only change this factory makes is the shared membership-state rebind, again
                // without singletonInScope.
                module.rebind(MembershipStateViewModel.class).to(HondaMembershipStateViewModel.class);

                return module;
            }

            @Override
            public RepairFlowModule createRepairFlowModule(BaseActivity activity) {
                RepairFlowModule module = super.createRepairFlowModule(activity);

                module.rebind(RepairNavigator.class).to(HondaRepairNavigator.class).singletonInScope();
                // Must stay singletonInScope. The time-slot and service-result providers bound
                // below inject RepairDetailsViewModel from the same scope and delegate to it, so
                // they act on the flow's one view model and its service record; without it each
                // would get a separate instance.
                module.rebind(RepairDetailsViewModel.class).to(HondaRepairServiceViewModel.class).singletonInScope();
                // Bound to a provider class rather than a type. Each screen comes from calling
                // get() on a RepairSelectTimeslotProvider, which Toothpick builds through its
                // factory and fills through its member injector.
                module.rebind(AbstractTimeslotScreen.class).toProvider(RepairSelectTimeslotProvider.class);
                // The result screen uses the same provider pattern, and that provider also injects
                // the repair view model bound above.
                module.rebind(AbstractServiceResultScreen.class).toProvider(ServiceRequestResultProvider.class);
                // The test-drive module binds this same key to its own dealer picker, so the class
                // injected follows the module installed in the scope.
                module.rebind(BaseDealerSearchFragment.class).to(HondaRepairSelectedDealerViewModel.class);

                return module;
            }

            @Override
            public EvvoDexModule createEvvoDexModule(BaseActivity activity) {
                EvvoDexModule module = super.createEvvoDexModule(activity);

                // The flow navigator and the list and details view models are kept once per scope;
                // the membership-state view model below is built per injection.
                module.rebind(EvvoDexFlow.class).to(HondaRoadSideAssistanceNavigator.class).singletonInScope();
                module.rebind(EvvoDexListViewModel.class).to(HondaListViewModel.class).singletonInScope();
                module.rebind(EvvoDexDetailsViewModel.class).to(HondaMapListViewModel.class).singletonInScope();
                module.rebind(MembershipStateViewModel.class).to(HondaMembershipStateViewModel.class);

                return module;
            }

            @Override
            public TripsModule createSettingsModule(BaseActivity activity) {
                TripsModule module = super.createSettingsModule(activity);

                // Only the profile view model is replaced, without singletonInScope.
                module.rebind(ProfileViewModel.class).to(HondaSettingsViewModel.class);

                return module;
            }

            @Override
            public SparePartsModule getSparePartsModule(BaseActivity activity) {
                SparePartsModule module = super.getSparePartsModule(activity);

                // Both spare-parts rebinds are held once per scope.
                module.rebind(SparePartsNavigator.class).to(HondaSparePartsNavigator.class).singletonInScope();
                module.rebind(SelectDealerPresenter.class).to(HondaSparePartsSelectDealerViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public TestDriveModule getTestDriveModule(BaseActivity activity) {
                TestDriveModule module = super.getTestDriveModule(activity);

                module.rebind(TestDriveFlowScreen.class).to(HondaTestDriveNavigator.class).singletonInScope();
                // Must stay singletonInScope for the same reason as the repair view model:
                // TestDriveSelectTimeslotProvider injects this presenter and reads the dealer from
                // its service record, so it needs the flow's single instance.
                module.rebind(TestDriveRegistrationPresenter.class).to(HondaTestDriveServiceViewModel.class).singletonInScope();
                // Same key as in createRepairFlowModule, here served by the test-drive provider,
                // which builds the screen in TD mode and logs analytics events.
                module.rebind(AbstractTimeslotScreen.class).toProvider(TestDriveSelectTimeslotProvider.class);
                module.rebind(BaseDealerSearchFragment.class).to(HondaTestDriveSelectDealerViewModel.class);

                return module;
            }

            @Override
            public CarSettingsModule createCarSettingsModule(BaseActivity activity) {
                CarSettingsModule module = super.createCarSettingsModule(activity);

                // The settings navigator is kept once per scope; the membership state is built per
                // injection.
                module.rebind(SettingsScreen.class).to(HondaSettingsNavigator.class).singletonInScope();
                module.rebind(MembershipStateViewModel.class).to(HondaMembershipStateViewModel.class);

                return module;
            }

            @Override
            public ProofOfOwnershipScope proofOfOwnershipNotificationModule(BaseActivity activity, UserVehicle userVehicle) {
                ProofOfOwnershipScope module = super.proofOfOwnershipNotificationModule(activity, userVehicle);

                // The notification variant and proofOfOwnershipModule below make the same rebind,
                // so both entry points use one navigator per scope.
                module.rebind(ProofOfOwnershipFlow.class).to(HondaProofOfOwnershipNavigator.class).singletonInScope();

                return module;
            }

            @Override
            public ProofOfOwnershipScope proofOfOwnershipModule(BaseActivity activity, UserVehicle userVehicle,
                                                                         boolean firstFlag, boolean secondFlag) {
                // The vehicle and both flags go to the base factory unchanged; only the flow
                // navigator is swapped afterwards.
                ProofOfOwnershipScope module = super.proofOfOwnershipModule(activity, userVehicle, firstFlag, secondFlag);

                module.rebind(ProofOfOwnershipFlow.class).to(HondaProofOfOwnershipNavigator.class).singletonInScope();

                return module;
            }

            @Override
            public VehicleEditComponent vehicleEditModule(BaseActivity activity, UserVehicle userVehicle) {
                VehicleEditComponent module = super.vehicleEditModule(activity, userVehicle);

                // The car-form presenter key is served by this app's vehicle-edit view model, once
                // per scope.
                module.rebind(CarFormPresenter.class).to(HondaVehicleEditViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public ConsentsModule getExplicitConsentModule(BaseActivity activity) {
                ConsentsModule module = super.getExplicitConsentModule(activity);

                // The ConsentsActivity key resolves to this app's consent navigator, and both
                // consent bindings are kept once per scope.
                module.rebind(ConsentsActivity.class).to(HondaConsentNavigator.class).singletonInScope();
                module.rebind(ConsentsViewModel.class).to(HondaExplicitConsentViewModel.class).singletonInScope();

                return module;
            }

            @Override
            public ScreenModule createModule(BaseActivity activity) {
                ScreenModule module = super.createModule(activity);

                // None of the five vehicle-screen rebinds is singletonInScope, so each injection
                // builds a new instance.
                module.rebind(FragmentProvider.class).to(HondaSelectDealersFragmentProviderImpl.class);
                module.rebind(VehicleListViewModel.class).to(HondaVehiclesListViewModel.class);
                module.rebind(VehicleUsersController.class).to(HondaManageUsersViewModel.class);
                module.rebind(DealerListViewModel.class).to(HondaCreateCarSelectDealerViewModel.class);
                module.rebind(VehicleProfilePresenter.class).to(HondaCarProfileViewModel.class);

                return module;
            }
        };
    }

    @Override
    protected void setupHooks() {
        // Toothpick's production configuration skips the extra binding checks of its development
        // configuration.
        final toothpick.configuration.Configuration configuration = toothpick.configuration.Configuration.forProduction();

        // With reflection disabled, Toothpick no longer finds factories and member injectors by
        // class name. Every injected class, the three providers below included, has to be
        // reachable through the registries installed next, or it cannot be created.
        configuration.disableReflection();

        toothpick.Toothpick.setConfiguration(configuration);

        // Registries of the generated factories and member injectors
        toothpick.registries.FactoryRegistryLocator.setRootRegistry(new FactoryRegistry());
        toothpick.registries.MemberInjectorRegistryLocator.setRootRegistry(new MemberInjectorRegistry());
    }

    /**
     * The fields are package-private and non-final because the member injector in this package
     * assigns them directly after the no-argument constructor; they stay null until that injection
     * runs.
     */
    static class TestDriveSelectTimeslotProvider implements javax.inject.Provider<AbstractTimeslotScreen> {
        AnalyticsTracker analytics;

        BaseActivity activity;
        TimeSlotSource timeslotPicker;
        TestDriveRegistrationPresenter testDriveViewModel;

        /**
         * Called for each request of AbstractTimeslotScreen from a scope that holds the test-drive
         * module.
         */
        @Override
        public AbstractTimeslotScreen get() {
            // Each get() builds a new screen in the TD mode. It reads the dealer from the
            // registration presenter's current service record and passes the current time, both
            // taken at the moment of the call.
            return new AbstractTimeslotScreen(activity, TimeSlotSource.Mode.TD, timeslotPicker,
                    testDriveViewModel.getServiceRecord().getDealer(), org.threeten.bp.ZonedDateTime.now()) {
                // Both callbacks log their analytics event first and then hand the action to the
                // registration presenter.
                @Override
                public void onBack() {
                    analytics.logEvent(R.string.TestDrive_DateTime_BackButtonPushed);
                    testDriveViewModel.onBack();
                }

                @Override
                public void selectTimeslot(org.threeten.bp.OffsetDateTime date, org.threeten.bp.OffsetDateTime time) {
                    analytics.logEvent(R.string.TestDrive_DateTime_DateTimeSelected);
                    testDriveViewModel.selectTimeslot(date, time);
                }

                @Override
                public int getSelectedDayIndex() {
                    // Fixed day index of 2 for test drives; the repair screen returns 6.
                    return 2;
                }
            };
        }
    }

    /**
     * Has no analytics field, so unlike the test-drive screen the repair time-slot screen logs no
     * events. Its fields are filled by its member injector, as the test-drive provider's are.
     */
    static class RepairSelectTimeslotProvider implements javax.inject.Provider<AbstractTimeslotScreen> {
        BaseActivity activity;
        RepairDetailsViewModel repairViewModel;
        TimeSlotSource timeslotPicker;

        @Override
        public AbstractTimeslotScreen get() {
            // Built in the SO mode with the dealer from the repair view model's current service
            // record and the current time, both read when get() is called.
            return new AbstractTimeslotScreen(activity, TimeSlotSource.Mode.SO, timeslotPicker,
                    repairViewModel.getServiceRecord().getDealer(), org.threeten.bp.ZonedDateTime.now()) {
                // Back is handled by calling showDetails on the repair view model, where the
                // test-drive screen calls the presenter's onBack.
                @Override
                public void onBack() {
                    repairViewModel.showDetails();
                }

                @Override
                public void selectTimeslot(org.threeten.bp.OffsetDateTime date, org.threeten.bp.OffsetDateTime time) {
                    repairViewModel.selectTimeslot(date, time);
                }

                @Override
                public int getSelectedDayIndex() {
                    return 6;
                }
            };
        }
    }

    /**
     * Supplies the repair flow's result screen. Its fields are assigned by its member injector,
     * and analytics must be set before get() because the screen logs while it is being
     * constructed.
     */
    static class ServiceRequestResultProvider implements javax.inject.Provider<AbstractServiceResultScreen> {
        AnalyticsTracker analytics;

        BaseActivity activity;
        RepairDetailsViewModel repairViewModel;

        @Override
        public AbstractServiceResultScreen get() {
            return new AbstractServiceResultScreen(activity) {
                {
                    // This instance initializer runs while get() constructs the screen, after the
                    // AbstractServiceResultScreen constructor returns, so every get() call logs
                    // Repair_Success_ScreenOpened once, at build time.
                    analytics.logEvent(R.string.Repair_Success_ScreenOpened);
                }

                @Override
                public void checkDetails() {
                    // Both actions go to the repair view model injected from the scope, which the
                    // repair module keeps once per scope.
                    repairViewModel.checkDetails();
                }

                @Override
                public void onDone() {
                    // Logs the OK event before stop() is called on the same repair view model that
                    // checkDetails delegates to.
                    analytics.logEvent(R.string.Repair_Success_OKButtonPushed);
                    repairViewModel.stop();
                }

                @Override
                public int getIconResId() {
                    return com.bbenterprise.myhonda.R.drawable.ic_big_maintenance_sent;
                }
            };
        }
    }

}
