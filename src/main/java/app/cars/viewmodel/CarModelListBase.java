/*
 * Shows a searchable vertical list of CarModel entries. The constructor registers one row delegate
 * on the inherited adapter, and getListConfig wraps that same adapter in a fixed-size,
 * divider-separated linear RecyclerConfig. Subclasses supply onItemClick, which receives the bound
 * CarModel.
 */
package app.cars.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.core2.RecyclerConfig;
import app.ui.base2.SearchableListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.features.cars.model.CarModel;

/**
 * Base for car-model pick lists. Each row shows the model's name and image and passes clicks to
 * onItemClick.
 */
public abstract class CarModelListBase extends SearchableListViewModel<CarModel> {
    public CarModelListBase(BaseActivity activity) {
        super(activity);

        adapter.addDelegate(new ItemDelegate<CarModel>(CarModel.class, activity, LayoutIds.item_models_list, this::onItemClick) {
            @Override
            public void onBindView(CarModel item, BindingHolder holder) {
                holder.getBinding().setVariable(BindingIds.name, item.getName());
                holder.getBinding().setVariable(BindingIds.image, item.getImage());
                // Applies name and image at once, so a recycled row shows the current model's
                // values before it is drawn.
                holder.getBinding().executePendingBindings();
                // The listener captures the item of this bind, so each rebind points the click at
                // the model now shown in the row.
                holder.itemView.setOnClickListener(view -> onItemClick(item));
            }
        });
    }

    @Override
    public RecyclerConfig getListConfig() {
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.setLayoutManagerFactory(LinearLayoutManager::new);
        builder.setFixedSize(true);
        builder.addItemDecoration(new DividerDecoration(getContext(), 0));
        return builder.build(getContext());
    }
}
