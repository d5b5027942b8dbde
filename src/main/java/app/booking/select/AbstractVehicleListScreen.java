/*
 * Base list of the user's vehicles for picking one. Incoming UserVehicle lists are wrapped as
 * VehicleItem rows, flagged when they match the store's currently selected vehicle, and then
 * shown. A tap sends the user to the proof-of-ownership screen when that proof has expired;
 * otherwise it hands the vehicle to the subclass's onVehicleSelected.
 */
package app.booking.select;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.ListViewModel;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.cars.ui.VehicleItem;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractVehicleListScreen extends ListViewModel<UserVehicle> {
    private final UserStore userStore;
    private final ScreenPresenter navigator;

    public AbstractVehicleListScreen(BaseActivity context, UserStore userSession, ScreenPresenter navigator) {
        super(context);
        userStore = userSession;
        this.navigator = navigator;

        // The delegate works on VehicleItem rows and unwraps the UserVehicle before calling
        // onItemClick.
        adapter.addDelegate(new ItemDelegate<>(
                VehicleItem.class,
                context,
                LayoutIds.item_user_vehicles_list,
                item -> AbstractVehicleListScreen.this.onItemClick(item.getUserVehicle()))
        );
    }

    @Override
    public final void onItemClick(UserVehicle item) {
        if (item.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
            // expired proof of ownership: open the proof-of-ownership feature's screen instead
            navigator.navigateToScreen(ServiceLocator.proofOfOwnershipFeature.createScreen(item));
        } else {
            onVehicleSelected(item);
        }
    }

    @Override
    public RecyclerConfig getListConfig() {
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.setLayoutManagerFactory(LinearLayoutManager::new);
        builder.setFixedSize(true);
        builder.addItemDecoration(new DividerDecoration(
                getContext(),
                0));

        return builder.build(getContext());
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.choose_car;
    }

    protected abstract void onVehicleSelected(UserVehicle item);

    @Override
    protected void showItems(List<UserVehicle> items) {
        // Takes only the first selected-vehicle state and pairs it with the list. The rows are
        // built on the computation scheduler and set on the adapter on the main thread. The
        // subscription is registered so it is disposed with the screen.
        registerDisposable(userStore.getSelectedVehicleState().firstOrError()
                .zipWith(io.reactivex.Single.just(items), this::markSelected)
                .subscribeOn(Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((List<VehicleItem> items1) -> {
                    adapter.setItems(items1);
                    adapter.refresh();
                }));
    }

    /**
     * A row is flagged when its vehicle id equals the selected vehicle's id; for example, ids 7
     * and 9 with selected id 9 give rows flagged false and true.
     */
    private List<VehicleItem> markSelected(UserVehicle selectedVehicle, List<UserVehicle> vehicles) {
        List<VehicleItem> items = new ArrayList<>();
        for (UserVehicle item : vehicles) {
            items.add(new VehicleItem(item, item.getId().equals(selectedVehicle.getId())));
        }

        return items;
    }
}
