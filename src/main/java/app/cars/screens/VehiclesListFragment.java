/*
 * Lists the user's vehicles under section titles and forwards taps, info clicks and the add action
 * to VehicleListViewModel. Rows come from the view model's observable list through a
 * CompositeAdapter with one title renderer and one car renderer. Swiping a vehicle row opens a
 * confirmation dialog. Confirming deletes the vehicle through the view model, while declining or
 * cancelling redraws the row. Titles and connected vehicles cannot be swiped.
 */
package app.cars.screens;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.cars.viewmodel.VehicleListViewModel;
import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.ui.SwipeDeleteCallback;
import com.ralvadex.dm.lib.features.cars.ui.CarAdapter;
import com.ralvadex.dm.lib.features.cars.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.cars.ui.VehicleItem;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class VehiclesListFragment extends BaseFragment implements CarAdapter.CarActionListener, SwipeDeleteCallback.SwipeActionListener {

    private RecyclerView carsList;

    /**
     * VehiclesListMembersInjector sets this, and onCreate registers it with the fragment.
     */
    VehicleListViewModel viewModel;

    private CompositeAdapter adapter;
    private SwipeDeleteCallback recyclerHelper;

    @Override
    public void onSelect(UserVehicle userVehicle) {
        viewModel.onVehicleClick(userVehicle);
    }

    @Override
    public void onInfo(UserVehicle userVehicle) {
        viewModel.onVehicleInfoClick(userVehicle);
    }

    public void confirmDeleteVehicle(int position) {
        // The vehicle is taken from the position when the dialog opens. canSwipeItem keeps title
        // rows from being swiped, so this cast holds for swiped rows.
        final UserVehicle userVehicle = ((VehicleItem) adapter.getItem(position)).getUserVehicle();

        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setTitle(getContext().getString(R.string.delete_confirm_dialog_title));
        // Html.fromHtml renders the markup inside the description string.
        builder.setDescription(Html.fromHtml(getContext().getString(R.string.delete_confirm_dialog_description)));
        builder.setBackgroundColor(getContext().getResources().getColor(R.color.dialog_attention));
        builder.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_big_car));
        builder.setPositiveText(R.string.remove);
        builder.setPositiveListener((dialog, which) -> {
            // Only the view model is asked to delete, and the adapter is not touched here.
            viewModel.deleteUserVehicle(userVehicle);
        });
        builder.setNegativeText(R.string.cancel);
        // declining or cancelling puts the swiped row back
        builder.setNegativeListener((dialog, which) -> {
            adapter.notifyItemChanged(position);
        });
        builder.setCancelListener(dialog -> {
            adapter.notifyItemChanged(position);
        });
        builder.show();
    }

    @Override public boolean canSwipeItem(int position) {
        // Section titles never swipe. Every other item is cast to VehicleItem, so the list must
        // hold only these two kinds.
        if (adapter.getItem(position) instanceof ListTitle) {
            return false;
        }
        final VehicleItem vehicleItem = (VehicleItem) adapter.getItem(position);
        // A connected vehicle cannot be swiped. For example, isConnected() true gives false here.
        return !vehicleItem.isConnected();
    }

    protected void setupList() {
        adapter = new CompositeAdapter<>();

        // Items are set before the renderers are registered. One renderer draws titles and one
        // draws cars.
        adapter.setItems(viewModel.getObservableList());
        adapter.registerRenderer(new TitleAdapter(getContext()));
        adapter.registerRenderer(new CarAdapter(getContext(), this));

        // Swipes are reported back to this fragment through canSwipeItem and onItemSwiped.
        recyclerHelper = new SwipeDeleteCallback(getContext(), this);
        recyclerHelper.attachToRecyclerView(carsList);

        // A fixed size lets the list skip measuring itself again when items change. Turning off
        // motion splitting stops two rows from taking touches at the same time.
        carsList.setHasFixedSize(true);
        carsList.setLayoutManager(new LinearLayoutManager(getContext()));
        carsList.addItemDecoration(new DividerDecoration(getContext()));
        carsList.setMotionEventSplittingEnabled(false);
        carsList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
        registerViewModel(viewModel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The add menu appears only when the user may hold several vehicles. Otherwise action_add
        // never reaches onOptionsItemSelected.
        if (viewModel.isCanUseSeveralVehicles()) {
            menuInflater.inflate(R.menu.my_cars, menu);
        }

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicles_list, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            viewModel.onAddVehicleClick();
            return true;
        }

        // Returning false lets other handlers process any other menu item.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carsList = view.findViewById(R.id.list_cars);
        // carsList must be found before setupList, which attaches the swipe helper and the adapter
        // to it.
        setupList();
    }

    @Override
    public void onItemSwiped(int position) {
        // Each swipe opens its own confirmation dialog for that position.
        confirmDeleteVehicle(position);
    }
}
