/*
 * Drives a map of dealers: it loads dealers for the user's location, draws them as clustered
 * markers and tracks one selected dealer, keeping its info panel, favorite flag and marker icon in
 * step. Loading and map readiness can finish in either order. Both the success path of initDealers
 * and onMapInitialized therefore lead into init, which does the dealer work only once dealers are
 * loaded and the map reports it is initialized. The selection lives in selectedDealer, which the
 * renderer, the marker updater and the share, route and open actions all read. Completed favorite
 * toggles set favoritesChanged, which onBack reports back to the caller.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.CameraPosition;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.MapMarker;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.Anchor;
import com.ralvadex.dm.lib.commons.map.CameraMoveReason;
import com.ralvadex.dm.lib.commons.map.LatLngBoundsBuilder;
import com.ralvadex.dm.lib.commons.map.listener.OnMapInitializedListener;
import com.ralvadex.dm.lib.commons.map.listener.OnCameraMoveListener;
import com.ralvadex.dm.lib.commons.map.cluster.Cluster;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterManager;
import com.ralvadex.dm.lib.commons.map.cluster.algo.DefaultAlgorithm;
import com.ralvadex.dm.lib.commons.map.cluster.render.DefaultMapRenderer;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerShareHelper;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.text.util.AppUtils;
import app.image.ImageLoader;
import app.image.ResourceImageLoader;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.guest.data.CarDataSource;
import app.location.AuthSession;
import serverconfig.sync.AppStatusChecker;

import androidx.databinding.ObservableField;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DealerMapFragment extends BaseViewModel implements OnMapInitializedListener {
    private final ScreenPresenter presenter;

    /**
     * These collaborators are not assigned in this class, so they must be set before the methods
     * that use them run: preferences before getDealers, dealersRepository before any load or
     * favorite toggle, and tracker before share.
     */
    UiMessenger uiHelper;
    AppStatusChecker tracker;
    NscRepository nscRepository;
    AuthSession preferences;
    DealerService2 dealerStorage;
    CarDataSource dealerRepository;
    DealersRepository dealersRepository;

    /**
     * Assigned by setMap; init returns early while it is null, but toMyLocation, hideDealerInfo
     * and showDealerInfo dereference it directly.
     */
    protected BaseMapView map;
    protected MapFactory mapController;

    /**
     * Holds the selection wrapped in a DealerItem; null means no dealer is selected.
     */
    public ObservableField<DealerItem> selectedDealer = new ObservableField<>();

    /**
     * The last non-empty list from initDealers; it stays null until a load succeeds with at least
     * one dealer.
     */
    private List<DealerShort> dealers;
    /**
     * The area a resting camera target must leave before the tracked region is recomputed. It
     * starts as the full visible region in init and is later narrowed to the inner box built in
     * the camera subscriber.
     */
    private LatLngBoundsBuilder visibleBounds;
    /**
     * Zoom at the last accepted camera update; it is -1 until init runs.
     */
    private float lastZoom = -1;
    private DealerClusterRenderer clusterRenderer;
    private ClusterManager<DealerShort> clusterManager;

    /**
     * Set by each completed favorite toggle and read by onBack.
     */
    private boolean favoritesChanged;

    /**
     * Starts at false, so the getValue check in hideDealerInfo never unboxes null.
     */
    private BehaviorSubject<Boolean> dealerInfoVisibleSubject = BehaviorSubject.createDefault(false);
    /**
     * Has no initial value, so subscribers to isFavorite get nothing until a dealer panel is shown
     * or a favorite toggle completes.
     */
    private BehaviorSubject<Boolean> favoriteSubject = BehaviorSubject.create();

    protected DealerSearchInfo searchInfo;

    public DealerMapFragment(BaseActivity activity, ScreenPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * The id is kept so that the selection can be re-pointed to the matching instance from the
     * freshly loaded list.
     */
    private String preselectedDealerId = null;

    /**
     * Selects the given dealer at once and starts the load using the search criteria stored here.
     * A null dealer clears the selection and leaves no id to reselect.
     */
    public void initWithPreselectedDealer(DealerShort dealerShort, boolean fromSearch, DealerSearchInfo searchInfo) {
        if (dealerShort != null)
            preselectedDealerId = dealerShort.getId();
        this.searchInfo = searchInfo;
        selectDealer(dealerShort);
        initDealers(null);
    }

    /**
     * While map is null, init does nothing. Dealers that arrive before setMap are therefore shown
     * only when onMapInitialized later calls init.
     */
    public void setMap(BaseMapView mapView, MapFactory mapController) {
        this.map = mapView;
        this.mapController = mapController;
    }

    @Override
    public void onMapInitialized() {
        // Tapping empty ground clears the selection. If dealers have already loaded but clustering
        // is not set up yet, init is posted to the current thread's looper to run 300 ms later. If
        // dealers have not loaded yet, initDealers calls init when they arrive.
        map.setMyLocationEnabled(true);
        map.setOnMapGroundClickListener(latLng -> {
            hideDealerInfo();
        });

        if (clusterRenderer == null && dealers != null) {
            new Handler().postDelayed(this::init, 300);
        }
    }

    /**
     * Loads dealers for the current location and the stored search info. An empty result leaves
     * dealers and the map untouched. An error is shown as a short toast after the base observer
     * has handled it.
     */
    public void initDealers(Observable<List<DealerShort>> dealersStream) {
        Single<List<DealerShort>> dealersObservable = getDealers().subscribeOn(AndroidSchedulers.mainThread());

        SingleObserver<List<DealerShort>> errorHandler = new ErrorReportingSuccessObserver<List<DealerShort>>(getBaseActivity()) {
            @Override
            public void onSuccess(List<DealerShort> dealerShorts) {
                super.onSuccess(dealerShorts);
                if (!dealerShorts.isEmpty()) {
                    dealers = dealerShorts;
                    // The preselected id is resolved against the fresh list, so the selection
                    // refers to a loaded instance.
                    if (preselectedDealerId != null)
                        selectDealer(DealerShort.getDealerById(preselectedDealerId, dealerShorts));
                    init();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        dealersObservable.subscribe(errorHandler);
        registerDisposable((Disposable) errorHandler);
    }

    /**
     * Needs a map. The dealer part additionally needs loaded dealers and an initialized map. With
     * no selection, it centers on the user, then fits all dealers with 100 dp padding when there
     * are two or more, or selects the only dealer when there is exactly one. It then records the
     * camera baseline and builds a fresh cluster manager holding all dealers.
     */
    private void init() {
        if (map == null)
            return;

        if (dealers != null && map.isInitialized()) {
            if (selectedDealer.get() == null) {
                toMyLocation();
                if (dealers.size() > 1) {
                    List<LatLng> boundsPoints = new ArrayList<>();
                    for (DealerShort dealer : new ArrayList<>(dealers))
                        boundsPoints.add(dealer.getPosition());
                    map.animateCenterList(boundsPoints, AppUtils.dpToPx(getContext(), 100));
                }
                if (dealers.size() == 1)
                    selectDealer(dealers.get(0));
            }

            // These two values form the baseline that the camera filter in setupClusterManager
            // compares each resting position against.
            visibleBounds = map.getVisibleRegion();
            lastZoom = map.getCameraPosition().getZoom();

            setupClusterManager();

            clusterManager.addItems(dealers);
            clusterManager.cluster();
        }

        // Runs after setupClusterManager, so updateDealerMarker inside showDealerInfo finds a
        // renderer. A selection made earlier, including the lone dealer chosen above, gets its
        // panel, padding and selected marker here.
        if (map.isInitialized()) {
            if (selectedDealer.get() != null)
                showDealerInfo(selectedDealer.get().getDealerShort());
        }
    }

    /**
     * Installs a camera listener on subscription. Each time the camera comes to rest, it emits the
     * position and passes it to the cluster manager so the clusters are recomputed. This relies on
     * clusterManager already being assigned, which setupClusterManager guarantees by subscribing
     * only after creating it.
     */
    private ObservableOnSubscribe<CameraPosition> cameraMoveObservable = new ObservableOnSubscribe<CameraPosition>() {
        @Override
        public void subscribe(ObservableEmitter<CameraPosition> emitter) {
            map.setOnCameraMoveListener(new OnCameraMoveListener() {
                @Override
                public void onCameraMoveStarted(CameraMoveReason reason) {
                }

                @Override
                public void onCameraMove() {
                }

                @Override
                public void onCameraIdle() {
                    CameraPosition cameraPosition = map.getCameraPosition();

                    // A null position is skipped, so neither the stream nor the cluster manager
                    // sees it.
                    if (cameraPosition != null) {
                        emitter.onNext(cameraPosition);
                        clusterManager.onCameraChange(cameraPosition);
                    }
                }
            });
        }
    };

    /**
     * Creates a new cluster manager and renderer on each call. clusterManager must be assigned
     * first, because the renderer's constructor passes it to the base renderer.
     */
    private void setupClusterManager() {
        clusterManager = new ClusterManager<>(getContext(), map, mapController);
        clusterRenderer = new DealerClusterRenderer();
        clusterManager.setRenderer(clusterRenderer);
        clusterManager.setAlgorithm(new DefaultAlgorithm<DealerShort>());

        // Tapping a cluster fits all of its dealers in view with 100 dp padding; returning true
        // marks the tap as handled.
        clusterManager.setClusterClickListener(cluster -> {
            List<LatLng> latLngList = new ArrayList<>();
            for (ClusterItem item : cluster.getItems()) {
                latLngList.add(item.getPosition());
            }
            map.animateCenterList(latLngList, AppUtils.dpToPx(getContext(), 100));
            return true;
        });
        // Tapping the dealer that is already selected deselects it. Tapping another dealer first
        // resets the old marker to the default icon, then selects the new one. With no selection,
        // the dealer is compared against null.
        clusterManager.setItemClickListener(dealerShort -> {
            if (dealerShort.equals(selectedDealer.get() != null ? selectedDealer.get().getDealerShort() : null))
                hideDealerInfo();
            else {
                if (selectedDealer.get() != null)
                    updateDealerMarker(false);
                showDealerInfo(dealerShort);
            }
            return true;
        });
        map.setOnMarkerClickListener(clusterManager);

        // Camera rests are debounced by one second before filtering. Example with lastZoom 12: a
        // rest at zoom 12.5 inside the box is dropped, while one at 13.5 passes because the
        // difference exceeds 1.
        registerDisposable(Observable
                .create(cameraMoveObservable)
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                // only when zoomed in and the camera left the tracked area or the zoom changed noticeably
                .filter((p) ->
                        p.getZoom() > 10 && visibleBounds != null
                                && (!visibleBounds.contains(p.getTarget())
                                || Math.abs(lastZoom - p.getZoom()) > 1)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    // The new box spans the midpoints between the center and the south-east and
                    // north-west corners, which is the central half of the view along each axis.
                    // Example: latitudes 0 and 10 with center 5 give a box from 2.5 to 7.5.
                    LatLng southEast = map.getVisibleRegion().getSouthEast();
                    LatLng northWest = map.getVisibleRegion().getNorthWest();
                    LatLng center = map.getVisibleRegion().getCenter();
                    visibleBounds = new LatLngBoundsBuilder();

                    visibleBounds.include(new LatLng((southEast.latitude + center.latitude) / 2, (southEast.longitude + center.longitude) / 2));
                    visibleBounds.include(new LatLng((northWest.latitude + center.latitude) / 2, (northWest.longitude + center.longitude) / 2));
                    lastZoom = p.getZoom();
                }, onError -> {
                }));
    }

    private void launchGoogleMaps(LatLng latLng) {
        // An ACTION_VIEW intent with a google.navigation URI carries the destination as "lat,lng".
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        getContext().startActivity(mapIntent);
    }

    private void launchYandexNavi(LatLng latLng) {
        // An explicit intent to the navigator's route action; the destination goes in the lat_to
        // and lon_to extras.
        Intent Navi = new Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP");
        Navi.setPackage("ru.yandex.yandexnavi");
        Navi.putExtra("lat_to", latLng.latitude);
        Navi.putExtra("lon_to", latLng.longitude);
        getContext().startActivity(Navi);
    }

    /**
     * The list order must match the switch below: position 0 launches Yandex and position 1
     * launches Google. The initial index of -1 means nothing is preselected. Picking an item
     * launches the app and closes the dialog.
     */
    private void showNavigationChooser(LatLng latLng) {
        List<String> appsList = new ArrayList<>();
        appsList.add(getString(ResourceIds.map_yandex_maps));
        appsList.add(getString(ResourceIds.map_google_maps));

        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
        dialog.items(appsList);
        dialog.itemsColorRes(ColorResources.txt_primary);
        dialog.alwaysCallSingleChoiceCallback();
        dialog.itemsCallbackSingleChoice(-1, (d, itemView, position, item) -> {
            switch (position) {
                case 0:
                    launchYandexNavi(latLng);
                    break;
                case 1:
                    launchGoogleMaps(latLng);
                    break;
            }
            d.dismiss();
            return true;
        });

        dialog.title(getString(ResourceIds.map_open_in));
        dialog.negativeText(ResourceIds.cancel);
        dialog.onNegative((d, which) -> d.dismiss());
        dialog.positiveText(ResourceIds.ok);
        dialog.show();
    }

    /**
     * Shows the chooser only when both apps are installed. Otherwise it launches whichever one is
     * present, and reports an error to the presenter when neither is.
     */
    private void navigateTo(LatLng latLng) {
        boolean yandexNaviInstalled = AppUtils.isPackageInstalled(getContext(), "ru.yandex.yandexnavi");
        boolean googleMapsInstalled = AppUtils.isPackageInstalled(getContext(), "com.google.android.apps.maps");

        if (yandexNaviInstalled & googleMapsInstalled) {
            showNavigationChooser(latLng);
        } else if (yandexNaviInstalled) {
            launchYandexNavi(latLng);
        } else if (googleMapsInstalled) {
            launchGoogleMaps(latLng);
        } else
            presenter.onError(new Throwable("Error"));
    }

    /**
     * Does nothing without a dealer or an image; otherwise it loads the image URL sized for a
     * 96x72 dp target converted to pixels.
     */
    public static void loadImage(ImageView ivDealerImage, DealerShort dealerShort) {
        if (dealerShort == null || dealerShort.getImage() == null)
            return;
        Point target = AppUtils.dpPointToPx(ivDealerImage.getContext(), new Point(96, 72));
        ImageLoader.showUrl(ivDealerImage, dealerShort.getImage().getUrl(), target);
    }

    /**
     * Any error from the location request is replaced by GenericLocation.EMPTY. The returned
     * Single therefore does not fail on location problems, and getDealers queries with the
     * converted empty location instead.
     */
    protected Single<GeoLocation> requestCurrentLocation() {
        com.tbruyelle.rxpermissions2.RxPermissions locationProvider = new com.tbruyelle.rxpermissions2.RxPermissions(getBaseActivity());
        return preferences.requestSingleLocation(locationProvider)
                .doOnSuccess(location -> timber.log.Timber.d("doOnSuccess " + location))
                .doOnError(error -> timber.log.Timber.d(error.getMessage()))
                .onErrorReturn(excep -> GenericLocation.EMPTY)
                .map(GenericLocation::toGeoLocation);
    }

    /**
     * Chains the location into a dealer query built with the stored searchInfo and emits only the
     * result list, so query errors reach the onError of initDealers.
     */
    protected Single<List<DealerShort>> getDealers() {
        return requestCurrentLocation()
                .flatMap(geoLocation -> dealersRepository
                        .query()
                        .setSearchInfo(searchInfo)
                        .setGeoLocation(geoLocation)
                        .build())
                .map(DealersQueryResult::getResult);
    }

    /**
     * Field initializers run before the constructor body, so clusterView already exists when its
     * background is set.
     */
    private class DealerClusterRenderer extends DefaultMapRenderer<DealerShort> {
        private Bitmap defaultIcon = ResourceImageLoader.toBitmap(ContextCompat.getDrawable(getContext(), DrawableIds.ic_more_dealers));
        private Bitmap selectedIcon = ResourceImageLoader.toBitmap(ContextCompat.getDrawable(getContext(), DrawableIds.ic_black_pin_dealers));

        private View clusterView = LayoutInflater.from(getContext()).inflate(LayoutIds.view_cluster, null);

        private Bitmap getDefaultIcon() {
            return defaultIcon;
        }

        private Bitmap getSelectedIcon() {
            return selectedIcon;
        }

        @SuppressLint("InflateParams")
        DealerClusterRenderer() {
            super(getContext(), map, clusterManager);
            clusterView.setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.ic_dealers_claster));
        }

        /**
         * Two or more dealers are drawn as a cluster; a single dealer gets its own marker.
         */
        @Override
        protected boolean shouldRenderAsCluster(Cluster<DealerShort> cluster) {
            return cluster.getSize() > 1;
        }

        /**
         * Checks the current selection by id each time an item is drawn, so a re-render keeps the
         * selected pin. The selected pin is anchored at its bottom, the default icon at its
         * center.
         */
        @Override
        protected void onBeforeClusterItemRendered(DealerShort item, MapMarker marker) {
            if (selectedDealer.get() != null && selectedDealer.get().getDealerShort().id.equals(item.id)) {
                marker.setIcon(selectedIcon);
                marker.setAnchor(Anchor.BOTTOM);
            } else {
                marker.setIcon(defaultIcon);
                marker.setAnchor(Anchor.CENTER);
            }
            marker.setTitle(item.name);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<DealerShort> cluster, MapMarker mapMarker) {
            // The label is the bucket value from getBucket, drawn over the shared cluster view.
            int bucket = getBucket(cluster);
            getIconGenerator().setContentView(clusterView);
            mapMarker.setIcon(getIconGenerator().makeIcon(String.valueOf(bucket)));
            mapMarker.setAnchor(Anchor.CENTER);
        }
    }

    private void selectDealer(DealerShort shortInfo) {
        // Builds a new DealerItem with the current time on every call. The field therefore gets a
        // new instance and notifies its observers; null clears the selection.
        selectedDealer.set(shortInfo != null ? new DealerItem(getContext().getResources(), uiHelper, shortInfo, org.threeten.bp.ZonedDateTime.now(), false) : null);
    }

    public DealerShort getDealer() {
        return selectedDealer.get() != null ? selectedDealer.get().getDealerShort() : null;
    }

    /**
     * The request is chosen from the current flag: a favorite is removed, a non-favorite is added.
     * The local state flips only after the request completes. The flip is applied to the dealer the
     * request was made for, even if the selection changes meanwhile.
     */
    public void updateFavoriteState() {
        if (getDealer() == null)
            return;

        DealerShort dealer = getDealer();
        boolean initialValue = dealer.isFavorite();
        Completable completable = initialValue ? dealersRepository.deleteFavorite(dealer.getId()) : dealersRepository.makeFavorite(dealer.getId());

        // If the selection changed in the meantime, only the original dealer object is updated and
        // favoriteSubject is left alone, because it reflects the dealer currently shown.
        ProgressAwareErrorObserver favoriteObserver = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                if (dealer.equals(getDealer()))
                    applyFavoriteState(!initialValue);
                else {
                    dealer.setFavorite(!initialValue);
                    favoritesChanged = true;
                }
            }
        };
        // Completion is observed on the main thread, because the handler touches the selection and
        // the subjects.
        completable.observeOn(AndroidSchedulers.mainThread()).subscribe(favoriteObserver);
        registerDisposable((Disposable) favoriteObserver);
    }

    /**
     * Unlike selectDealer(DealerShort), this returns the selected dealer to the caller under
     * DEALER with result code 15; it needs a selection.
     */
    public void selectDealer() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEALER", selectedDealer.get().getDealerShort());
        presenter.dispatchResult(15, bundle);
    }

    /**
     * Called only for the dealer now shown, so the panel's favorite indicator updates together
     * with the model.
     */
    private void applyFavoriteState(boolean favorite) {
        getDealer().setFavorite(favorite);
        favoriteSubject.onNext(favorite);
        favoritesChanged = true;
    }

    public Observable<Boolean> getDealerInfoVisibleSubject() {
        return dealerInfoVisibleSubject;
    }

    public void openDealer() {
        DealerShort selectedDealerShort = selectedDealer.get() != null ? selectedDealer.get().getDealerShort() : null;
        if (selectedDealerShort != null)
            presenter.navigateToScreen(ServiceLocator.dealersFeature.infoScreen(selectedDealerShort));
    }

    /**
     * When both the user's position and the selected dealer are known, fits both with 100 dp
     * padding. When only one is known, zooms to 15 on it; when neither is known, it does nothing.
     */
    public void toMyLocation() {
        LatLng myLocation = map.getMyLocation();
        List<LatLng> locationList = new ArrayList<>();
        if (myLocation != null)
            locationList.add(myLocation);
        if (selectedDealer.get() != null)
            locationList.add(selectedDealer.get().getDealerShort().getPosition());
        if (locationList.size() == 2)
            map.animateCenterList(locationList, AppUtils.dpToPx(getContext(), 100));
        else if (locationList.size() == 1)
            map.animateCenterZoom(locationList.get(0), 15);
    }

    public void hideDealerInfo() {
        map.setPadding(0, 0, 0, 0);

        // The marker is reset before the selection is cleared, because updateDealerMarker finds
        // the marker from the current selection.
        updateDealerMarker(false);

        selectDealer(null);
        // Emits false only when the panel is visible, so repeated hides send no duplicate value.
        if (dealerInfoVisibleSubject.getValue())
            dealerInfoVisibleSubject.onNext(false);
    }

    private void showDealerInfo(DealerShort dealerShort) {
        // The 242 dp bottom padding keeps the dealer clear of the info panel when the camera
        // centers on it at zoom 15.
        map.setPadding(0, 0, 0, AppUtils.dpToPx(getContext(), 242));
        map.animateCenterZoom(dealerShort.getPosition(), 15);

        // The selection must be set before updateDealerMarker, which looks up the marker of the
        // selected dealer.
        selectDealer(dealerShort);
        dealerInfoVisibleSubject.onNext(true);
        favoriteSubject.onNext(dealerShort.isFavorite());
        updateDealerMarker(true);
    }

    /**
     * Redraws the selected dealer's marker by removing it, swapping its icon and anchor, and
     * adding it back. It does nothing before clustering is set up or when no marker is found for
     * the selection.
     */
    private void updateDealerMarker(boolean select) {
        if (clusterRenderer == null)
            return;
        Marker mapMarker = clusterRenderer.getMarker(selectedDealer.get() != null ? selectedDealer.get().getDealerShort() : null);
        if (mapMarker == null)
            return;
        map.removeMarker(mapMarker);
        if (select) {
            mapMarker.setIcon(clusterRenderer.getSelectedIcon());
            mapMarker.getDelegate().setAnchor(Anchor.BOTTOM);
        } else {
            mapMarker.setIcon(clusterRenderer.getDefaultIcon());
            mapMarker.getDelegate().setAnchor(Anchor.CENTER);
        }
        map.addMarker(mapMarker);
    }

    public void share() {
        DealerShort dealerShort = selectedDealer.get() != null ? selectedDealer.get().getDealerShort() : null;
        // Passes null when nothing is selected, along with the status from tracker.
        DealerShareHelper.share(getContext(), tracker.getStatus(), dealerShort);
    }

    public Observable<Boolean> isFavorite() {
        return favoriteSubject;
    }

    public void onBack() {
        // Reports favorite changes with result code 15 under RESULT_CHANGE_FAVORITES before
        // exiting; without changes it simply exits.
        if (favoritesChanged) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("RESULT_CHANGE_FAVORITES", favoritesChanged);
            presenter.dispatchResult(15, bundle);
        }
        presenter.exit();
    }

    public void createRoute() {
        if (selectedDealer.get() != null) {
            DealerShort selectedDealerShort = selectedDealer.get().getDealerShort();
            // The destination is built from the stored latitude and longitude; without a
            // selection, nothing happens.
            LatLng latLng = new LatLng(selectedDealerShort.getLatitude(), selectedDealerShort.getLongitude());
            navigateTo(latLng);
        }
    }
}
