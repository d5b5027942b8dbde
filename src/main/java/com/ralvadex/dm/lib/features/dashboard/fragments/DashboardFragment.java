/*
 * Builds the home screen from the dashboard configuration. onViewCreated inflates one data-bound
 * block per enabled, permitted section, then wires the indicator grid and the car status marks
 * found inside those blocks. Both follow observable fields of the shared view model through
 * property callbacks that are added in onViewCreated, run once for the current value and removed
 * in onDestroyView. onStart and onStop bracket the view model's init and stop calls.
 */
package com.ralvadex.dm.lib.features.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ScreenPresenter;
import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.text.util.ViewUtils;
import app.ui.base.BaseFragment;
import app.ui.binding.DashboardBinding3;
import app.ui.geo.Geocoder;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.FeatureToggle;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.DashboardFeatureToggle;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.indicator.CarStatusCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.DashboardIndicator;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCarIndicatorView;
import com.ralvadex.dm.lib.features.dashboard.ui.IndicatorViewBinder;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.models.TirePressure;
import com.ralvadex.dm.lib.features.rcc.models.TirePressureInfo;

import app.ui.adapter.EulaListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The home screen: the sections of the dashboard feature toggle in their configured order (health
 * check, my car, indicators, location, driving efficiency), each bound to the dashboard view
 * model. Device information is polled while the screen is started.
 */
public class DashboardFragment extends BaseFragment {

    MapFactory mapPresenter;
    UserStore userStore;
    ScreenPresenter screenPresenter;
    Geocoder geocoder;
    DashboardViewModel viewModel;
    UiMessenger uiMessenger;
    AppConfig appConfig;

    /**
     * Created by setupIndicators only when the view holds the indicator list. It stays null
     * otherwise, which showIndicators checks.
     */
    protected EulaListAdapter indicatorsAdapter;

    /**
     * Kept as fields so that onDestroyView can remove these same callback objects from the view
     * model's observables.
     */
    private Observable.OnPropertyChangedCallback indicatorsCallback;
    private Observable.OnPropertyChangedCallback carStatusCallback;

