package app.resources;

import app.core.ApplicationMembersInjector;
import app.core.NotificationHandlerInjector;
import app.analytics.AnalyticsProviderMembersInjector;
import app.attach.viewmodel.AttachViewModelInjector;
import app.core.mobile.lib.commons.base.BaseViewModelInjector;
import app.ui.base.FragmentInjector;
import app.di.modules.ApiConfigInjector;
import app.di.modules.ApiKeyProviderInjector;
import app.core.mobile.lib.commons.di.modules.AppConfigModuleInjector;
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
import app.core.mobile.lib.features.content.fragments.ContentScreenInjector;
import app.credit.dealerselect.CreditDealerFlowInjector;
import app.core.mobile.lib.features.credit.dealers.DealerSelectInjector;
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
import app.core.mobile.lib.features.settings.viewmodel.AppConfigMembersInjector;
import app.inbox.settings.ProfileSettingsInjector;
import app.inbox.settings.RccSettingsViewModelMembersInjector;
import app.inbox.settings.SettingsViewModelInjector;
import app.inbox.settings.StartBySettingsViewModelMembersInjector;
import app.shop.catalog.CatalogListMembersInjector;
import app.core.mobile.lib.features.shop.catalog.CityPickerInjector;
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
import app.core.mobile.lib.features.shop.navigation.ShopCityPickerInjector;
import app.core.mobile.lib.features.shop.navigation.ShopDealerSelectInjector;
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
import com.ralvadex.dm.lib.features.dealers.list.DealerFragmentInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerContactsInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerFilterInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerInfoInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealerRouteInjector;
import com.ralvadex.dm.lib.features.dealers.screens.DealersFragmentMembersInjector;
import com.ralvadex.dm.lib.features.dealers.screens.FavoriteDealersFragmentMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchViewModelInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealersListViewModelInjector;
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
import com.ralvadex.dm.lib.features.news.activities.NewsSearchActivityInjector;
import com.ralvadex.dm.lib.features.news.feed.NewsDealerSelectInjector;
import com.ralvadex.dm.lib.features.news.feed.NewsFeedInjector;
import com.ralvadex.dm.lib.features.news.feed.SearchInjector;
import com.ralvadex.dm.lib.features.news.feed.SearchResultsInjector;
import com.ralvadex.dm.lib.features.news.feed.VideoNewsInjector;
import com.ralvadex.dm.lib.features.news.inject.ArticleFragmentMemberInjector;
import com.ralvadex.dm.lib.features.news.inject.LegacyNewsFragmentMemberInjector;
import com.ralvadex.dm.lib.features.news.inject.NewsItemMemberInjector;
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
import com.ralvadex.dm.lib.features.repair.fragments.RepairDetailsFragmentInjector;
import com.ralvadex.dm.lib.features.repair.fragments.RepairEnrollFragmentInjector;
import com.ralvadex.dm.lib.features.repair.navigation.RepairDealerScreenInjector;
import com.ralvadex.dm.lib.features.repair.navigation.RepairDetailsScreenInjector;
import com.ralvadex.dm.lib.features.repair.navigation.RepairSuccessScreenInjector;
import com.ralvadex.dm.lib.features.repair.navigation.RepairVehicleScreenInjector;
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
 * Maps a class, looked up by its exact binary name, to a newly created provider object. Each name
 * gets an integer id, and a switch turns the id into an instance. Classes without an id go to the
 * inherited b.
 */
public final class ProviderRegistry extends toothpick.registries.f.a_2 {

  /**
   * Key: the string Class.getName() returns. Value: an id from 0 to 323. The two register methods
   * fill it only in the constructor, and nothing here changes it later. Ids are unique, and the
   * blocks of 200 used in createForClass depend on each id's range.
   */
  private final Map<String, Integer> factoryIds = new HashMap<>();

  /**
   * Both register methods must run before the first call to a. An empty map would make every
   * lookup fall through to b.
   */
  public ProviderRegistry() {
    // Ids 0 to 199 go here. createForClass sends each id to a creator method by dividing it by
    // 200, so an entry with id 200 or more would be handled by createSecondaryProvider instead.
    registerPrimaryIds();
    // Ids 200 to 323 go here, for the same reason: each id must fall in its method's block of 200.
    registerSecondaryIds();
  }

