/*
 * Shows a picker of the available services and opens the request screen for the one chosen.
 * showServicesList fills the dialog from ServicesPresenter.getServiceItems. On selection,
 * createServiceRoute maps the item's type to a screen, using the dealer's id when a dealer is
 * given and the general form of the screen otherwise. The navigator then opens the resulting
 * route.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.ItemAdapter;
import app.ui.dialog.ItemPickerDialog;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import credit.flow.CreditScreens;
import app.insurance.screens.InsuranceRoutes;
import app.services.presenter.ServicesPresenter;
import app.spareparts.nav.SparePartsScreens;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceScreens;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.services.model.ServicesListItem;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;

public class DealerServicesPresenter {

    private final BaseActivity activity;
    private final ScreenPresenter navigator;
    private final ServicesPresenter servicesRepository;

    public DealerServicesPresenter(
            BaseActivity activity,
            ScreenPresenter navigator,
            ServicesPresenter servicesRepository) {
        this.activity = activity;
        this.navigator = navigator;
        this.servicesRepository = servicesRepository;
    }

    public void showServicesList(DealerShort dealer) {
        // Items are supplied up front from getServiceItems rather than loaded asynchronously; the
        // last argument is the dialog title.
        ItemPickerDialog<ServicesListItem> dialog = new ItemPickerDialog<ServicesListItem>(activity,
                new ItemAdapter<ServicesListItem>(activity, servicesRepository.getServiceItems()) {
                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        // Each row is inflated fresh and bound through data binding, with the item
                        // set as its viewModelId variable.
                        View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_services_list, viewGroup, false);
                        DataBindingUtil.bind(v).setVariable(BindingIds.viewModelId, getItem(i));
                        return v;
                    }
                }, activity.getString(ResourceIds.make_request));
        dialog.setListener(new ItemPickerDialog.ChoiceListener<ServicesListItem>() {
            @Override
            public void onItemSelected(ServicesListItem model) {
                // dealer is the argument captured from showServicesList and may be null, which
                // selects the general screens.
                ScreenData route = createServiceRoute(model, dealer);
                navigator.navigateToScreen(route);
            }

            @Override
            public void onAction() {

            }
        });
        dialog.show();
    }

    // Request screen for the chosen service, bound to the dealer when one is given
    private ScreenData createServiceRoute(ServicesListItem item, DealerShort ds) {
        if (ds != null) {
            // Handles six types, each mapped to the dealer-bound variant of its screen; for
            // example, a REPAIR item with dealer id "42" gives
            // RepairScreens.dealerRepairScreen("42").
            switch (item.getType()) {
                case TESTDRIVE:
                    return TestDriveRequests.forDealerId(ds.getId());
                case REPAIR:
                    return RepairScreens.dealerRepairScreen(ds.getId());
                case MAINTENANCE:
                    return MaintenanceScreens.newForDealer(ds.getId());
                case INSURANCE:
                    return InsuranceRoutes.insuranceForDealer(ds.getId());
                case SPARE_PARTS:
                    return SparePartsScreens.forDealer(ds.getId());
                case CREDIT:
                    return CreditScreens.forDealerId(ds.getId());
            }
        } else {
            // Same six types, mapped to screens with no dealer attached.
            switch (item.getType()) {
                case TESTDRIVE:
                    return TestDriveRequests.create();
                case REPAIR:
                    return RepairScreens.repairScreen();
                case MAINTENANCE:
                    return MaintenanceScreens.newInstance();
                case INSURANCE:
                    return InsuranceRoutes.insuranceRoute();
                case SPARE_PARTS:
                    return SparePartsScreens.newScreen();
                case CREDIT:
                    return CreditScreens.newCredit();
            }
        }
        // Reached for any type outside the six cases in either branch; onItemSelected then passes
        // this null to navigateToScreen.
        return null;
    }

}
