/*
 * Adds a toolbar to the dealer selection screen: a title, a navigation action that calls the
 * screen's setup, and a menu whose two items switch between map and list mode through setLoading2,
 * with loadingChanges deciding which item is shown.
 */
package app.services.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;

public class DealersSelectionToolbarFragment extends DealersSelectionFragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The parent must run first because it assigns viewModel, which every step below uses.
    super.onViewCreated(view, savedInstanceState);

    Toolbar toolbar = view.findViewById(ViewIds.toolbar);

    toolbar.setTitle(ResourceIds.choose_dealer);

    toolbar.setNavigationOnClickListener(v -> viewModel.setup());

    setupToolbar(toolbar);

    toolbar.inflateMenu(LayoutIds2.select_dealer_menu);

    MenuItem itemMap = toolbar.getMenu().findItem(ViewIds.dealersMap);
    MenuItem itemList = toolbar.getMenu().findItem(ViewIds.dealersList);
    // Returning false leaves the click unconsumed, so normal menu handling still runs.
    itemMap.setOnMenuItemClickListener(menuItem -> {
      viewModel.setLoading2(false);
      return false;
    });
    itemList.setOnMenuItemClickListener(menuItem -> {
      viewModel.setLoading2(true);
      return false;
    });

    // A true value shows the map item and hides the list item, and false does the reverse.
    registerDisposable(viewModel.loadingChanges()
                .subscribe(isLoading -> {
                  itemMap.setVisible(isLoading);
                  itemList.setVisible(!isLoading);
                })
    );
  }

  protected void setupToolbar(Toolbar toolbar) {
    switch (viewModel.getBackAction()) {
      case HIDE:
        toolbar.setVisibility(View.GONE);
        break;
      case BACK:
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        break;
      case CLOSE:
        toolbar.setNavigationIcon(DrawableIds.ic_close);
        break;
    }
  }
}
