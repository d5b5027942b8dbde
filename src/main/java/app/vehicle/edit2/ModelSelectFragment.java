/*
 * Shows the car models in a vertical list and, after a model is tapped, lets the user pick a
 * release year in a dialog. ModelPresenter drives both steps. A tap goes to selectModel, and each
 * YearSelection the presenter emits on its year-select event opens the picker. The chosen year
 * then goes back through selectYear.
 */
package app.vehicle.edit2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.ui.dialog.ItemPickerDialog;
import app.ui.base.BaseFragment;
import app.cars.adapters.IntegerAdapter;
import app.vehicle.adapters.CarModelAdapter;
import app.carform.presenter.ModelPresenter;
import app.carform.presenter.YearSelection;

import com.ralvadex.dm.lib.features.cars.model.CarModel;

import java.util.List;

public class ModelSelectFragment extends BaseFragment {

    ModelPresenter modelSelectViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_model_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(ViewIds.toolbar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.list_models);

        toolbar.setTitle(ResourceIds.choose_model);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        CompositeAdapter adapter = new CompositeAdapter();
        adapter.registerRenderer(new CarModelAdapter(getContext(), this::onModelClick));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        // The state stream is subscribed but its values are not rendered here; the year-select
        // subscription is the one that opens the picker. Both subscriptions are made before load()
        // so events caused by loading are received.
        registerDisposable(
                modelSelectViewModel.getState().subscribe((state) -> {
                }),
                modelSelectViewModel.getYearSelectEvent().subscribe(this::showYearPicker)
        );

        // The presenter's model list is read once, before load() is called.
        adapter.setItems(modelSelectViewModel.getModels());

        modelSelectViewModel.load();
    }

    /**
     * The position is ignored, and the presenter decides what the tap leads to.
     */
    public void onModelClick(CarModel model, int position) {
        modelSelectViewModel.selectModel(model);
    }

    /**
     * The picker lists exactly the years in the selection, in the order given; for example, a
     * YearSelection holding [2015, 2016, 2017] shows three rows.
     */
    protected void showYearPicker(YearSelection selection) {
        List<Integer> years = selection.years;

        ItemPickerDialog<Integer> dialog = new ItemPickerDialog<>(
                getActivity(),
                new IntegerAdapter(getActivity(), years),
                getString(ResourceIds.profile_car_text_year_release)
        );
        // Only onItemSelected acts on the choice; onAction has no effect here.
        dialog.setListener(new ItemPickerDialog.ChoiceListener<Integer>() {
            @Override
            public void onItemSelected(Integer integer) {
                modelSelectViewModel.selectYear(integer);
            }

            @Override
            public void onAction() {

            }
        });
        dialog.show();
    }

}
