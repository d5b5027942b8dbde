/*
 * Holds the state for a sales company confirmation screen: a flag image and a country name,
 * exposed as observable fields for data binding, plus actions to accept or change the company.
 * Accepting stores the selected company's id in NscRepository and closes the activity with
 * RESULT_OK. Changing opens the selection screen through NationalSaleCompanyStore.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import android.app.Activity;

import androidx.databinding.ObservableField;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.analytics.AnalyticsTracker;
import app.ui.base2.BaseViewModel;
import app.auth.nav.NationalSaleCompanyStore;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

public class NscSelectionViewModel extends BaseViewModel {
    AnalyticsTracker analytics = MainApplication.getApp().getAnalytics();
    /**
     * Starts with the world flag and an empty name, which the bound layout shows until other
     * values are set.
     */
    private ObservableField<Integer> flagResource = new ObservableField<>(DrawableIds.flag_world);
    private ObservableField<String> countryName = new ObservableField<>("");
    private final NscRepository nscRepository;
    private NationalSalesCompany selectedCompany;

    public NscSelectionViewModel(BaseActivity activity, NscRepository nscRepository) {
        super(activity);
        this.nscRepository = nscRepository;
    }

    public void acceptSelection() {
        // With no selected company the call does nothing: no event is logged and the activity
        // stays open.
        if (selectedCompany != null) {
            analytics.logEvent(ResourceIds.Login_Main_AcceptButtonPushed);
            nscRepository.setNscId(selectedCompany.getId());
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public void changeCountry() {
        analytics.logEvent(ResourceIds.Login_Main_ChangeCountryButtonPushed);
        NationalSaleCompanyStore.openNationalSaleCompanySelect(getActivity());
    }

    public ObservableField<Integer> getFlagResource() {
        return flagResource;
    }

    public ObservableField<String> getCountryName() {
        return countryName;
    }
}
