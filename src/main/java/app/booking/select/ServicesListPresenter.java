/*
 * Shows the user's service request history as a list, and sends row taps and new-request choices
 * to feature screens. init subscribes to the history holder, wraps each UserHistoryItem in
 * ServiceHistoryViewData, splits the items into an active group and a finished group under titles,
 * and pushes the result into the inherited adapter on the main thread. presenter and router are
 * not assigned in this class, so they must be set before init, makeRequest or a row tap; the
 * constructor only registers the row delegates.
 */
package app.booking.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.ItemAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.base2.LoadingViewModel;
import app.ui.dialog.ItemPickerDialog;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.core2.RecyclerConfig;
import credit.flow.CreditScreens;
import app.insurance.screens.InsuranceRoutes;
import app.history.view.ServiceHistoryAdapter;
import app.services.presenter.ServicesPresenter;
import app.spareparts.nav.SparePartsScreens;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceScreens;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryViewData;
import com.ralvadex.dm.lib.features.services.model.ServicesListItem;
import com.ralvadex.dm.lib.features.services.model.UserHistoryItem;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServicesListPresenter extends LoadingViewModel {

    ServicesPresenter presenter;
    ScreenPresenter router;

    public ServicesListPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // A tap on a history row calls openRequest with that row's UserHistoryItem; TitleAdapter
        // draws the ListTitle headers that init inserts between the groups.
        adapter.addDelegate(new ServiceHistoryAdapter(getContext(), this::openRequest));
        adapter.addDelegate(new TitleAdapter(getContext()));
    }

    @Override
    public RecyclerConfig getListConfig() {
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.addItemDecoration(new DividerDecoration(getContext(), 1));
        return builder.build(getContext());
    }

    public void init() {
        // Registers two subscriptions together. The first renders every emission of the holder.
        // The second subscribes to the holder's source observable with its elements discarded and
        // its errors dropped.
        registerDisposable(presenter.getHistoryHolder()
                                    .observe()
                                    .map(this::mapHistory)
                                    .map(items -> {
                                        List<Object> mappedItems = new ArrayList<>();
                                        // An empty history produces an empty list with no titles.
                                        if (!items.isEmpty()) {

                                            List<ServiceHistoryViewData> nowInProcessOfExecution = new ArrayList<>();
                                            List<ServiceHistoryViewData> completedHistory = new ArrayList<>();

                                            for (ServiceHistoryViewData serviceHistoryViewData : items) {
                                                // Each item goes into exactly one group by
                                                // isRequestActive, and the active group is always
                                                // placed above the finished one.
                                                if (serviceHistoryViewData.getUserHistoryItem().isRequestActive()) {
                                                    nowInProcessOfExecution.add(serviceHistoryViewData);
                                                } else {
                                                    completedHistory.add(serviceHistoryViewData);
                                                }
                                            }

                                            if (!nowInProcessOfExecution.isEmpty()) {
                                                mappedItems.add(new ListTitle(getBaseActivity().getString(ResourceIds.new_requests_title)));
                                                // The comparator compares o2 against o1, so the
                                                // newest start time comes first: starts at 10:00 and
                                                // 12:00 come out as 12:00, then 10:00. Start times
                                                // must be non-null for compareTo to work.
                                                Collections.sort(nowInProcessOfExecution, (o1, o2) -> o2.getLocalStartTime().compareTo(o1.getLocalStartTime()));
                                                mappedItems.addAll(nowInProcessOfExecution);
                                            }

                                            if (!completedHistory.isEmpty()) {
                                                mappedItems.add(new ListTitle(getBaseActivity().getString(ResourceIds.completed_requests)));
                                                // The finished group uses the same newest-first
                                                // ordering.
                                                Collections.sort(completedHistory, (o1, o2) -> o2.getLocalStartTime().compareTo(o1.getLocalStartTime()));
                                                mappedItems.addAll(completedHistory);
                                            }
                                        }
                                        return mappedItems;
                                    })
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(items -> {
                                        // Replaces the whole list and redraws it without diffing;
                                        // setRefreshing receives true exactly when the new list is
                                        // empty.
                                        adapter.setItems(items);
                                        adapter.notifyDataSetChanged();
                                        setLoading(true);
                                        setRefreshing(items.isEmpty());
                                    }, throwable -> {
                                    }), presenter.getHistoryHolder().sourceObservable().ignoreElements().subscribe(() -> {
                                    }, throwable -> {
                                    }));
    }

    public void makeRequest() {
        // Opens a picker of presenter.getServiceItems(); picking an entry starts the new-request
        // screen for that entry's type.
        ItemPickerDialog<ServicesListItem> dialog = new ItemPickerDialog<>(getContext(), new ItemAdapter<ServicesListItem>(getContext(), presenter.getServiceItems()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row view is inflated for every position, and convertView is not reused.
                // The item is bound as the layout's viewModel variable.
                convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_services_list, parent, false);
                DataBindingUtil.bind(convertView).setVariable(BindingIds.viewModelId, getItem(position));
                return convertView;
            }
        }, getBaseActivity().getString(ResourceIds.make_request));
        dialog.setListener(new ItemPickerDialog.ChoiceListener<ServicesListItem>() {
            @Override
            public void onItemSelected(ServicesListItem model) {
                ScreenData screen = null;
                // Uses the same type-to-screen mapping as ServicesListViewModel.onItemClick, but
                // without the login-state check or the analytics events; e.g. MAINTENANCE opens
                // MaintenanceScreens.newInstance().
                switch (model.getType()) {
                    case TESTDRIVE:
                        screen = TestDriveRequests.create();
                        break;
                    case REPAIR:
                        screen = RepairScreens.repairScreen();
                        break;
                    case MAINTENANCE:
                        screen = MaintenanceScreens.newInstance();
                        break;
                    case INSURANCE:
                        screen = InsuranceRoutes.insuranceRoute();
                        break;
                    case SPARE_PARTS:
                        screen = SparePartsScreens.newScreen();
                        break;
                    case CREDIT:
                        screen = CreditScreens.newCredit();
                        break;
                }
                router.navigateToScreen(screen);

            }

            @Override
            public void onAction() {
            }
        });
        dialog.show();
    }

    /**
     * Overridable mapping step used by init; returns a new list with the same size and order as
     * its input.
     */
    protected List<ServiceHistoryViewData> mapHistory(List<UserHistoryItem> items) {
        List<ServiceHistoryViewData> mappedItems = new ArrayList<>();
        for (UserHistoryItem item : items) {
            mappedItems.add(new ServiceHistoryViewData(item));
        }
        return mappedItems;
    }

    public void openRequest(UserHistoryItem requestItem) {
        ScreenData screen = null;
        // Opens the detail screen of an existing request, passing its id to the screen for its
        // request type.
        switch (requestItem.getRequestType()) {
            case TestDrive:
                screen = TestDriveRequests.forServiceId(requestItem.getId());
                break;
            case Service:
                screen = RepairScreens.serviceRepairScreen(requestItem.getId());
                break;
            case ServiceMaintenance:
                screen = MaintenanceScreens.newForService(requestItem.getId());
                break;
            case Insurance:
                screen = InsuranceRoutes.insuranceForService(requestItem.getId());
                break;
            case SpareParts:
                screen = SparePartsScreens.forService(requestItem.getId());
                break;
            case Credit:
                screen = CreditScreens.forServiceId(requestItem.getId());
                break;
        }
        // A request type with no case leaves screen null, so the tap does nothing.
        if (screen != null) {
            router.navigateToScreen(screen);
        }
    }
}
