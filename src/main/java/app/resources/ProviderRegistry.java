/*
 * Resolves a class to the Toothpick member injector for it in two steps. The class's binary name
 * is looked up in a map of integer ids that the constructor fills once. The id's block of 200 then
 * picks one of two switch methods, which builds a new injector for that exact id.
 * getMemberInjector runs this lookup first and hands the class to the child registries of the
 * Toothpick base class whenever it yields null. The map and the switches must agree: a key whose
 * id has no case gives null, and a case with no key is never reached.
 */
package app.resources;

import app.core.ApplicationMembersInjector;
import app.core.NotificationHandlerInjector;
import app.analytics.AnalyticsProviderMembersInjector;
import app.attach.viewmodel.AttachViewModelInjector;
import app.ui.base.FragmentInjector;
import app.di.modules.ApiConfigInjector;
import app.di.modules.ApiKeyProviderInjector;
import app.di.modules.AppInjector;
import app.di.modules.AuthApiProviderInjector;
import app.di.modules.AuthInjector;
import app.di.modules.ClientConfigInjector;
import app.di.modules.ClientProviderInjector;
import app.di.modules.ClientVariantBMembersInjector;
import app.di.modules.ClientVariantMembersInjector;
import app.di.modules.DealerConfigInjector;
import app.di.modules.DeviceStateMembersInjector;
import app.di.modules.EndPointInjector;
import app.di.modules.EndpointClientMembersInjector;
import app.di.modules.FullClientProviderInjector;
import app.di.modules.GeocoderMembersInjector;
import app.di.modules.MapViewMembersInjector;
import app.di.modules.PicassoProviderInjector;
import app.di.modules.ProfileConfigInjector;
import app.di.modules.RccApiProviderInjector;
import app.di.modules.RccApiServiceProviderInjector;
import app.di.modules.RemoteClientInjector;
import app.di.modules.ServiceConfigInjector;
import app.di.modules.SessionConfigInjector;
import app.di.modules.UserInteractorMembersInjector;
import app.di.modules.XmlConfigInjector;
import app.di.modules.XmlConfigMembersInjector;
import app.core2.KeystoreInjector;
import app.agreement.privacy.list.PrivacyPolicyListMembersInjector;
import app.auth.inject.BrandStateInjector;
import app.auth.inject.ModelStateInjector;
import app.auth.inject.NscMembersInjector;
import app.auth.inject.SaveStateInjector;
import app.auth.inject.VehicleStateInjector;
import app.auth.fingerprint.FingerprintDialogInjector;
import app.auth.fingerprint.FingerprintHelperInjector;
import features.otp.DeleteAccountViewModelMembersInjector;
import features.otp.OtpFragmentMembersInjector;
import features.phonechange.PhoneChangeFragmentMembersInjector;
import features.phonechange.PhoneChangedFragmentMembersInjector;
import features.phonechange.PhoneInputFragmentMembersInjector;
import features.phonechange.PhoneInputViewModelMembersInjector;
import app.pin.changed.PinChangedFragmentInjector;
import app.pin.create.PinCreateFragmentInjector;
import app.pin.create.PinCreateViewModelInjector;
import app.pin.enter.DeleteAccountInjector;
import app.pin.enter.PinEnterCloseInjector;
import app.pin.enter.PinEnterFragmentInjector;
import app.pin.enter.PinEnterInjector;
import app.profile.userdata.UserDataFragmentInjector;
import app.profile.userdata.UserDataViewModelInjector;
import auth.vin.VinFragmentInjector;
import app.catalog.vehicle.info.VehicleInfoInjector;
import app.cars.injection.CarsMembersInjector;
import app.cars.injection.TransmissionMembersInjector;
import app.cars.screens.AddCarMembersInjector;
import app.cars.screens.AddMileageMembersInjector;
import app.cars.screens.CarAttrMembersInjector;
import app.cars.screens.CarModelMembersInjector;
import app.cars.screens.ProfileMembersInjector;
import app.cars.screens.VehiclesListMembersInjector;
import app.cars.viewmodel.ActivationInfoMembersInjector;
import app.cars.viewmodel.ActivationInjector;
import app.cars.viewmodel.DealerListMembersInjector;
import app.cars.viewmodel.DealerSelectionPresenterMembersInjector;
import app.chat.ui.ChatFragmentInjector;
import app.consents.explicit.ExplicitConsentFragmentInjector;
import app.consents.viewmodel.ConsentsViewModelInjector;
import app.credit.dealerselect.CreditDealerFlowInjector;
import app.credit.dealerselect.DealerSelectInjector;
import credit.details.CreditDetailsInjector;
import credit.details.CreditResultInjector;
import app.credit.injection.AvailableCarsMembersInjector;
import app.credit.injection.CreditPaymentMembersInjector;
import app.credit.injection.CreditSuccessMembersInjector;
import app.credit.injection.RequestCreditMembersInjector;
import app.credit.injection.SelectBrandMembersInjector;
import credit.data.CreditServiceInjector;
import employees.ui.EmployeeInfoFragmentInjector;
import employees.ui.EmployeeListFragmentInjector;
import employees.ui.RateFragmentInjector;
import app.health.check.presenter.HealthContactDealerMembersInjector;
import app.health.check.presenter.HealthDealersListMembersInjector;
import app.health.check.presenter.HealthServiceDealersMembersInjector;
import app.health.check.HealthCategoryDetailsMembersInjector;
import app.health.check.HealthCheckMembersInjector;
import app.health.check.HealthCheckMembersInjector2;
import app.health.check.HealthHistoryMembersInjector;
import app.health.check.HealthReportMembersInjector;
import app.health.check.HealthRequestMembersInjector;
import app.health.check.HealthUnsuccessfulMembersInjector;
import health.ui.screen.HealthPresenterMembersInjector;
import app.helpsupport.ui.HelpAndSupportFragmentInjector;
import app.helpsupport.ui.HelpAndSupportUnavailableInjector;
import c.c.a.a.w.l.inbox.ui.InboxFragmentInjector;
import app.insurance.dealer.DealerSearchPresenterInjector;
import c.c.a.a.w.m.insuranceviews.InsuranceDetailsInjector;
import c.c.a.a.w.m.insuranceviews.InsuranceInfoInjector;
import vehicle.di.InsuranceSuccessProviderInjector;
import vehicle.di.VehicleRepositoryMembersInjector;
import vehicle.di.VehicleRepositoryProviderInjector;
import vehicle.di.VehicleSelectionProviderInjector;
import app.membership.ui2.MembershipDetailsStatusInjector;
import app.membership.ui2.MembershipFragmentInjector;
import app.membership.ui2.MembershipPlansFailFragmentInjector;
import app.membership.ui2.MembershipProcessInjector;
import app.membership.ui2.MembershipStateNotificationInjector;
import app.membership.ui2.PaymentFailInjector;
import app.membership.ui2.PaymentSuccessInjector;
import app.calnevo.ui.NotificationFragmentInjector;
import app.calnevo.ui.ProcessFragmentInjector;
import app.calnevo.ui.ProofSuccessFragmentInjector;
import app.calnevo.ui.ReadinessFragmentInjector;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexListFragmentInjector;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexMapFragmentInjector;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexMapListFragmentInjector;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexOwnershipInjector;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexProofInjector;
import app.base.mobile.lib.features.evvodex.viewmodels.RequestAssistanceViewModelInjector;
import app.booking.select.FlowInjector;
import app.booking.select.ServiceResultMembersInjector;
import app.booking.select.ServicesMembersInjector;
import app.services.presenter.PresenterInjector;
import app.services.ui.DealersSelectionFragmentMembersInjector;
import app.services.ui.RequestFragmentMembersInjector;
import app.services.ui.ServiceRequestResultFragmentMembersInjector;
import app.services.ui.ServiceViewFragmentMembersInjector;
import app.services.ui.ServicesFragmentMembersInjector;
import app.car.ui.CarSettingsInjector;
import app.inbox.settings.AppConfigMembersInjector;
import app.inbox.settings.ProfileSettingsInjector;
import app.inbox.settings.RccSettingsViewModelMembersInjector;
import app.inbox.settings.SettingsViewModelInjector;
import app.inbox.settings.StartBySettingsViewModelMembersInjector;
import app.shop.catalog.CatalogListMembersInjector;
import app.shop.catalog.CityPickerInjector;
import app.shop.catalog.DealerPickerInjector;
import app.shop.catalog.ModelsGridMembersInjector;
import app.shop.catalog.ScreenInjector;
import app.shop.catalog.StockCarDetailMembersInjector;
import app.shop.fragments.CarsModificationsFragmentInjector;
import app.shop.fragments.ContainerFragmentInjector;
import app.shop.fragments.ShopFilterFragmentInjector;
import app.shop.fragments.ShopListFragmentInjector;
import app.shop.fragments.ShopViewModelInjector;
import app.shop.fragments.StockVehicleInfoFragmentInjector;
import app.shop.fragments.UsedCarsModelsFragmentInjector;
import app.shop.di.DealerContactInjector;
import app.shop.di.NewDealerInjector;
import app.shop.di.SearchStateInjector;
import app.shop.di.UsedDealerInjector;
import app.spareparts.details.SparePartsDetailsInjector;
import app.spareparts.details.SparePartsResultInjector;
import app.spareparts.wiring.SparePartsProviderInjector;
import app.spareparts.wiring.VehicleListProviderInjector;
import app.spareparts.data.SparePartsRepositoryInjector;
import app.spareparts.ui.SelectDealerInjector;
import app.spareparts.ui.SparePartsRequestInjector;
import app.status.ui.ExpiredApiVersionFragmentMembersInjector;
import app.status.ui.SplashFragmentMembersInjector;
import app.status.viewmodel.StatusViewModelMembersInjector;
import app.scorechart.ui.BaseFragmentInjector;
import app.scorechart.ui.DayEfficiencyFragmentInjector;
import app.scorechart.ui.RouteEfficiencyFragmentInjector;
import app.scorechart.ui.ScoreChartFragmentInjector;
import serverconfig.sync.ServerConfigInjector;
import app.history.ui.HistoryCardFragmentMembersInjector;
import app.history.ui.HistoryFilterFragmentMembersInjector;
import app.history.ui.HistoryFragmentMembersInjector;
import app.history.ui.RsaConnectingFragmentMembersInjector;
import app.history.ui.ViewModelFragmentMembersInjector;
import app.vehicle.edit2.BrandSelectInjector;
import app.vehicle.edit2.ModelSelectInjector;
import app.vehicle.edit2.OptionSelectInjector;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.image.selection.activities.ImageSelectorActivityInjector;
import com.ralvadex.dm.lib.commons.sidebar.SidebarPresenterMembersInjector;
import com.ralvadex.dm.lib.commons.sidebar.SidebarViewMembersInjector;
import com.ralvadex.dm.lib.commons.ui.InjectionTargetMembersInjector;
import com.ralvadex.dm.lib.features.agreement.activities.ActualPrivacyNoticeActivityInjector;
import com.ralvadex.dm.lib.features.agreement.activities.EulaAgreementActivityInjector;
import com.ralvadex.dm.lib.features.agreement.activities.PrivacyPoliciesListInjector;
import com.ralvadex.dm.lib.features.auth.ui.activities.AuthFullFlowMemberInjector;
import com.ralvadex.dm.lib.features.auth.ui.activities.DeleteUserMemberInjector;
import com.ralvadex.dm.lib.features.auth.ui.activities.PhoneChangeMemberInjector;
import com.ralvadex.dm.lib.features.auth.ui.activities.PinChangeMemberInjector;
import com.ralvadex.dm.lib.features.auth.ui.activities.PinCheckMemberInjector;
import com.ralvadex.dm.lib.features.auth.ui.nsc.NscInjector;
import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalActivityInjector;
import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalViewModelInjector;
import com.ralvadex.dm.lib.features.auth.ui.nsc.select.NscSelectFragmentMembersInjector;
import com.ralvadex.dm.lib.features.cars.activities.ActivateDeviceActivityMembersInjector;
import com.ralvadex.dm.lib.features.cars.activities.AddCarActivityMembersInjector;
import com.ralvadex.dm.lib.features.cars.activities.CarConnectionTypeActivityMembersInjector;
import com.ralvadex.dm.lib.features.cars.activities.CarProfileActivityMembersInjector;
import com.ralvadex.dm.lib.features.cars.activities.EditProfileCarActivityMembersInjector;
import com.ralvadex.dm.lib.features.cars.activities.ManageUsersActivityMembersInjector;
import com.ralvadex.dm.lib.features.cars.activities.VehiclesListActivityMembersInjector;
import com.ralvadex.dm.lib.features.chat.activities.DealerChatActivityInjector;
import com.ralvadex.dm.lib.features.consents.activities.ExplicitConsentActivityInjector;
import com.ralvadex.dm.lib.features.countries.activities.SelectCountryActivityInjector;
import com.ralvadex.dm.lib.features.credit.activities.CreditActivityInjector;
import com.ralvadex.dm.lib.features.dashboard.DashboardInjector;
import com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivityInjector;
import com.ralvadex.dm.lib.features.dashboard.di.DashboardFeatureToggleInjector;
import com.ralvadex.dm.lib.features.dashboard.fragments.DashboardViewModelInjector;
import com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivityMembersInjector;
import com.ralvadex.dm.lib.features.dealers.activities.DealersFilterActivityMembersInjector;
import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivityMembersInjector;
import com.ralvadex.dm.lib.features.dealers.activities.DealersOnMapActivityMembersInjector;
import com.ralvadex.dm.lib.features.dealers.activities.DealersSearchActivityMembersInjector;
import com.ralvadex.dm.lib.features.dealers.activities.FavoriteDealersActivityMembersInjector;
import com.ralvadex.dm.lib.features.dealers.activities.SearchItemsListActivityMembersInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerContactsInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerFilterInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerInfoInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerRouteInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealersFragmentMembersInjector;
import com.ralvadex.dm.lib.features.dealers.screens.FavoriteDealersFragmentMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealersMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealersViewModelMembersInjector;
import com.ralvadex.dm.lib.features.employees.presentation.activity.EmployeesActivityMembersInjector;
import com.ralvadex.dm.lib.features.health.activities.HealthActivityMembersInjector;
import com.ralvadex.dm.lib.features.health.activities.HealthRequestActivityMembersInjector;
import com.ralvadex.dm.lib.features.helpandsupport.activities.HelpAndSupportActivityInjector;
import com.ralvadex.dm.lib.features.inbox.activities.InboxActivityInjector;
import com.ralvadex.dm.lib.features.insurance.activities.InsuranceServiceActivityMemberInjector;
import com.ralvadex.dm.lib.features.maintenance.MaintenanceServiceActivityInjector;
import com.ralvadex.dm.lib.features.maintenance.details.DetailsMembersInjector;
import com.ralvadex.dm.lib.features.maintenance.details.EnrollMembersInjector;
import com.ralvadex.dm.lib.features.maintenance.details.TypeMembersInjector;
import com.ralvadex.dm.lib.features.maintenance.modules.ServicemanProviderInjector;
import com.ralvadex.dm.lib.features.maintenance.modules.SuccessProviderInjector;
import com.ralvadex.dm.lib.features.maintenance.modules.TimeslotProviderInjector;
import com.ralvadex.dm.lib.features.maintenance.modules.UserVehicleProviderInjector;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDealerPresenterInjector;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenterInjector;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceRouterInjector;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipActivityInjector;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipDetailsActivityInjector;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipStateNotificationActivityInjector;
import com.ralvadex.dm.lib.features.news.ArticleActivityInjector;
import com.ralvadex.dm.lib.features.news.activities.NewsFilterActivityInjector;
import com.ralvadex.dm.lib.features.news.feed.SearchResultsInjector;
import com.ralvadex.dm.lib.features.news.inject.ArticleFragmentMemberInjector;
import com.ralvadex.dm.lib.features.news.inject.NewsListFragmentMemberInjector;
import com.ralvadex.dm.lib.features.profile.UserStoreInjector;
import com.ralvadex.dm.lib.features.profile.edit.CityListFragmentInjector;
import com.ralvadex.dm.lib.features.profile.edit.EmailEditFragmentInjector;
import com.ralvadex.dm.lib.features.profile.edit.NameEditFragmentInjector;
import com.ralvadex.dm.lib.features.profile.edit.ProfileEditFragmentInjector;
import com.ralvadex.dm.lib.features.profile.viewmodel.PhotoAttachInjector;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipActivityMembersInjector;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipInfoActivityMembersInjector;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipNotificationActivityMembersInjector;
import com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivityInjector;
import com.ralvadex.dm.lib.features.rcc.ui.main.MainViewModelMembersInjector;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarFragmentInjector;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarPresenterInjector;
import com.ralvadex.dm.lib.features.repair.RepairServiceActivityInjector;
import com.ralvadex.dm.lib.features.repair.details.RepairFragmentInjector;
import com.ralvadex.dm.lib.features.repair.details.RepairPresenterInjector;
import com.ralvadex.dm.lib.features.evvodex.activities.RequestSentActivityInjector;
import com.ralvadex.dm.lib.features.evvodex.activities.EvvoDexActivityInjector;
import com.ralvadex.dm.lib.features.services.activities.ServiceHistoryActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.CarCareActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.CarSettingsActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.DriverComfortActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.EmailTripLogbookActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.EulasSettingActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.GeofenceSettingsActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.NotificationsSettingsActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.PrivacySecuritySettingsActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.ScheduledStartActivityInjector;
import com.ralvadex.dm.lib.features.settings.activities.SettingsActivityInjector;
import com.ralvadex.dm.lib.features.shop.activities.AccessoriesShopActivityInjector;
import com.ralvadex.dm.lib.features.shop.activities.CarsShopActivityInjector;
import com.ralvadex.dm.lib.features.shop.activities.UsedCarsShopActivityInjector;
import com.ralvadex.dm.lib.features.spareparts.activities.SparePartsActivityMembersInjector;
import com.ralvadex.dm.lib.features.splash.activities.SplashActivityMembersInjector;
import com.ralvadex.dm.lib.features.statistic.activities.DrivingEfficiencyActivityMembersInjector;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivityInjector;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryCardActivityInjector;
import com.ralvadex.dm.lib.features.telematics.activities.MapActivityInjector;
import com.ralvadex.dm.lib.features.testdrive.TestDriveServiceActivityInjector;
import com.ralvadex.dm.lib.features.testdrive.ui.SelectTimeslotFragmentMembersInjector;
import com.ralvadex.dm.lib.features.testdrive.ui.TestDriveEnrollFragmentMembersInjector;
import com.ralvadex.dm.lib.features.testdrive.ui.TestDriveFormFragmentMembersInjector;
import com.ralvadex.dm.lib.features.testdrive.di.AvailableCarsScreenProviderInjector;
import com.ralvadex.dm.lib.features.testdrive.di.BrandScreenProviderInjector;
import com.ralvadex.dm.lib.features.testdrive.di.DateTimeScreenProviderInjector;
import com.ralvadex.dm.lib.features.testdrive.di.EnrollScreenProviderInjector;
import com.ralvadex.dm.lib.features.testdrive.di.SuccessScreenProviderInjector;
import com.ralvadex.dm.lib.features.testdrive.registration.RegistrationMembersInjector;
import com.ralvadex.dm.lib.features.testdrive.registration.SelectDealerMembersInjector;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveServiceMembersInjector;
import com.ralvadex.dm.lib.features.vehicle.presentation.activity.VehicleEditActivityInjector;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry that Toothpick consults for member injectors. Apart from the constructor,
 * getMemberInjector is the only public member, and it reaches the private factories through
 * createForClass. The register methods and the create methods come in pairs split at id 200, so a
 * class added here needs a map entry and a switch case in the method for its block.
 */
