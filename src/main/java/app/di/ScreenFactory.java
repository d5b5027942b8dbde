/*
 * Hands out the modules and the NewsFeedPresenter that the dependency setup uses. Every method
 * builds a new object with new and keeps nothing, so repeated calls never return the same
 * instance. Most methods take the BaseActivity the object is constructed with, and some also take
 * a UserVehicle, a StockType or flags. Four take no activity, and one of those takes the
 * MainApplication instead. Neither the class nor its methods are final, so a subclass can override
 * any of them to supply a different object.
 */
package app.di;

import app.agreement.modules.AgreementModule;
import app.cars.injection.ScreenModule;
import app.consents.module.ConsentsModule;
import app.credit.injection.CreditModule;
import app.employee.detail.module.EmployeeDetailModule;
import app.health.modules.HealthCategoryBindings;
import app.health.modules.HealthViewModelBindings;
import app.helpsupport.di.HelpAndSupportModule;
import app.history.module.HistoryModule;
import c.c.a.a.w.l.inbox.module.InboxModule;
import app.membership.di.MembershipModule;
import app.calnevo.di.ProofOfOwnershipScope;
import app.rcc.ui.RccModule;
import c.c.a.a.w.q.evvodex.EvvoDexModule;
import app.scorechart.di.DrivingEfficiencyModule;
import app.settings.di.CarSettingsModule;
import app.settings.di.TripsModule;
import app.shop.di.DealerModule;
import app.spareparts.wiring.SparePartsModule;
import app.status.module.StatusModule;
import vehicle.di.VehicleScreenModule;
import app.vehicle.edit.VehicleEditComponent;
import app.core.MainApplication;
import app.di.modules.ApiModule;
import app.di.modules.AppModule;
import app.di.modules.RepositoryModule;
import app.photo.module.ImagePickerModule;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dashboard.di.DashboardModule;
import com.ralvadex.dm.lib.features.dealers.di.DealersModule;
import com.ralvadex.dm.lib.features.maintenance.modules.MaintenanceModule;
import com.ralvadex.dm.lib.features.news.modules.NewsFeedPresenter;
import com.ralvadex.dm.lib.features.news.modules.NewsModule;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.di.RepairFlowModule;
import com.ralvadex.dm.lib.features.shop.models.StockType;
import com.ralvadex.dm.lib.features.testdrive.di.TestDriveModule;

public class ScreenFactory {
    /**
     * Needs only the application, so it can be built before any activity exists.
     */
    public AppModule createAppModule(MainApplication application) {
        return new AppModule(application);
    }

    /**
     * Takes no arguments, and each call yields a separate presenter object.
     */
    public NewsFeedPresenter createNewsFeedPresenter()
    {
        return new NewsFeedPresenter();
    }

    public RepositoryModule createRepositoryModule()
    {
        return new RepositoryModule();
    }

    public CreditModule creditModule(BaseActivity activity) {
        return new CreditModule(activity);
    }

    public DashboardModule dashboardModule(BaseActivity activity) {
        return new DashboardModule(activity);
    }

    public DealersModule createDealersModule(BaseActivity activity) {
        return new DealersModule(activity);
    }

    public DrivingEfficiencyModule drivingEfficiencyModule(BaseActivity activity) {
        return new DrivingEfficiencyModule(activity);
    }

    /**
     * Builds an EmployeeDetailModule from the activity; this class never constructs the plain
     * ActivityModule.
     */
    public EmployeeDetailModule createActivityModule(BaseActivity activity) {
        return new EmployeeDetailModule(activity);
    }

    public AgreementModule createAgreementModule(BaseActivity activity) {
        return new AgreementModule(activity);
    }

    /**
     * Health bindings are split over two methods, both built from the same activity: this one
     * gives the view-model bindings and createHealthRequestModule gives the category bindings.
     */
    public HealthViewModelBindings createHealthModule(BaseActivity activity) {
        return new HealthViewModelBindings(activity);
    }

    public HealthCategoryBindings createHealthRequestModule(BaseActivity activity) {
        return new HealthCategoryBindings(activity);
    }

