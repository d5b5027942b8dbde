/*
 * Shows a dealer map with a bottom info panel for picking a dealer. On view creation it resolves a
 * named list screen, binds it and the injected map controller to the layout, starts the panel
 * hidden, and lets the controller's visibility stream expand or hide the panel. Sliding the panel
 * changes map padding, and hiding it, by swipe or by stream, clears the controller's dealer info.
 */
package app.services.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.DealersBinding;
import app.booking.select.AbstractDealerListScreen;
import app.ui.base.BaseFragment;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DealersSelectionFragment extends BaseFragment {

  AbstractDealerListScreen viewModel;
  MapFactory mapSettings;
  /**
   * Injected along with mapSettings before onViewCreated; it serves both as the map's init
   * listener and as the binding's view model.
   */
  DealerMapFragment dealersController;

  private BottomSheetBehavior bottomSheetBehavior;
  private BaseMapView mapView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_dealers_selection_honda, container, false);
  }

  @Override
  public void onViewCreated(View view,  Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The saved state key wins over the arguments, so a recreated fragment resolves the same named
    // screen instance; with neither, the lookup uses a null name.
    String diKey = null;
    if (savedInstanceState != null) {
      diKey = savedInstanceState.getString("di_key");
    } else if (getArguments() != null) {
      diKey = getArguments().getString("di_key");
    }

    viewModel = getCurrentScope().getInstance(AbstractDealerListScreen.class, diKey);
    DealersBinding binding = DataBindingUtil.bind(view);
    binding.setPresenter(this.viewModel);
    registerViewModel(viewModel);
    viewModel.init(getArguments());

    bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(ViewIds.infoPanel));
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

    // The behavior is assigned above, before this subscription, because setDealerInfoVisible uses
    // it; skip(1L) ignores the stream's first value and observeOn moves panel changes to the main
    // thread.
    registerDisposable(dealersController.getDealerInfoVisibleSubject()
                                .skip(1L)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::setDealerInfoVisible)
    );

    this.mapView = view.findViewById(ViewIds.map);
    mapView.setOnMapInitializedListener(dealersController);
    mapView.attachMapWithOptions(getChildFragmentManager(), mapSettings);

    this.dealersController.setMap(mapView, mapSettings);
    binding.setViewModel(dealersController);

    registerViewModel(dealersController);
    dealersController.initDealers(this.viewModel.getData());
  }

  private void setDealerInfoVisible(boolean visible) {
    bottomSheetBehavior.setState(visible ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
    if(!visible)
      dealersController.hideDealerInfo();
  }

  BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    // Offset v runs from -1 (hidden) to 0 (collapsed) to 1 (expanded), so padding is 242*(1+v) dp:
    // 0 at hidden, 242 at collapsed, 484 at expanded.
    @Override
    public void onSlide(View view, float v) {
      // keeps the map content above the bottom sheet while it slides
      if(!Float.isNaN(v))
        mapView.setPadding(0, 0, 0, AppUtils.dpToPx(view.getContext(), (int)(242 * (1 + v))));
    }

    @Override
    public void onStateChanged(View view, int i) {
      if (i == BottomSheetBehavior.STATE_HIDDEN)
        dealersController.hideDealerInfo();
    }
  };
}
