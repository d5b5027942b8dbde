/*
 * Shows brands as a two-column grid of image-and-label cells, and a tap on a cell hands its Brand
 * to onItemClick. The constructor registers a BrandAdapter delegate on the inherited adapter.
 * getListConfig hands that same adapter to the RecyclerConfig builder, with a grid layout and two
 * divider decorations. Back closes the screen instead of stepping back.
 */
package app.booking.select;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core2.RecyclerConfig;
import app.image.ImageLoader;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base2.BaseScreen;
import app.ui.base2.ListViewModel;
import app.ui.binding.ImageTextItemBinding;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.squareup.picasso.Callback;

public abstract class BrandListBase extends ListViewModel<Brand> {

    public BrandListBase(BaseActivity activity) {
        super(activity);
        // The delegate goes on the inherited adapter, which is the same object getListConfig later
        // passes to the config builder, so rows render through BrandAdapter.
        adapter.addDelegate(new BrandAdapter(getContext(), LayoutIds.item_brands_grid, this::onItemClick));
    }

    @Override
    public RecyclerConfig getListConfig() {
        RecyclerConfig.RecyclerConfigBuilder configBuilder = new RecyclerConfig.RecyclerConfigBuilder(adapter);

        // A span count of 2 puts two brands on each row.
        configBuilder.setLayoutManagerFactory(context -> new GridLayoutManager(context, 2));
        configBuilder.setFixedSize(true);

        configBuilder.addItemDecoration(new DividerDecoration(getContext(), 0));
        configBuilder.addItemDecoration(new DividerDecoration(getContext(), 1));

        return configBuilder.build(getContext());
    }

    @Override
    public BaseScreen.BackAction getBackAction() {
        return BaseScreen.BackAction.CLOSE;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.choose_brand;
    }

    class BrandAdapter extends ItemDelegate<Brand> {
        public BrandAdapter(Context context, int itemLayoutId, ItemDelegate.ClickListener<Brand> clickListener) {
            super(Brand.class, context, itemLayoutId, clickListener);
        }

        @Override
        public void onBindView(Brand item, BindingHolder viewHolder) {
            super.onBindView(item, viewHolder);

            ImageTextItemBinding binding = (ImageTextItemBinding) viewHolder.getBinding();
            // Made visible on every bind because a recycled cell may still have its label hidden
            // from an earlier brand whose image loaded; it stays visible when the brand has no
            // image.
            binding.label.setVisibility(View.VISIBLE);

            // the label is hidden once the brand image has loaded
            if (item.getImage() != null) {
                ImageLoader.showUrl(binding.image,
                        item.getImage().getUrl(),
                        null,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                binding.label.setVisibility(View.GONE);
                            }

                            // On failure the label is left visible, so the cell still names the
                            // brand.
                            @Override
                            public void onError(Exception e) {

                            }
                        });
            }
        }
    }
}
