/*
 * Runs the vehicle dashboard screen. It polls device information for the selected vehicle and
 * turns each response into card and indicator objects, which it publishes through observable
 * fields for data binding. It also reverse-geocodes the device location and pins it on the map.
 * init() starts the poll and each result goes to initUI, which calls updateIndicators and
 * handleLocation; handleLocation then calls updateLocation and centerMap. stop() or the next
 * init() ends the poll. lastLocation is shared between handleLocation and centerMap, so a pin
 * appears only after a location has arrived and setMap has supplied an initialized map. The open
 * methods navigate to an indicator's detail screen and log analytics events.
 */
package com.ralvadex.dm.lib.features.dashboard;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.ColorResources;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourcePair;
import app.ui.geo.Geocoder;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.core2.AppPreferences;
import app.core2.MeasurementConverter;
import app.core2.SettableValue;
import app.ui.base2.BaseViewModel;
import app.device.settings.SettingsApi;
import app.scorechart.ScoreHelper;
import app.scorechart.StatisticsRepository;
import devicestate.ui.AuthAwareHandler;
import devicestate.ui.DeviceFeedFormatter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.listener.OnMapInitializedListener;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.indicator.BaseIndicator;
import com.ralvadex.dm.lib.features.dashboard.indicator.CarStatusCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.DashboardIndicator;
import com.ralvadex.dm.lib.features.dashboard.indicator.EvBatteryCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.HealthCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.MovingIndicator;
import com.ralvadex.dm.lib.features.dashboard.indicator.StatisticsCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.VoltageIndicator;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardController;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.DeviceStatistics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DashboardViewModel extends BaseViewModel implements OnMapInitializedListener {
  public Geocoder geocodingApi;
  public RccApi apiRemoto;
  public AnalyticsTracker analytics;
  public MeasurementConverter valuesConverter;
  public StatisticsRepository scoreStore;

  public DashboardFeatureToggle dashboardFeatureToggle;

  public DashboardController wizard;

  public ScreenPresenter router;
  protected final UserStore userStore;

  protected BaseMapView mapView;
  protected MapFactory mapPresenter;

  private final SettingsApi trackingSource;

  /**
   * Last non-null location received while the device was neither connecting nor untracked;
   * centerMap reads it, and it stays null until such a response arrives.
   */
  protected DeviceLocation lastLocation;

  /**
   * Holds the current polling subscription so that stop() and a repeated init() can end it before
   * a new one starts.
   */
  protected Disposable informationDisposable;
  protected UiMessenger displayHelper;

  public final ObservableBoolean speedVisible = new ObservableBoolean(false);

  public ObservableField<HealthCard> observableHealthCheck = new ObservableField<>();

  public ObservableField<CarStatusCard> observableDoors = new ObservableField<>();

  public ObservableField<List<DashboardIndicator>> observableFixedIndicators = new ObservableField<>();

  public ObservableField<MovingIndicator> observableLocation = new ObservableField<>();

  public ObservableField<StatisticsCard> observableDrivingEfficiency = new ObservableField<>();

  /**
   * Overflow indicators beyond the fixed ones, exposed through getExpandableIndicators(); it stays
   * unset until a response with sensors arrives, because the constructor passes null sensors.
   */
  private final SettableValue<List<DashboardIndicator>> expandableIndicators = new SettableValue<>();
  /**
   * Starts at false so the toggle in onShowMoreIndicatorsClicked always has a non-null value to
   * negate.
   */
  private final SettableValue<Boolean> indicatorsExpanded = new SettableValue<>(false);

  private AppConfig appConfig;

  /**
   * A BehaviorSubject replays its latest value, so a view that subscribes late still learns
   * whether the location block is hidden.
   */
  protected final io.reactivex.subjects.BehaviorSubject<Boolean> hideLocationBlock = io.reactivex.subjects.BehaviorSubject.create();

  public ObservableBoolean isRefreshing = new ObservableBoolean(false);

  public DashboardViewModel(
      BaseActivity baseActivity, UserStore userStore, UiMessenger displayHelper, AppConfig appConfig, SettingsApi trackingSource) {
    super(baseActivity);
    this.userStore = userStore;
    this.displayHelper = displayHelper;
    this.appConfig = appConfig;
    this.trackingSource = trackingSource;

    // Placeholder cards built without device data, so the bound layout has non-null values before
    // the first poll result.
    observableHealthCheck.set(new HealthCard(baseActivity, userStore));
    observableDoors.set(new CarStatusCard(baseActivity, displayHelper));
    observableLocation.set(new MovingIndicator(baseActivity));
    observableDrivingEfficiency.set(new StatisticsCard(baseActivity));

    // Null state and sensors give an empty fixed list and leave the expandable list unset.
    updateIndicators(getContext(), displayHelper, null, null);
  }

  // The first six indicators are always shown, the rest only when expanded.
  protected void updateIndicators(Context context, UiMessenger displayHelper,
      DeviceState.SensorsState sensorsState, DeviceSensors sensors) {
    List<DashboardIndicator> indicators;
    // Any state other than Tracked, including null, yields no indicators at all.
    if (sensorsState == DeviceState.SensorsState.Tracked) {
      indicators = createIndicators(context, displayHelper, sensors);
    } else {
      indicators = new ArrayList<>();
    }

    // subList returns a view over the same list, not a copy. With 9 indicators the fixed list
    // holds positions 0 to 5 and the expandable list holds 6 to 8; with 4 indicators all are fixed
    // and the expandable list is empty.
    List<DashboardIndicator> indicatorsFixed =
        indicators.size() > 6 ? indicators.subList(0, 6) : indicators;
    observableFixedIndicators.set(indicatorsFixed);

    if (sensors != null) {
      List<DashboardIndicator> expandable =
          indicators.size() > 6 ? indicators.subList(6, indicators.size()) : new ArrayList<>();
      expandableIndicators.setValue(expandable);
    }
  }

  public void enableLocationTracking() {
    // Clears the persisted hidden flag so that handleLocation stops hiding the location block for
    // this reason.
    AppPreferences.setLocationTrackingMessageHidden(getContext(), false);

    registerDisposable(trackingSource.setNotifications(true)
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnComplete(() -> {
                    // Copies the current indicator so its address is kept and only the state
                    // changes to connecting; setting a new object makes the observable field
                    // notify its bindings.
                    MovingIndicator movingIndicator = new MovingIndicator(observableLocation.get());
                    movingIndicator.setMovingState(DeviceState.MovingState.ConnectingWithDevice);
                    observableLocation.set(movingIndicator);
                  })
                  .subscribe(() -> {
                  }, e -> {
                  }));
  }

  protected void centerMap() {
    // Does nothing until setMap has supplied a map that reports itself initialized and a location
    // has arrived.
    if (mapView != null && mapView.isInitialized()) {
      if (lastLocation != null) {
        // Clearing first keeps a single parking pin on the map after repeated polls.
        mapView.clearMarkers();
        Marker.MarkerBuilder markerBuilder = new Marker.MarkerBuilder<>(mapPresenter.getMarkerDelegate());
        markerBuilder.setPosition(lastLocation.getLatLng());
        markerBuilder.setIcon(AppCompatResources.getDrawable(getContext(), DeviceFeedFormatter.PIN_PARKING_ICON));
        markerBuilder.setAnchor(Anchor.CENTER);
        mapView.addMarker(markerBuilder.build());
        mapView.animateCenterZoom(lastLocation.getLatLng(), 14);
      }
    }
  }

  public Observable<List<DashboardIndicator>> getExpandableIndicators() {
    return expandableIndicators;
  }

  public Observable<Boolean> getHideLocationBlockObservable() {
    return hideLocationBlock;
  }

  public Observable<Boolean> getIndicatorsExpandedState() {
    return indicatorsExpanded;
  }

  public Spanned getLocationTrackingMessage() {
    // The full subtitle is a format string that receives the highlighted subtitle as its argument.
    String locationMessageFullResourceId =
        getString(ResourceIds.opt_out_disabled_notification_dashboard_full_subtitle);
    String locationMessageHighlightedResourceId =
        getString(ResourceIds.opt_out_disabled_notification_dashboard_highlighted_subtitle);

    String message = String.format(Locale.getDefault(), locationMessageFullResourceId,
        locationMessageHighlightedResourceId);
    // The formatted message must contain the highlighted text for indexOf to find it. The colored
    // span runs from there to the end of the message, so any text after the inserted part is
    // colored too.
    final int startIndex = message.indexOf(locationMessageHighlightedResourceId);
    final int endIndex = message.length();

    SpannableString spannableString = new SpannableString(message);
    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.txt_brand)), startIndex, endIndex,
        0);

    return spannableString;
  }

  public void hideLocationTrackingMessage() {
    AppPreferences.setLocationTrackingMessageHidden(getContext(), true);

    // Persisting the flag makes later handleLocation calls keep the block hidden while the device
    // is untracked.
    hideLocationBlock.onNext(true);
  }

  public void init() {
    // Ends any earlier poll so that repeated calls, as from onRefresh, do not run several polls at
    // once.
    if (informationDisposable != null && !informationDisposable.isDisposed()) {
      informationDisposable.dispose();
    }

    // Device information is polled every 30 seconds.
    Observable<DeviceInformation> apiRequest = userStore.getSelectedVehicleState()
                              .switchMap(state -> {
                                if (state.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
                                  // An expired proof of ownership ends the stream with an error
                                  // instead of polling, and the handler then shows the
                                  // proof-of-ownership notification.
                                  return Observable.error(new ProofOfOwnershipExpiredException());
                                } else {
                                  // Because the interval starts at 0 seconds, the first request
                                  // goes out immediately rather than after 30 seconds.
                                  return Observable.interval(0L, 30L, TimeUnit.SECONDS)
                                      .flatMap(timer ->
                                          apiRemoto.deviceInformationOn(userStore.getSelectedDeviceNumber(), ScoreHelper.getDefaultPeriod()))
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .doOnError(err -> {
                                        // The refresh spinner is cleared on the first result or
                                        // failure, whichever comes first.
                                        isRefreshing.set(false);
                                      })
                                      .doOnNext(info -> {
                                        isRefreshing.set(false);
                                      });
                                }
                              })
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

    AuthAwareHandler<DeviceInformation> handler = new AuthAwareHandler<DeviceInformation>(getBaseActivity()) {
          @Override public void onNext(DeviceInformation info) {
            // The activation date is stored before the UI is built, so score data read during
            // initUI already sees it.
            scoreStore.setActivationDate(info.getState().getActivationDate());
            initUI(info);
          }

          @Override public void onError(Throwable e) {
            // The base handler gets the error first; the notification is an extra step only for
            // expired ownership.
            super.onError(e);
            if (e instanceof ProofOfOwnershipExpiredException) {
              wizard.showPooNotification();
            }
          }
        };
    apiRequest.subscribeWith(handler);
    // The handler object itself is kept as the subscription to dispose.
    informationDisposable = (Disposable) handler;
  }

  public void initUI(DeviceInformation state) {
    DeviceSensors sensors = state.getSensors();
    DeviceStatistics statistics = state.getStatistics();
    DeviceState.SensorsState sensorsState = state.getState().getSensorsState();

    // While the device is still connecting, the cards keep their previous values and control moves
    // to the connecting screen.
    if (sensorsState == DeviceState.SensorsState.ConnectingWithDevice) {
      wizard.showConnectingWithDevice();
    } else {
      observableHealthCheck.set(new HealthCard(getContext(), userStore, state.getLastHealthCheck()));
      observableDoors.set(new CarStatusCard(getContext(), displayHelper, sensors, state.getState()));
      // This reads the doors card set just above, so the order matters. Speed shows only when the
      // car is not parked and the moving state is tracked.
      speedVisible.set(!observableDoors.get().parked
          && state.getState().getMovingState() != DeviceState.MovingState.Untracked);

      observableDrivingEfficiency.set(new StatisticsCard(getContext(), displayHelper, statistics));

      // The sensors state here is not ConnectingWithDevice, but indicators appear only when it is
      // Tracked.
      updateIndicators(getContext(), displayHelper, sensorsState, sensors);

      handleLocation(state.getLocation(), state.getState().getMovingState());
    }
  }

  @Override
  public void onMapInitialized() {
    // The 300 ms delay gives the map time to settle before centerMap checks isInitialized.
    new Handler().postDelayed(this::centerMap, 300);
  }

  public void onRefresh() {
    // Set before init() restarts polling; the next result or error clears it.
    isRefreshing.set(true);

    init();
  }

  public void onShowMoreIndicatorsClicked() {
    // Flips the current value and emits it to subscribers of getIndicatorsExpandedState().
    indicatorsExpanded.setValue(!indicatorsExpanded.getValue());
  }

  public void open(ObservableField field) {
    // The field's content must be a BaseIndicator, or this cast throws.
    ScreenData screenData = ((BaseIndicator) field.get()).getDetailScreen();
    if (screenData != null) {
      // Navigation happens before logging, and a screen key that matches none of the branches
      // below is navigated to without an analytics event.
      router.navigateToScreen(screenData);

      // The health check key is compared as a literal string, while the other keys come from the
      // dashboard feature.
      if (screenData.key.equals("KEY_HEALTH_CHECK")) {
        analytics.logEvent(ResourceIds.Dashboard_Main_HealthCheckBlockPushed);
      }
      else if (screenData.key.equals(ServiceLocator.dashboardFeature.KEY_DRIVING_EFFICIENCY)) {
        analytics.logEvent(ResourceIds.Dashboard_Main_DrivingScoreBlockPushed);
      }
      else if (screenData.key.equals(ServiceLocator.dashboardFeature.KEY_MAP)) {
        analytics.logEvent(ResourceIds.Dashboard_Main_MapPushed);
      }
    }
  }

  public void openHealthCheck() {
    // open() logs this same event again when the detail screen's key is KEY_HEALTH_CHECK.
    analytics.logEvent(ResourceIds.Dashboard_Main_HealthCheckBlockPushed);
    open(observableHealthCheck);
  }

  public void setMap(BaseMapView map, MapFactory presenter) {
    mapView = map;
    mapPresenter = presenter;
  }

  public void stop() {
    if (informationDisposable != null && !informationDisposable.isDisposed()) {
      informationDisposable.dispose();
    }
  }

  public void open(BaseIndicator indicator, DashboardIndicatorType indicatorType) {
    ScreenData screenData = indicator.getDetailScreen();
    if (screenData != null) {
      router.navigateToScreen(screenData);

      // Events are logged only for the indicator detail screen and only for four indicator types;
      // other types navigate silently.
      if (screenData.key.equals(ServiceLocator.dashboardFeature.KEY_INDICATOR)) {
        if (indicatorType == DashboardIndicatorType.outsideTemperature) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.OuterTemp)});
        }
        else if (indicatorType == DashboardIndicatorType.unitTemperature) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.InnerTemp)});
        }
        else if (indicatorType == DashboardIndicatorType.fuelLevelLiters) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.Fuel)});
        }
        else if (indicatorType == DashboardIndicatorType.evBatteryCapacity) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.Battery)});
        }
      }
    }
  }

  protected List<DashboardIndicator> createIndicators(Context context, UiMessenger uiMessenger,
      DeviceSensors sensors) {
    List<DashboardIndicator> indicators = new ArrayList<>();

    // Indicators keep the order of the configured list; entries for which createIndicator returns
    // null are skipped.
    for (CarIndicator indicator : appConfig.getDashboardFeatureToggle().getCarIndicators()) {
      DashboardIndicator dashboardIndicator = createIndicator(indicator, context, uiMessenger, sensors);
      if (dashboardIndicator != null) {
        indicators.add(dashboardIndicator);
      }
    }

    return indicators;
  }

  protected DashboardIndicator createIndicator(CarIndicator indicator, Context context, UiMessenger uiMessenger,
      DeviceSensors sensors) {
    switch (indicator.getName()) {
      // The switch has no break statements. When getBoxCustomIcon() is true, voltage falls through
      // to the next case, whose identical check also fails, and on to default. Boxes with custom
      // icons therefore always get a generic DashboardIndicator.
      case voltage:
        if (!indicator.getBoxCustomIcon()) {
          if (sensors != null) {
            return VoltageIndicator.create(context, uiMessenger, sensors, indicator);
          } else {
            // Without sensors, each factory builds a placeholder that uses only the context.
            return VoltageIndicator.create(context);
          }
        }
      case evBatteryLevelPercents:
        if (!indicator.getBoxCustomIcon()) {
          if (sensors != null) {
            return EvBatteryCard.create(context, uiMessenger, sensors, indicator);
          } else {
            return EvBatteryCard.create(context);
          }
        }
      default:
        if (sensors != null) {
          return DashboardIndicator.create(context, uiMessenger, sensors, indicator);
        } else {
          return DashboardIndicator.create(context);
        }
    }
  }

  public void open(DashboardIndicator indicator) {
    DashboardIndicatorType type = indicator.getType();

    ScreenData screenData = indicator.getDetailScreen();
    if (screenData != null) {
      router.navigateToScreen(screenData);

      if (screenData.key.equals(ServiceLocator.dashboardFeature.KEY_INDICATOR)) {
        if (type == DashboardIndicatorType.outsideTemperature) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.OuterTemp)});
        }
        else if (type == DashboardIndicatorType.unitTemperature) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.InnerTemp)});
        }
        else if (type == DashboardIndicatorType.fuelLevelLiters) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.Fuel)});
        }
        else if (type == DashboardIndicatorType.evBatteryCapacity) {
          analytics.logEvent(ResourceIds.Dashboard_Main_IndicatorPushed,
              new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.Battery)});
        }
      }
    }
  }

  protected void updateLocation(LatLng latLng, DeviceState.MovingState movingState) {
    // A missing position shows the literal text "Error" in place of an address.
    if (latLng == null) {
      observableLocation.set(new MovingIndicator(getContext(), "Error"));
    } else {
      registerDisposable(
          geocodingApi.address(latLng)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(address -> {
                MovingIndicator movingIndicator = new MovingIndicator(getContext(), address);
                movingIndicator.setMovingState(movingState);
                observableLocation.set(movingIndicator);
              }, e -> {
              })
      );
    }
  }

  protected void handleLocation(DeviceLocation location, DeviceState.MovingState movingState) {
    // For connecting or untracked devices the last shown address is kept and only the state
    // changes; lastLocation and the map are not touched.
    if (movingState == DeviceState.MovingState.ConnectingWithDevice
        || movingState == DeviceState.MovingState.Untracked) {
      MovingIndicator movingIndicator = new MovingIndicator(observableLocation.get());
      movingIndicator.setMovingState(movingState);
      observableLocation.set(movingIndicator);
    } else {
      // A null location in any other state changes nothing, so the previous pin and address
      // remain.
      if (location != null) {
        lastLocation = location;

        updateLocation(lastLocation.getLatLng(), movingState);
        centerMap();
      }
    }

    boolean isGuestVehicle = userStore.getVehicleById(userStore.getStoredToken()).getAccessType()
        == UserVehicle.AccessType.GUEST;
    // The block is hidden only while the device is untracked and either the vehicle has guest
    // access or the user dismissed the tracking message. For example, an untracked owner vehicle
    // with the message not dismissed emits false and the block stays visible.
    hideLocationBlock.onNext(movingState == DeviceState.MovingState.Untracked && (isGuestVehicle
        || AppPreferences.isLocationTrackingMessageHidden(getContext())));
  }
}