    public DashboardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);

        DashboardBinding3 binding = DataBindingUtil.bind(view);
        binding.setPresenter(viewModel);
        // Pull-to-refresh goes straight to the view model's onRefresh.
        binding.swipeRefresh.setOnRefreshListener(viewModel::onRefresh);

        // Sections are inflated first because setupIndicators looks up the indicator list in the
        // finished view. When no added block provides the list, that lookup returns null and the
        // grid is skipped.
        addSections(LayoutInflater.from(getContext()), view.findViewById(ViewIds.blocks));
        setupIndicators(view);

        indicatorsCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the current value instead of using sender or propertyId, so any change
                // notification re-renders the full list.
                showIndicators(viewModel.observableFixedIndicators.get());
            }
        };
        viewModel.observableFixedIndicators.addOnPropertyChangedCallback(indicatorsCallback);
        // The callback fires only on later changes, so the current list is shown once here by
        // hand.
        showIndicators(viewModel.observableFixedIndicators.get());

        carStatusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // getView() may already be null when a change arrives, and a null card is skipped,
                // so bindCarStatus always gets both a view and data.
                if (getView() != null && viewModel.observableDoors.get() != null) {
                    bindCarStatus(getView(), viewModel.observableDoors.get());
                }
            }
        };
        viewModel.observableDoors.addOnPropertyChangedCallback(carStatusCallback);
        // The same one-time catch-up as for the indicators, for a car status card that is already
        // present.
        if (viewModel.observableDoors.get() != null) {
            bindCarStatus(view, viewModel.observableDoors.get());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // init and stop pair up across onStart and onStop. stop runs before super.onStop.
        viewModel.init();
    }

    @Override
    public void onStop() {
        viewModel.stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // After both callbacks are removed, the view model no longer calls back into the destroyed
        // view.
        viewModel.observableFixedIndicators.removeOnPropertyChangedCallback(indicatorsCallback);
        viewModel.observableDoors.removeOnPropertyChangedCallback(carStatusCallback);
        super.onDestroyView();
    }

    /**
     * Adds one bound block per enabled section of the dashboard configuration.
     */
    protected void addSections(LayoutInflater inflater, LinearLayout container) {
        // A view without the blocks container gets no sections.
        if (container == null) {
            return;
        }
        DashboardFeatureToggle toggle = appConfig.getDashboardFeatureToggle();
        for (FeatureToggle section : toggle.getSections()) {
            // Sections keep the toggle's order. A section that is disabled, or that the current
            // user state has no access to, is skipped.
            if (!section.isEnabled() || !section.hasAccess(userStore.getUserState())) {
                continue;
            }
            int layout = getSectionLayout(section.getTitle());
            // A title with no known layout maps to 0 and is skipped instead of failing.
            if (layout == 0) {
                continue;
            }
            // Each block is inflated without attaching and then added explicitly, so blocks land
            // at the end of the container in section order. Every block gets the same view model
            // as its viewModel variable.
            ViewDataBinding sectionBinding = DataBindingUtil.inflate(inflater, layout, container, false);
            sectionBinding.setVariable(BindingIds.viewModelId, viewModel);
            container.addView(sectionBinding.getRoot());
        }
    }

    protected int getSectionLayout(String section) {
        // The switch compares titles with equals, so a null title throws NullPointerException
        // here.
        switch (section) {
            case DashboardFeatureToggle.SECTION_HEALTH_CHECK:
                return LayoutIds.dashboard_health;
            case DashboardFeatureToggle.SECTION_CAR_INFO:
                return LayoutIds.dashboard_my_car;
            case DashboardFeatureToggle.SECTION_CAR_INDICATORS:
                return LayoutIds.dashboard_car_indicators_fixed;
            case DashboardFeatureToggle.SECTION_LOCATION:
                return LayoutIds.dashboard_car_location;
            case DashboardFeatureToggle.SECTION_DRIVING_EFFICIENCY:
                return LayoutIds.dashboard_driving_efficiency;
            default:
                return 0;
        }
    }

    /**
     * Three indicators per row; tapping one opens its detail screen.
     */
    protected void setupIndicators(View view) {
        RecyclerView indicatorList = view.findViewById(ViewIds.dashboardCarIndicatorsFixed);
        if (indicatorList == null) {
            return;
        }
        // Three columns, matching the third-of-screen width the item provider returns; nested
        // scrolling is turned off for the grid.
        indicatorList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        indicatorList.setNestedScrollingEnabled(false);
        indicatorsAdapter = new EulaListAdapter();
        // The binder gets the width provider and this fragment's view model, and it is the only
        // delegate added to the adapter.
        indicatorsAdapter.addDelegate(new IndicatorViewBinder(getContext(), createItemWidthProvider(), getViewModel()));
        indicatorList.setAdapter(indicatorsAdapter);
    }

    protected Provider<Integer> createItemWidthProvider() {
        return new Provider<Integer>() {
            // Screen width is read once, when the provider is made. Each get returns a third of it
            // by integer division: 1080 gives 360, and 1081 also gives 360.
            private final int screenWidth = ViewUtils.getScreenWidth(getContext());

            @Override
            public Integer get() {
                return screenWidth / 3;
            }
        };
    }

    protected void showIndicators(List<DashboardIndicator> indicators) {
        if (indicatorsAdapter != null) {
            // The list is copied so the adapter never holds the view model's own list. A null list
            // becomes an empty one, which clears the grid.
            indicatorsAdapter.setItems(indicators != null ? new ArrayList<>(indicators) : new ArrayList<>());
            indicatorsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tire and window marks around the car picture, shown only while the car is parked.
     */
    protected void bindCarStatus(View rootView, CarStatusCard data) {
        // All ten marks are listed so the not-parked branch can hide every one of them in a loop.
        int[] ids = {ViewIds.topLeftTireIndicator, ViewIds.bottomLeftTireIndicator, ViewIds.topRightTireIndicator,
                ViewIds.bottomRightTireIndicator, ViewIds.topLeftWindowIndicator, ViewIds.topRightWindowIndicator,
                ViewIds.bottomLeftWindowIndicator, ViewIds.bottomRightWindowIndicator, ViewIds.trunkWindowIndicator,
                ViewIds.sunroofWindowIndicator};
        // When the car is not parked, all marks are hidden and binding is skipped, whatever the
        // tire or window data says.
        if (!data.parked) {
            for (int id : ids) {
                View view = rootView.findViewById(id);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
            return;
        }
        // The overload is chosen by argument type: TirePressureInfo for the four tires, boolean
        // for the windows, trunk and sunroof.
        bindIndicator(rootView.findViewById(ViewIds.topLeftTireIndicator), data.leftFrontTire);
        bindIndicator(rootView.findViewById(ViewIds.bottomLeftTireIndicator), data.leftRearTire);
        bindIndicator(rootView.findViewById(ViewIds.topRightTireIndicator), data.rightFrontTire);
        bindIndicator(rootView.findViewById(ViewIds.bottomRightTireIndicator), data.rightRearTire);
        bindIndicator(rootView.findViewById(ViewIds.topLeftWindowIndicator), data.driverWindowOpen);
        bindIndicator(rootView.findViewById(ViewIds.topRightWindowIndicator), data.passengerWindowOpen);
        bindIndicator(rootView.findViewById(ViewIds.bottomLeftWindowIndicator), data.leftRearWindowOpen);
        bindIndicator(rootView.findViewById(ViewIds.bottomRightWindowIndicator), data.rightRearWindowOpen);
        bindIndicator(rootView.findViewById(ViewIds.trunkWindowIndicator), data.trunkWindowOpen);
        bindIndicator(rootView.findViewById(ViewIds.sunroofWindowIndicator), data.sunroofOpen);
    }

    /**
     * An open window is shown with the warning mark, a closed one is hidden.
     */
    protected void bindIndicator(DashboardCarIndicatorView view, boolean open) {
        if (view == null) {
            return;
        }
        view.setVisibility(open ? View.VISIBLE : View.GONE);
        // The warning image is set whatever the state, so a mark hidden now already has it when it
        // is shown later.
        view.getIndicatorImage().setImageResource(DrawableIds.bg_car_window_warning);
    }

    /**
     * A tire without data is hidden; otherwise its pressure is shown with a good or bad mark.
     */
    protected void bindIndicator(DashboardCarIndicatorView view, TirePressureInfo tire) {
        if (view == null) {
            return;
        }
        // A tire object with no absolute pressure is treated like a missing tire.
        if (tire == null || tire.getTirePressureAbsolute() == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        TirePressure.StatusType status = tire.getTirePressureStatus();
        // LOW, ALERT and FAULT count as bad. Any other status, including null, shows the good
        // image.
        boolean bad = status == TirePressure.StatusType.LOW || status == TirePressure.StatusType.ALERT
                || status == TirePressure.StatusType.FAULT;
        view.getIndicatorImage().setImageResource(bad ? DrawableIds.ic_tirestatus_bad_list : DrawableIds.ic_tirestatus_good_list);
        // Shows one decimal in the device locale: 2.26 appears as 2.3, or as 2,3 where the comma
        // is the decimal mark.
        view.getTextView().setText(String.format(java.util.Locale.getDefault(), "%.1f", tire.getTirePressureAbsolute()));
    }
}