public final class ProviderRegistry extends toothpick.registries.memberinjector.AbstractMemberInjectorRegistry {

  /**
   * Keys are the strings Class.getName returns, so a nested class is written with a dollar sign,
   * as in AppModule$AppLoggerProvider; a dotted form would never match. Values are ids: the id
   * divided by 200 picks the factory method, and the exact value picks the case. The constructor
   * fills the map and later code only reads it; a missing key yields null, not an exception.
   */
  private final Map<String, Integer> factoryIds = new HashMap<>();

  /**
   * Fills the whole map before the object can be used. The order of the two calls matters only if
   * the same class name were put in both: HashMap.put keeps the later value, so the secondary id
   * would win.
   */
  public ProviderRegistry() {
    registerPrimaryIds();
    registerSecondaryIds();
  }

  /**
   * Registers ids 0 to 199, all of which give quotient 0 in createForClass and so are built by
   * createPrimaryProvider. Ids 33, 129 to 132, 191, 194, 197 and 198 have no key here and no case
   * there, so a new class may take one if a matching case is added. A key whose id has no case
   * reaches the default branch and returns null; getMemberInjector then asks the child registries
   * instead of failing.
   */
  private void registerPrimaryIds() {
    // Trace: MainApplication maps to 0, 0 / 200 = 0, and createPrimaryProvider(0) returns a new
    // ApplicationMembersInjector.
    factoryIds.put("app.core.MainApplication", 0);
    factoryIds.put("app.core.PushNotificationHandler", 1);
    factoryIds.put("com.ralvadex.dm.lib.commons.activities.BaseActivity", 2);
    factoryIds.put("app.analytics.AnalyticsProviders", 3);
    // Example of a nested key: AppModule$AppLoggerProvider gets id 4, which createPrimaryProvider
    // answers with AppInjector. The pairing comes only from the id, not from any likeness between
    // the two names.
    factoryIds.put("app.di.modules.AppModule$AppLoggerProvider", 4);
    factoryIds.put("app.di.modules.AppModule$AppConfigProvider", 5);
    factoryIds.put("app.di.modules.AppModule$GeocoderProvider", 6);
    factoryIds.put("app.di.modules.AppModule$MapViewProvider", 7);
    factoryIds.put("app.di.modules.AppModule$XmlConfigProvider", 8);
    // The ApiModule providers take the consecutive ids 9 to 27. Id 12, the key for
    // AuthUsersMeApiProvider, is answered with RemoteClientInjector, so the injector for a key is
    // found by reading the case for its id, not by searching for a similar name.
    factoryIds.put("app.di.modules.ApiModule$RccApiProvider", 9);
    factoryIds.put("app.di.modules.ApiModule$ApiKeyProvider", 10);
    factoryIds.put("app.di.modules.ApiModule$AuthApiProvider", 11);
    factoryIds.put("app.di.modules.ApiModule$AuthUsersMeApiProvider", 12);
    factoryIds.put("app.di.modules.ApiModule$MainApiProvider", 13);
    factoryIds.put("app.di.modules.ApiModule$DealerApiProvider", 14);
    factoryIds.put("app.di.modules.ApiModule$TelematicsHealthApiProvider", 15);
    factoryIds.put("app.di.modules.ApiModule$ApiUrlProvider", 16);
    factoryIds.put("app.di.modules.ApiModule$InboxApiProvider", 17);
    factoryIds.put("app.di.modules.ApiModule$SearchApiProvider", 18);
    factoryIds.put("app.di.modules.ApiModule$EvvoDexApiProvider", 19);
    factoryIds.put("app.di.modules.ApiModule$BaseClientProvider", 20);
    factoryIds.put("app.di.modules.ApiModule$FullClientProvider", 21);
    factoryIds.put("app.di.modules.ApiModule$PicassoProvider", 22);
    factoryIds.put("app.di.modules.ApiModule$RccApiServiceProvider", 23);
    factoryIds.put("app.di.modules.ApiModule$NetworkJsonClientProvider", 24);
    factoryIds.put("app.di.modules.ApiModule$ChatApiProvider", 25);
    factoryIds.put("app.di.modules.ApiModule$MembershipApiProvider", 26);
    factoryIds.put("app.di.modules.ApiModule$AppVersionApiProvider", 27);
    // Ids 28 to 30 are nested RepositoryModule providers. Lookup is a plain string match, so each
    // key must equal the class's binary name character for character; any other spelling misses
    // and drops through to the child registries.
    factoryIds.put("app.di.modules.RepositoryModule$NscIdProviderFactory", 28);
    factoryIds.put("app.di.modules.RepositoryModule$DeviceStateIntercatorProvider", 29);
    factoryIds.put("app.di.modules.RepositoryModule$UserInteractorProvider", 30);
    factoryIds.put("app.attach.viewmodel.AttachViewModel", 31);
    factoryIds.put("app.ui.base.BaseFragment", 32);
    // Id 32 is followed by 34 because id 33 is left free both here and in createPrimaryProvider.
    factoryIds.put("com.ralvadex.dm.lib.commons.image.selection.activities.ImageSelectorActivity", 34);
    factoryIds.put("com.ralvadex.dm.lib.commons.sidebar.SidebarView", 35);
    factoryIds.put("com.ralvadex.dm.lib.commons.sidebar.SidebarViewModel", 36);
    factoryIds.put("app.core2.RsaKeyStore", 37);
    factoryIds.put("com.ralvadex.dm.lib.commons.ui.UiMessenger", 38);
    factoryIds.put("com.ralvadex.dm.lib.features.agreement.activities.ActualPrivacyNoticeActivity", 39);
    factoryIds.put("com.ralvadex.dm.lib.features.agreement.activities.EulaAgreementActivity", 40);
    factoryIds.put("com.ralvadex.dm.lib.features.agreement.activities.PrivacyPoliciesListActivity", 41);
    factoryIds.put("app.agreement.privacy.list.PrivacyPolicyListFragment", 42);
    // Ids 43 to 47 are nested providers under app.auth.inject; each key joins the outer module and
    // the provider with a dollar sign.
    factoryIds.put("app.auth.inject.NscModule$NscStateProvider", 43);
    factoryIds.put("app.auth.inject.BrandStateModule$BrandStateProvider", 44);
    factoryIds.put("app.auth.inject.ModelStateModule$ModelStateProvider", 45);
    factoryIds.put("app.auth.inject.SaveStateModule$SaveStateProvider", 46);
    factoryIds.put("app.auth.inject.VehicleStateModule$VehicleStateProvider", 47);
    factoryIds.put("app.auth.fingerprint.FingerprintDialogFragment", 48);
    factoryIds.put("app.auth.fingerprint.FingerprintAuthenticator", 49);
    // Ids 50 to 54 are activity keys, each answered by its own injector type; for example
    // PinCheckActivity, id 54, gets PinCheckMemberInjector.
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.AuthFullFlowActivity", 50);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.DeleteUserActivity", 51);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.PhoneChangeActivity", 52);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.PinChangeActivity", 53);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.PinCheckActivity", 54);
    factoryIds.put("app.profile.userdata.UserDataFragment", 55);
    factoryIds.put("app.profile.userdata.UserDataViewModel", 56);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalFragment", 57);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalViewModel", 58);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalActivity", 59);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.select.NscSelectFragment", 60);
    // features.otp.DeleteAccountViewModel (61) and app.pin.enter.DeleteAccountViewModel (71) share
    // a simple name but are separate keys, because the map uses full names. They resolve to
    // DeleteAccountViewModelMembersInjector and DeleteAccountInjector respectively.
    factoryIds.put("features.otp.DeleteAccountViewModel", 61);
    factoryIds.put("features.otp.OtpFragment", 62);
    factoryIds.put("features.phonechange.PhoneChangeFragment", 63);
    factoryIds.put("features.phonechange.PhoneChangedFragment", 64);
    factoryIds.put("features.phonechange.PhoneInputFragment", 65);
    factoryIds.put("features.phonechange.PhoneInputViewModel", 66);
    factoryIds.put("app.pin.changed.PinChangedFragment", 67);
    factoryIds.put("app.pin.create.PinCreateFragment", 68);
    factoryIds.put("app.pin.create.PinCreateViewModel", 69);
    factoryIds.put("app.pin.enter.PinEnterCloseViewModel", 70);
    factoryIds.put("app.pin.enter.DeleteAccountViewModel", 71);
    factoryIds.put("app.pin.enter.PinEnterFragment", 72);
    factoryIds.put("app.pin.enter.PinEnterViewModel", 73);
    factoryIds.put("auth.vin.VinFragment", 74);
    factoryIds.put("app.catalog.vehicle.info.VehicleInfoFragment", 75);
    // Ids 76 to 82 cover the cars activities in one unbroken run, matched one to one by cases 76
    // to 82.
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.ActivateDeviceActivity", 76);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.AddCarActivity", 77);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.CarConnectionTypeActivity", 78);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.CarProfileActivity", 79);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.EditProfileCarActivity", 80);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.ManageUsersActivity", 81);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.VehiclesListActivity", 82);
    // Ids 83 and 84 are nested ScreenModule providers; the fragments and view models after them
    // continue without gaps to 94.
    factoryIds.put("app.cars.injection.ScreenModule$CarsViewModelProvider", 83);
    factoryIds.put("app.cars.injection.ScreenModule$TransmissionViewModelProvider", 84);
    factoryIds.put("app.cars.screens.AddCarFragment", 85);
    factoryIds.put("app.cars.screens.AddGuestFragment", 86);
    factoryIds.put("app.cars.screens.AddMileageFragment", 87);
    factoryIds.put("app.cars.screens.CarAttrFragment", 88);
    factoryIds.put("app.cars.screens.CarModelListFragment", 89);
    factoryIds.put("app.cars.screens.VehiclesListFragment", 90);
    factoryIds.put("app.cars.viewmodel.WithoutTelematicsViewModel", 91);
    factoryIds.put("app.cars.viewmodel.DealerListViewModel", 92);
    factoryIds.put("app.cars.viewmodel.AddCarViewModel", 93);
    factoryIds.put("app.cars.viewmodel.VehicleUsersController", 94);
    // Ids 95 to 99 mix keys from three packages in one run. Ids need not follow package
    // boundaries; they only need to stay in their block's range and match a case.
    factoryIds.put("com.ralvadex.dm.lib.features.chat.activities.DealerChatActivity", 95);
    factoryIds.put("app.chat.ui.ChatFragment", 96);
    factoryIds.put("com.ralvadex.dm.lib.features.consents.activities.ExplicitConsentActivity", 97);
    factoryIds.put("app.consents.explicit.ExplicitConsentFragment", 98);
    factoryIds.put("app.consents.viewmodel.ConsentsViewModel", 99);
    factoryIds.put("com.ralvadex.dm.lib.features.countries.activities.SelectCountryActivity", 100);
    // Ids 101 to 111 cover credit classes from four packages. DealerSelectScreen, id 110, is built
    // by the DealerSelectInjector imported from app.credit.dealerselect. The types of that simple
    // name under app.shop.di and news.feed are written with full names where they are used.
    factoryIds.put("com.ralvadex.dm.lib.features.credit.activities.CreditActivity", 101);
    factoryIds.put("app.credit.injection.CreditModule$RequestCreditProvider", 102);
    factoryIds.put("app.credit.injection.CreditModule$CreditPaymentProvider", 103);
    factoryIds.put("app.credit.injection.CreditModule$SelectBrandProvider", 104);
    factoryIds.put("app.credit.injection.CreditModule$AvailableCarsProvider", 105);
    factoryIds.put("app.credit.injection.CreditModule$CreditSuccessProvider", 106);
    factoryIds.put("credit.details.CreditDetailsFragment", 107);
    factoryIds.put("credit.details.CreditResultFragment", 108);
    factoryIds.put("credit.data.CreditServiceImpl", 109);
    factoryIds.put("app.credit.dealerselect.DealerSelectScreen", 110);
    factoryIds.put("app.credit.dealerselect.CreditDetailsViewModel", 111);
    // Ids 112 to 115 belong to dashboard classes; DashboardModule$FeatureToggleProvider is again a
    // nested key using the dollar sign.
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.DashboardViewModel", 112);
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity", 113);
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.di.DashboardModule$FeatureToggleProvider", 114);
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.fragments.DashboardFragment", 115);
    // Ids 116 to 122 are the dealers activities, answered by cases 116 to 122 in the same order.
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity", 116);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersFilterActivity", 117);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity", 118);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersOnMapActivity", 119);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersSearchActivity", 120);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.FavoriteDealersActivity", 121);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.SearchItemsListActivity", 122);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.screens.DealerInfoFragment", 123);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.screens.DealerFilterFragment", 124);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.screens.DealerContactsFragment", 125);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.screens.DealerShopFragment", 126);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.screens.FavoriteDealersFragment", 127);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment", 128);
    // Ids 129 to 132 are skipped after DealerSelectFragment (128); createPrimaryProvider has no
    // cases for them either.
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.search.DealersPresenter", 133);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment", 134);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter", 135);
    // Ids 136 to 139 cover the employees activity and its three fragments.
    factoryIds.put("com.ralvadex.dm.lib.features.employees.presentation.activity.EmployeesActivity", 136);
    factoryIds.put("employees.ui.EmployeeInfoFragment", 137);
    factoryIds.put("employees.ui.RateFragment", 138);
    factoryIds.put("employees.ui.EmployeeListFragment", 139);
    // Ids 140 to 152 cover health classes from three packages. HealthCheckFragment (143) and
    // HealthCheckFragment2 (148) are separate keys with separate injectors,
    // HealthCheckMembersInjector and HealthCheckMembersInjector2.
    factoryIds.put("com.ralvadex.dm.lib.features.health.activities.HealthActivity", 140);
    factoryIds.put("com.ralvadex.dm.lib.features.health.activities.HealthRequestActivity", 141);
    factoryIds.put("app.health.check.HealthCategoryDetailsFragment", 142);
    factoryIds.put("app.health.check.HealthCheckFragment", 143);
    factoryIds.put("app.health.check.HealthHistoryFragment", 144);
    factoryIds.put("app.health.check.HealthReportFragment", 145);
    factoryIds.put("app.health.check.HealthRequestFragment", 146);
    factoryIds.put("app.health.check.HealthUnsuccessfulFragment", 147);
    factoryIds.put("app.health.check.HealthCheckFragment2", 148);
    factoryIds.put("health.ui.screen.HealthPresenter", 149);
    factoryIds.put("app.health.check.presenter.HealthContactDealerViewModel", 150);
    factoryIds.put("app.health.check.presenter.HealthDealersListViewModel", 151);
    factoryIds.put("app.health.check.presenter.DealerListPresenter", 152);
    // Ids 153 to 155 cover the help and support activity and its two fragments.
    factoryIds.put("com.ralvadex.dm.lib.features.helpandsupport.activities.HelpAndSupportActivity", 153);
    factoryIds.put("app.helpsupport.ui.HelpAndSupportFragment", 154);
    factoryIds.put("app.helpsupport.ui.HelpAndSupportUnavailableFragment", 155);
    factoryIds.put("com.ralvadex.dm.lib.features.inbox.activities.InboxActivity", 156);
    // The key uses the package c.c.a.a.w.l.inbox.ui exactly as written; Class.getName must return
    // this same string for the lookup to hit.
    factoryIds.put("c.c.a.a.w.l.inbox.ui.InboxFragment", 157);
    // Ids 158 to 165 cover insurance classes; the nested VehicleScreenModule providers take 159 to
    // 162.
    factoryIds.put("com.ralvadex.dm.lib.features.insurance.activities.InsuranceServiceActivity", 158);
    factoryIds.put("vehicle.di.VehicleScreenModule$InsuranceDataProvider", 159);
    factoryIds.put("vehicle.di.VehicleScreenModule$VehicleRepositoryProvider", 160);
    factoryIds.put("vehicle.di.VehicleScreenModule$VehicleSelectionProvider", 161);
    factoryIds.put("vehicle.di.VehicleScreenModule$InsuranceSuccessProvider", 162);
    factoryIds.put("c.c.a.a.w.m.insuranceviews.InsuranceDetailsFragment", 163);
    factoryIds.put("c.c.a.a.w.m.insuranceviews.InsuranceInfoFragment", 164);
    factoryIds.put("app.insurance.dealer.DealerSearchPresenter", 165);
    // Ids 166 to 176 cover maintenance classes; the nested MaintenanceModule providers take 167 to
    // 170.
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.MaintenanceServiceActivity", 166);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.modules.MaintenanceModule$ServicemanProvider", 167);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.modules.MaintenanceModule$TimeslotProvider", 168);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.modules.MaintenanceModule$UserVehicleProvider", 169);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.modules.MaintenanceModule$SuccessProvider", 170);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.details.DetailsFragment", 171);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.details.EnrollFragment", 172);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.details.TypeFragment", 173);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDealerPresenter", 174);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter", 175);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceTypeList", 176);
    // Ids 177 to 186 cover the three membership activities and the fragments under
    // app.membership.ui2.
    factoryIds.put("com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipActivity", 177);
    factoryIds.put("com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipDetailsActivity", 178);
    factoryIds.put("com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipStateNotificationActivity", 179);
    factoryIds.put("app.membership.ui2.MembershipDetailsStatusFragment", 180);
    factoryIds.put("app.membership.ui2.PaymentFailFragment", 181);
    factoryIds.put("app.membership.ui2.MembershipProcessFragment", 182);
    factoryIds.put("app.membership.ui2.PaymentSuccessFragment", 183);
    factoryIds.put("app.membership.ui2.MembershipPlansFailFragment", 184);
    factoryIds.put("app.membership.ui2.MembershipPlansFragment", 185);
    factoryIds.put("app.membership.ui2.MembershipStateNotificationFragment", 186);
    // The news keys run from 187 to 196, with gaps at 191, 194, 197 and 198.
    factoryIds.put("com.ralvadex.dm.lib.features.news.ArticleActivity", 187);
    factoryIds.put("com.ralvadex.dm.lib.features.news.activities.NewsFilterActivity", 188);
    factoryIds.put("com.ralvadex.dm.lib.features.news.activities.VideoNewsActivity", 189);
    factoryIds.put("com.ralvadex.dm.lib.features.news.inject.ArticleFragment", 190);
    // Id 191 is skipped between ArticleFragment and NewsListFragment, and 194 after
    // SearchFragment; neither has a case.
    factoryIds.put("com.ralvadex.dm.lib.features.news.inject.NewsListFragment", 192);
    factoryIds.put("com.ralvadex.dm.lib.features.news.inject.SearchFragment", 193);
    // Ids 195 and 196 are keys in the news.feed package; 197 and 198 stay free.
    factoryIds.put("com.ralvadex.dm.lib.features.news.feed.DealerSelectViewModel", 195);
    factoryIds.put("com.ralvadex.dm.lib.features.news.feed.SpecialArticleViewModel", 196);
    // 199 is the last id with quotient 0 (199 / 200 = 0), so UserStore is still served by
    // createPrimaryProvider. Giving a class 200 here would send it to createSecondaryProvider,
    // where case 200 already builds the CityListFragment injector.
    factoryIds.put("com.ralvadex.dm.lib.features.profile.UserStore", 199);
  }

  /**
   * Registers ids 200 to 325. Each must have a matching case in createSecondaryProvider. Ids up to
   * 399 keep the quotient 1. At 400 the quotient becomes 2, which createForClass sends to its
   * default branch and answers with null.
   */
  private void registerSecondaryIds() {
    // Trace: CityListFragment maps to 200, 200 / 200 = 1, so createForClass calls
    // createSecondaryProvider(200), which returns a new CityListFragmentInjector.
    factoryIds.put("com.ralvadex.dm.lib.features.profile.edit.CityListFragment", 200);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.edit.EmailEditFragment", 201);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.edit.NameEditFragment", 202);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.edit.ProfileEditFragment", 203);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.viewmodel.PhotoAttachPresenter", 204);
    // Ids 205 to 211 cover the calnevo activities and the fragments under app.calnevo.ui.
    factoryIds.put("com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipActivity", 205);
    factoryIds.put("com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipInfoActivity", 206);
    factoryIds.put("com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipNotificationActivity", 207);
    factoryIds.put("app.calnevo.ui.NotificationFragment", 208);
    factoryIds.put("app.calnevo.ui.ProcessFragment", 209);
    factoryIds.put("app.calnevo.ui.ReadinessFragment", 210);
    factoryIds.put("app.calnevo.ui.ProofSuccessFragment", 211);
    // Id 212 is skipped and createSecondaryProvider has no case 212. A class given 212 without a
    // new case would get null here and fall through to the child registries.
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity", 213);
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarPresenter", 214);
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarFragment", 215);
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.main.MainViewModel", 216);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.RepairServiceActivity", 217);
    // The nested RepairFlowModule providers take ids 218 to 221. Their injectors are not imported,
    // so createSecondaryProvider names them with full package names.
    factoryIds.put("com.ralvadex.dm.lib.features.repair.di.RepairFlowModule$ServicemanSelectProvider", 218);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.di.RepairFlowModule$TimeslotProvider", 219);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.di.RepairFlowModule$VehicleSelectProvider", 220);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.di.RepairFlowModule$SuccessScreenProvider", 221);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.ui.RepairDetailsFragment", 222);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.ui.EnrollHondaFragment", 223);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.details.RepairSearchFragment", 224);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel", 225);
    // Ids 226 to 233 cover evvodex classes from three packages, including two fragment keys under
    // c.c.a.a.w.q.evvodex.fragments written as they stand.
    factoryIds.put("com.ralvadex.dm.lib.features.evvodex.activities.RequestSentActivity", 226);
    factoryIds.put("com.ralvadex.dm.lib.features.evvodex.activities.EvvoDexActivity", 227);
    factoryIds.put("c.c.a.a.w.q.evvodex.fragments.EvvoDexListFragment", 228);
    factoryIds.put("c.c.a.a.w.q.evvodex.fragments.EvvoDexMapFragment", 229);
    factoryIds.put("c.c.a.a.w.q.evvodex.fragments.EvvoDexMapListFragment", 230);
    factoryIds.put("c.c.a.a.w.q.evvodex.fragments.EvvoDexDialogFragment", 231);
    factoryIds.put("c.c.a.a.w.q.evvodex.fragments.ProofOfOwnershipFragment", 232);
    factoryIds.put("app.base.mobile.lib.features.evvodex.viewmodels.RequestAssistanceViewModel", 233);
    // Ids 234 to 243 cover the service history activity and the classes under app.services and
    // app.booking.select.
    factoryIds.put("com.ralvadex.dm.lib.features.services.activities.ServiceHistoryActivity", 234);
    factoryIds.put("app.services.ui.DealersSelectionFragment", 235);
    factoryIds.put("app.services.ui.ServiceViewFragment", 236);
    factoryIds.put("app.services.ui.RequestFragment", 237);
    factoryIds.put("app.services.ui.ServiceRequestResultFragment", 238);
    factoryIds.put("app.services.ui.ServicesFragment", 239);
    factoryIds.put("app.services.presenter.ServicesPresenter", 240);
    factoryIds.put("app.booking.select.StepPresenter", 241);
    factoryIds.put("app.booking.select.ServicesListPresenter", 242);
    factoryIds.put("app.booking.select.ServicesListViewModel", 243);
    // Ids 244 to 253 are the settings activities, answered one to one by cases 244 to 253.
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.CarCareActivity", 244);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.CarSettingsActivity", 245);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.DriverComfortActivity", 246);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.EmailTripLogbookActivity", 247);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.EulasSettingActivity", 248);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.GeofenceSettingsActivity", 249);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.NotificationsSettingsActivity", 250);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.PrivacySecuritySettingsActivity", 251);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.ScheduledStartActivity", 252);
    factoryIds.put("com.ralvadex.dm.lib.features.settings.activities.SettingsActivity", 253);
    // Ids 254 to 259 cover the car settings fragment and the classes under app.inbox.settings.
    factoryIds.put("app.car.ui.CarSettingsFragment", 254);
    factoryIds.put("app.inbox.settings.VehicleSettingsViewModel", 255);
    factoryIds.put("app.inbox.settings.RccSettingsViewModel", 256);
    factoryIds.put("app.inbox.settings.StartBySettingsViewModel", 257);
    factoryIds.put("app.inbox.settings.InboxSettingsPresenter", 258);
    factoryIds.put("app.inbox.settings.ProfileSettingsViewModel", 259);
    // The shop keys run from 260 to 281 without gaps.
    factoryIds.put("com.ralvadex.dm.lib.features.shop.activities.AccessoriesShopActivity", 260);
    factoryIds.put("com.ralvadex.dm.lib.features.shop.activities.CarsShopActivity", 261);
    factoryIds.put("com.ralvadex.dm.lib.features.shop.activities.UsedCarsShopActivity", 262);
    // Ids 263 to 268 are nested DealerModule providers. Two of their injectors share simple names
    // with imported types, which is why cases 264 and 265 use full names.
    factoryIds.put("app.shop.di.DealerModule$ContactWithDealerProvider", 263);
    factoryIds.put("app.shop.di.DealerModule$CityPickerProvider", 264);
    factoryIds.put("app.shop.di.DealerModule$DealerSelectProvider", 265);
    factoryIds.put("app.shop.di.DealerModule$SearchStateProvider", 266);
    factoryIds.put("app.shop.di.DealerModule$NewDealerProvider", 267);
    factoryIds.put("app.shop.di.DealerModule$UsedDealerProvider", 268);
    factoryIds.put("app.shop.fragments.NewCarsModelsFragment", 269);
    factoryIds.put("app.shop.fragments.CarsModificationsFragment", 270);
    factoryIds.put("app.shop.fragments.ContainerFragment", 271);
    factoryIds.put("app.shop.fragments.StockVehicleInfoFragment", 272);
    factoryIds.put("app.shop.fragments.ShopFilterFragment", 273);
    factoryIds.put("app.shop.fragments.CitiesFragment", 274);
    factoryIds.put("app.shop.fragments.UsedCarsModelsFragment", 275);
    factoryIds.put("app.shop.catalog.ModelsGridViewModel", 276);
    factoryIds.put("app.shop.catalog.CatalogListViewModel", 277);
    factoryIds.put("app.shop.catalog.MileagesViewModel", 278);
    factoryIds.put("app.shop.catalog.CityPicker", 279);
    factoryIds.put("app.shop.catalog.ModelPickerPresenter", 280);
    factoryIds.put("app.shop.catalog.StockCarDetailViewModel", 281);
    // Ids 282 to 289 cover spare parts classes, with the nested SparePartsModule providers at 283
    // and 284.
    factoryIds.put("com.ralvadex.dm.lib.features.spareparts.activities.SparePartsActivity", 282);
    factoryIds.put("app.spareparts.wiring.SparePartsModule$VehicleListProvider", 283);
    factoryIds.put("app.spareparts.wiring.SparePartsModule$SparePartsProvider", 284);
    factoryIds.put("app.spareparts.details.SparePartsDetailsFragment", 285);
    factoryIds.put("app.spareparts.details.SparePartsResultFragment", 286);
    factoryIds.put("app.spareparts.data.SparePartsRepositoryImpl", 287);
    factoryIds.put("app.spareparts.ui.SelectDealerPresenter", 288);
    factoryIds.put("app.spareparts.ui.SparePartsRequestPresenter", 289);
    // Ids 290 to 293 cover the splash activity and the app.status classes.
    factoryIds.put("com.ralvadex.dm.lib.features.splash.activities.SplashActivity", 290);
    factoryIds.put("app.status.ui.ExpiredApiVersionFragment", 291);
    factoryIds.put("app.status.ui.SplashFragment", 292);
    factoryIds.put("app.status.viewmodel.StatusViewModel", 293);
    // Ids 294 to 298 cover the driving efficiency activity and the scorechart fragments.
    factoryIds.put("com.ralvadex.dm.lib.features.statistic.activities.DrivingEfficiencyActivity", 294);
    factoryIds.put("app.scorechart.ui.DayEfficiencyFragment", 295);
    factoryIds.put("app.scorechart.ui.BaseEfficiencyFragment", 296);
    factoryIds.put("app.scorechart.ui.RouteEfficiencyFragment", 297);
    factoryIds.put("app.scorechart.ui.ScoreChartFragment", 298);
    // Id 299 does not mark a boundary: 300 / 200 is still 1, so the ids after it are built by the
    // same method.
    factoryIds.put("serverconfig.sync.ServerConfigSourceImpl", 299);
    // Ids 300 to 307 cover the telematics activities and the fragments under app.history.ui.
    factoryIds.put("com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity", 300);
    factoryIds.put("com.ralvadex.dm.lib.features.telematics.activities.HistoryCardActivity", 301);
    factoryIds.put("com.ralvadex.dm.lib.features.telematics.activities.MapActivity", 302);
    factoryIds.put("app.history.ui.RsaConnectingFragment", 303);
    factoryIds.put("app.history.ui.HistoryCardFragment", 304);
    factoryIds.put("app.history.ui.HistoryFilterFragment", 305);
    factoryIds.put("app.history.ui.HistoryFragment", 306);
    factoryIds.put("app.history.ui.ViewModelFragment", 307);
    // Ids 308 to 319 cover test drive classes, with the nested TestDriveModule providers at 309 to
    // 313.
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.TestDriveServiceActivity", 308);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.di.TestDriveModule$EnrollScreenProvider", 309);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.di.TestDriveModule$BrandScreenProvider", 310);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.di.TestDriveModule$AvailableCarsScreenProvider", 311);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.di.TestDriveModule$DateTimeScreenProvider", 312);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.di.TestDriveModule$SuccessScreenProvider", 313);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.ui.SelectTimeslotFragment", 314);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.ui.TestDriveFormFragment", 315);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.ui.TestDriveEnrollFragment", 316);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.data.TestDriveServiceImpl", 317);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.registration.SelectDealerPresenter", 318);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter", 319);
    // Ids 320 to 323 cover the vehicle edit activity and its three fragments.
    factoryIds.put("com.ralvadex.dm.lib.features.vehicle.presentation.activity.VehicleEditActivity", 320);
    factoryIds.put("app.vehicle.edit2.BrandSelectFragment", 321);
    factoryIds.put("app.vehicle.edit2.ModelSelectFragment", 322);
    factoryIds.put("app.vehicle.edit2.VehicleEditFragment", 323);
    // Id 324 is a key from the dealers.screens2 package; its injector is also written with a full
    // name in the matching case.
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.screens2.DealersRouter", 324);
    // Id 325 is the highest in use. The next free id here is 326, and it stays in this block: 326
    // / 200 = 1.
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.search.ShopListViewModel", 325);
  }

  /**
   * Returns a new injector, or null when the class is unknown or its id has no branch. Example:
   * "app.shop.catalog.CityPicker" maps to 279, 279 / 200 = 1, and createSecondaryProvider(279)
   * returns a CityPickerInjector. Integer division truncates toward zero, so every id from 0 to
   * 199 goes to case 0 and every id from 200 to 399 to case 1.
   */
  private <T> toothpick.MemberInjector<T> createForClass(Class<T> loadClass) {
    // getName gives the binary name, with a dollar sign for nested classes, which is the form the
    // keys are written in.
    Integer id = factoryIds.get(loadClass.getName());
    // Unknown classes stop here, and the null tells getMemberInjector to try the child registries.
    if (id == null) return null;
    // Ids are grouped in blocks of 200, each block is resolved by its own method
    switch (id / 200) {
      case 0:
        return createPrimaryProvider(id);
      // This is the only route into createSecondaryProvider; of its range, ids 200 to 325 are in
      // use.
      case 1:
        return createSecondaryProvider(id);
      // Reached for ids of 400 and above, and for ids of -200 or below, whose quotient is
      // negative; the class is then treated as unknown.
      default:
        return null;
    }
  }

  /**
   * Builds the injector for ids 200 to 399. The cast is unchecked because T is erased, so nothing
   * here checks that the injector fits the requested class. The map must therefore point each
   * class at the right case; otherwise a ClassCastException can appear later, when the injector is
   * used. An id without a case returns null.
   */
  @SuppressWarnings("unchecked")
  private  <T> toothpick.MemberInjector<T> createSecondaryProvider(int providerId) {
    switch (providerId) {
      // Each case builds a new object, so two lookups for the same class return two separate
      // injectors.
      case 200: {
        return (toothpick.MemberInjector<T>) new CityListFragmentInjector();
      }
      case 201: {
        return (toothpick.MemberInjector<T>) new EmailEditFragmentInjector();
      }
      case 202: {
        return (toothpick.MemberInjector<T>) new NameEditFragmentInjector();
      }
      case 203: {
        return (toothpick.MemberInjector<T>) new ProfileEditFragmentInjector();
      }
      case 204: {
        return (toothpick.MemberInjector<T>) new PhotoAttachInjector();
      }
      case 205: {
        return (toothpick.MemberInjector<T>) new ProofOfOwnershipActivityMembersInjector();
      }
      case 206: {
        return (toothpick.MemberInjector<T>) new ProofOfOwnershipInfoActivityMembersInjector();
      }
      case 207: {
        return (toothpick.MemberInjector<T>) new ProofOfOwnershipNotificationActivityMembersInjector();
      }
      case 208: {
        return (toothpick.MemberInjector<T>) new NotificationFragmentInjector();
      }
      case 209: {
        return (toothpick.MemberInjector<T>) new ProcessFragmentInjector();
      }
      case 210: {
        return (toothpick.MemberInjector<T>) new ReadinessFragmentInjector();
      }
      case 211: {
        return (toothpick.MemberInjector<T>) new ProofSuccessFragmentInjector();
      }
      // No case 212, matching the id left free in registerSecondaryIds.
      case 213: {
        return (toothpick.MemberInjector<T>) new RccActivityInjector();
      }
      case 214: {
        return (toothpick.MemberInjector<T>) new MyCarPresenterInjector();
      }
      case 215: {
        return (toothpick.MemberInjector<T>) new MyCarFragmentInjector();
      }
      case 216: {
        return (toothpick.MemberInjector<T>) new MainViewModelMembersInjector();
      }
      case 217: {
        return (toothpick.MemberInjector<T>) new RepairServiceActivityInjector();
      }
      case 218: {
        // Cases 218 to 223 name their injector classes in full because none of them is imported.
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.repair.di.ServicemanSelectMembersInjector();
      }
      case 219: {
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.repair.di.TimeslotMembersInjector();
      }
      case 220: {
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.repair.di.VehicleSelectMembersInjector();
      }
      case 221: {
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.repair.di.SuccessScreenMembersInjector();
      }
      case 222: {
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.repair.ui.RepairDetailsMembersInjector();
      }
      case 223: {
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.repair.ui.EnrollHondaMembersInjector();
      }
      case 224: {
        return (toothpick.MemberInjector<T>) new RepairFragmentInjector();
      }
      case 225: {
        return (toothpick.MemberInjector<T>) new RepairPresenterInjector();
      }
      case 226: {
        return (toothpick.MemberInjector<T>) new RequestSentActivityInjector();
      }
      case 227: {
        return (toothpick.MemberInjector<T>) new EvvoDexActivityInjector();
      }
      case 228: {
        return (toothpick.MemberInjector<T>) new EvvoDexListFragmentInjector();
      }
      case 229: {
        return (toothpick.MemberInjector<T>) new EvvoDexMapFragmentInjector();
      }
      case 230: {
        return (toothpick.MemberInjector<T>) new EvvoDexMapListFragmentInjector();
      }
      case 231: {
        return (toothpick.MemberInjector<T>) new EvvoDexProofInjector();
      }
      case 232: {
        return (toothpick.MemberInjector<T>) new EvvoDexOwnershipInjector();
      }
      case 233: {
        return (toothpick.MemberInjector<T>) new RequestAssistanceViewModelInjector();
      }
      case 234: {
        return (toothpick.MemberInjector<T>) new ServiceHistoryActivityInjector();
      }
      case 235: {
        return (toothpick.MemberInjector<T>) new DealersSelectionFragmentMembersInjector();
      }
      case 236: {
        return (toothpick.MemberInjector<T>) new ServiceViewFragmentMembersInjector();
      }
      case 237: {
        return (toothpick.MemberInjector<T>) new RequestFragmentMembersInjector();
      }
      case 238: {
        return (toothpick.MemberInjector<T>) new ServiceRequestResultFragmentMembersInjector();
      }
      case 239: {
        return (toothpick.MemberInjector<T>) new ServicesFragmentMembersInjector();
      }
      case 240: {
        return (toothpick.MemberInjector<T>) new PresenterInjector();
      }
      case 241: {
        return (toothpick.MemberInjector<T>) new FlowInjector();
      }
      case 242: {
        return (toothpick.MemberInjector<T>) new ServiceResultMembersInjector();
      }
      case 243: {
        return (toothpick.MemberInjector<T>) new ServicesMembersInjector();
      }
      case 244: {
        return (toothpick.MemberInjector<T>) new CarCareActivityInjector();
      }
      case 245: {
        return (toothpick.MemberInjector<T>) new CarSettingsActivityInjector();
      }
      case 246: {
        return (toothpick.MemberInjector<T>) new DriverComfortActivityInjector();
      }
      case 247: {
        return (toothpick.MemberInjector<T>) new EmailTripLogbookActivityInjector();
      }
      case 248: {
        return (toothpick.MemberInjector<T>) new EulasSettingActivityInjector();
      }
      case 249: {
        return (toothpick.MemberInjector<T>) new GeofenceSettingsActivityInjector();
      }
      case 250: {
        return (toothpick.MemberInjector<T>) new NotificationsSettingsActivityInjector();
      }
      case 251: {
        return (toothpick.MemberInjector<T>) new PrivacySecuritySettingsActivityInjector();
      }
      case 252: {
        return (toothpick.MemberInjector<T>) new ScheduledStartActivityInjector();
      }
      case 253: {
        return (toothpick.MemberInjector<T>) new SettingsActivityInjector();
      }
      case 254: {
        return (toothpick.MemberInjector<T>) new CarSettingsInjector();
      }
      case 255: {
        return (toothpick.MemberInjector<T>) new SettingsViewModelInjector();
      }
      case 256: {
        return (toothpick.MemberInjector<T>) new RccSettingsViewModelMembersInjector();
      }
      case 257: {
        return (toothpick.MemberInjector<T>) new StartBySettingsViewModelMembersInjector();
      }
      case 258: {
        // This AppConfigMembersInjector is the imported app.inbox.settings type. Case 5 in
        // createPrimaryProvider writes the app.di.modules type of the same simple name in full.
        return (toothpick.MemberInjector<T>) new AppConfigMembersInjector();
      }
      case 259: {
        return (toothpick.MemberInjector<T>) new ProfileSettingsInjector();
      }
      case 260: {
        return (toothpick.MemberInjector<T>) new AccessoriesShopActivityInjector();
      }
      case 261: {
        return (toothpick.MemberInjector<T>) new CarsShopActivityInjector();
      }
      case 262: {
        return (toothpick.MemberInjector<T>) new UsedCarsShopActivityInjector();
      }
      case 263: {
        return (toothpick.MemberInjector<T>) new DealerContactInjector();
      }
      case 264: {
        // Full name needed because the simple name CityPickerInjector is already imported from
        // app.shop.catalog for case 279; importing this one as well would clash.
        return (toothpick.MemberInjector<T>) new app.shop.di.CityPickerInjector();
      }
      case 265: {
        // Full name needed because DealerSelectInjector is imported from app.credit.dealerselect
        // for case 110.
        return (toothpick.MemberInjector<T>) new app.shop.di.DealerSelectInjector();
      }
      case 266: {
        return (toothpick.MemberInjector<T>) new SearchStateInjector();
      }
      case 267: {
        return (toothpick.MemberInjector<T>) new NewDealerInjector();
      }
      case 268: {
        return (toothpick.MemberInjector<T>) new UsedDealerInjector();
      }
      case 269: {
        return (toothpick.MemberInjector<T>) new ShopListFragmentInjector();
      }
      case 270: {
        return (toothpick.MemberInjector<T>) new CarsModificationsFragmentInjector();
      }
      case 271: {
        return (toothpick.MemberInjector<T>) new ContainerFragmentInjector();
      }
      case 272: {
        return (toothpick.MemberInjector<T>) new StockVehicleInfoFragmentInjector();
      }
      case 273: {
        return (toothpick.MemberInjector<T>) new ShopFilterFragmentInjector();
      }
      case 274: {
        return (toothpick.MemberInjector<T>) new ShopViewModelInjector();
      }
      case 275: {
        return (toothpick.MemberInjector<T>) new UsedCarsModelsFragmentInjector();
      }
      case 276: {
        return (toothpick.MemberInjector<T>) new ModelsGridMembersInjector();
      }
      case 277: {
        return (toothpick.MemberInjector<T>) new CatalogListMembersInjector();
      }
      case 278: {
        return (toothpick.MemberInjector<T>) new DealerPickerInjector();
      }
      case 279: {
        // The plain CityPickerInjector here is the imported app.shop.catalog type, the counterpart
        // of the full name in case 264.
        return (toothpick.MemberInjector<T>) new CityPickerInjector();
      }
      case 280: {
        return (toothpick.MemberInjector<T>) new ScreenInjector();
      }
      case 281: {
        return (toothpick.MemberInjector<T>) new StockCarDetailMembersInjector();
      }
      case 282: {
        return (toothpick.MemberInjector<T>) new SparePartsActivityMembersInjector();
      }
      case 283: {
        return (toothpick.MemberInjector<T>) new VehicleListProviderInjector();
      }
      case 284: {
        return (toothpick.MemberInjector<T>) new SparePartsProviderInjector();
      }
      case 285: {
        return (toothpick.MemberInjector<T>) new SparePartsDetailsInjector();
      }
      case 286: {
        return (toothpick.MemberInjector<T>) new SparePartsResultInjector();
      }
      case 287: {
        return (toothpick.MemberInjector<T>) new SparePartsRepositoryInjector();
      }
      case 288: {
        return (toothpick.MemberInjector<T>) new SelectDealerInjector();
      }
      case 289: {
        return (toothpick.MemberInjector<T>) new SparePartsRequestInjector();
      }
      case 290: {
        return (toothpick.MemberInjector<T>) new SplashActivityMembersInjector();
      }
      case 291: {
        return (toothpick.MemberInjector<T>) new ExpiredApiVersionFragmentMembersInjector();
      }
      case 292: {
        return (toothpick.MemberInjector<T>) new SplashFragmentMembersInjector();
      }
      case 293: {
        return (toothpick.MemberInjector<T>) new StatusViewModelMembersInjector();
      }
      case 294: {
        return (toothpick.MemberInjector<T>) new DrivingEfficiencyActivityMembersInjector();
      }
      case 295: {
        return (toothpick.MemberInjector<T>) new DayEfficiencyFragmentInjector();
      }
      case 296: {
        return (toothpick.MemberInjector<T>) new BaseFragmentInjector();
      }
      case 297: {
        return (toothpick.MemberInjector<T>) new RouteEfficiencyFragmentInjector();
      }
      case 298: {
        return (toothpick.MemberInjector<T>) new ScoreChartFragmentInjector();
      }
      case 299: {
        return (toothpick.MemberInjector<T>) new ServerConfigInjector();
      }
      case 300: {
        return (toothpick.MemberInjector<T>) new HistoryActivityInjector();
      }
      case 301: {
        return (toothpick.MemberInjector<T>) new HistoryCardActivityInjector();
      }
      case 302: {
        return (toothpick.MemberInjector<T>) new MapActivityInjector();
      }
      case 303: {
        return (toothpick.MemberInjector<T>) new RsaConnectingFragmentMembersInjector();
      }
      case 304: {
        return (toothpick.MemberInjector<T>) new HistoryCardFragmentMembersInjector();
      }
      case 305: {
        return (toothpick.MemberInjector<T>) new HistoryFilterFragmentMembersInjector();
      }
      case 306: {
        return (toothpick.MemberInjector<T>) new HistoryFragmentMembersInjector();
      }
      case 307: {
        return (toothpick.MemberInjector<T>) new ViewModelFragmentMembersInjector();
      }
      case 308: {
        return (toothpick.MemberInjector<T>) new TestDriveServiceActivityInjector();
      }
      case 309: {
        return (toothpick.MemberInjector<T>) new EnrollScreenProviderInjector();
      }
      case 310: {
        return (toothpick.MemberInjector<T>) new BrandScreenProviderInjector();
      }
      case 311: {
        return (toothpick.MemberInjector<T>) new AvailableCarsScreenProviderInjector();
      }
      case 312: {
        return (toothpick.MemberInjector<T>) new DateTimeScreenProviderInjector();
      }
      case 313: {
        return (toothpick.MemberInjector<T>) new SuccessScreenProviderInjector();
      }
      case 314: {
        return (toothpick.MemberInjector<T>) new SelectTimeslotFragmentMembersInjector();
      }
      case 315: {
        return (toothpick.MemberInjector<T>) new TestDriveFormFragmentMembersInjector();
      }
      case 316: {
        return (toothpick.MemberInjector<T>) new TestDriveEnrollFragmentMembersInjector();
      }
      case 317: {
        return (toothpick.MemberInjector<T>) new TestDriveServiceMembersInjector();
      }
      case 318: {
        return (toothpick.MemberInjector<T>) new SelectDealerMembersInjector();
      }
      case 319: {
        return (toothpick.MemberInjector<T>) new RegistrationMembersInjector();
      }
      case 320: {
        return (toothpick.MemberInjector<T>) new VehicleEditActivityInjector();
      }
      case 321: {
        return (toothpick.MemberInjector<T>) new BrandSelectInjector();
      }
      case 322: {
        return (toothpick.MemberInjector<T>) new ModelSelectInjector();
      }
      case 323: {
        return (toothpick.MemberInjector<T>) new OptionSelectInjector();
      }
      case 324: {
        // Cases 324 and 325 use full names because neither injector is imported.
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.dealers.screens2.DealersRouterInjector();
      }
      case 325: {
        // Case 325 is the top of the secondary block. A new case 326 added after it must come with
        // a key of 326 in registerSecondaryIds.
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.dealers.search.ShopListViewModelInjector();
      }
      default:
        return null;
    }
  }

  /**
   * Builds the injector for ids 0 to 199, with the same unchecked cast as createSecondaryProvider.
   * Ids 33, 129 to 132, 191, 194, 197 and 198 have no case, so they fall to the default and return
   * null.
   */
  @SuppressWarnings("unchecked")
  private  <T> toothpick.MemberInjector<T> createPrimaryProvider(int providerId) {
    switch (providerId) {
      // Case 0 serves MainApplication, the first key registered.
      case 0: {
        return (toothpick.MemberInjector<T>) new ApplicationMembersInjector();
      }
      case 1: {
        return (toothpick.MemberInjector<T>) new NotificationHandlerInjector();
      }
      case 2: {
        return (toothpick.MemberInjector<T>) new ActivityInjector();
      }
      case 3: {
        return (toothpick.MemberInjector<T>) new AnalyticsProviderMembersInjector();
      }
      case 4: {
        return (toothpick.MemberInjector<T>) new AppInjector();
      }
      case 5: {
        // Full name needed because the simple name AppConfigMembersInjector is imported from
        // app.inbox.settings for case 258.
        return (toothpick.MemberInjector<T>) new app.di.modules.AppConfigMembersInjector();
      }
      case 6: {
        return (toothpick.MemberInjector<T>) new GeocoderMembersInjector();
      }
      case 7: {
        return (toothpick.MemberInjector<T>) new MapViewMembersInjector();
      }
      case 8: {
        return (toothpick.MemberInjector<T>) new XmlConfigMembersInjector();
      }
      case 9: {
        return (toothpick.MemberInjector<T>) new RccApiProviderInjector();
      }
      case 10: {
        return (toothpick.MemberInjector<T>) new ApiKeyProviderInjector();
      }
      case 11: {
        return (toothpick.MemberInjector<T>) new AuthApiProviderInjector();
      }
      case 12: {
        return (toothpick.MemberInjector<T>) new RemoteClientInjector();
      }
      case 13: {
        return (toothpick.MemberInjector<T>) new SessionConfigInjector();
      }
      case 14: {
        return (toothpick.MemberInjector<T>) new DealerConfigInjector();
      }
      case 15: {
        return (toothpick.MemberInjector<T>) new ServiceConfigInjector();
      }
      case 16: {
        return (toothpick.MemberInjector<T>) new XmlConfigInjector();
      }
      case 17: {
        return (toothpick.MemberInjector<T>) new EndpointClientMembersInjector();
      }
      case 18: {
        return (toothpick.MemberInjector<T>) new ClientVariantMembersInjector();
      }
      case 19: {
        return (toothpick.MemberInjector<T>) new ClientVariantBMembersInjector();
      }
      case 20: {
        return (toothpick.MemberInjector<T>) new ClientProviderInjector();
      }
      case 21: {
        return (toothpick.MemberInjector<T>) new FullClientProviderInjector();
      }
      case 22: {
        return (toothpick.MemberInjector<T>) new PicassoProviderInjector();
      }
      case 23: {
        return (toothpick.MemberInjector<T>) new RccApiServiceProviderInjector();
      }
      case 24: {
        return (toothpick.MemberInjector<T>) new EndPointInjector();
      }
      case 25: {
        return (toothpick.MemberInjector<T>) new ClientConfigInjector();
      }
      case 26: {
        return (toothpick.MemberInjector<T>) new ProfileConfigInjector();
      }
      case 27: {
        return (toothpick.MemberInjector<T>) new ApiConfigInjector();
      }
      case 28: {
        return (toothpick.MemberInjector<T>) new AuthInjector();
      }
      case 29: {
        return (toothpick.MemberInjector<T>) new DeviceStateMembersInjector();
      }
      case 30: {
        return (toothpick.MemberInjector<T>) new UserInteractorMembersInjector();
      }
      case 31: {
        return (toothpick.MemberInjector<T>) new AttachViewModelInjector();
      }
      case 32: {
        return (toothpick.MemberInjector<T>) new FragmentInjector();
      }
      // No case 33, matching the id left free in registerPrimaryIds.
      case 34: {
        return (toothpick.MemberInjector<T>) new ImageSelectorActivityInjector();
      }
      case 35: {
        return (toothpick.MemberInjector<T>) new SidebarViewMembersInjector();
      }
      case 36: {
        return (toothpick.MemberInjector<T>) new SidebarPresenterMembersInjector();
      }
      case 37: {
        return (toothpick.MemberInjector<T>) new KeystoreInjector();
      }
      case 38: {
        return (toothpick.MemberInjector<T>) new InjectionTargetMembersInjector();
      }
      case 39: {
        return (toothpick.MemberInjector<T>) new ActualPrivacyNoticeActivityInjector();
      }
      case 40: {
        return (toothpick.MemberInjector<T>) new EulaAgreementActivityInjector();
      }
      case 41: {
        return (toothpick.MemberInjector<T>) new PrivacyPoliciesListInjector();
      }
      case 42: {
        return (toothpick.MemberInjector<T>) new PrivacyPolicyListMembersInjector();
      }
      case 43: {
        return (toothpick.MemberInjector<T>) new NscMembersInjector();
      }
      case 44: {
        return (toothpick.MemberInjector<T>) new BrandStateInjector();
      }
      case 45: {
        return (toothpick.MemberInjector<T>) new ModelStateInjector();
      }
      case 46: {
        return (toothpick.MemberInjector<T>) new SaveStateInjector();
      }
      case 47: {
        return (toothpick.MemberInjector<T>) new VehicleStateInjector();
      }
      case 48: {
        return (toothpick.MemberInjector<T>) new FingerprintDialogInjector();
      }
      case 49: {
        return (toothpick.MemberInjector<T>) new FingerprintHelperInjector();
      }
      case 50: {
        return (toothpick.MemberInjector<T>) new AuthFullFlowMemberInjector();
      }
      case 51: {
        return (toothpick.MemberInjector<T>) new DeleteUserMemberInjector();
      }
      case 52: {
        return (toothpick.MemberInjector<T>) new PhoneChangeMemberInjector();
      }
      case 53: {
        return (toothpick.MemberInjector<T>) new PinChangeMemberInjector();
      }
      case 54: {
        return (toothpick.MemberInjector<T>) new PinCheckMemberInjector();
      }
      case 55: {
        return (toothpick.MemberInjector<T>) new UserDataFragmentInjector();
      }
      case 56: {
        return (toothpick.MemberInjector<T>) new UserDataViewModelInjector();
      }
      case 57: {
        return (toothpick.MemberInjector<T>) new NscInjector();
      }
      case 58: {
        return (toothpick.MemberInjector<T>) new SelectNationalViewModelInjector();
      }
      case 59: {
        return (toothpick.MemberInjector<T>) new SelectNationalActivityInjector();
      }
      case 60: {
        return (toothpick.MemberInjector<T>) new NscSelectFragmentMembersInjector();
      }
      case 61: {
        return (toothpick.MemberInjector<T>) new DeleteAccountViewModelMembersInjector();
      }
      case 62: {
        return (toothpick.MemberInjector<T>) new OtpFragmentMembersInjector();
      }
      case 63: {
        return (toothpick.MemberInjector<T>) new PhoneChangeFragmentMembersInjector();
      }
      case 64: {
        return (toothpick.MemberInjector<T>) new PhoneChangedFragmentMembersInjector();
      }
      case 65: {
        return (toothpick.MemberInjector<T>) new PhoneInputFragmentMembersInjector();
      }
      case 66: {
        return (toothpick.MemberInjector<T>) new PhoneInputViewModelMembersInjector();
      }
      case 67: {
        return (toothpick.MemberInjector<T>) new PinChangedFragmentInjector();
      }
      case 68: {
        return (toothpick.MemberInjector<T>) new PinCreateFragmentInjector();
      }
      case 69: {
        return (toothpick.MemberInjector<T>) new PinCreateViewModelInjector();
      }
      case 70: {
        return (toothpick.MemberInjector<T>) new PinEnterCloseInjector();
      }
      case 71: {
        return (toothpick.MemberInjector<T>) new DeleteAccountInjector();
      }
      case 72: {
        return (toothpick.MemberInjector<T>) new PinEnterFragmentInjector();
      }
      case 73: {
        return (toothpick.MemberInjector<T>) new PinEnterInjector();
      }
      case 74: {
        return (toothpick.MemberInjector<T>) new VinFragmentInjector();
      }
      case 75: {
        return (toothpick.MemberInjector<T>) new VehicleInfoInjector();
      }
      case 76: {
        return (toothpick.MemberInjector<T>) new ActivateDeviceActivityMembersInjector();
      }
      case 77: {
        return (toothpick.MemberInjector<T>) new AddCarActivityMembersInjector();
      }
      case 78: {
        return (toothpick.MemberInjector<T>) new CarConnectionTypeActivityMembersInjector();
      }
      case 79: {
        return (toothpick.MemberInjector<T>) new CarProfileActivityMembersInjector();
      }
      case 80: {
        return (toothpick.MemberInjector<T>) new EditProfileCarActivityMembersInjector();
      }
      case 81: {
        return (toothpick.MemberInjector<T>) new ManageUsersActivityMembersInjector();
      }
      case 82: {
        return (toothpick.MemberInjector<T>) new VehiclesListActivityMembersInjector();
      }
      case 83: {
        return (toothpick.MemberInjector<T>) new CarsMembersInjector();
      }
      case 84: {
        return (toothpick.MemberInjector<T>) new TransmissionMembersInjector();
      }
      case 85: {
        return (toothpick.MemberInjector<T>) new AddCarMembersInjector();
      }
      case 86: {
        return (toothpick.MemberInjector<T>) new ProfileMembersInjector();
      }
      case 87: {
        return (toothpick.MemberInjector<T>) new AddMileageMembersInjector();
      }
      case 88: {
        return (toothpick.MemberInjector<T>) new CarAttrMembersInjector();
      }
      case 89: {
        return (toothpick.MemberInjector<T>) new CarModelMembersInjector();
      }
      case 90: {
        return (toothpick.MemberInjector<T>) new VehiclesListMembersInjector();
      }
      case 91: {
        return (toothpick.MemberInjector<T>) new ActivationInjector();
      }
      case 92: {
        return (toothpick.MemberInjector<T>) new DealerListMembersInjector();
      }
      case 93: {
        return (toothpick.MemberInjector<T>) new DealerSelectionPresenterMembersInjector();
      }
      case 94: {
        return (toothpick.MemberInjector<T>) new ActivationInfoMembersInjector();
      }
      case 95: {
        return (toothpick.MemberInjector<T>) new DealerChatActivityInjector();
      }
      case 96: {
        return (toothpick.MemberInjector<T>) new ChatFragmentInjector();
      }
      case 97: {
        return (toothpick.MemberInjector<T>) new ExplicitConsentActivityInjector();
      }
      case 98: {
        return (toothpick.MemberInjector<T>) new ExplicitConsentFragmentInjector();
      }
      case 99: {
        return (toothpick.MemberInjector<T>) new ConsentsViewModelInjector();
      }
      case 100: {
        return (toothpick.MemberInjector<T>) new SelectCountryActivityInjector();
      }
      case 101: {
        return (toothpick.MemberInjector<T>) new CreditActivityInjector();
      }
      case 102: {
        return (toothpick.MemberInjector<T>) new RequestCreditMembersInjector();
      }
      case 103: {
        return (toothpick.MemberInjector<T>) new CreditPaymentMembersInjector();
      }
      case 104: {
        return (toothpick.MemberInjector<T>) new SelectBrandMembersInjector();
      }
      case 105: {
        return (toothpick.MemberInjector<T>) new AvailableCarsMembersInjector();
      }
      case 106: {
        return (toothpick.MemberInjector<T>) new CreditSuccessMembersInjector();
      }
      case 107: {
        return (toothpick.MemberInjector<T>) new CreditDetailsInjector();
      }
      case 108: {
        return (toothpick.MemberInjector<T>) new CreditResultInjector();
      }
      case 109: {
        return (toothpick.MemberInjector<T>) new CreditServiceInjector();
      }
      case 110: {
        // This is the imported app.credit.dealerselect DealerSelectInjector, the one serving
        // DealerSelectScreen.
        return (toothpick.MemberInjector<T>) new DealerSelectInjector();
      }
      case 111: {
        return (toothpick.MemberInjector<T>) new CreditDealerFlowInjector();
      }
      case 112: {
        return (toothpick.MemberInjector<T>) new DashboardInjector();
      }
      case 113: {
        return (toothpick.MemberInjector<T>) new DashboardActivityInjector();
      }
      case 114: {
        return (toothpick.MemberInjector<T>) new DashboardFeatureToggleInjector();
      }
      case 115: {
        return (toothpick.MemberInjector<T>) new DashboardViewModelInjector();
      }
      case 116: {
        return (toothpick.MemberInjector<T>) new DealerInfoActivityMembersInjector();
      }
      case 117: {
        return (toothpick.MemberInjector<T>) new DealersFilterActivityMembersInjector();
      }
      case 118: {
        return (toothpick.MemberInjector<T>) new DealersHubActivityMembersInjector();
      }
      case 119: {
        return (toothpick.MemberInjector<T>) new DealersOnMapActivityMembersInjector();
      }
      case 120: {
        return (toothpick.MemberInjector<T>) new DealersSearchActivityMembersInjector();
      }
      case 121: {
        return (toothpick.MemberInjector<T>) new FavoriteDealersActivityMembersInjector();
      }
      case 122: {
        return (toothpick.MemberInjector<T>) new SearchItemsListActivityMembersInjector();
      }
      case 123: {
        return (toothpick.MemberInjector<T>) new DealerInfoInjector();
      }
      case 124: {
        return (toothpick.MemberInjector<T>) new DealerFilterInjector();
      }
      case 125: {
        return (toothpick.MemberInjector<T>) new DealerContactsInjector();
      }
      case 126: {
        return (toothpick.MemberInjector<T>) new DealerRouteInjector();
      }
      case 127: {
        return (toothpick.MemberInjector<T>) new FavoriteDealersFragmentMembersInjector();
      }
      case 128: {
        return (toothpick.MemberInjector<T>) new DealersFragmentMembersInjector();
      }
      // Cases jump from 128 to 133, matching ids 129 to 132 left out of registerPrimaryIds.
      case 133: {
        return (toothpick.MemberInjector<T>) new DealersMembersInjector();
      }
      case 134: {
        return (toothpick.MemberInjector<T>) new DealersViewModelMembersInjector();
      }
      case 135: {
        return (toothpick.MemberInjector<T>) new DealerMapMembersInjector();
      }
      case 136: {
        return (toothpick.MemberInjector<T>) new EmployeesActivityMembersInjector();
      }
      case 137: {
        return (toothpick.MemberInjector<T>) new EmployeeInfoFragmentInjector();
      }
      case 138: {
        return (toothpick.MemberInjector<T>) new RateFragmentInjector();
      }
      case 139: {
        return (toothpick.MemberInjector<T>) new EmployeeListFragmentInjector();
      }
      case 140: {
        return (toothpick.MemberInjector<T>) new HealthActivityMembersInjector();
      }
      case 141: {
        return (toothpick.MemberInjector<T>) new HealthRequestActivityMembersInjector();
      }
      case 142: {
        return (toothpick.MemberInjector<T>) new HealthCategoryDetailsMembersInjector();
      }
      case 143: {
        return (toothpick.MemberInjector<T>) new HealthCheckMembersInjector();
      }
      case 144: {
        return (toothpick.MemberInjector<T>) new HealthHistoryMembersInjector();
      }
      case 145: {
        return (toothpick.MemberInjector<T>) new HealthReportMembersInjector();
      }
      case 146: {
        return (toothpick.MemberInjector<T>) new HealthRequestMembersInjector();
      }
      case 147: {
        return (toothpick.MemberInjector<T>) new HealthUnsuccessfulMembersInjector();
      }
      case 148: {
        return (toothpick.MemberInjector<T>) new HealthCheckMembersInjector2();
      }
      case 149: {
        return (toothpick.MemberInjector<T>) new HealthPresenterMembersInjector();
      }
      case 150: {
        return (toothpick.MemberInjector<T>) new HealthContactDealerMembersInjector();
      }
      case 151: {
        return (toothpick.MemberInjector<T>) new HealthDealersListMembersInjector();
      }
      case 152: {
        return (toothpick.MemberInjector<T>) new HealthServiceDealersMembersInjector();
      }
      case 153: {
        return (toothpick.MemberInjector<T>) new HelpAndSupportActivityInjector();
      }
      case 154: {
        return (toothpick.MemberInjector<T>) new HelpAndSupportFragmentInjector();
      }
      case 155: {
        return (toothpick.MemberInjector<T>) new HelpAndSupportUnavailableInjector();
      }
      case 156: {
        return (toothpick.MemberInjector<T>) new InboxActivityInjector();
      }
      case 157: {
        return (toothpick.MemberInjector<T>) new InboxFragmentInjector();
      }
      case 158: {
        return (toothpick.MemberInjector<T>) new InsuranceServiceActivityMemberInjector();
      }
      case 159: {
        return (toothpick.MemberInjector<T>) new VehicleRepositoryMembersInjector();
      }
      case 160: {
        return (toothpick.MemberInjector<T>) new VehicleRepositoryProviderInjector();
      }
      case 161: {
        return (toothpick.MemberInjector<T>) new VehicleSelectionProviderInjector();
      }
      case 162: {
        return (toothpick.MemberInjector<T>) new InsuranceSuccessProviderInjector();
      }
      case 163: {
        return (toothpick.MemberInjector<T>) new InsuranceDetailsInjector();
      }
      case 164: {
        return (toothpick.MemberInjector<T>) new InsuranceInfoInjector();
      }
      case 165: {
        return (toothpick.MemberInjector<T>) new DealerSearchPresenterInjector();
      }
      case 166: {
        return (toothpick.MemberInjector<T>) new MaintenanceServiceActivityInjector();
      }
      case 167: {
        return (toothpick.MemberInjector<T>) new ServicemanProviderInjector();
      }
      case 168: {
        return (toothpick.MemberInjector<T>) new TimeslotProviderInjector();
      }
      case 169: {
        return (toothpick.MemberInjector<T>) new UserVehicleProviderInjector();
      }
      case 170: {
        return (toothpick.MemberInjector<T>) new SuccessProviderInjector();
      }
      case 171: {
        return (toothpick.MemberInjector<T>) new DetailsMembersInjector();
      }
      case 172: {
        return (toothpick.MemberInjector<T>) new EnrollMembersInjector();
      }
      case 173: {
        return (toothpick.MemberInjector<T>) new TypeMembersInjector();
      }
      case 174: {
        return (toothpick.MemberInjector<T>) new MaintenanceDealerPresenterInjector();
      }
      case 175: {
        return (toothpick.MemberInjector<T>) new MaintenanceDetailsPresenterInjector();
      }
      case 176: {
        return (toothpick.MemberInjector<T>) new MaintenanceRouterInjector();
      }
      case 177: {
        return (toothpick.MemberInjector<T>) new MembershipActivityInjector();
      }
      case 178: {
        return (toothpick.MemberInjector<T>) new MembershipDetailsActivityInjector();
      }
      case 179: {
        return (toothpick.MemberInjector<T>) new MembershipStateNotificationActivityInjector();
      }
      case 180: {
        return (toothpick.MemberInjector<T>) new MembershipDetailsStatusInjector();
      }
      case 181: {
        return (toothpick.MemberInjector<T>) new PaymentFailInjector();
      }
      case 182: {
        return (toothpick.MemberInjector<T>) new MembershipProcessInjector();
      }
      case 183: {
        return (toothpick.MemberInjector<T>) new PaymentSuccessInjector();
      }
      case 184: {
        return (toothpick.MemberInjector<T>) new MembershipPlansFailFragmentInjector();
      }
      case 185: {
        return (toothpick.MemberInjector<T>) new MembershipFragmentInjector();
      }
      case 186: {
        return (toothpick.MemberInjector<T>) new MembershipStateNotificationInjector();
      }
      case 187: {
        return (toothpick.MemberInjector<T>) new ArticleActivityInjector();
      }
      case 188: {
        return (toothpick.MemberInjector<T>) new NewsFilterActivityInjector();
      }
      case 189: {
        // Cases 189 and 193 name their injectors in full because neither is imported.
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.news.activities.VideoNewsActivityInjector();
      }
      case 190: {
        return (toothpick.MemberInjector<T>) new ArticleFragmentMemberInjector();
      }
      // No case 191.
      case 192: {
        return (toothpick.MemberInjector<T>) new NewsListFragmentMemberInjector();
      }
      case 193: {
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.news.inject.SearchFragmentMemberInjector();
      }
      case 195: {
        // Full name needed because DealerSelectInjector is imported from app.credit.dealerselect
        // for case 110.
        return (toothpick.MemberInjector<T>) new com.ralvadex.dm.lib.features.news.feed.DealerSelectInjector();
      }
      case 196: {
        return (toothpick.MemberInjector<T>) new SearchResultsInjector();
      }
      // Case 199 is the last case reachable through quotient 0.
      case 199: {
        return (toothpick.MemberInjector<T>) new UserStoreInjector();
      }
      default:
        return null;
    }
  }

  /**
   * Entry point Toothpick calls. A class registered here gets a new injector from createForClass.
   * A null result hands the class to the child registries kept by the base class; that happens
   * when the class is unknown, its id has no case, or its quotient is 2 or more. Nothing is
   * cached, so each call for a registered class builds a new injector.
   */
  @Override
  @SuppressWarnings("unchecked")
  public  <T> toothpick.MemberInjector<T> getMemberInjector(Class<T> loadClass) {
    toothpick.MemberInjector<T> provider = createForClass(loadClass);
    // This registry's own answer comes first, so a class it resolves is never looked up in a child
    // registry.
    return provider != null ? provider : getMemberInjectorInChildrenRegistries(loadClass);
  }

}
