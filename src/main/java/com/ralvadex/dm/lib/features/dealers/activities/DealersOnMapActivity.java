/*
 * Shows dealers on a map with an info sheet at the bottom. A visibility stream from the presenter
 * expands or hides the sheet, and any hide is reported back through hideDealerInfo. Sliding the
 * sheet adds bottom padding to the map. onCreate binds the layout and connects the sheet, the
 * favorite icon and the map to the presenter. It then starts the presenter from intent extras (a
 * preselected dealer, a select-mode flag and search info) and shows the panels for the chosen
 * mode.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import serverconfig.sync.AppStatusChecker;
import app.ui.binding.DealerBinding2;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import toothpick.config.Module;

public class DealersOnMapActivity extends BaseActivity {

    private ImageView favoriteIcon;
    private BottomSheetBehavior bottomSheetBehavior;
    private BaseMapView mapView;

    private void setSheetExpanded(boolean expanded) {
        // A hide coming from the presenter's stream also calls hideDealerInfo; an expand does not.
        bottomSheetBehavior.setState(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
        if (!expanded) {
            viewModel.hideDealerInfo();
        }
    }

    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Runs for every change to the hidden state, whether the user dragged the sheet away
            // or code hid it.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                viewModel.hideDealerInfo();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            if (Float.isNaN(slideOffset)) return;
            // slideOffset runs from -1 when hidden to 1 when expanded, so the padding is 0 dp when
            // hidden, 242 dp when collapsed and 484 dp when fully expanded.
            mapView.setPadding(0, 0, 0, AppUtils.dpToPx(bottomSheet.getContext(), (int) ((slideOffset + 1) * 242)));
        }
    };

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createDealersModule(this);
    }

    MapFactory mapConfig;
    DealerMapFragment viewModel;
    AppStatusChecker mapAnalytics;

    DealersScreenRouter navigator;

    @Override protected int getLayoutResId() {
        return LayoutIds.activity_dealers_on_map_honda;
    }

    @Override protected boolean hasToolbar() {
        return false;
    }

    @Override public void onBackPressed() {
        // The presenter is told first, then the default back handling finishes the activity.
        viewModel.onBack();

        super.onBackPressed();
    }

    protected void updateFavoriteIcon(boolean isFavorite) {
        favoriteIcon.setImageDrawable(isFavorite ? ContextCompat.getDrawable(this, DrawableIds.ic_favorite)
                : ContextCompat.getDrawable(this, DrawableIds.ic_not_favorite));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);

        DealerBinding2 binding = DataBindingUtil.bind(getContentView());

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(ViewIds.infoPanel));


        // Starts hidden so nothing shows until the presenter's stream asks for it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        favoriteIcon = (ImageView) findViewById(ViewIds.favorite_icon);
        favoriteIcon.setOnClickListener(v -> viewModel.updateFavoriteState());

        // skip(1) ignores the first value from the visibility stream, so the starting state does
        // not open or close the sheet. The favorite stream is not switched to the main thread
        // here.
        registerDisposable(viewModel.getDealerInfoVisibleSubject().skip(1L)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setSheetExpanded),
                viewModel.isFavorite()
                        .subscribe(this::updateFavoriteIcon));


        mapView = (BaseMapView) findViewById(ViewIds.map);
        mapView.setOnMapInitializedListener(viewModel);
        // The map is attached with mapConfig before the presenter receives both the view and that
        // config.
        mapView.attachMapWithOptions(getSupportFragmentManager(), mapConfig);
        viewModel.setMap(mapView, mapConfig);

        binding.setDealer(viewModel);
        registerViewModel(viewModel);

        setToolbar((Toolbar) binding.divider);
        setToolbarBackButton();

        Bundle extras = getIntent().getExtras();

        boolean isForSelect = false;

        DealerShort preselectedDealer = null;

        if (extras != null) {
            if (extras.containsKey("payload")) {
                preselectedDealer = (DealerShort) extras.getSerializable("payload");
            }
            // getBoolean returns false when the extra is missing, so the default is normal mode,
            // not select mode.
            isForSelect = extras.getBoolean("IS_FOR_SELECT");
        }

        DealerSearchInfo dealerSearchInfo;
        if (extras != null && extras.containsKey("SEARCH_INFO")) {
            dealerSearchInfo = (DealerSearchInfo) extras.getSerializable("SEARCH_INFO");
        } else {
            // Without SEARCH_INFO an empty DealerSearchInfo is used, so the presenter never
            // receives null search info.
            dealerSearchInfo = new DealerSearchInfo();
        }

        viewModel.initWithPreselectedDealer(preselectedDealer, isForSelect, dealerSearchInfo);
        // Select mode shows the right panel and hides the left one; normal mode does the reverse.
        binding.leftPanel.setVisibility(isForSelect ? View.GONE : View.VISIBLE);
        binding.rightPanel.setVisibility(isForSelect ? View.VISIBLE : View.GONE);
    }
}
