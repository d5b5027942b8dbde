/*
 * Shows the car brands in a two-column grid and passes the tapped brand to the injected
 * BrandPresenter. The presenter owns the brand list and the loading state. The fragment subscribes
 * to that state to drive the DataContainer, hands the presenter's list to the adapter, and only
 * then asks the presenter to load.
 */
package app.vehicle.edit2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.ui.base.BaseFragment;
import app.vehicle.adapters.BrandAdapter;
import app.carform.presenter.BrandPresenter;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.model.Brand;

public class BrandSelectFragment extends BaseFragment {

    BrandPresenter brandSelectViewModel;
    private DataContainer dataContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_brand_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(ViewIds.toolbar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.list_brands);
        dataContainer = (DataContainer) view.findViewById(ViewIds.data_container);

        toolbar.setTitle(ResourceIds.choose_brand);
        // The toolbar's navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        CompositeAdapter adapter = new CompositeAdapter();
        adapter.registerRenderer(new BrandAdapter(getContext(), this::onBrandClick));

        recyclerView.setHasFixedSize(true);
        // The second argument sets two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Subscribing before load() means any state change caused by the load reaches renderState.
        registerDisposable(
                brandSelectViewModel.getState().subscribe(this::renderState)
        );

        // The presenter's brand list is read once, before load() is called.
        adapter.setItems(brandSelectViewModel.getBrands());

        brandSelectViewModel.load();
    }

    protected void renderState(DataState state) {
        dataContainer.setDataState(state);
    }

    /**
     * The position is ignored, and what follows a selection is left to the presenter.
     */
    public void onBrandClick(Brand brand, int position) {
        brandSelectViewModel.selectBrand(brand);
    }
}
