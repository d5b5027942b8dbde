/*
 * Backs a screen with a brand pager and a two-column grid of models, both fed by the shared
 * StockSearchPresenter. init loads the brands, builds the pager adapter and, when exactly one
 * brand comes back, selects it at once. loadModels then fills the grid with model statistics.
 * Until data arrives, showPlaceholders fills the grid with six AvailableModel entries drawn by a
 * shimmering preview delegate. Tapping a model stores it in the repository, resets the filters and
 * opens the modifications screen for its brand and model ids.
 */
package app.shop.catalog;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.base2.BaseViewModel;
import app.ui.adapter.EulaListAdapter;
import app.image.ImageLoader;
import app.navigation.ScreenPresenter;
import app.core2.RecyclerConfig;
import app.ui.binding.ShimmerBinding;
import app.ui.binding.StatisticsBinding;
import app.cars.ui.BrandPagerAdapter;
import app.shop.navigation.ShopScreens;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.SpacingDecoration;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelsGridViewModel extends BaseViewModel {
    private List<Brand> brands;
    private List<ModelStatistics> models;

    ScreenPresenter navigator;

    StockSearchPresenter carRepository;

    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public ObservableField<Boolean> hasMultipleBrands = new ObservableField<>(false);
    /**
     * Six copies of one shared AvailableModel instance, rendered by ModelPreviewBinder as
     * shimmering placeholders.
     */
    private List<AvailableModel> placeholderItems = new ArrayList<>(Collections.nCopies(6, new AvailableModel()));
    private EulaListAdapter adapter;
    public RecyclerConfig modelsLayout;

    private PagerAdapter pagerAdapter;

    ModelsGridViewModel(BaseActivity activity) {
        super(activity);
        adapter = new EulaListAdapter();
        // The delegates are keyed by item class: ModelStatistics items become clickable model
        // tiles, while AvailableModel items become placeholders with no click listener.
        adapter.addDelegate(new ModelImageBinder(getContext(), LayoutIds.item_available_models_grid, this::onModelClicked));
        adapter.addDelegate(new ModelPreviewBinder(getContext(), LayoutIds.item_available_models_grid_preview, null));

        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        // Two columns per row.
        builder.setLayoutManagerFactory(c -> new GridLayoutManager(c, 2));
        builder.setFixedSize(true);
        builder.addItemDecoration(new SpacingDecoration(getContext(), 0));
        builder.addItemDecoration(new SpacingDecoration(getContext(), 1));
        modelsLayout = builder.build(getContext());
    }

    static class ModelPreviewBinder extends ItemDelegate<AvailableModel> {

        ModelPreviewBinder(Context context, int layoutId, ItemDelegate.ClickListener<AvailableModel> listener) {
            super(AvailableModel.class, context, layoutId, listener);
        }

        @Override
        public void onBindView(AvailableModel object, BindingHolder binding) {
            super.onBindView(object, binding);
            // The cast holds only when the layout passed in has ShimmerBinding as its binding
            // class.
            ShimmerBinding binding1 = (ShimmerBinding) binding.getBinding();
            binding1.shimmer.startShimmer();
        }
    }

    public void selectBrand(int brandIndex) {
        // Precondition: init must already have delivered the brand list, and brandIndex must lie
        // within it.
        carRepository.selectBrand(this.brands.get(brandIndex));
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public PagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public void showPlaceholders() {
        adapter.setItems(placeholderItems);
        adapter.refresh();
    }

    public io.reactivex.Completable loadModels() {
        // Results are handled on the main thread because they go straight into the adapter.
        // ignoreElement drops the list, so subscribers only learn of completion or error.
        return carRepository.getModelStatistics()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(item -> {
                    models = item;
                    adapter.setItems(models);
                    adapter.refresh();
                })
                .ignoreElement();
    }

    public io.reactivex.Completable init() {
        return carRepository.getBrands()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(item -> {
                    // The list is kept so that selectBrand can map a pager index back to a Brand.
                    brands = item;
                    // loading becomes true as soon as brands arrive, whatever their count.
                    loading.set(true);
                    pagerAdapter = new BrandPagerAdapter(getContext(), brands);

                    // Examples: two brands set hasMultipleBrands to true. One brand sets it to
                    // false and selects brands[0]. A null or empty list sets it to false and
                    // selects nothing.
                    if (item != null && item.size() > 1) {
                        hasMultipleBrands.set(true);
                    } else {
                        hasMultipleBrands.set(false);

                        // A single brand is selected right away
                        if (item != null && item.size() == 1) {
                            selectBrand(0);
                        }
                    }
                }).ignoreElement();
    }

    static class ModelImageBinder extends ItemDelegate<ModelStatistics> {

        ModelImageBinder(Context context, int layoutId, ItemDelegate.ClickListener<ModelStatistics> listener) {
            super(ModelStatistics.class, context, layoutId, listener);
        }

        @Override
        public void onBindView(ModelStatistics object, BindingHolder binding) {
            super.onBindView(object, binding);
            // The cast holds only when the layout passed in has StatisticsBinding as its binding
            // class.
            StatisticsBinding binding1 = (StatisticsBinding) binding.getBinding();

            // Without an image, the placeholder drawable is set directly. With one, ImageLoader
            // loads the URL and also receives the same drawable id.
            if (object.getImage() != null) {
                ImageLoader.showUrl(binding1.iconView, object.getImage().getUrl(), null, new com.squareup.picasso.Callback.EmptyCallback(),
                        DrawableIds.ic_no_cars_holder);
            } else {
                binding1.iconView.setImageResource(DrawableIds.ic_no_cars_holder);
            }
        }
    }

    /**
     * Empty item type used only for the grid placeholders.
     */
    public static class AvailableModel extends ModelAbstract {}

    public void onModelClicked(ModelStatistics object) {
        // Both repository updates happen before navigation, so the modifications screen opens
        // after the model is stored and the filters are reset.
        carRepository.selectModel(object);
        carRepository.resetFilters();

        navigator.navigateToScreen(ShopScreens.modificationsScreen(object.getBrandId(), object.getId()));
    }
}
