/*
 * Dealer list screen that puts an "all" choice ahead of the dealers and marks the currently
 * selected one. Its constructor registers three row delegates: layout-resource rows, selectable
 * dealer rows, and the all row. showItems reshapes the base list into divider, all, divider, then
 * one selectable entry per dealer. Subclasses supply getSelectedDealer. A null result stands for
 * the all choice: picking "all" calls onDealerSelected(null), and the all row shows as selected
 * exactly when getSelectedDealer() is null.
 */
package app.shop.catalog;

import app.location.AuthSession;
import app.booking.select.AbstractDealerListScreen;
import app.guest.data.CarDataSource;
import app.health.adapter.HealthLayoutAdapter;
import app.health.adapter.LayoutResModel;
import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.shop.models.DealerAllModel;
import com.ralvadex.dm.lib.features.shop.models.SelectableDealerShort;

import java.util.ArrayList;
import java.util.List;

public abstract class DealerPickerBase extends AbstractDealerListScreen {

    public DealerPickerBase(BaseActivity activity, UiMessenger uiMessenger, UserStore userStore,
                            AuthSession employeeStore, DealerService2 dealerService, CarDataSource carDataSource) {
        super(activity, uiMessenger, userStore, employeeStore, dealerService, carDataSource);

        adapter.addDelegate(new HealthLayoutAdapter(getContext()));
        // Each dealer row passes its wrapped DealerShort to onDealerSelected.
        adapter.addDelegate(new ItemDelegate<SelectableDealerShort>(SelectableDealerShort.class, activity, LayoutIds.item_dealers_list_choice,
                item -> onDealerSelected(item.getDealerShort())));

        // Both the delegate's click handler and the runnable bound below report null, so either
        // click path selects "all".
        adapter.addDelegate(new ItemDelegate<DealerAllModel>(DealerAllModel.class, activity, LayoutIds.item_shop_filter_all,
                (item) -> onDealerSelected(null)) {
            @Override
            public void onBindView(DealerAllModel model, BindingHolder holder) {
                super.onBindView(model, holder);
                holder.getBinding().getRoot().setBackgroundResource(DrawableIds.bg_item);
                holder.getBinding().setVariable(BindingIds.title, DealerPickerBase.this.getString(ResourceIds.shop_filter_all));
                // The row is marked selected only while no dealer is selected, matching the null
                // it reports on click.
                holder.getBinding().setVariable(BindingIds.selected, DealerPickerBase.this.getSelectedDealer() == null);
                holder.getBinding().setVariable(BindingIds.onClick, new Runnable() {
                    @Override
                    public void run() {
                        DealerPickerBase.this.onDealerSelected(null);
                    }
                });
            }
        });
    }

    @Override
    protected void showItems(List<ModelAbstract> items) {
        List<ModelAbstract> resultItems = new ArrayList<>();
        resultItems.add(new LayoutResModel(LayoutIds.layout_shop_item_divider));
        resultItems.add(new DealerAllModel());
        resultItems.add(new LayoutResModel(LayoutIds.layout_shop_item_divider));

        // Only DealerItem entries are kept; any other model type in items is dropped.
        for(ModelAbstract item: items) {
            if(item instanceof DealerItem) {
                // The item's DealerShort is compared to the selected DealerShort to set the
                // selected flag.
                DealerShort dealerShort = ((DealerItem)item).getDealerShort();
                // A null DealerShort is still listed but is never marked selected.
                resultItems.add(new SelectableDealerShort(dealerShort, dealerShort != null && dealerShort.equals(getSelectedDealer())));
            }
        }
        // The result always starts with divider, all, divider, even when items is empty, so the
        // all choice stays available.
        super.showItems(resultItems);
    }

    public abstract DealerShort getSelectedDealer();
}
