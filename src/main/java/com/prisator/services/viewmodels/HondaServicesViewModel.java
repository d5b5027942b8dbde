/*
 * Services-list view model that adds two entries to the shared list, a new-cars link and an
 * owner-manual link. The adapter maps each item class to a delegate. Taps on ServicesListItem go
 * to onItemClick, which routes by user state and item type. Taps on the two extra items subscribe
 * to the selected NSC from NscRepository and open a page chosen by its id in WebViewActivity. Each
 * subscription is handed to registerDisposable.
 */
package com.prisator.services.viewmodels;

import app.ui.adapter.EulaListAdapter;
import app.navigation.ServiceLocator;
import app.auth.nav.AuthNavigator;
import credit.flow.CreditScreens;
import app.insurance.screens.InsuranceRoutes;
import app.services.presenter.ServicesPresenter;
import app.booking.select.ServicesListViewModel;
import app.spareparts.nav.SparePartsScreens;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.activities.WebViewActivity;
import com.ralvadex.dm.lib.commons.model.ImageTextItem;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceScreens;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.services.model.ServiceItemType;
import com.ralvadex.dm.lib.features.services.model.ServicesListItem;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;
import com.prisator.mapbox.R;

import java.util.List;

public class HondaServicesViewModel extends ServicesListViewModel {
    /**
     * Source of the selected NSC for both web links.
     */
    private NscRepository nscRepository;

    public HondaServicesViewModel(BaseActivity activity, ServicesPresenter presenter, NscRepository nscRepository) {
        super(activity, presenter);
        this.nscRepository = nscRepository;
    }

    /**
     * Runs on every tap of the new-cars item and subscribes afresh to the selected NSC. Each
     * emitted NSC opens the page for its id.
     */
    private void bindNewCarsLink() {
        registerDisposable(nscRepository
                .getSelectedNsc()
                .subscribe(selectedNsc -> openNewCarsPage(selectedNsc.getId()))
        );
    }

    /**
     * Same pattern as the new-cars link, but an NSC id with no owner-manual page opens nothing.
     */
    private void bindOwnerManualLink() {
        registerDisposable(nscRepository
                .getSelectedNsc()
                .subscribe(selectedNsc -> openOwnerManualPage(selectedNsc.getId()))
        );
    }

    /**
     * All three delegates share one row layout and differ only by item class and tap handler, so
     * the extra items never reach onItemClick.
     */
    @Override
    protected EulaListAdapter createAdapter() {
        EulaListAdapter adapter = new EulaListAdapter();
        adapter.addDelegate(new ItemDelegate<>(ServicesListItem.class, getContext(), R.layout.item_services_list, this::onItemClick));
        adapter.addDelegate(new ItemDelegate<>(NewCarsItem.class, getContext(), R.layout.item_services_list, __ -> bindNewCarsLink()));
        adapter.addDelegate(new ItemDelegate<>(OwnerManualItem.class, getContext(), R.layout.item_services_list, __ -> bindOwnerManualLink()));
        return adapter;
    }

    /**
     * Appends the two extra items after the service items from dataSource, so they come last. The
     * list returned by dataSource is modified in place and returned.
     */
    @Override
    protected List<? extends ModelAbstract> getItems() {
        List servicesListItems = dataSource.getServiceItems();
        servicesListItems.add(new NewCarsItem());
        servicesListItems.add(new OwnerManualItem());
        return servicesListItems;
    }

    /**
     * Looks up the owner-manual URL for the given NSC id. For example, an id matching none of the
     * five cases leaves url null, and the method returns without starting anything.
     */
    private void openOwnerManualPage(String selectedNscId) {
        String url = null;
        // Each national sales company id opens its own country site
        switch (selectedNscId) {
            case "65d206c3-cf88-4115-9004-0bf48db76f29":
                url = "https://www.automaker-de.example/cars/owners/manuals-and-guides/owners-manuals.html";
                break;
            case "c81a7deb-0f40-46c1-9d48-868927661f97":
                url = "https://auto.automaker-fr.example/cars/owners/manuals-and-guides/owners-manuals.html";
                break;
            case "67352be4-dc95-4d46-a5bd-ac83e31a1f83":
                url = "https://www.automaker-it.example/cars/owners/manuals.html";
                break;
            case "d57ef7ec-4762-4536-83bb-b502ce7c80cd":
                url = "https://www.automaker-es.example/cars/owners/manuals-and-guides/owners-manuals.html";
                break;
            case "21b0e4af-9fc5-4173-bd0f-f2eaf21ef6bc":
                url = "https://www.automaker-uk.example/cars/owners/manuals-and-guides/owners-manuals.html";
                break;
        }

        if (url == null) {
            return;
        }

        getActivity().startActivity(WebViewActivity.createIntent(getActivity(), url,
                getContext().getString(R.string.owner_manual)
        ));
    }

