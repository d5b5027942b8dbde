/*
 * Lets the user narrow dealers by brand and by service. Each group is a SettingExpandableLayout
 * with an on/off switch and a container of checkboxes rebuilt from DealersFilterPresenter's tagged
 * lists. Switch and checkbox changes go straight to the presenter. The presenter streams back each
 * group's expanded state, the current items, whether any filter is set (which enables the toolbar
 * reset) and the data state. The apply button asks the presenter to apply and close. Reset clears
 * both the presenter's filter and the visible checkboxes.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.core2.Tagged;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.search.DealersFilterPresenter;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DealerFilterFragment extends BaseFragment {

    /**
     * Assigned by DealerFilterInjector. onCreate registers it, so injection has to happen before
     * onCreate.
     */
    DealersFilterPresenter viewModel;
    Toolbar toolbar;
    DataContainer dataContainer;

    SettingExpandableLayout brandsFilter;
    SettingExpandableLayout servicesFilter;
    ViewGroup brandsContainer;
    ViewGroup servicesContainer;

    Button applyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_dealers_filter, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Presenter state is reset first, then the boxes are unticked. Each ticked box fires its
        // own listener when it is cleared, so the presenter also receives a setBrandSelected or
        // setServiceSelected call with false for it.
        if(item.getItemId() == ViewIds.action_reset){
            viewModel.resetFilter();
            clearChecks(brandsContainer);
            clearChecks(servicesContainer);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = view.findViewById(ViewIds.toolbar);
        dataContainer = view.findViewById(ViewIds.data_container);

        brandsFilter = view.findViewById(ViewIds.selBrandsFilter);
        brandsContainer = view.findViewById(ViewIds.vgpBrands);

        servicesFilter = view.findViewById(ViewIds.selServicesFilter);
        servicesContainer = view.findViewById(ViewIds.vgpServices);

        applyButton = view.findViewById(ViewIds.btn_apply);

        toolbar.setTitle(ResourceIds.history_filter);
        // The back arrow goes through the activity's back handling instead of a presenter call.
        toolbar.setNavigationOnClickListener(v -> getBaseActivity().onBackPressed());
        toolbar.inflateMenu(MenuIds.filter_reset);

        // Toolbar menu clicks reuse onOptionsItemSelected, so the reset action is handled in one
        // place.
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

        MenuItem resetItem = toolbar.getMenu().findItem(ViewIds.action_reset);

        brandsFilter.setCheckedListener((t, isChecked) -> {
            viewModel.setBrandFilterOn(isChecked);
        });

        servicesFilter.setCheckedListener((t, isChecked) -> {
            viewModel.setServiceFilterOn(isChecked);
        });

        applyButton.setOnClickListener(v -> viewModel.applyFilterAndClose());

        registerDisposable(
            viewModel.dataState.observe().subscribe(this::showDataState),
            viewModel.observeBrandFilterOn().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setBrandsExpanded),
            viewModel.getBrandItems().getObservable().subscribe(this::showBrands),
            viewModel.observeServiceFilterOn().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setServicesExpanded),
            viewModel.getServiceItems().getObservable().subscribe(this::showServices),
            viewModel.observeFilterFilled().subscribe(this::setResetEnabled)
        );

        // Runs after every subscription is registered, so anything init emits already has a
        // subscriber.
        viewModel.init();
    }

    protected void showDataState(DataState dataState) {
        dataContainer.setDataState(dataState);
    }

    /**
     * Replaces all service rows on each emission. Each checkbox keeps its DealerService in its tag
     * so the listener can tell which service changed. setChecked runs before the listener is
     * attached, so building the rows sends no selections back to the presenter.
     */
    protected void showServices(List<Tagged<DealerService>> services) {
        LayoutInflater inflater = getLayoutInflater();
        servicesContainer.removeAllViews();
        for(Tagged<DealerService> item : services){
            View view = inflater.inflate(LayoutIds.item_checkbox, servicesContainer, false);
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.checkbox);
            checkBox.setText(item.value.name);
            checkBox.setChecked(item.flag);
            checkBox.setTag(item.value);
            checkBox.setOnCheckedChangeListener((t, isChecked) -> {
                DealerService serviceToChange = (DealerService) t.getTag();
                viewModel.setServiceSelected(serviceToChange, isChecked);
            });
            servicesContainer.addView(view);
        }
    }

    /**
     * Walks the view tree depth-first. Nested groups are searched, every CompoundButton found is
     * unticked, and other views are skipped.
     */
    protected void clearChecks(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if(child instanceof ViewGroup){
                clearChecks((ViewGroup) child);
            } else if(child instanceof CompoundButton){
                ((CompoundButton) container.getChildAt(i)).setChecked(false);
            }


        }
    }

    protected void setResetEnabled(boolean value) {
        // The item is looked up on each call, and the null check covers a menu that lacks it.
        MenuItem item = toolbar.getMenu().findItem(ViewIds.action_reset);
        if(item != null){
            item.setEnabled(value);
        }
    }

    /**
     * Same rebuild as showServices, with Brand objects as the checkbox tags and getName as the
     * label.
     */
    protected void showBrands(List<Tagged<Brand>> brands) {
        LayoutInflater inflater = getLayoutInflater();
        brandsContainer.removeAllViews();
        for(Tagged<Brand> item : brands){
            View view = inflater.inflate(LayoutIds.item_checkbox, brandsContainer, false);
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.checkbox);
            checkBox.setText(item.value.getName());
            checkBox.setChecked(item.flag);
            checkBox.setTag(item.value);

            checkBox.setOnCheckedChangeListener((t, isChecked) -> {
                Brand brandToChange = (Brand) t.getTag();
                viewModel.setBrandSelected(brandToChange, isChecked);
            });
            brandsContainer.addView(view);
        }
    }

    /**
     * The description text and the expansion both follow the services switch state.
     */
    protected void setServicesExpanded(boolean expanded) {
        if(expanded){
            servicesFilter.setDescription(getString(ResourceIds.dealers_filter_services_description_on));
            servicesFilter.expand();
        } else {
            servicesFilter.setDescription(getString(ResourceIds.dealers_filter_services_description_off));
            servicesFilter.collapse();
        }
    }


    /**
     * flag decides whether the brand group is shown at all, and value picks expanded or collapsed.
     * For example, flag true with value false shows the group collapsed with the off description.
     * Flag false hides the group whatever the value is.
     */
    protected void setBrandsExpanded(Tagged<Boolean> tag) {
        if(tag.flag){
            brandsFilter.setVisibility(View.VISIBLE);
            if(tag.value){
                brandsFilter.setDescription(getString(ResourceIds.dealers_filter_brands_description_on));
                brandsFilter.expand();
            } else {
                brandsFilter.setDescription(getString(ResourceIds.dealers_filter_brands_description_off));
                brandsFilter.collapse();
            }
        } else {
            brandsFilter.setVisibility(View.GONE);
        }


    }

}
