/*
 * Shows brands as pages of a ViewPager and loads model data for the brand on the current page.
 * Once the view exists, it binds the injected view model to the layout. It attaches the view
 * model's pager adapter only after the view model's init completes, starting on the page that
 * matches the presenter's current brand, or on page 0. Each page selection passes the brand index
 * to the view model, shows placeholders and starts a models load whose subscription is registered
 * with the base fragment. The page indicator is wired and made visible only when there are two or
 * more pages.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.shop.catalog.ModelsGridViewModel;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.ralvadex.dm.lib.features.shop.models.SearchParams;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class NewCarsModelsFragment extends BaseFragment {
    @Inject ModelsGridViewModel viewModel;
    @Inject StockSearchPresenter presenter;

    ViewPager viewPager;
    SimpleViewPagerIndicator pagerIndicator;

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view1 -> getBaseActivity().onBackPressed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_new_cars_models_shop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DataBindingUtil.bind(view).setVariable(BindingIds.viewModelId, viewModel);
        setupToolbar(view);
        registerViewModel(viewModel);

        viewPager = view.findViewById(ViewIds.viewPager);
        pagerIndicator = view.findViewById(ViewIds.pagerIndicator);

        // The pager is built only after init completes, on the main thread because setupPager
        // touches views; an init error is only logged, and the pager then never gets an adapter.
        registerDisposable(
                viewModel.init()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> setupPager(viewModel.getPagerAdapter()), Timber::d));
    }

    private void setupPager(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        SearchParams params = presenter.getSearchParams();

        // Starts at page 0 and moves to the position of the presenter's brand in the view model's
        // brand list; with brands [A, B, C] and B already chosen, the pager opens on index 1, and
        // a brand not in the list also leaves index 0.
        int startSelectedIndex = 0;
        if (params.getBrand() != null) {
            for (int i = 0; i < viewModel.getBrands().size(); ++i) {
                if (viewModel.getBrands().get(i).equals(params.getBrand())) {
                    startSelectedIndex = i;
                    break;
                }
            }
        }

        // The page-change listener is added below this point, so it would not report the initial
        // page; jumping without animation and calling selectPage here loads that page's models
        // directly.
        viewPager.setCurrentItem(startSelectedIndex, false);
        selectPage(startSelectedIndex);

        // With a single page, no listener is added and the indicator keeps the visibility it has
        // in the layout.
        if (adapter.getCount() > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override public void onPageSelected(int position) {
                    pagerIndicator.setCurrentItem(viewPager.getCurrentItem());
                    selectPage(position);
                }

                @Override public void onPageScrollStateChanged(int state) {
                }
            });

            pagerIndicator.setViewPager(viewPager);
            pagerIndicator.rebuildIndicators();
            pagerIndicator.setCurrentItem(startSelectedIndex);
            pagerIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The position is passed to the view model as a brand index; the load's result is ignored here
     * and any error is only logged.
     */
    protected void selectPage(int position) {
        viewModel.selectBrand(position);

        viewModel.showPlaceholders();
        registerDisposable(
                viewModel.loadModels()
                .subscribe(() -> {
                }, Timber::d));
    }

}