    /**
     * Taps are filtered by user state first. ANY opens the auth splash whatever the item, and
     * VERIFIED users tapping REPAIR go to the car-connect screen. Every other case logs an
     * analytics event and opens the screen for the item type.
     */
    @Override
    protected void onItemClick(ServicesListItem item) {
        if (userStore.getUserState() == UserStore.UserState.ANY) {
            AuthNavigator.openSplash(getActivity());
        } else if (userStore.getUserState() == UserStore.UserState.VERIFIED
                && item.getType() == ServiceItemType.REPAIR) {
            // Only a VERIFIED user tapping REPAIR gets here. VERIFIED with any other type falls
            // through to the switch like every other non-ANY state.
            router.navigateToScreen(ServiceLocator.carConnectFeature.connectTypeScreen());
        } else {
            switch (item.getType()) {
                case REPAIR:
                    analytics.logEvent(R.string.Services_Main_RepairButtonPushed);
                    router.navigateToScreen(RepairScreens.repairScreen());
                    break;
                case TESTDRIVE:
                    analytics.logEvent(R.string.Services_Main_TestDriveButtonPushed);
                    router.navigateToScreen(TestDriveRequests.create());
                    break;
                case MAINTENANCE:
                    analytics.logEvent(R.string.Services_Main_MaintenanceButtonPushed);
                    router.navigateToScreen(MaintenanceScreens.newInstance());
                    break;
                case INSURANCE:
                    analytics.logEvent(R.string.Services_Main_InsuranceButtonPushed);
                    router.navigateToScreen(InsuranceRoutes.insuranceRoute());
                    break;
                case SPARE_PARTS:
                    analytics.logEvent(R.string.Services_Main_SparePartsButtonPushed);
                    router.navigateToScreen(SparePartsScreens.newScreen());
                    break;
                case CREDIT:
                    analytics.logEvent(R.string.Services_Main_CreditButtonPushed);
                    router.navigateToScreen(CreditScreens.newCredit());
                    break;
                // A type with no case lands here, and the tap is ignored with no event logged.
                default:
                    break;
            }
        }
    }

    /**
     * Unlike the owner-manual lookup, this one starts from a default URL equal to the last case's.
     * So an NSC id matching none of the cases still opens that same page.
     */
    private void openNewCarsPage(String selectedNscId) {
        String url = "https://www.automaker-uk.example/cars/new.html";
        switch (selectedNscId) {
            case "65d206c3-cf88-4115-9004-0bf48db76f29":
                url = "https://www.automaker-de.example/cars.html";
                break;
            case "c81a7deb-0f40-46c1-9d48-868927661f97":
                url = "https://auto.automaker-fr.example/cars/new.html";
                break;
            case "67352be4-dc95-4d46-a5bd-ac83e31a1f83":
                url = "https://www.automaker-it.example/cars/new.html";
                break;
            case "d57ef7ec-4762-4536-83bb-b502ce7c80cd":
                url = "https://www.automaker-es.example/cars/new.html";
                break;
            case "21b0e4af-9fc5-4173-bd0f-f2eaf21ef6bc":
                url = "https://www.automaker-uk.example/cars/new.html";
                break;
        }

        getActivity().startActivity(WebViewActivity.createIntent(getActivity(), url,
                getContext().getString(R.string.new_cars_shop_title)
        ));
    }

    /**
     * List entry for the new-cars link. As an inner class it reads the enclosing view model's
     * context to resolve its title, so it can only be created through that instance.
     */
    private class NewCarsItem extends ImageTextItem {
        private NewCarsItem() {
            super(R.drawable.ic_small_new_cars, getContext().getString(R.string.new_cars_shop_title));
        }
    }

    /**
     * List entry for the owner-manual link. Its icon comes from a different R class than its title
     * string.
     */
    private class OwnerManualItem extends ImageTextItem {
        private OwnerManualItem() {
            super(com.bbenterprise.myhonda.R.drawable.ic_manual,
                    getContext().getString(R.string.owner_manual));
        }
    }
}