    public HelpAndSupportModule helpAndSupportModule(BaseActivity activity) {
        return new HelpAndSupportModule(activity);
    }

    public HistoryModule createHistoryModule(BaseActivity activity) {
        return new HistoryModule(activity);
    }

    public ImagePickerModule getImageSelectorModule(BaseActivity activity) {
        return new ImagePickerModule(activity);
    }

    public InboxModule inboxModule(BaseActivity activity) {
        return new InboxModule(activity);
    }

    /**
     * Gives the VehicleScreenModule from the vehicle.di package, built from the activity alone.
     */
    public VehicleScreenModule insuranceServiceModule(BaseActivity activity) {
        return new VehicleScreenModule(activity);
    }

    public MaintenanceModule createMaintenanceModule(BaseActivity activity) {
        return new MaintenanceModule(activity);
    }

    public MembershipModule createMembershipModule(BaseActivity activity) {
        return new MembershipModule(activity);
    }

    public NewsModule createNewsModule(BaseActivity activity) {
        return new NewsModule(activity);
    }

    public RccModule createRccModule(BaseActivity activity) {
        return new RccModule(activity);
    }

    public RepairFlowModule createRepairFlowModule(BaseActivity activity) {
        return new RepairFlowModule(activity);
    }

    public EvvoDexModule createEvvoDexModule(BaseActivity activity) {
        return new EvvoDexModule(activity);
    }

    /**
     * Gives a TripsModule; the CarSettingsModule comes from createCarSettingsModule.
     */
    public TripsModule createSettingsModule(BaseActivity activity) {
        return new TripsModule(activity);
    }

    public SparePartsModule getSparePartsModule(BaseActivity activity) {
        return new SparePartsModule(activity);
    }

    /**
     * Gives a StatusModule, built from the activity alone.
     */
    public StatusModule splashModule(BaseActivity activity) {
        return new StatusModule(activity);
    }

    public TestDriveModule getTestDriveModule(BaseActivity activity) {
        return new TestDriveModule(activity);
    }

    /**
     * Takes no arguments, unlike the activity-bound modules.
     */
    public ApiModule createApiModule()
    {
        return new ApiModule();
    }

    /**
     * The vehicle goes to the component along with the activity, so editing another vehicle needs
     * another call.
     */
    public VehicleEditComponent vehicleEditModule(BaseActivity activity, UserVehicle vehicle) {
        return new VehicleEditComponent(activity, vehicle);
    }

    /**
     * Gives the ScreenModule from the app.cars.injection package, built from the activity alone.
     */
    public ScreenModule createModule(BaseActivity activity) {
        return new ScreenModule(activity);
    }

    /**
     * The StockType is passed to the module as given. For example, the same activity with two
     * stock types gives two separate modules.
     */
    public DealerModule getShopModule(BaseActivity activity, StockType stockType) {
        return new DealerModule(activity, stockType);
    }

    public ConsentsModule getExplicitConsentModule(BaseActivity activity) {
        return new ConsentsModule(activity);
    }

    /**
     * Fixes both flags to false, so proofOfOwnershipNotificationModule(a, v) builds the same as
     * proofOfOwnershipModule(a, v, false, false).
     */
    public ProofOfOwnershipScope proofOfOwnershipNotificationModule(BaseActivity activity, UserVehicle vehicle) {
        return new ProofOfOwnershipScope(activity, vehicle, false, false);
    }

    /**
     * Both booleans reach the ProofOfOwnershipScope constructor in the order given; what each one
     * means is decided there.
     */
    public ProofOfOwnershipScope proofOfOwnershipModule(BaseActivity activity, UserVehicle vehicle, boolean firstOption, boolean secondOption) {
        return new ProofOfOwnershipScope(activity, vehicle, firstOption, secondOption);
    }

    /**
     * Kept separate from createSettingsModule, which gives a TripsModule rather than this module.
     */
    public CarSettingsModule createCarSettingsModule(BaseActivity activity) {
        return new CarSettingsModule(activity);
    }

}
