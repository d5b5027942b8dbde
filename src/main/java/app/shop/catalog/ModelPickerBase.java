/*
 * Base list screen for ModelStatistics items. It lays them out in a linear, fixed-size recycler
 * with dividers and registers one row delegate that binds each model's name and image. The
 * delegate is given onItemClick as its handler. Each bound row also sets its own click listener
 * that calls the inherited listener. Subclasses build on this, and getTitle returns null unless
 * overridden.
 */
package app.shop.catalog;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.ui.base2.ListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;

public abstract class ModelPickerBase extends ListViewModel<ModelStatistics> {


    public String getTitle() {
        return null;
    }

    @Override
    public RecyclerConfig getListConfig() {
        // The builder wraps the adapter that the constructor filled with the row delegate, so rows
        // render with that delegate.
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        builder.setLayoutManagerFactory(LinearLayoutManager::new);
        builder.setFixedSize(true);
        builder.addItemDecoration(new DividerDecoration(getContext(), 0));
        return builder.build(getContext());
    }

    public ModelPickerBase(BaseActivity activity) {
        super(activity);

        adapter.addDelegate(new ItemDelegate<ModelStatistics>(ModelStatistics.class, activity,
                LayoutIds.item_models_list, this::onItemClick) {

            @Override
            public void onBindView(ModelStatistics item, BindingHolder holder) {
                holder.getBinding().setVariable(BindingIds.title, item.getName());
                holder.getBinding().setVariable(BindingIds.image, item.getImage());
                // executePendingBindings applies the title and image at once, so a reused row
                // shows the new item's values on this bind rather than on a later frame.
                holder.getBinding().executePendingBindings();

                // The row click listener is set on every bind so it always reports the item
                // currently bound, and it does nothing while no listener is set.
                holder.itemView.setOnClickListener((view) -> {
                    if(listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        });
    }
}
