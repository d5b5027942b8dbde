/*
 * Shows the fixed list of service types and starts a new-request flow when one is tapped. The
 * constructor fills the adapter once from ServicesPresenter.getServiceItems and does not watch for
 * later changes. analytics, userStore and router are public because ServicesMembersInjector
 * assigns them after construction, so neither the constructor nor overrides of createAdapter or
 * getItems may use them.
 */
package app.booking.select;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.EulaListAdapter;
import app.analytics.AnalyticsTracker;
import app.ui.base2.BaseViewModel;
import app.navigation.ScreenPresenter;
import app.core2.RecyclerConfig;
import app.auth.nav.AuthNavigator;
import credit.flow.CreditScreens;
import app.insurance.screens.InsuranceRoutes;
import app.services.presenter.ServicesPresenter;
import app.spareparts.nav.SparePartsScreens;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceScreens;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.services.model.ServicesListItem;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;

import java.util.List;

public class ServicesListViewModel extends BaseViewModel {

    public AnalyticsTracker analytics;

    public UserStore userStore;

    public ScreenPresenter router;

    protected ServicesPresenter dataSource;
    private EulaListAdapter adapter;
    private RecyclerConfig listConfig;

    public ServicesListViewModel(BaseActivity activity, ServicesPresenter presenter) {
        super(activity);
        dataSource = presenter;
        adapter = createAdapter();
        // The list config wraps the adapter built just above, so createAdapter must run before
        // this line.
        listConfig = new RecyclerConfig.RecyclerConfigBuilder(adapter).build(activity);
        // getItems is overridable and is called from the constructor, so an override runs before
        // the subclass's own fields are initialised.
        adapter.setItems(getItems());
        adapter.notifyDataSetChanged();
    }

    protected void onItemClick(ServicesListItem serviceModel) {
        // A user in state ANY is sent to the auth splash instead of a service screen, and no
        // analytics event is logged for that tap.
        if (userStore.getUserState() == UserStore.UserState.ANY) {
            AuthNavigator.openSplash(getActivity());
        } else {
            // Each type logs its own analytics event before navigating; a type with no case does
            // nothing.
            switch (serviceModel.getType()) {
                case REPAIR:
                    analytics.logEvent(ResourceIds.Services_Main_RepairButtonPushed);
                    router.navigateToScreen(RepairScreens.repairScreen());
                    break;
                case TESTDRIVE:
                    analytics.logEvent(ResourceIds.Services_Main_TestDriveButtonPushed);
                    router.navigateToScreen(TestDriveRequests.create());
                    break;
                case MAINTENANCE:
                    analytics.logEvent(ResourceIds.Services_Main_MaintenanceButtonPushed);
                    router.navigateToScreen(MaintenanceScreens.newInstance());
                    break;
                case INSURANCE:
                    analytics.logEvent(ResourceIds.Services_Main_InsuranceButtonPushed);
                    router.navigateToScreen(InsuranceRoutes.insuranceRoute());
                    break;
                case SPARE_PARTS:
                    analytics.logEvent(ResourceIds.Services_Main_SparePartsButtonPushed);
                    router.navigateToScreen(SparePartsScreens.newScreen());
                    break;
                case CREDIT:
                    analytics.logEvent(ResourceIds.Services_Main_CreditButtonPushed);
                    router.navigateToScreen(CreditScreens.newCredit());
                    break;
            }
        }
    }

    protected EulaListAdapter createAdapter() {
        EulaListAdapter adapter = new EulaListAdapter();
        // Every ServicesListItem row is inflated from item_services_list and sends its taps to
        // onItemClick.
        adapter.addDelegate(new ItemDelegate<>(ServicesListItem.class, getContext(), LayoutIds.item_services_list, this::onItemClick));
        return adapter;
    }

    protected List<? extends ModelAbstract> getItems() {
        return dataSource.getServiceItems();
    }

    public RecyclerConfig getListConfig() {
        return listConfig;
    }
}
