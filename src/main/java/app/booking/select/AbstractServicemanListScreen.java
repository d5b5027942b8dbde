/*
 * Base list of employees for choosing a serviceman. Each EmployeeSearchItem row uses the
 * item_employee_list layout and forwards clicks to onItemClick.
 */
package app.booking.select;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base2.ListViewModel;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

public abstract class AbstractServicemanListScreen extends ListViewModel<EmployeeSearchItem> {

    public AbstractServicemanListScreen(BaseActivity context) {
        super(context);

        // Registered in the constructor, so the adapter knows its row type before any items are
        // shown.
        adapter.addDelegate(new ItemDelegate<>(
                EmployeeSearchItem.class,
                context,
                LayoutIds.item_employee_list,
                this::onItemClick)
        );
    }

    @Override
    public RecyclerConfig getListConfig() {
        // A fresh config with a linear layout, fixed size and a divider is built on every call;
        // nothing is cached here.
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
        return ResourceIds.select_serviceman_title;
    }
}
