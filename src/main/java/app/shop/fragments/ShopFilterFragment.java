/*
 * Filter screen for the shop search, bound to the injected MileagesViewModel. onViewCreated binds
 * the layout, makes its root toolbar the activity toolbar and starts the view model through init.
 * The options menu adds a reset action whose enabled state follows the view model's reset stream,
 * and choosing that action calls viewModel.reset.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.shop.catalog.MileagesViewModel;
import app.ui.base.BaseFragment;
import app.ui.binding.ViewStateBinding;

public class ShopFilterFragment extends BaseFragment
{
  MileagesViewModel viewModel;
  private MenuItem resetItem;

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // The reset item is stored in a field so the stream callback can enable or disable it; a new
    // subscription is registered each time the menu is created.
    inflater.inflate(LayoutIds2.shop_advanced_search_filter, menu);
    resetItem = menu.findItem(ViewIds.action_reset);
    registerDisposable(viewModel.getResetEnabled().subscribe(this::setResetEnabled));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(LayoutIds.fragment_shop_filter, container, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Only the reset item is handled here, and any other item goes to the base class.
    if (item.getItemId() == ViewIds.action_reset)
    {
      viewModel.reset();
      return true;
    }
    else
    {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    setHasOptionsMenu(true);
    // The cast requires the layout's generated binding to be a ViewStateBinding and its root to be
    // a Toolbar.
    ViewStateBinding binding = (ViewStateBinding) DataBindingUtil.bind(view);
    binding.setVariable(BindingIds.viewModelId, viewModel);
    Toolbar toolbar = (Toolbar) binding.root;
    getBaseActivity().setToolbar(toolbar);
    toolbar.setNavigationIcon(DrawableIds.ic_close);
    toolbar.setNavigationOnClickListener(v -> getBaseActivity().onBackPressed());
    toolbar.setTitle(ResourceIds.shop_advanced_filter);
    registerDisposable(viewModel.init());
  }

  /**
   * Does nothing while resetItem is still null, that is, before onCreateOptionsMenu has run.
   */
  protected void setResetEnabled(final boolean resetEnabled)
  {
    if (resetItem != null)
    {
      resetItem.setEnabled(resetEnabled);
    }
  }
}
