/*
 * Builds the vehicle dashboard screen by overriding three steps of the shared DashboardFragment.
 * setupIndicators fills a three-column grid with indicator cards, each drawn by a delegate chosen
 * by its view-state class, and each tap opens a detail view through the view model.
 * createItemWidthProvider supplies the cell width those delegates use, computed from the adapter's
 * current item count. bindCarStatus either binds the ten tire, window, trunk and sunroof
 * indicators or hides them, depending on whether the car is parked.
 */
package com.prisator.dashboard.fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.EulaListAdapter;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.features.dashboard.DashboardIndicatorType;
import com.ralvadex.dm.lib.features.dashboard.fragments.DashboardFragment;
import com.ralvadex.dm.lib.features.dashboard.indicator.CarStatusCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.EvBatteryCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.VoltageIndicator;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCarIndicatorView;
import com.ralvadex.dm.lib.features.dashboard.ui.IndicatorViewBinder;
import com.ralvadex.dm.lib.features.dashboard.ui.WidthBinder;
import com.prisator.dashboard.viewstates.HondaDashboardFuelLevelViewState;
import com.prisator.mapbox.R;

import javax.inject.Provider;

public class HondaDashboardFragment extends DashboardFragment {

    /**
     * Replaces the base indicator list setup, and stores the new adapter in the inherited
     * indicatorsAdapter field, which the width provider reads later.
     */
    @Override
    protected void setupIndicators(View view) {
        RecyclerView indicatorList = view.findViewById(R.id.dashboardCarIndicatorsFixed);
        int padding = (int) getResources().getDimension(R.dimen.offset_4);
        indicatorList.setPadding(padding, 0, padding, 0);
        // The column count of 3 here matches the divisor of 3 in the width provider, so changing
        // one means changing the other.
        indicatorList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        indicatorList.setNestedScrollingEnabled(true);
        // With splitting disabled, a multi-finger touch is not spread across several indicator
        // cells at once, so two cards cannot be tapped together.
        indicatorList.setMotionEventSplittingEnabled(false);
        // The adapter must be assigned before the width provider's get() runs, because get() calls
        // indicatorsAdapter.getItemCount().
        indicatorsAdapter = new EulaListAdapter();

        // One provider instance is shared by every delegate below, so all cells get the same width
        // for a given item count.
        Provider<Integer> widthProvider = createItemWidthProvider();
        // The general binder is registered first; each WidthBinder after it handles one view-state
        // class with its own layout and tap target.
        indicatorsAdapter.addDelegate(new IndicatorViewBinder(getContext(), widthProvider, getViewModel()));

        // Taps on the fuel-level card open the detail screen for
        // DashboardIndicatorType.evBatteryCapacity through the view model.
        indicatorsAdapter.addDelegate(new WidthBinder<HondaDashboardFuelLevelViewState>(HondaDashboardFuelLevelViewState.class, getContext(),
                com.bbenterprise.myhonda.R.layout.layout_fuel_level_indicator, widthProvider,
                (v) -> getViewModel().open(v, DashboardIndicatorType.evBatteryCapacity))
        );

        indicatorsAdapter.addDelegate(new WidthBinder<VoltageIndicator>(VoltageIndicator.class, getContext(),
                R.layout.layout_voltage_indicator, widthProvider,
                (v) -> getViewModel().open(v, DashboardIndicatorType.evBatteryCapacity))
        );

        indicatorsAdapter.addDelegate(new WidthBinder<EvBatteryCard>(EvBatteryCard.class, getContext(),
                R.layout.layout_voltage_indicator, widthProvider,
                (v) -> getViewModel().open(v, DashboardIndicatorType.evBatteryLevelPercents))
        );

        // The adapter is attached only after every delegate is registered, so the first layout
        // pass can already resolve each item type.
        indicatorList.setAdapter(indicatorsAdapter);
    }

    /**
     * Returns a provider whose get() recalculates the cell width on each call, because the result
     * depends on how many items the adapter currently holds.
     */
    @Override
    protected Provider<Integer> createItemWidthProvider() {
        return new Provider<Integer>() {
            // Screen width and item margin are read once, when the provider is created, so
            // getContext() must be non-null at that moment; later screen-size changes are not
            // picked up.
            private int screenWidth = ViewUtils.getScreenWidth(getContext());
            private int itemMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dashboard_item_margin);

            // Width of a single cell in the three-column grid
            @Override
            public Integer get() {
                int count = indicatorsAdapter.getItemCount();
                if (count < 3) {
                    // With fewer than three items, eight margins are removed before dividing, e.g.
                    // width 1080 and margin 12 give (1080 - 96) / 3 = 328.
                    return (screenWidth - itemMargin * 8) / 3;
                }
                // From three items up, the margin total grows with the count, e.g. 4 items, width
                // 1080, margin 12 give (1080 - 60 - 12) / 3 = 336; integer division drops any
                // remainder.
                return (screenWidth - (count + 1) * itemMargin - itemMargin) / 3;
            }
        };
    }

    /**
     * Each indicator view is looked up by id in rootView, so rootView must be the layout that
     * holds the car diagram.
     */
    @Override
    protected void bindCarStatus(View rootView, CarStatusCard data) {
        // When parked, each of the ten views is cast to DashboardCarIndicatorView and bound to the
        // matching tire or opening field of the card.
        if (data.parked) {
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.topLeftTireIndicator), data.leftFrontTire);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.bottomLeftTireIndicator), data.leftRearTire);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.topRightTireIndicator), data.rightFrontTire);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.bottomRightTireIndicator), data.rightRearTire);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.topLeftWindowIndicator), data.driverWindowOpen);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.topRightWindowIndicator), data.passengerWindowOpen);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.bottomLeftWindowIndicator), data.leftRearWindowOpen);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.bottomRightWindowIndicator), data.rightRearWindowOpen);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.trunkWindowIndicator), data.trunkWindowOpen);
            bindIndicator((DashboardCarIndicatorView)rootView.findViewById(R.id.sunroofWindowIndicator), data.sunroofOpen);
        } else {
            // Hide indicators if parked is false
            View view = rootView.findViewById(R.id.topLeftTireIndicator);
            // The null checks let this branch run on layouts that lack some of these views; a
            // missing id is skipped and the rest are still hidden.
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.bottomLeftTireIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.topRightTireIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.bottomRightTireIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.topLeftWindowIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.topRightWindowIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.bottomLeftWindowIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.bottomRightWindowIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.trunkWindowIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            view = rootView.findViewById(R.id.sunroofWindowIndicator);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
