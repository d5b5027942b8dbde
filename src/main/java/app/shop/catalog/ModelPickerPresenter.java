/*
 * Shows the models of the current brand as a selectable list and writes the user's pick back to
 * the shared StockSearchPresenter. getData fetches the model statistics. showItems wraps each one
 * in a SelectableModelStatistics, flagged by comparison with the model already in the search
 * parameters, and the adapter's delegates render the rows. Tapping a row calls onItemClick, which
 * selects the model and closes the screen with a back press, while the title comes from the chosen
 * brand when there is one.
 */
package app.shop.catalog;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.health.adapter.HealthLayoutAdapter;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;
import com.ralvadex.dm.lib.features.shop.models.SelectableModelStatistics;

import java.util.ArrayList;
import java.util.List;

public class ModelPickerPresenter extends ModelPickerBase {

    StockSearchPresenter carSelection;
    BaseActivity activity;

    public ModelPickerPresenter(BaseActivity activity) {
        super(activity);

        adapter.addDelegate(new HealthLayoutAdapter(getContext()));
        // A tap passes the wrapped ModelStatistics to onItemClick; for the all-models entry that
        // value is null.
        adapter.addDelegate(new ItemDelegate<SelectableModelStatistics>(SelectableModelStatistics.class, activity, LayoutIds.item_models_list_selectable, object -> onItemClick(object.getModelStatistics())) {
            @Override
            public void onBindView(SelectableModelStatistics object, BindingHolder binding) {
                if (object.getModelStatistics() != null) {
                    binding.getBinding().setVariable(BindingIds.label, object.getModelStatistics().getName());
                    binding.getBinding().setVariable(BindingIds.image, object.getModelStatistics().getImage());
                } else {
                    // Entry without a model stands for "all models"
                    binding.getBinding().setVariable(BindingIds.label, ModelPickerPresenter.this.getString(ResourceIds.shop_filter_all));
                }

                // executePendingBindings applies the label, image and checked state at once, so a
                // recycled row shows this item's values as soon as it is bound.
                binding.getBinding().setVariable(BindingIds.checked, object.isSelected());
                binding.getBinding().executePendingBindings();

                // The radio button and the whole row forward the same item to the delegate's
                // listener, and skip the call when no listener is set.
                binding.itemView.findViewById(ViewIds.rbSelected).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(object);
                    }
                });

                binding.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(object);
                    }
                });
            }
        });
    }

    @Override
    public io.reactivex.Observable<List<ModelStatistics>> getData() {
        // Turns the Single of model statistics into an Observable for the base class; on success
        // it emits one list and completes.
        return carSelection.getModelStatistics().toObservable();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.model;
    }

    @Override
    public void setup() {
        activity.onBackPressed();
    }

    @Override
    public String getTitle() {
        // With a brand in the search parameters, its name is the title; otherwise the base class
        // title is used.
        if (carSelection.getSearchParams().getBrand() != null) {
            return carSelection.getSearchParams().getBrand().getName();
        }
        return super.getTitle();
    }

    @Override
    public void onItemClick(ModelStatistics modelStatistics) {
        carSelection.selectModel(modelStatistics);
        activity.onBackPressed();
    }

    @Override
    protected void showItems(List<ModelStatistics> items) {
        List<SelectableModelStatistics> modelStatistics = new ArrayList<>();
        for (ModelStatistics item : items) {
            // A row is checked only when it equals the model stored in the search parameters, so
            // with no model chosen there, no row is checked.
            boolean selected = item.equals(carSelection.getSearchParams().getModel());
            modelStatistics.add(new SelectableModelStatistics(item, selected));
        }
        // The adapter gets a fresh list of wrappers on each call, so check states always reflect
        // the search parameters at that moment.
        adapter.setItems(modelStatistics);
        adapter.refresh();
    }
}
