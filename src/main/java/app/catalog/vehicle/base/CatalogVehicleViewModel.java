/*
 * Backs the catalog vehicle detail screen. loadVehicle publishes the summary vehicle at once, then
 * subscribes to the subclass-supplied full-vehicle stream. On each full vehicle it replaces the
 * stored vehicle and fills the price and description fields. It also pushes gallery availability
 * and a new photo pager adapter through subjects, and rebuilds the details list. These subjects do
 * not replay, so the view must subscribe before results arrive. The app bar offset listener
 * forwards every offset into a stream that the view consumes.
 */
package app.catalog.vehicle.base;

import android.content.res.Resources;

import androidx.databinding.ObservableField;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.core2.RecyclerConfig;
import app.price.format.PriceFormatter;
import app.session.rx.ErrorReportingSingleObserver;
import app.text.util.AppUtils;
import app.text.util.NumberFormats;
import app.ui.base2.BaseViewModel;
import app.photo.pager.PhotoPagerAdapter;
import app.ui.adapter.EulaListAdapter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.shop.models.CarCatalogDetailItem;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class CatalogVehicleViewModel extends BaseViewModel {

    private PriceFormatter priceFormatter;

    public ObservableField<String> descriptionText = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();

    /**
     * Starts as an empty PhotoPagerAdapter and is replaced whenever a full vehicle with thumbnails
     * arrives. The new adapter reaches the view only through adapterSubject.
     */
    androidx.viewpager.widget.PagerAdapter pagerAdapter;
    io.reactivex.subjects.PublishSubject<androidx.viewpager.widget.PagerAdapter> adapterSubject = io.reactivex.subjects.PublishSubject.create();
    io.reactivex.subjects.PublishSubject<Boolean> galleryAvailableSubject = io.reactivex.subjects.PublishSubject.create();
    private io.reactivex.subjects.PublishSubject<Integer> offsetChangedSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Forwards the AppBarLayout vertical offset, the lambda's second argument, to
     * offsetChangedSubject on every change.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = (layout, i) -> offsetChangedSubject.onNext(i);
    /**
     * Holds the summary vehicle after loadVehicle, and is replaced by the CatalogVehicleFull once
     * the full vehicle arrives.
     */
    private CatalogVehicle vehicle;
    private RecyclerConfig detailsBinding;
    private EulaListAdapter detailsAdapter;

    public CatalogVehicleViewModel(BaseActivity context, PriceFormatter priceFormatter) {
        super(context);
        this.priceFormatter = priceFormatter;

        pagerAdapter = new PhotoPagerAdapter(context, new ArrayList<>());

        // The details list uses one delegate, for CarCatalogDetailItem rows, plus a divider
        // decoration. Its items are replaced in onNext.
        detailsAdapter = new EulaListAdapter();
        detailsAdapter.addDelegate(new ItemDelegate(CarCatalogDetailItem.class, context, LayoutIds.layout_catalog_car_details_item, null));
        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(detailsAdapter);
        builder.addItemDecoration(new DividerDecoration(context, 1));
        detailsBinding = builder.build(context);
    }


    public Observable<androidx.viewpager.widget.PagerAdapter> getAdapterSubjEvent() {
        return adapterSubject;
    }

    public Observable<Boolean> getGalleryAvailableSubjEvent() {
        return galleryAvailableSubject;
    }

    public Observable<Integer> getOffsetChangedSubjEvent(){
        return offsetChangedSubject;
    }

    public AppBarLayout.OnOffsetChangedListener getOnOffsetChangedListener(){
        return offsetListener;
    }

    public abstract String getScreenTitle();

    public abstract boolean canShare();

    public CatalogVehicle getVehicle() {
        return vehicle;
    }

    public RecyclerConfig getDetailsBinding(){
        return detailsBinding;
    }

    public void onStart(){

    }

    public androidx.viewpager.widget.PagerAdapter getPagerAdapter() {
        return null;
    }

    public void shareVehicle(){
        // Does nothing unless sharing is allowed and the stored vehicle is already a
        // CatalogVehicleFull. That is only true after onNext has run.
        if(canShare() && vehicle != null && vehicle instanceof CatalogVehicleFull) {
            Resources resources = getContext().getResources();
            CatalogVehicleFull vehicle = (CatalogVehicleFull) this.vehicle;
            // Engine type and power are always appended. Since they are joined with +, a null
            // value appears as the text null. Capacity is checked first.
            StringBuilder sb = new StringBuilder()
                    .append(resources.getString(ResourceIds.catalog_vehicle_model_name) + ": " + vehicle.getName())
                    .append("\n")
                    .append(resources.getString(ResourceIds.catalog_vehicle_price, priceFormatter.formatPrice(vehicle.getPrice(),
                            vehicle.getCurrencySymbol())))
                    .append("\n\n")
                    .append(resources.getString(ResourceIds.share_vehicle_description))
                    .append("\n")
                    .append(resources.getString(ResourceIds.shop_engine_type) + ": " + vehicle.getEngineType())
                    .append("\n")
                    .append(resources.getString(ResourceIds.stock_engine_power) + ": " + vehicle.getEnginePower());
            if(vehicle.getEngineCapacity() != null){
                sb.append("\n").append(resources.getString(ResourceIds.stock_engine_capacity) + ": " + NumberFormats
                        .formatDecimal(vehicle.getEngineCapacity()));
            }
            String appName = AppUtils.getAppName(getContext());
            AppUtils.shareTextWithSubject(getContext(), appName, sb.toString());
        }
    }

    /**
     * Subclasses supply the stream. Every emission repeats the whole update in onNext, not just
     * the first one.
     */
    protected abstract Observable<CatalogVehicleFull> fetchVehicleFull(final CatalogVehicle vehicle);

    /**
     * Stores and announces the summary vehicle first, so bindings show it while the full fetch is
     * pending.
     */
    public void loadVehicle(CatalogVehicle vehicle){
        this.vehicle = vehicle;
        notifyPropertyChanged(BindingIds.vehicle);

        // Results are delivered on the thread from io.reactivex.android.schedulers.AndroidSchedulers.a(), then the observer below
        // handles them.
        Observable<CatalogVehicleFull> vehicleFullObservable = fetchVehicleFull(vehicle).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ErrorReportingSingleObserver<CatalogVehicleFull> observer =
                new ErrorReportingSingleObserver<CatalogVehicleFull>(getBaseActivity()){
                        @Override
                        public void onNext(CatalogVehicleFull vehicleFull) {
                            super.onNext(vehicleFull);
                            // The full vehicle replaces the summary before notifyPropertyChanged,
                            // so bindings read the full data.
                            CatalogVehicleViewModel.this.vehicle = vehicleFull;
                            priceText.set(getContext().getResources().getString(ResourceIds.catalog_vehicle_price,
                                    priceFormatter.formatPrice(vehicle.getPrice(), vehicle.getCurrencySymbol())));
                            notifyPropertyChanged(BindingIds.vehicle);

                            descriptionText.set(vehicleFull.getDescription());

                            // A null or empty thumbnail list reports no gallery and keeps the
                            // previous adapter.
                            if(vehicleFull.getThumbnails() != null && vehicleFull.getThumbnails().size() > 0){
                                galleryAvailableSubject.onNext(true);
                                pagerAdapter = new PhotoPagerAdapter(getContext(), vehicleFull.getThumbnails());
                                adapterSubject.onNext(pagerAdapter);
                            } else {
                                galleryAvailableSubject.onNext(false);
                            }

                            // Rows are added only for non-null engine fields, in a fixed order:
                            // type, power, capacity. If all three are null, the list is empty.
                            List<CarCatalogDetailItem> detailsList = new ArrayList<>();
                            if(vehicleFull.getEngineType() != null){
                                detailsList.add(new CarCatalogDetailItem(ResourceIds.shop_engine_type, vehicleFull.getEngineType()));
                            }
                            if(vehicleFull.getEnginePower() != null){
                                detailsList.add(new CarCatalogDetailItem(ResourceIds.stock_engine_power, String.valueOf(vehicleFull.getEnginePower())));
                            }
                            if(vehicleFull.getEngineCapacity() != null){
                                detailsList.add(new CarCatalogDetailItem(ResourceIds.stock_engine_capacity,
                                        NumberFormats.formatDecimal(vehicleFull.getEngineCapacity())));
                            }
                            detailsAdapter.setItems(detailsList);
                            detailsAdapter.notifyDataSetChanged();
                        }
                    };
        vehicleFullObservable.subscribeWith(observer);

        // The observer is cast so the base class can track its subscription. The cast only
        // succeeds if ErrorReportingSingleObserver implements Disposable.
        registerDisposable((Disposable) observer);
    }
}