  /**
   * Registers ids 0 to 199. Each id must have a case of the same number in createPrimaryProvider.
   * An id without a case still finds its key here but gets null from that switch, and a then falls
   * back to b.
   */
  private void registerPrimaryIds() {
    // A key must be written exactly as Class.getName() returns it, dots and all. A name differing
    // by one character is never matched, and that class silently falls back to b.
    factoryIds.put("c.c.a.a.u.f", 0);
    factoryIds.put("c.c.a.a.u.i", 1);
    factoryIds.put("com.ralvadex.dm.lib.commons.activities.f", 2);
    factoryIds.put("c.c.a.a.u.l.h", 3);
    // Nested classes are named with '$' between the outer and inner class, as getName() reports
    // them. Writing a '.' there would never match.
    factoryIds.put("c.c.a.a.u.m.e.j$a", 4);
    factoryIds.put("c.c.a.a.u.m.e.j$b", 5);
    factoryIds.put("c.c.a.a.u.m.e.j$d", 6);
    factoryIds.put("c.c.a.a.u.m.e.j$e", 7);
    factoryIds.put("c.c.a.a.u.m.e.j$f", 8);
    factoryIds.put("c.c.a.a.u.m.e.v$a", 9);
    factoryIds.put("c.c.a.a.u.m.e.v$b", 10);
    factoryIds.put("c.c.a.a.u.m.e.v$c", 11);
    factoryIds.put("c.c.a.a.u.m.e.v$d", 12);
    factoryIds.put("c.c.a.a.u.m.e.v$e", 13);
    factoryIds.put("c.c.a.a.u.m.e.v$f", 14);
    factoryIds.put("c.c.a.a.u.m.e.v$g", 15);
    factoryIds.put("c.c.a.a.u.m.e.v$h", 16);
    factoryIds.put("c.c.a.a.u.m.e.v$j", 17);
    factoryIds.put("c.c.a.a.u.m.e.v$k", 18);
    factoryIds.put("c.c.a.a.u.m.e.v$l", 19);
    factoryIds.put("c.c.a.a.u.m.e.v$m", 20);
    factoryIds.put("c.c.a.a.u.m.e.v$n", 21);
    factoryIds.put("c.c.a.a.u.m.e.v$o", 22);
    factoryIds.put("c.c.a.a.u.m.e.v$p", 23);
    factoryIds.put("c.c.a.a.u.m.e.v$q", 24);
    factoryIds.put("c.c.a.a.u.m.e.v$r", 25);
    factoryIds.put("c.c.a.a.u.m.e.v$s", 26);
    factoryIds.put("c.c.a.a.u.m.e.v$t", 27);
    factoryIds.put("c.c.a.a.u.m.e.j1$a", 28);
    factoryIds.put("c.c.a.a.u.m.e.j1$b", 29);
    factoryIds.put("c.c.a.a.u.m.e.j1$c", 30);
    factoryIds.put("c.c.a.a.u.o.e.f", 31);
    factoryIds.put("c.c.a.a.u.p.r", 32);
    factoryIds.put("c.c.a.a.u.p.w", 33);
    // Top-level classes use their plain package-qualified name. The rule is the same for short and
    // long names: the key is compared as a whole string, with no prefix matching.
    factoryIds.put("com.ralvadex.dm.lib.commons.image.selection.activities.ImageSelectorActivity", 34);
    factoryIds.put("com.ralvadex.dm.lib.commons.sidebar.t0", 35);
    factoryIds.put("com.ralvadex.dm.lib.commons.sidebar.w0", 36);
    factoryIds.put("c.c.a.a.u.w.k", 37);
    factoryIds.put("com.ralvadex.dm.lib.commons.ui.e0", 38);
    factoryIds.put("com.ralvadex.dm.lib.features.agreement.activities.ActualPrivacyNoticeActivity", 39);
    factoryIds.put("com.ralvadex.dm.lib.features.agreement.activities.EulaAgreementActivity", 40);
    factoryIds.put("com.ralvadex.dm.lib.features.agreement.activities.PrivacyPoliciesListActivity", 41);
    factoryIds.put("c.c.a.a.w.a.b.d", 42);
    factoryIds.put("c.c.a.a.w.b.c.c$a", 43);
    factoryIds.put("c.c.a.a.w.b.c.f$a", 44);
    factoryIds.put("c.c.a.a.w.b.c.i$a", 45);
    factoryIds.put("c.c.a.a.w.b.c.l$a", 46);
    factoryIds.put("c.c.a.a.w.b.c.o$a", 47);
    factoryIds.put("c.c.a.a.w.b.e.i", 48);
    factoryIds.put("c.c.a.a.w.b.e.l", 49);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.AuthFullFlowActivity", 50);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.DeleteUserActivity", 51);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.PhoneChangeActivity", 52);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.PinChangeActivity", 53);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.activities.PinCheckActivity", 54);
    factoryIds.put("c.c.a.a.w.b.e.n.r", 55);
    factoryIds.put("c.c.a.a.w.b.e.n.u", 56);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.c0", 57);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.f0", 58);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalActivity", 59);
    factoryIds.put("com.ralvadex.dm.lib.features.auth.ui.nsc.k0.f", 60);
    factoryIds.put("c.c.a.a.w.b.e.o.h", 61);
    factoryIds.put("c.c.a.a.w.b.e.o.k", 62);
    factoryIds.put("c.c.a.a.w.b.e.p.k", 63);
    factoryIds.put("c.c.a.a.w.b.e.p.n", 64);
    factoryIds.put("c.c.a.a.w.b.e.p.r", 65);
    factoryIds.put("c.c.a.a.w.b.e.p.u", 66);
    factoryIds.put("c.c.a.a.w.b.e.q.f", 67);
    factoryIds.put("c.c.a.a.w.b.e.r.f", 68);
    factoryIds.put("c.c.a.a.w.b.e.r.i", 69);
    factoryIds.put("c.c.a.a.w.b.e.s.k", 70);
    factoryIds.put("c.c.a.a.w.b.e.s.o", 71);
    factoryIds.put("c.c.a.a.w.b.e.s.r", 72);
    factoryIds.put("c.c.a.a.w.b.e.s.w", 73);
    factoryIds.put("c.c.a.a.w.b.e.u.i", 74);
    factoryIds.put("c.c.a.a.w.c.a.i", 75);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.ActivateDeviceActivity", 76);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.AddCarActivity", 77);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.CarConnectionTypeActivity", 78);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.CarProfileActivity", 79);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.EditProfileCarActivity", 80);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.ManageUsersActivity", 81);
    factoryIds.put("com.ralvadex.dm.lib.features.cars.activities.VehiclesListActivity", 82);
    factoryIds.put("c.c.a.a.w.d.x.c$a", 83);
    factoryIds.put("c.c.a.a.w.d.x.c$b", 84);
    factoryIds.put("c.c.a.a.w.d.y.w", 85);
    factoryIds.put("c.c.a.a.w.d.y.z", 86);
    factoryIds.put("c.c.a.a.w.d.y.c0", 87);
    factoryIds.put("c.c.a.a.w.d.y.f0", 88);
    factoryIds.put("c.c.a.a.w.d.y.i0", 89);
    factoryIds.put("c.c.a.a.w.d.y.l0", 90);
    factoryIds.put("c.c.a.a.w.d.c0.y2", 91);
    factoryIds.put("c.c.a.a.w.d.c0.g3", 92);
    factoryIds.put("c.c.a.a.w.d.c0.j3", 93);
    factoryIds.put("c.c.a.a.w.d.c0.n3", 94);
    factoryIds.put("com.ralvadex.dm.lib.features.chat.activities.DealerChatActivity", 95);
    factoryIds.put("c.c.a.a.w.e.a.f", 96);
    factoryIds.put("com.ralvadex.dm.lib.features.consents.activities.ExplicitConsentActivity", 97);
    factoryIds.put("c.c.a.a.w.f.c.f", 98);
    factoryIds.put("c.c.a.a.w.f.g.k", 99);
    factoryIds.put("com.ralvadex.dm.lib.features.countries.activities.SelectCountryActivity", 100);
    factoryIds.put("com.ralvadex.dm.lib.features.credit.activities.CreditActivity", 101);
    factoryIds.put("c.c.a.a.w.h.a.c$a", 102);
    factoryIds.put("c.c.a.a.w.h.a.c$b", 103);
    factoryIds.put("c.c.a.a.w.h.a.c$c", 104);
    factoryIds.put("c.c.a.a.w.h.a.c$d", 105);
    factoryIds.put("c.c.a.a.w.h.a.c$e", 106);
    factoryIds.put("c.c.a.a.w.h.b.e", 107);
    factoryIds.put("c.c.a.a.w.h.b.h", 108);
    factoryIds.put("c.c.a.a.w.h.c.h", 109);
    factoryIds.put("c.c.a.a.w.h.e.k", 110);
    factoryIds.put("c.c.a.a.w.h.e.n", 111);
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.n", 112);
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity", 113);
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.p.c$a", 114);
    factoryIds.put("com.ralvadex.dm.lib.features.dashboard.q.r", 115);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity", 116);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersFilterActivity", 117);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity", 118);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersOnMapActivity", 119);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.DealersSearchActivity", 120);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.FavoriteDealersActivity", 121);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.activities.SearchItemsListActivity", 122);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.t.q0", 123);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.t.t0", 124);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.t.w0", 125);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.t.z0", 126);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.t.c1", 127);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.t.f1", 128);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.w.f", 129);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.y.o2", 130);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.y.r2", 131);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.y.u2", 132);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.y.b3", 133);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.y.f3", 134);
    factoryIds.put("com.ralvadex.dm.lib.features.dealers.y.i3", 135);
    factoryIds.put("com.ralvadex.dm.lib.features.employees.presentation.activity.EmployeesActivity", 136);
    factoryIds.put("c.c.a.a.w.i.f.b.z", 137);
    factoryIds.put("c.c.a.a.w.i.f.b.c0", 138);
    factoryIds.put("c.c.a.a.w.i.f.b.f0", 139);
    factoryIds.put("com.ralvadex.dm.lib.features.health.activities.HealthActivity", 140);
    factoryIds.put("com.ralvadex.dm.lib.features.health.activities.HealthRequestActivity", 141);
    factoryIds.put("c.c.a.a.w.j.h.b0", 142);
    factoryIds.put("c.c.a.a.w.j.h.e0", 143);
    factoryIds.put("c.c.a.a.w.j.h.h0", 144);
    factoryIds.put("c.c.a.a.w.j.h.k0", 145);
    factoryIds.put("c.c.a.a.w.j.h.n0", 146);
    factoryIds.put("c.c.a.a.w.j.h.q0", 147);
    factoryIds.put("c.c.a.a.w.j.h.t0", 148);
    factoryIds.put("c.c.a.a.w.j.j.r", 149);
    factoryIds.put("c.c.a.a.w.j.k.d0", 150);
    factoryIds.put("c.c.a.a.w.j.k.o0", 151);
    factoryIds.put("c.c.a.a.w.j.k.r0", 152);
    factoryIds.put("com.ralvadex.dm.lib.features.helpandsupport.activities.HelpAndSupportActivity", 153);
    factoryIds.put("c.c.a.a.w.k.b.q", 154);
    factoryIds.put("c.c.a.a.w.k.b.t", 155);
    factoryIds.put("com.ralvadex.dm.lib.features.inbox.activities.InboxActivity", 156);
    factoryIds.put("c.c.a.a.w.l.b.k", 157);
    factoryIds.put("com.ralvadex.dm.lib.features.insurance.activities.InsuranceServiceActivity", 158);
    factoryIds.put("c.c.a.a.w.m.a.c$a", 159);
    factoryIds.put("c.c.a.a.w.m.a.c$b", 160);
    factoryIds.put("c.c.a.a.w.m.a.c$c", 161);
    factoryIds.put("c.c.a.a.w.m.a.c$d", 162);
    factoryIds.put("c.c.a.a.w.m.b.g", 163);
    factoryIds.put("c.c.a.a.w.m.b.j", 164);
    factoryIds.put("c.c.a.a.w.m.f.i", 165);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.MaintenanceServiceActivity", 166);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.c.c$a", 167);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.c.c$b", 168);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.c.c$c", 169);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.c.c$d", 170);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.d.e", 171);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.d.h", 172);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.d.k", 173);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.g.q", 174);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.g.t", 175);
    factoryIds.put("com.ralvadex.dm.lib.features.maintenance.g.w", 176);
    factoryIds.put("com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipActivity", 177);
    factoryIds.put("com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipDetailsActivity", 178);
    factoryIds.put("com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipStateNotificationActivity", 179);
    factoryIds.put("c.c.a.a.w.n.n.b.l0", 180);
    factoryIds.put("c.c.a.a.w.n.n.b.o0", 181);
    factoryIds.put("c.c.a.a.w.n.n.b.r0", 182);
    factoryIds.put("c.c.a.a.w.n.n.b.u0", 183);
    factoryIds.put("c.c.a.a.w.n.n.b.x0", 184);
    factoryIds.put("c.c.a.a.w.n.n.b.a1", 185);
    factoryIds.put("c.c.a.a.w.n.n.b.d1", 186);
    factoryIds.put("com.ralvadex.dm.lib.features.news.ArticleActivity", 187);
    factoryIds.put("com.ralvadex.dm.lib.features.news.activities.NewsFilterActivity", 188);
    factoryIds.put("com.ralvadex.dm.lib.features.news.activities.NewsSearchActivity", 189);
    factoryIds.put("com.ralvadex.dm.lib.features.news.n.i0", 190);
    factoryIds.put("com.ralvadex.dm.lib.features.news.n.l0", 191);
    factoryIds.put("com.ralvadex.dm.lib.features.news.n.o0", 192);
    factoryIds.put("com.ralvadex.dm.lib.features.news.n.r0", 193);
    factoryIds.put("com.ralvadex.dm.lib.features.news.q.g0", 194);
    factoryIds.put("com.ralvadex.dm.lib.features.news.q.j0", 195);
    factoryIds.put("com.ralvadex.dm.lib.features.news.q.m0", 196);
    factoryIds.put("com.ralvadex.dm.lib.features.news.q.x0", 197);
    factoryIds.put("com.ralvadex.dm.lib.features.news.q.a1", 198);
    // Id 199 is the last one allowed in this block, because 199 / 200 = 0. Another primary entry
    // would need id 200, which createForClass routes to the secondary method.
    factoryIds.put("com.ralvadex.dm.lib.features.profile.UserStore", 199);
  }

  /**
   * Registers ids 200 to 323. Each must have a matching case in createSecondaryProvider. Ids up to
   * 399 keep the quotient 1. At 400 the quotient becomes 2, which createForClass sends to its
   * default branch and answers with null.
   */
  private void registerSecondaryIds() {
    // Id 200 opens the second block: 200 / 200 = 1, so createSecondaryProvider handles it.
    factoryIds.put("com.ralvadex.dm.lib.features.profile.x.a0", 200);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.x.d0", 201);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.x.g0", 202);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.x.j0", 203);
    factoryIds.put("com.ralvadex.dm.lib.features.profile.b0.r", 204);
    factoryIds.put("com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipActivity", 205);
    factoryIds.put("com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipInfoActivity", 206);
    factoryIds.put("com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipNotificationActivity", 207);
    factoryIds.put("c.c.a.a.w.o.o.a.e0", 208);
    factoryIds.put("c.c.a.a.w.o.o.a.h0", 209);
    factoryIds.put("c.c.a.a.w.o.o.a.k0", 210);
    factoryIds.put("c.c.a.a.w.o.o.a.n0", 211);
    factoryIds.put("c.c.a.a.w.p.p.d", 212);
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity", 213);
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.c.j", 214);
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.c.m", 215);
    factoryIds.put("com.ralvadex.dm.lib.features.rcc.ui.d.o", 216);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.RepairServiceActivity", 217);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.d.c$a", 218);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.d.c$b", 219);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.d.c$c", 220);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.d.c$d", 221);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.e.g", 222);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.e.j", 223);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.h.n", 224);
    factoryIds.put("com.ralvadex.dm.lib.features.repair.h.q", 225);
    factoryIds.put("com.ralvadex.dm.lib.features.evvodex.activities.RequestSentActivity", 226);
    factoryIds.put("com.ralvadex.dm.lib.features.evvodex.activities.EvvoDexActivity", 227);
    factoryIds.put("c.c.a.a.w.q.b0.c0", 228);
    factoryIds.put("c.c.a.a.w.q.b0.f0", 229);
    factoryIds.put("c.c.a.a.w.q.b0.i0", 230);
    factoryIds.put("c.c.a.a.w.q.b0.l0", 231);
    factoryIds.put("c.c.a.a.w.q.b0.o0", 232);
    factoryIds.put("c.c.a.a.w.q.g0.g", 233);
    factoryIds.put("com.ralvadex.dm.lib.features.services.activities.ServiceHistoryActivity", 234);
    factoryIds.put("c.c.a.a.w.s.b.k", 235);
    factoryIds.put("c.c.a.a.w.s.b.o", 236);
    factoryIds.put("c.c.a.a.w.s.b.r", 237);
    factoryIds.put("c.c.a.a.w.s.b.v", 238);
    factoryIds.put("c.c.a.a.w.s.b.y", 239);
    factoryIds.put("c.c.a.a.w.s.c.q", 240);
    factoryIds.put("c.c.a.a.w.s.g.j0", 241);
    factoryIds.put("c.c.a.a.w.s.g.w0", 242);
    factoryIds.put("c.c.a.a.w.s.g.z0", 243);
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
    factoryIds.put("c.c.a.a.w.t.g.o", 254);
    factoryIds.put("c.c.a.a.w.t.j.j1", 255);
    factoryIds.put("c.c.a.a.w.t.j.m1", 256);
    factoryIds.put("c.c.a.a.w.t.j.p1", 257);
    factoryIds.put("c.c.a.a.w.t.j.z1", 258);
    factoryIds.put("c.c.a.a.w.t.j.d2", 259);
    factoryIds.put("com.ralvadex.dm.lib.features.shop.activities.AccessoriesShopActivity", 260);
    factoryIds.put("com.ralvadex.dm.lib.features.shop.activities.d", 261);
    factoryIds.put("com.ralvadex.dm.lib.features.shop.activities.UsedCarsShopActivity", 262);
    factoryIds.put("c.c.a.a.w.u.b.i$a", 263);
    factoryIds.put("c.c.a.a.w.u.b.i$b", 264);
    factoryIds.put("c.c.a.a.w.u.b.i$c", 265);
    factoryIds.put("c.c.a.a.w.u.b.i$d", 266);
    factoryIds.put("c.c.a.a.w.u.b.i$e", 267);
    factoryIds.put("c.c.a.a.w.u.b.i$f", 268);
    factoryIds.put("c.c.a.a.w.u.c.y", 269);
    factoryIds.put("c.c.a.a.w.u.c.b0", 270);
    factoryIds.put("c.c.a.a.w.u.c.f0", 271);
    factoryIds.put("c.c.a.a.w.u.c.i0", 272);
    factoryIds.put("c.c.a.a.w.u.c.l0", 273);
    factoryIds.put("c.c.a.a.w.u.c.o0", 274);
    factoryIds.put("c.c.a.a.w.u.c.r0", 275);
    factoryIds.put("c.c.a.a.w.u.h.l0", 276);
    factoryIds.put("c.c.a.a.w.u.h.o0", 277);
    factoryIds.put("c.c.a.a.w.u.h.u0", 278);
    factoryIds.put("c.c.a.a.w.u.h.x0", 279);
    factoryIds.put("c.c.a.a.w.u.h.a1", 280);
    factoryIds.put("c.c.a.a.w.u.h.d1", 281);
    factoryIds.put("com.ralvadex.dm.lib.features.spareparts.activities.SparePartsActivity", 282);
    factoryIds.put("c.c.a.a.w.v.a.c$a", 283);
    factoryIds.put("c.c.a.a.w.v.a.c$b", 284);
    factoryIds.put("c.c.a.a.w.v.b.g", 285);
    factoryIds.put("c.c.a.a.w.v.b.j", 286);
    factoryIds.put("c.c.a.a.w.v.c.g", 287);
    factoryIds.put("c.c.a.a.w.v.e.i", 288);
    factoryIds.put("c.c.a.a.w.v.e.l", 289);
    factoryIds.put("com.ralvadex.dm.lib.features.splash.activities.SplashActivity", 290);
    factoryIds.put("c.c.a.a.w.w.b.c", 291);
    factoryIds.put("c.c.a.a.w.w.b.f", 292);
    factoryIds.put("c.c.a.a.w.w.d.g", 293);
    factoryIds.put("com.ralvadex.dm.lib.features.statistic.activities.DrivingEfficiencyActivity", 294);
    factoryIds.put("c.c.a.a.w.x.g.m", 295);
    factoryIds.put("c.c.a.a.w.x.g.o", 296);
    factoryIds.put("c.c.a.a.w.x.g.r", 297);
    factoryIds.put("c.c.a.a.w.x.g.u", 298);
    factoryIds.put("c.c.a.a.w.y.a.h", 299);
    factoryIds.put("com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity", 300);
    factoryIds.put("com.ralvadex.dm.lib.features.telematics.activities.HistoryCardActivity", 301);
    factoryIds.put("com.ralvadex.dm.lib.features.telematics.activities.MapActivity", 302);
    factoryIds.put("c.c.a.a.w.z.i.y", 303);
    factoryIds.put("c.c.a.a.w.z.i.b0", 304);
    factoryIds.put("c.c.a.a.w.z.i.e0", 305);
    factoryIds.put("c.c.a.a.w.z.i.h0", 306);
    factoryIds.put("c.c.a.a.w.z.i.k0", 307);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.TestDriveServiceActivity", 308);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.d.c$a", 309);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.d.c$b", 310);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.d.c$c", 311);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.d.c$d", 312);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.d.c$e", 313);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.e.f", 314);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.e.i", 315);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.e.l", 316);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.f.i", 317);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.h.m", 318);
    factoryIds.put("com.ralvadex.dm.lib.features.testdrive.h.p", 319);
    factoryIds.put("com.ralvadex.dm.lib.features.vehicle.presentation.activity.VehicleEditActivity", 320);
    factoryIds.put("c.c.a.a.w.a0.c.a.g0", 321);
    factoryIds.put("c.c.a.a.w.a0.c.a.j0", 322);
    // Id 323 is the highest in use. The next free id here is 324, and it stays in this block: 324
    // / 200 = 1.
    factoryIds.put("c.c.a.a.w.a0.c.a.m0", 323);
  }

  /**
   * Returns null when this registry has nothing for the class, either because the name has no id
   * or because the id has no case. A relies on that null to try b.
   */
  private <T> m.e_2<T> createForClass(Class<T> loadClass) {
    // The map is keyed by String, so the lookup uses the class name and not the Class object.
    // HashMap.get returns null for an absent key. It does not throw.
    Integer id = factoryIds.get(loadClass.getName());
    // Unknown class: this is the normal path for any type registered elsewhere, not an error.
    if (id == null) return null;
    // Ids are grouped in blocks of 200, each block is resolved by its own method
    switch (id / 200) {
      // Example: id 57 gives 57 / 200 = 0, so this branch runs.
      case 0:
        return createPrimaryProvider(id);
      // Example: id 257 gives 257 / 200 = 1, so this branch runs. Integer division drops the
      // remainder, so 200 to 399 all land here.
      case 1:
        return createSecondaryProvider(id);
      // Reached only by ids of 400 or more. No key currently has one. The result is null, the same
      // as for an unknown class.
      default:
        return null;
    }
  }

  /**
   * The cast is not checked against T. The caller must ask only with the class whose name was
   * registered for this id. Asking with another class returns an object of the wrong type, and the
   * mismatch surfaces later as a ClassCastException at the point where it is used.
   */
  @SuppressWarnings("unchecked")
  private  <T> m.e_2<T> createSecondaryProvider(int providerId) {
    // Every case builds a new instance, so repeated calls for the same class never share one. A
    // case must return the object for the name that maps to the same id in registerSecondaryIds.
    // Swapping two case bodies compiles but hands the wrong provider to both classes.
    switch (providerId) {
      case 200: {
        return (m.e_2<T>) new CityListFragmentInjector();
      }
      case 201: {
        return (m.e_2<T>) new EmailEditFragmentInjector();
      }
      case 202: {
        return (m.e_2<T>) new NameEditFragmentInjector();
      }
      case 203: {
        return (m.e_2<T>) new ProfileEditFragmentInjector();
      }
      case 204: {
        return (m.e_2<T>) new PhotoAttachInjector();
      }
      case 205: {
        return (m.e_2<T>) new ProofOfOwnershipActivityMembersInjector();
      }
      case 206: {
        return (m.e_2<T>) new ProofOfOwnershipInfoActivityMembersInjector();
      }
      case 207: {
        return (m.e_2<T>) new ProofOfOwnershipNotificationActivityMembersInjector();
      }
      case 208: {
        return (m.e_2<T>) new NotificationFragmentInjector();
      }
      case 209: {
        return (m.e_2<T>) new ProcessFragmentInjector();
      }
      case 210: {
        return (m.e_2<T>) new ReadinessFragmentInjector();
      }
      case 211: {
        return (m.e_2<T>) new ProofSuccessFragmentInjector();
      }
      case 212: {
        return (m.e_2<T>) new ContentScreenInjector();
      }
      case 213: {
        return (m.e_2<T>) new RccActivityInjector();
      }
      case 214: {
        return (m.e_2<T>) new MyCarPresenterInjector();
      }
      case 215: {
        return (m.e_2<T>) new MyCarFragmentInjector();
      }
      case 216: {
        return (m.e_2<T>) new MainViewModelMembersInjector();
      }
      case 217: {
        return (m.e_2<T>) new RepairServiceActivityInjector();
      }
      case 218: {
        return (m.e_2<T>) new RepairDealerScreenInjector();
      }
      case 219: {
        return (m.e_2<T>) new RepairVehicleScreenInjector();
      }
      case 220: {
        return (m.e_2<T>) new RepairDetailsScreenInjector();
      }
      case 221: {
        return (m.e_2<T>) new RepairSuccessScreenInjector();
      }
      case 222: {
        return (m.e_2<T>) new RepairDetailsFragmentInjector();
      }
      case 223: {
        return (m.e_2<T>) new RepairEnrollFragmentInjector();
      }
      case 224: {
        return (m.e_2<T>) new RepairFragmentInjector();
      }
      case 225: {
        return (m.e_2<T>) new RepairPresenterInjector();
      }
      case 226: {
        return (m.e_2<T>) new RequestSentActivityInjector();
      }
      case 227: {
        return (m.e_2<T>) new EvvoDexActivityInjector();
      }
      case 228: {
        return (m.e_2<T>) new EvvoDexListFragmentInjector();
      }
      case 229: {
        return (m.e_2<T>) new EvvoDexMapFragmentInjector();
      }
      case 230: {
        return (m.e_2<T>) new EvvoDexMapListFragmentInjector();
      }
      case 231: {
        return (m.e_2<T>) new EvvoDexProofInjector();
      }
      case 232: {
        return (m.e_2<T>) new EvvoDexOwnershipInjector();
      }
      case 233: {
        return (m.e_2<T>) new RequestAssistanceViewModelInjector();
      }
      case 234: {
        return (m.e_2<T>) new ServiceHistoryActivityInjector();
      }
      case 235: {
        return (m.e_2<T>) new DealersSelectionFragmentMembersInjector();
      }
      case 236: {
        return (m.e_2<T>) new ServiceViewFragmentMembersInjector();
      }
      case 237: {
        return (m.e_2<T>) new RequestFragmentMembersInjector();
      }
      case 238: {
        return (m.e_2<T>) new ServiceRequestResultFragmentMembersInjector();
      }
      case 239: {
        return (m.e_2<T>) new ServicesFragmentMembersInjector();
      }
      case 240: {
        return (m.e_2<T>) new PresenterInjector();
      }
      case 241: {
        return (m.e_2<T>) new FlowInjector();
      }
      case 242: {
        return (m.e_2<T>) new ServiceResultMembersInjector();
      }
      case 243: {
        return (m.e_2<T>) new ServicesMembersInjector();
      }
      case 244: {
        return (m.e_2<T>) new CarCareActivityInjector();
      }
      case 245: {
        return (m.e_2<T>) new CarSettingsActivityInjector();
      }
      case 246: {
        return (m.e_2<T>) new DriverComfortActivityInjector();
      }
      case 247: {
        return (m.e_2<T>) new EmailTripLogbookActivityInjector();
      }
      case 248: {
        return (m.e_2<T>) new EulasSettingActivityInjector();
      }
      case 249: {
        return (m.e_2<T>) new GeofenceSettingsActivityInjector();
      }
      case 250: {
        return (m.e_2<T>) new NotificationsSettingsActivityInjector();
      }
      case 251: {
        return (m.e_2<T>) new PrivacySecuritySettingsActivityInjector();
      }
      case 252: {
        return (m.e_2<T>) new ScheduledStartActivityInjector();
      }
      case 253: {
        return (m.e_2<T>) new SettingsActivityInjector();
      }
      case 254: {
        return (m.e_2<T>) new CarSettingsInjector();
      }
      case 255: {
        return (m.e_2<T>) new SettingsViewModelInjector();
      }
      case 256: {
        return (m.e_2<T>) new RccSettingsViewModelMembersInjector();
      }
      case 257: {
        return (m.e_2<T>) new StartBySettingsViewModelMembersInjector();
      }
      case 258: {
        return (m.e_2<T>) new AppConfigMembersInjector();
      }
      case 259: {
        return (m.e_2<T>) new ProfileSettingsInjector();
      }
      case 260: {
        return (m.e_2<T>) new AccessoriesShopActivityInjector();
      }
      case 261: {
        return (m.e_2<T>) new CarsShopActivityInjector();
      }
      case 262: {
        return (m.e_2<T>) new UsedCarsShopActivityInjector();
      }
      case 263: {
        return (m.e_2<T>) new DealerContactInjector();
      }
      case 264: {
        return (m.e_2<T>) new ShopCityPickerInjector();
      }
      case 265: {
        return (m.e_2<T>) new ShopDealerSelectInjector();
      }
      case 266: {
        return (m.e_2<T>) new SearchStateInjector();
      }
      case 267: {
        return (m.e_2<T>) new NewDealerInjector();
      }
      case 268: {
        return (m.e_2<T>) new UsedDealerInjector();
      }
      case 269: {
        return (m.e_2<T>) new ShopListFragmentInjector();
      }
      case 270: {
        return (m.e_2<T>) new CarsModificationsFragmentInjector();
      }
      case 271: {
        return (m.e_2<T>) new ContainerFragmentInjector();
      }
      case 272: {
        return (m.e_2<T>) new StockVehicleInfoFragmentInjector();
      }
      case 273: {
        return (m.e_2<T>) new ShopFilterFragmentInjector();
      }
      case 274: {
        return (m.e_2<T>) new ShopViewModelInjector();
      }
      case 275: {
        return (m.e_2<T>) new UsedCarsModelsFragmentInjector();
      }
      case 276: {
        return (m.e_2<T>) new ModelsGridMembersInjector();
      }
      case 277: {
        return (m.e_2<T>) new CatalogListMembersInjector();
      }
      case 278: {
        return (m.e_2<T>) new DealerPickerInjector();
      }
      case 279: {
        return (m.e_2<T>) new CityPickerInjector();
      }
      case 280: {
        return (m.e_2<T>) new ScreenInjector();
      }
      case 281: {
        return (m.e_2<T>) new StockCarDetailMembersInjector();
      }
      case 282: {
        return (m.e_2<T>) new SparePartsActivityMembersInjector();
      }
      case 283: {
        return (m.e_2<T>) new VehicleListProviderInjector();
      }
      case 284: {
        return (m.e_2<T>) new SparePartsProviderInjector();
      }
      case 285: {
        return (m.e_2<T>) new SparePartsDetailsInjector();
      }
      case 286: {
        return (m.e_2<T>) new SparePartsResultInjector();
      }
      case 287: {
        return (m.e_2<T>) new SparePartsRepositoryInjector();
      }
      case 288: {
        return (m.e_2<T>) new SelectDealerInjector();
      }
      case 289: {
        return (m.e_2<T>) new SparePartsRequestInjector();
      }
      case 290: {
        return (m.e_2<T>) new SplashActivityMembersInjector();
      }
      case 291: {
        return (m.e_2<T>) new ExpiredApiVersionFragmentMembersInjector();
      }
      case 292: {
        return (m.e_2<T>) new SplashFragmentMembersInjector();
      }
      case 293: {
        return (m.e_2<T>) new StatusViewModelMembersInjector();
      }
      case 294: {
        return (m.e_2<T>) new DrivingEfficiencyActivityMembersInjector();
      }
      case 295: {
        return (m.e_2<T>) new DayEfficiencyFragmentInjector();
      }
      case 296: {
        return (m.e_2<T>) new BaseFragmentInjector();
      }
      case 297: {
        return (m.e_2<T>) new RouteEfficiencyFragmentInjector();
      }
      case 298: {
        return (m.e_2<T>) new ScoreChartFragmentInjector();
      }
      case 299: {
        return (m.e_2<T>) new ServerConfigInjector();
      }
      case 300: {
        return (m.e_2<T>) new HistoryActivityInjector();
      }
      case 301: {
        return (m.e_2<T>) new HistoryCardActivityInjector();
      }
      case 302: {
        return (m.e_2<T>) new MapActivityInjector();
      }
      case 303: {
        return (m.e_2<T>) new RsaConnectingFragmentMembersInjector();
      }
      case 304: {
        return (m.e_2<T>) new HistoryCardFragmentMembersInjector();
      }
      case 305: {
        return (m.e_2<T>) new HistoryFilterFragmentMembersInjector();
      }
      case 306: {
        return (m.e_2<T>) new HistoryFragmentMembersInjector();
      }
      case 307: {
        return (m.e_2<T>) new ViewModelFragmentMembersInjector();
      }
      case 308: {
        return (m.e_2<T>) new TestDriveServiceActivityInjector();
      }
      case 309: {
        return (m.e_2<T>) new EnrollScreenProviderInjector();
      }
      case 310: {
        return (m.e_2<T>) new BrandScreenProviderInjector();
      }
      case 311: {
        return (m.e_2<T>) new AvailableCarsScreenProviderInjector();
      }
      case 312: {
        return (m.e_2<T>) new DateTimeScreenProviderInjector();
      }
      case 313: {
        return (m.e_2<T>) new SuccessScreenProviderInjector();
      }
      case 314: {
        return (m.e_2<T>) new SelectTimeslotFragmentMembersInjector();
      }
      case 315: {
        return (m.e_2<T>) new TestDriveFormFragmentMembersInjector();
      }
      case 316: {
        return (m.e_2<T>) new TestDriveEnrollFragmentMembersInjector();
      }
      case 317: {
        return (m.e_2<T>) new TestDriveServiceMembersInjector();
      }
      case 318: {
        return (m.e_2<T>) new SelectDealerMembersInjector();
      }
      case 319: {
        return (m.e_2<T>) new RegistrationMembersInjector();
      }
      case 320: {
        return (m.e_2<T>) new VehicleEditActivityInjector();
      }
      case 321: {
        return (m.e_2<T>) new BrandSelectInjector();
      }
      case 322: {
        return (m.e_2<T>) new ModelSelectInjector();
      }
      case 323: {
        return (m.e_2<T>) new OptionSelectInjector();
      }
      // Reached for ids below 200 or above 323. createForClass sends it only ids from 200 to 399,
      // so in practice this means 324 to 399, which have no entry yet.
      default:
        return null;
    }
  }

  /**
   * Same contract as createSecondaryProvider: an unchecked cast, a new instance on every call, and
   * the id given here must be the one registered for the same class in registerPrimaryIds.
   */
  @SuppressWarnings("unchecked")
  private  <T> m.e_2<T> createPrimaryProvider(int providerId) {
    // Case numbers must line up one-to-one with the ids in registerPrimaryIds. An id with no case
    // here yields null, and that class falls back to b.
    switch (providerId) {
      // Id 0 is a real entry. A lookup that finds id 0 comes here, not to the null check.
      case 0: {
        return (m.e_2<T>) new ApplicationMembersInjector();
      }
      case 1: {
        return (m.e_2<T>) new NotificationHandlerInjector();
      }
      case 2: {
        return (m.e_2<T>) new ActivityInjector();
      }
      case 3: {
        return (m.e_2<T>) new AnalyticsProviderMembersInjector();
      }
      case 4: {
        return (m.e_2<T>) new AppInjector();
      }
      case 5: {
        return (m.e_2<T>) new AppConfigModuleInjector();
      }
      case 6: {
        return (m.e_2<T>) new GeocoderMembersInjector();
      }
      case 7: {
        return (m.e_2<T>) new MapViewMembersInjector();
      }
      case 8: {
        return (m.e_2<T>) new XmlConfigMembersInjector();
      }
      case 9: {
        return (m.e_2<T>) new RccApiProviderInjector();
      }
      case 10: {
        return (m.e_2<T>) new ApiKeyProviderInjector();
      }
      case 11: {
        return (m.e_2<T>) new AuthApiProviderInjector();
      }
      case 12: {
        return (m.e_2<T>) new RemoteClientInjector();
      }
      case 13: {
        return (m.e_2<T>) new SessionConfigInjector();
      }
      case 14: {
        return (m.e_2<T>) new DealerConfigInjector();
      }
      case 15: {
        return (m.e_2<T>) new ServiceConfigInjector();
      }
      case 16: {
        return (m.e_2<T>) new XmlConfigInjector();
      }
      case 17: {
        return (m.e_2<T>) new EndpointClientMembersInjector();
      }
      case 18: {
        return (m.e_2<T>) new ClientVariantMembersInjector();
      }
      case 19: {
        return (m.e_2<T>) new ClientVariantBMembersInjector();
      }
      case 20: {
        return (m.e_2<T>) new ClientProviderInjector();
      }
      case 21: {
        return (m.e_2<T>) new FullClientProviderInjector();
      }
      case 22: {
        return (m.e_2<T>) new PicassoProviderInjector();
      }
      case 23: {
        return (m.e_2<T>) new RccApiServiceProviderInjector();
      }
      case 24: {
        return (m.e_2<T>) new EndPointInjector();
      }
      case 25: {
        return (m.e_2<T>) new ClientConfigInjector();
      }
      case 26: {
        return (m.e_2<T>) new ProfileConfigInjector();
      }
      case 27: {
        return (m.e_2<T>) new ApiConfigInjector();
      }
      case 28: {
        return (m.e_2<T>) new AuthInjector();
      }
      case 29: {
        return (m.e_2<T>) new DeviceStateMembersInjector();
      }
      case 30: {
        return (m.e_2<T>) new UserInteractorMembersInjector();
      }
      case 31: {
        return (m.e_2<T>) new AttachViewModelInjector();
      }
      case 32: {
        return (m.e_2<T>) new FragmentInjector();
      }
      case 33: {
        return (m.e_2<T>) new BaseViewModelInjector();
      }
      case 34: {
        return (m.e_2<T>) new ImageSelectorActivityInjector();
      }
      case 35: {
        return (m.e_2<T>) new SidebarViewMembersInjector();
      }
      case 36: {
        return (m.e_2<T>) new SidebarPresenterMembersInjector();
      }
      case 37: {
        return (m.e_2<T>) new KeystoreInjector();
      }
      case 38: {
        return (m.e_2<T>) new InjectionTargetMembersInjector();
      }
      case 39: {
        return (m.e_2<T>) new ActualPrivacyNoticeActivityInjector();
      }
      case 40: {
        return (m.e_2<T>) new EulaAgreementActivityInjector();
      }
      case 41: {
        return (m.e_2<T>) new PrivacyPoliciesListInjector();
      }
      case 42: {
        return (m.e_2<T>) new PrivacyPolicyListMembersInjector();
      }
      case 43: {
        return (m.e_2<T>) new NscMembersInjector();
      }
      case 44: {
        return (m.e_2<T>) new BrandStateInjector();
      }
      case 45: {
        return (m.e_2<T>) new ModelStateInjector();
      }
      case 46: {
        return (m.e_2<T>) new SaveStateInjector();
      }
      case 47: {
        return (m.e_2<T>) new VehicleStateInjector();
      }
      case 48: {
        return (m.e_2<T>) new FingerprintDialogInjector();
      }
      case 49: {
        return (m.e_2<T>) new FingerprintHelperInjector();
      }
      case 50: {
        return (m.e_2<T>) new AuthFullFlowMemberInjector();
      }
      case 51: {
        return (m.e_2<T>) new DeleteUserMemberInjector();
      }
      case 52: {
        return (m.e_2<T>) new PhoneChangeMemberInjector();
      }
      case 53: {
        return (m.e_2<T>) new PinChangeMemberInjector();
      }
      case 54: {
        return (m.e_2<T>) new PinCheckMemberInjector();
      }
      case 55: {
        return (m.e_2<T>) new UserDataFragmentInjector();
      }
      case 56: {
        return (m.e_2<T>) new UserDataViewModelInjector();
      }
      case 57: {
        return (m.e_2<T>) new NscInjector();
      }
      case 58: {
        return (m.e_2<T>) new SelectNationalViewModelInjector();
      }
      case 59: {
        return (m.e_2<T>) new SelectNationalActivityInjector();
      }
      case 60: {
        return (m.e_2<T>) new NscSelectFragmentMembersInjector();
      }
      case 61: {
        return (m.e_2<T>) new DeleteAccountViewModelMembersInjector();
      }
      case 62: {
        return (m.e_2<T>) new OtpFragmentMembersInjector();
      }
      case 63: {
        return (m.e_2<T>) new PhoneChangeFragmentMembersInjector();
      }
      case 64: {
        return (m.e_2<T>) new PhoneChangedFragmentMembersInjector();
      }
      case 65: {
        return (m.e_2<T>) new PhoneInputFragmentMembersInjector();
      }
      case 66: {
        return (m.e_2<T>) new PhoneInputViewModelMembersInjector();
      }
      case 67: {
        return (m.e_2<T>) new PinChangedFragmentInjector();
      }
      case 68: {
        return (m.e_2<T>) new PinCreateFragmentInjector();
      }
      case 69: {
        return (m.e_2<T>) new PinCreateViewModelInjector();
      }
      case 70: {
        return (m.e_2<T>) new PinEnterCloseInjector();
      }
      case 71: {
        return (m.e_2<T>) new DeleteAccountInjector();
      }
      case 72: {
        return (m.e_2<T>) new PinEnterFragmentInjector();
      }
      case 73: {
        return (m.e_2<T>) new PinEnterInjector();
      }
      case 74: {
        return (m.e_2<T>) new VinFragmentInjector();
      }
      case 75: {
        return (m.e_2<T>) new VehicleInfoInjector();
      }
      case 76: {
        return (m.e_2<T>) new ActivateDeviceActivityMembersInjector();
      }
      case 77: {
        return (m.e_2<T>) new AddCarActivityMembersInjector();
      }
      case 78: {
        return (m.e_2<T>) new CarConnectionTypeActivityMembersInjector();
      }
      case 79: {
        return (m.e_2<T>) new CarProfileActivityMembersInjector();
      }
      case 80: {
        return (m.e_2<T>) new EditProfileCarActivityMembersInjector();
      }
      case 81: {
        return (m.e_2<T>) new ManageUsersActivityMembersInjector();
      }
      case 82: {
        return (m.e_2<T>) new VehiclesListActivityMembersInjector();
      }
      case 83: {
        return (m.e_2<T>) new CarsMembersInjector();
      }
      case 84: {
        return (m.e_2<T>) new TransmissionMembersInjector();
      }
      case 85: {
        return (m.e_2<T>) new AddCarMembersInjector();
      }
      case 86: {
        return (m.e_2<T>) new ProfileMembersInjector();
      }
      case 87: {
        return (m.e_2<T>) new AddMileageMembersInjector();
      }
      case 88: {
        return (m.e_2<T>) new CarAttrMembersInjector();
      }
      case 89: {
        return (m.e_2<T>) new CarModelMembersInjector();
      }
      case 90: {
        return (m.e_2<T>) new VehiclesListMembersInjector();
      }
      case 91: {
        return (m.e_2<T>) new ActivationInjector();
      }
      case 92: {
        return (m.e_2<T>) new DealerListMembersInjector();
      }
      case 93: {
        return (m.e_2<T>) new DealerSelectionPresenterMembersInjector();
      }
      case 94: {
        return (m.e_2<T>) new ActivationInfoMembersInjector();
      }
      case 95: {
        return (m.e_2<T>) new DealerChatActivityInjector();
      }
      case 96: {
        return (m.e_2<T>) new ChatFragmentInjector();
      }
      case 97: {
        return (m.e_2<T>) new ExplicitConsentActivityInjector();
      }
      case 98: {
        return (m.e_2<T>) new ExplicitConsentFragmentInjector();
      }
      case 99: {
        return (m.e_2<T>) new ConsentsViewModelInjector();
      }
      case 100: {
        return (m.e_2<T>) new SelectCountryActivityInjector();
      }
      case 101: {
        return (m.e_2<T>) new CreditActivityInjector();
      }
      case 102: {
        return (m.e_2<T>) new RequestCreditMembersInjector();
      }
      case 103: {
        return (m.e_2<T>) new CreditPaymentMembersInjector();
      }
      case 104: {
        return (m.e_2<T>) new SelectBrandMembersInjector();
      }
      case 105: {
        return (m.e_2<T>) new AvailableCarsMembersInjector();
      }
      case 106: {
        return (m.e_2<T>) new CreditSuccessMembersInjector();
      }
      case 107: {
        return (m.e_2<T>) new CreditDetailsInjector();
      }
      case 108: {
        return (m.e_2<T>) new CreditResultInjector();
      }
      case 109: {
        return (m.e_2<T>) new CreditServiceInjector();
      }
      case 110: {
        return (m.e_2<T>) new DealerSelectInjector();
      }
      case 111: {
        return (m.e_2<T>) new CreditDealerFlowInjector();
      }
      case 112: {
        return (m.e_2<T>) new DashboardInjector();
      }
      case 113: {
        return (m.e_2<T>) new DashboardActivityInjector();
      }
      case 114: {
        return (m.e_2<T>) new DashboardFeatureToggleInjector();
      }
      case 115: {
        return (m.e_2<T>) new DashboardViewModelInjector();
      }
      case 116: {
        return (m.e_2<T>) new DealerInfoActivityMembersInjector();
      }
      case 117: {
        return (m.e_2<T>) new DealersFilterActivityMembersInjector();
      }
      case 118: {
        return (m.e_2<T>) new DealersHubActivityMembersInjector();
      }
      case 119: {
        return (m.e_2<T>) new DealersOnMapActivityMembersInjector();
      }
      case 120: {
        return (m.e_2<T>) new DealersSearchActivityMembersInjector();
      }
      case 121: {
        return (m.e_2<T>) new FavoriteDealersActivityMembersInjector();
      }
      case 122: {
        return (m.e_2<T>) new SearchItemsListActivityMembersInjector();
      }
      case 123: {
        return (m.e_2<T>) new DealerInfoInjector();
      }
      case 124: {
        return (m.e_2<T>) new DealerFilterInjector();
      }
      case 125: {
        return (m.e_2<T>) new DealerContactsInjector();
      }
      case 126: {
        return (m.e_2<T>) new DealerRouteInjector();
      }
      case 127: {
        return (m.e_2<T>) new FavoriteDealersFragmentMembersInjector();
      }
      case 128: {
        return (m.e_2<T>) new DealersFragmentMembersInjector();
      }
      case 129: {
        return (m.e_2<T>) new DealerFragmentInjector();
      }
      case 130: {
        return (m.e_2<T>) new DealerSearchInjector();
      }
      case 131: {
        return (m.e_2<T>) new DealerSearchViewModelInjector();
      }
      case 132: {
        return (m.e_2<T>) new DealersListViewModelInjector();
      }
      case 133: {
        return (m.e_2<T>) new DealersMembersInjector();
      }
      case 134: {
        return (m.e_2<T>) new DealersViewModelMembersInjector();
      }
      case 135: {
        return (m.e_2<T>) new DealerMapMembersInjector();
      }
      case 136: {
        return (m.e_2<T>) new EmployeesActivityMembersInjector();
      }
      case 137: {
        return (m.e_2<T>) new EmployeeInfoFragmentInjector();
      }
      case 138: {
        return (m.e_2<T>) new RateFragmentInjector();
      }
      case 139: {
        return (m.e_2<T>) new EmployeeListFragmentInjector();
      }
      case 140: {
        return (m.e_2<T>) new HealthActivityMembersInjector();
      }
      case 141: {
        return (m.e_2<T>) new HealthRequestActivityMembersInjector();
      }
      case 142: {
        return (m.e_2<T>) new HealthCategoryDetailsMembersInjector();
      }
      case 143: {
        return (m.e_2<T>) new HealthCheckMembersInjector();
      }
      case 144: {
        return (m.e_2<T>) new HealthHistoryMembersInjector();
      }
      case 145: {
        return (m.e_2<T>) new HealthReportMembersInjector();
      }
      case 146: {
        return (m.e_2<T>) new HealthRequestMembersInjector();
      }
      case 147: {
        return (m.e_2<T>) new HealthUnsuccessfulMembersInjector();
      }
      case 148: {
        return (m.e_2<T>) new HealthCheckMembersInjector2();
      }
      case 149: {
        return (m.e_2<T>) new HealthPresenterMembersInjector();
      }
      case 150: {
        return (m.e_2<T>) new HealthContactDealerMembersInjector();
      }
      case 151: {
        return (m.e_2<T>) new HealthDealersListMembersInjector();
      }
      case 152: {
        return (m.e_2<T>) new HealthServiceDealersMembersInjector();
      }
      case 153: {
        return (m.e_2<T>) new HelpAndSupportActivityInjector();
      }
      case 154: {
        return (m.e_2<T>) new HelpAndSupportFragmentInjector();
      }
      case 155: {
        return (m.e_2<T>) new HelpAndSupportUnavailableInjector();
      }
      case 156: {
        return (m.e_2<T>) new InboxActivityInjector();
      }
      case 157: {
        return (m.e_2<T>) new InboxFragmentInjector();
      }
      case 158: {
        return (m.e_2<T>) new InsuranceServiceActivityMemberInjector();
      }
      case 159: {
        return (m.e_2<T>) new VehicleRepositoryMembersInjector();
      }
      case 160: {
        return (m.e_2<T>) new VehicleRepositoryProviderInjector();
      }
      case 161: {
        return (m.e_2<T>) new VehicleSelectionProviderInjector();
      }
      case 162: {
        return (m.e_2<T>) new InsuranceSuccessProviderInjector();
      }
      case 163: {
        return (m.e_2<T>) new InsuranceDetailsInjector();
      }
      case 164: {
        return (m.e_2<T>) new InsuranceInfoInjector();
      }
      case 165: {
        return (m.e_2<T>) new DealerSearchPresenterInjector();
      }
      case 166: {
        return (m.e_2<T>) new MaintenanceServiceActivityInjector();
      }
      case 167: {
        return (m.e_2<T>) new ServicemanProviderInjector();
      }
      case 168: {
        return (m.e_2<T>) new TimeslotProviderInjector();
      }
      case 169: {
        return (m.e_2<T>) new UserVehicleProviderInjector();
      }
      case 170: {
        return (m.e_2<T>) new SuccessProviderInjector();
      }
      case 171: {
        return (m.e_2<T>) new DetailsMembersInjector();
      }
      case 172: {
        return (m.e_2<T>) new EnrollMembersInjector();
      }
      case 173: {
        return (m.e_2<T>) new TypeMembersInjector();
      }
      case 174: {
        return (m.e_2<T>) new MaintenanceDealerPresenterInjector();
      }
      case 175: {
        return (m.e_2<T>) new MaintenanceDetailsPresenterInjector();
      }
      case 176: {
        return (m.e_2<T>) new MaintenanceRouterInjector();
      }
      case 177: {
        return (m.e_2<T>) new MembershipActivityInjector();
      }
      case 178: {
        return (m.e_2<T>) new MembershipDetailsActivityInjector();
      }
      case 179: {
        return (m.e_2<T>) new MembershipStateNotificationActivityInjector();
      }
      case 180: {
        return (m.e_2<T>) new MembershipDetailsStatusInjector();
      }
      case 181: {
        return (m.e_2<T>) new PaymentFailInjector();
      }
      case 182: {
        return (m.e_2<T>) new MembershipProcessInjector();
      }
      case 183: {
        return (m.e_2<T>) new PaymentSuccessInjector();
      }
      case 184: {
        return (m.e_2<T>) new MembershipPlansFailFragmentInjector();
      }
      case 185: {
        return (m.e_2<T>) new MembershipFragmentInjector();
      }
      case 186: {
        return (m.e_2<T>) new MembershipStateNotificationInjector();
      }
      case 187: {
        return (m.e_2<T>) new ArticleActivityInjector();
      }
      case 188: {
        return (m.e_2<T>) new NewsFilterActivityInjector();
      }
      case 189: {
        return (m.e_2<T>) new NewsSearchActivityInjector();
      }
      case 190: {
        return (m.e_2<T>) new ArticleFragmentMemberInjector();
      }
      case 191: {
        return (m.e_2<T>) new LegacyNewsFragmentMemberInjector();
      }
      case 192: {
        return (m.e_2<T>) new NewsListFragmentMemberInjector();
      }
      case 193: {
        return (m.e_2<T>) new NewsItemMemberInjector();
      }
      case 194: {
        return (m.e_2<T>) new NewsFeedInjector();
      }
      case 195: {
        return (m.e_2<T>) new NewsDealerSelectInjector();
      }
      case 196: {
        return (m.e_2<T>) new SearchResultsInjector();
      }
      case 197: {
        return (m.e_2<T>) new SearchInjector();
      }
      case 198: {
        return (m.e_2<T>) new VideoNewsInjector();
      }
      case 199: {
        return (m.e_2<T>) new UserStoreInjector();
      }
      // Only an id from 0 to 199 with no case reaches this. Those are all filled now.
      default:
        return null;
    }
  }

  /**
   * Entry point. This registry's own table is tried first, and b is tried only when it produces
   * nothing, so a class listed here never reaches b.
   */
  @Override
  @SuppressWarnings("unchecked")
  public  <T> m.e_2<T> a(Class<T> loadClass) {
    // Returns null for an unknown class, and also for a known name whose id has no case.
    m.e_2<T> provider = createForClass(loadClass);
    // When this registry has nothing, the result of b is returned as is, null included.
    return provider != null ? provider : b(loadClass);
  }

}
