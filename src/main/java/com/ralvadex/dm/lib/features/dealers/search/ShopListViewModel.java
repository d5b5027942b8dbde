/*
 * Builds a shop menu from the shop feature toggles in the constructor. When init is called, it
 * loads stock statistics, copies native counts onto the items and only then hands them to the
 * adapter. screenPresenter and stockRepository are filled by member injection after construction,
 * so init and item clicks must come after that. A click maps the item's StockType to a shop
 * screen; the accessories screen also needs the source and URL from the loaded statistics.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.content.Context;

import androidx.databinding.ObservableField;

import app.ui.adapter.EulaListAdapter;
import app.core2.RecyclerConfig;
import app.navigation.ScreenPresenter;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.session.rx.ErrorReportingSuccessObserver;
import app.shop.navigation.ShopScreens;
import app.shop.stock.StockRepository;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.FeatureToggle;
import com.ralvadex.dm.lib.commons.config.ShopFeatureToggle;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.features.shop.models.ShopListItem;
import com.ralvadex.dm.lib.features.shop.models.StockSource;
import com.ralvadex.dm.lib.features.shop.models.StockStatistics;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopListViewModel extends BaseViewModel {
  /**
   * Package-visible so ShopListViewModelInjector can set it; null until that injection runs.
   */
  ScreenPresenter screenPresenter;
  StockRepository stockRepository;
  /**
   * Null until loadStatistics succeeds. The items reach the adapter only after it is set, so a
   * click on a listed item always has a list to search.
   */
  private ObservableField<List<StockStatistics>> stockStatistics = new ObservableField<>();

  private EulaListAdapter adapter;
  private RecyclerConfig listConfig;
  /**
   * Built once in the constructor and reused; updateCounts changes these same objects in place.
   */
  private List<ShopListItem> items;

  ShopListViewModel(BaseActivity activity, AppConfig config) {
    super(activity);
    adapter = new EulaListAdapter();
    adapter.addDelegate(
        new ItemDelegate<>(
            ShopListItem.class,
            activity,
            LayoutIds.item_stocks_list,
            this::onItemClick
        )
    );

    // Which items appear is fixed here; statistics loaded later only change their counts.
    items = buildItems(config.getDealersFeatureToggle().getShopToggle());

    listConfig = new RecyclerConfig.RecyclerConfigBuilder(adapter)
        .build(activity);
  }

  public RecyclerConfig getListConfig() {
    return listConfig;
  }

  public void init() {
    loadStatistics();
  }

  private void loadStatistics() {
    // LOADING is set directly, before subscribing.
    dataState.setState(DataState.LOADING);
    Single<List<StockStatistics>> statisticsSingle = stockRepository.getStockStatistics()
        .observeOn(AndroidSchedulers.mainThread());
    ErrorReportingSuccessObserver<List<StockStatistics>> observer
        = new ErrorReportingSuccessObserver<List<StockStatistics>>(getBaseActivity()) {

      @Override
      public void onSuccess(List<StockStatistics> statistics) {
        super.onSuccess(statistics);
        stockStatistics.set(statistics);
        // Counts are filled before setItems and refresh, so the first display already shows them.
        updateCounts(items);
        adapter.setItems(items);
        adapter.refresh();
        dataState.setState(DataState.CONTENT);
      }
    };

    statisticsSingle.subscribeWith(observer);
    registerDisposable(observer);
  }

  private List<ShopListItem> buildItems(ShopFeatureToggle shopFeatureToggle) {
    List<ShopListItem> items = new ArrayList<>();
    for (FeatureToggle section : shopFeatureToggle.getSections()) {
      if (section.isEnabled()) {
        // Example: an enabled section with subsections "new" (enabled) and "used" (disabled)
        // yields one NEW item. An enabled section without subsections becomes an item itself. A
        // disabled section is skipped along with all its subsections.
        if (section.getSections() != null && !section.getSections().isEmpty()) {
          items.addAll(toItems(section.getSections(), getContext()));
        } else {
          items.addAll(toItems(Arrays.asList(section), getContext()));
        }
      }
    }
    return items;
  }

  private List<ShopListItem> toItems(List<FeatureToggle> features, Context context) {
    List<ShopListItem> result = new ArrayList<>();
    for (FeatureToggle feature : features) {
      ShopListItem item = toItem(feature, context);
      // Unknown titles give null and are dropped. The isEnabled check matters for subsections,
      // which buildItems does not filter itself.
      if (item != null && feature.isEnabled()) {
        result.add(item);
      }
    }
    return result;
  }

  private ShopListItem toItem(FeatureToggle feature, Context context) {
    // getTitle must not be null, since a switch on a null String throws NullPointerException.
    switch (feature.getTitle()) {
      case "accessories":
        return new ShopListItem(DrawableIds.ic_small_accessories,
            context.getString(ResourceIds.accessories_shop_title),
            StockType.ACCESSORY);
      case "new":
        return new ShopListItem(DrawableIds.ic_small_new_cars,
            context.getString(ResourceIds.new_cars_shop_title),
            StockType.NEW);
      case "used":
        return new ShopListItem(DrawableIds.ic_small_used_cars,
            context.getString(ResourceIds.used_cars_shop_title),
            StockType.USED);
      default:
        return null;
    }
  }

  private void updateCounts(List<ShopListItem> items) {
    for (ShopListItem item : items) {
      StockStatistics statistics = findStatistics(item.getType());
      // A count is copied only from statistics whose source is NATIVE; otherwise the item keeps
      // its existing count.
      if (statistics != null && statistics.getSource() == StockSource.NATIVE) {
        item.setCount(statistics.getCount());
      }
    }
  }

  protected void onItemClick(ShopListItem item) {
    switch (item.getType()) {
      case NEW:
        openNewCars();
        break;
      case USED:
        openUsedCars();
        break;
      case ACCESSORY:
        openAccessories();
        break;
      default: break;
    }
  }

  private void openNewCars() {
    screenPresenter.navigateToScreen(ShopScreens.newCarsScreen());
  }

  private void openUsedCars() {
    screenPresenter.navigateToScreen(ShopScreens.usedCarsScreen());
  }

  private void openAccessories() {
    StockStatistics statistics = findStatistics(StockType.ACCESSORY);
    // Without statistics for ACCESSORY the click does nothing, because the screen needs their
    // source and URL.
    if (statistics == null) {
      return;
    }
    screenPresenter.navigateToScreen(ShopScreens.accessoriesScreen(statistics.getSource(), statistics.getUrl()));
  }

  private StockStatistics findStatistics(StockType type) {
    // Scans in order and returns the first entry of the given type, or null if there is none.
    for (StockStatistics item : stockStatistics.get()) {
      if (item.getType() == type) {
        return item;
      }
    }
    return null;
  }
}
