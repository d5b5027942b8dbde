/*
 * Shows a catalog list bound to CatalogListViewModel, under a toolbar whose title and subtitle
 * come from the model and brand in the search parameters of the injected StockSearchPresenter. Two
 * toolbar actions call the view model: one toggles the listing mode and one opens the filters.
 * Each action's icon follows a view model stream, and those subscriptions go through
 * registerDisposable. onViewCreated binds the layout, builds the toolbar and registers the view
 * model, and only then calls init.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ViewIds;
import app.shop.catalog.CatalogListViewModel;
import app.shop.stock.presenter.StockSearchPresenter;
import app.ui.base.BaseFragment;
import app.ui.binding.NewCarsModificationsBinding;

public class CarsModificationsFragment extends BaseFragment
{
  CatalogListViewModel viewModel;
  StockSearchPresenter shopModel;

  private NewCarsModificationsBinding binding;

  /**
   * Both injected fields must be set before this runs. The menu is inflated first so that the
   * findItem lookups below can find the switch and filter items.
   */
  private void setupToolbar(View root)
  {
    Toolbar toolbar = root.findViewById(ViewIds.toolbar);

    toolbar.inflateMenu(LayoutIds2.fragment_cars_modifications);

    // Title and subtitle are set only when a model or a brand is present; otherwise the toolbar
    // keeps whatever text it already has.
    if (shopModel.getSearchParams().getModel() != null)
      toolbar.setTitle(shopModel.getSearchParams().getModel().getName());
    if (shopModel.getSearchParams().getBrand() != null)
      toolbar.setSubtitle(shopModel.getSearchParams().getBrand().getName());

    toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
    toolbar.setNavigationOnClickListener(v -> viewModel.onBack());

    MenuItem switchListing = toolbar.getMenu().findItem(ViewIds.action_switch_listing);
    // Re-sets the icon on every listing mode emission, so it stays in step with each
    // toggleListingMode call made by the click listener below.
    registerDisposable(viewModel.getListingMode().subscribe(listingMode ->
    {
      if (listingMode == CatalogListViewModel.ListingMode.GRID)
        switchListing.setIcon(DrawableIds.ic_list);
      else
        switchListing.setIcon(DrawableIds.ic_vertical_boxview);
    }));

    toolbar.getMenu().findItem(ViewIds.action_switch_listing).setOnMenuItemClickListener(menuItem ->
    {
      viewModel.toggleListingMode();
      return true;
    });

    MenuItem filter = toolbar.getMenu().findItem(ViewIds.action_filter);

    // The filter icon switches to its "on" variant while the view model reports an active filter,
    // and back when it does not.
    registerDisposable(viewModel.getFilterActive().subscribe(filterActive ->
        filter.setIcon(!filterActive ? DrawableIds.ic_filters : DrawableIds.ic_filters_on)
    ));

    filter.setOnMenuItemClickListener(menuItem ->
    {
      viewModel.openFilters();
      return true;
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(LayoutIds.fragment_new_cars_modifications_shop, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    setHasOptionsMenu(true);
    binding = NewCarsModificationsBinding.bind(view);
    binding.setViewModel(viewModel);
    setupToolbar(view);
    // setupToolbar runs before registerViewModel and init, so the toolbar subscriptions are
    // already in place when init starts.
    registerViewModel(viewModel);
    viewModel.init();
  }
}
