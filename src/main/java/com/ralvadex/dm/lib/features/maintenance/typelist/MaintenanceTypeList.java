/*
 * Shows the list of maintenance services and hands a tapped entry to the details presenter.
 * ListViewModel asks getData for the list and getListConfig for the recycler, and the row delegate
 * routes clicks back to onItemClick. The shared interactor both supplies the list and receives the
 * choice, so it must be set before the list loads.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core2.RecyclerConfig;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base2.ListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.maintenance.model.ServiceListInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Maintenance type screen: lists the maintenance services of the chosen vehicle's model; picking
 * one puts it on the shared details presenter's record.
 */
public class MaintenanceTypeList extends ListViewModel<ServiceListInfo> {

    /**
     * Not set by the constructor; getData and onItemClick call it, so it has to be assigned first.
     */
    MaintenanceDetailsPresenter interactor;

    UiMessenger formatter;

    public MaintenanceTypeList(BaseActivity activity) {
        super(activity);

        // Added in the constructor so the adapter can bind ServiceListInfo rows before any data
        // arrives; each row uses the maintenance type layout and calls onItemClick on tap.
        adapter.addDelegate(new ItemDelegate<>(
                ServiceListInfo.class,
                activity,
                LayoutIds.layout_maintenance_type,
                this::onItemClick)
        );
    }

    @Override
    public Observable<List<ServiceListInfo>> getData() {
        // The list comes straight from the interactor; refreshing the list means subscribing to it
        // again.
        return interactor.getServiceList();
    }

    @Override
    public void onItemClick(ServiceListInfo item) {
        interactor.selectService(item);
    }

    @Override
    public RecyclerConfig getListConfig() {
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.setLayoutManagerFactory(LinearLayoutManager::new);
        // Marks the recycler's own size as independent of its content, which lets it skip relayout
        // on item changes.
        builder.setFixedSize(true);
        builder.addItemDecoration(new DividerDecoration(getContext(), 0));
        return builder.build(getContext());
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.maintenance_type;
    }

    /**
     * Intentionally empty; all setup happens in the constructor.
     */
    @Override
    public void setup() {
    }
}
