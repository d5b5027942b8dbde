/*
 * Drives the detail screen of one stock car. loadVehicle stores the summary vehicle, sets the
 * state to loading and fetches the full record. On success it fills the header fields, a VIN and
 * colour list, a specs list, the photo gallery and a horizontal strip of similar cars. The gallery
 * adapter and gallery availability go out through PublishSubjects, and app bar offsets go out
 * through a third one, so the view must subscribe before values are emitted. Tapping a similar car
 * replaces the screen with that car's info screen.
 */
package app.shop.catalog;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;
import app.ui.adapter.EulaListAdapter;
import app.photo.pager.PhotoPagerAdapter;
import app.image.ImageLoader;
import app.navigation.ScreenPresenter;
import app.core2.RecyclerConfig;
import app.text.util.DateTimeFormats;
import app.price.format.PriceFormatter;
import app.session.rx.ErrorReportingSuccessObserver;
import app.ui.binding.StockVehicleBaseBinding;
import app.shop.navigation.ShopScreens;
import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.BindingHolder;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.ListDivider;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.shop.models.CarCatalogDetailItem;
import com.ralvadex.dm.lib.features.shop.models.StockCarAvailability;
import com.ralvadex.dm.lib.features.shop.models.StockType;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;
import com.ralvadex.dm.lib.features.shop.models.StockVehicleFull;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.RequestCreator;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StockCarDetailViewModel extends BaseViewModel {
    /**
     * StockCarDetailMembersInjector sets these four fields after the constructor returns, so the
     * constructor must not use them. The bind callbacks run later and can.
     */
    StockSearchPresenter repository;
    ScreenPresenter navigator;
    PriceFormatter priceFormatter;
    UiMessenger numberFormatter;
    /**
     * Holds the summary passed to loadVehicle, then the full record once it loads; openCurrentCar
     * reads its id.
     */
    private StockVehicle vehicle;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    public ObservableField<String> brandImageUrl = new ObservableField<>();
    public ObservableField<String> year = new ObservableField<>();
    /**
     * Assigned at the end of the constructor. The similar-car delegate reads it only at bind time,
     * by which point it is set.
     */
    private Drawable placeholder;

    public StockCarDetailViewModel(BaseActivity activity) {
        super(activity);

        // Starts as an empty gallery; loadVehicle replaces it with a filled adapter when photos
        // arrive.
        pagerAdapter = new PhotoPagerAdapter(activity, new ArrayList<>());

        detailsAdapter = new EulaListAdapter();
        // Rows are plain label and value items with no click listener.
        detailsAdapter.addDelegate(new ItemDelegate(CarCatalogDetailItem.class, activity, LayoutIds.layout_catalog_car_details_item, null));

        RecyclerConfig.RecyclerConfigBuilder detailsBuilder = new RecyclerConfig.RecyclerConfigBuilder(detailsAdapter);
        detailsBuilder.addItemDecoration(new ListDivider(activity, true, false));
        detailsBuilder.setNestedScrollingEnabled(false);

        detailsLayout = detailsBuilder.build(activity);

        specsAdapter = new EulaListAdapter();
        specsAdapter.addDelegate(new ItemDelegate(CarCatalogDetailItem.class, activity, LayoutIds.layout_catalog_car_details_item, null));

        RecyclerConfig.RecyclerConfigBuilder specsBuilder = new RecyclerConfig.RecyclerConfigBuilder(specsAdapter);
        specsBuilder.addItemDecoration(new ListDivider(activity, false, false));
        specsBuilder.setNestedScrollingEnabled(false);

        specsLayout = specsBuilder.build(activity);

        similarAdapter = new EulaListAdapter();
        similarAdapter.addDelegate(new ItemDelegate<StockVehicle>(StockVehicle.class, activity, LayoutIds.layout_recommended_stock_car, this::onSimilarCarClicked) {
            @Override
            public void onBindView(StockVehicle object, BindingHolder binding) {
                super.onBindView(object, binding);
                StockVehicleBaseBinding holder = (StockVehicleBaseBinding) binding.getBinding();

                ImageView imageView = holder.image;

                // Only the first photo is shown, requested at the view's current size and
                // centre-cropped. The placeholder shows while loading and when the car has no
                // photos.
                if (!object.getImages().isEmpty()) {

                    RequestCreator requestCreator = ImageLoader.buildRequest(object.getImages().get(0).getUrl(), new Point(imageView.getWidth(), imageView.getHeight()));

                    requestCreator.fit();
                    requestCreator.centerCrop();

                    requestCreator.placeholder(placeholder);

                    requestCreator.into(imageView);
                } else {
                    imageView.setImageDrawable(placeholder);
                }

                // The label under each similar car is its formatted price with its currency
                // symbol.
                holder.label.setText(priceFormatter.formatPrice(object.getPrice(), object.getCurrencySymbol()));
            }
        });

        RecyclerConfig.RecyclerConfigBuilder similarBuilder = new RecyclerConfig.RecyclerConfigBuilder(similarAdapter);
        similarBuilder.setLayoutManagerFactory(context -> new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        similarBuilder.setNestedScrollingEnabled(false);

        similarLayout = similarBuilder.build(activity);

        placeholder  = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), DrawableIds.ic_model_placeholder);
    }

    public void openCurrentCar() {
        // Precondition: loadVehicle must have run first, since vehicle is null until then.
        navigator.navigateToScreen(ShopScreens.dealersScreen(vehicle.getId()));
    }

    public void share() {

    }

    public ObservableBoolean hasDetails = new ObservableBoolean();
    public ObservableBoolean hasSimilarCars = new ObservableBoolean();
    private EulaListAdapter detailsAdapter;
    private EulaListAdapter specsAdapter;
    private EulaListAdapter similarAdapter;
    private RecyclerConfig detailsLayout;
    private RecyclerConfig specsLayout;
    private RecyclerConfig similarLayout;

    private PagerAdapter pagerAdapter;

    /**
     * PublishSubjects keep no value, so an adapter or availability flag emitted before the view
     * subscribes is lost. galleryVisible keeps the state for data binding.
     */
    PublishSubject<PagerAdapter> adapterSubject = PublishSubject.create();
    public io.reactivex.Observable<PagerAdapter> getAdapterSubjEvent(){return adapterSubject;}

    PublishSubject<Boolean> galleryAvailableSubject = PublishSubject.create();
    public io.reactivex.Observable<Boolean> getGalleryAvailableSubjEvent(){return galleryAvailableSubject;}

    public ObservableBoolean galleryVisible = new ObservableBoolean();



    private PublishSubject<Integer> offsetChangedSubject = PublishSubject.create();
    public io.reactivex.Observable<Integer> getOffsetChangedSubjEvent(){return offsetChangedSubject;}

    /**
     * Relays each app bar vertical offset to subscribers. AppBarLayout reports 0 when fully
     * expanded and more negative values as it collapses.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = (appBarLayout, offset) -> {
        offsetChangedSubject.onNext(offset);
    };

    public AppBarLayout.OnOffsetChangedListener getOnOffsetChangedListener() {
        return offsetChangedListener;
    }


    public RecyclerConfig getSimilarLayout() {
        return similarLayout;
    }

    public RecyclerConfig getDetailsLayout() {
        return detailsLayout;
    }

    public RecyclerConfig getSpecsLayout() {
        return specsLayout;
    }

    public void onSimilarCarClicked(StockVehicle item) {
        navigator.replaceWithScreen(ShopScreens.carInfoScreen(item));
    }

    private void bindHeader(StockVehicleFull item) {

        // Example: model "Alpha" with modification "Base" gives "Alpha - Base". Neither part gives
        // an empty title, and a modification alone gives " - Base".
        title.set((item.getModel() != null ? item.getModel().getName() : "") + (item.getModificationName() != null
                ? " - " + item.getModificationName()
                : ""));

        price.set(priceFormatter.formatPrice(item.getPrice(), item.getCurrencySymbol()));

        year.set(String.valueOf(item.getProdYear()));
    }

    public void loadVehicle(StockVehicle vehicle) {
        this.vehicle = vehicle;
        // The state goes to loading before the request starts, and only the success path below
        // sets it to loaded.
        dataState.setState(DataState.LOADING);

        // Results are observed on the main thread because the callback writes to adapters and
        // observable fields.
        Single<StockVehicleFull> loadVehicle = repository.loadVehicle(vehicle.getId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<StockVehicleFull> observer = new ErrorReportingSuccessObserver<StockVehicleFull>(getBaseActivity()) {
            @Override
            public void onSuccess(StockVehicleFull item) {
                super.onSuccess(item);
                StockCarDetailViewModel.this.dataState.setState(DataState.LOADED);
                // From here on vehicle is the full record, which openCurrentCar then uses.
                StockCarDetailViewModel.this.vehicle = item;
                bindHeader(item);

                List<CarCatalogDetailItem> specs = new ArrayList<>();

                if (item.getVin() != null) {
                    specs.add(new CarCatalogDetailItem(ResourceIds.vin, item.getVin()));
                }

                if (item.getColor() != null) {
                    specs.add(new CarCatalogDetailItem(ResourceIds.stock_color, item.getColor()));
                }

                // With neither VIN nor colour, detailsAdapter is left untouched.
                if (!specs.isEmpty()) {
                    detailsAdapter.setItems(specs);
                    detailsAdapter.refresh();
                }

                // An empty description becomes null, so bindings see one absent value for both the
                // null and the empty case.
                String description = item.getDescription() != null && !item.getDescription().isEmpty()
                        ? item.getDescription() : null;

                StockCarDetailViewModel.this.description.set(description);

                // brandImageUrl is set only when the model, its brand and the brand image all
                // exist; otherwise it keeps its previous value.
                if (item.getModel() != null
                        && item.getModel().getBrand() != null
                        && item.getModel().getBrand().getBrandImage() != null) {
                    brandImageUrl.set(item.getModel().getBrand().getBrandImage().getUrl());
                }

                if(item.getImages() != null && item.getImages().size() > 0) {

                    galleryAvailableSubject.onNext(true);
                    galleryVisible.set(true);
                    // A new PhotoPagerAdapter with the placeholder replaces the empty one from the
                    // constructor. It is pushed to subscribers, who attach it to the pager
                    // themselves.
                    pagerAdapter = new PhotoPagerAdapter(StockCarDetailViewModel.this.getContext(), item.getImages(), placeholder);
                    adapterSubject.onNext(pagerAdapter);
                } else {
                    galleryVisible.set(false);
                    galleryAvailableSubject.onNext(false);
                }

                List<CarCatalogDetailItem> details = new ArrayList<>();

                // Mileage is listed only for used stock, so for other stock types the specs list
                // starts at transmission.
                if (repository.getStockType() == StockType.USED) {
                    if (item.getMileage() != null) {
                        details.add(new CarCatalogDetailItem(ResourceIds.stock_mileage,
                                numberFormatter.formatNumber(item.getMileage())));
                    }
                }

                if (item.getTransmissionType() != null) {
                    details.add(new CarCatalogDetailItem(ResourceIds.shop_transmission,
                            item.getTransmissionType()));
                }

                if (item.getEngineType() != null) {
                    details.add(new CarCatalogDetailItem(ResourceIds.shop_engine_type,
                            item.getEngineType()));
                }

                if (item.getBodyType() != null) {
                    details.add(new CarCatalogDetailItem(ResourceIds.stock_body_type,
                            item.getBodyType()));
                }

                if (item.getEngineForce() != null) {
                    details.add(new CarCatalogDetailItem(ResourceIds.stock_engine_power,
                            String.valueOf(item.getEngineForce())));
                }

                if (item.getUpdated() != null) {
                    // The update instant is shown in the device's time zone in the medium date
                    // format, and every "." is removed from the result.
                    String date = DateTimeFormats.formatMedium(item.getUpdated().atZone(org.threeten.bp.ZoneId.systemDefault()));
                    details.add(new CarCatalogDetailItem(ResourceIds.stock_listing_date,
                            date.replace(".", "")));
                }

                if (item.getAvailability() != null) {
                    // Available maps to the yes string; any other non-null availability maps to
                    // the no string.
                    details.add(new CarCatalogDetailItem(ResourceIds.stock_availability,
                            StockCarDetailViewModel.this.getBaseActivity().getString(item.getAvailability() == StockCarAvailability.Available
                                    ? ResourceIds.stock_availability_yes : ResourceIds.stock_availability_no)));
                }

                // hasDetails reflects only this specs list, not the VIN and colour list.
                hasDetails.set(!details.isEmpty());

                // Unlike the VIN and colour list, this adapter is always reset, even to an empty
                // list.
                specsAdapter.setItems(details);
                specsAdapter.refresh();

                // A null or empty list hides the strip but leaves the adapter's previous items in
                // place.
                if (item.getSimilarCars() != null && !item.getSimilarCars().isEmpty()) {
                    hasSimilarCars.set(true);
                    similarAdapter.setItems(item.getSimilarCars());
                    similarAdapter.refresh();
                }
                else{
                    hasSimilarCars.set(false);
                }
            }
        };

        loadVehicle.subscribeWith(observer);
        // The observer itself is what gets registered, so the cast needs
        // ErrorReportingSuccessObserver to be a Disposable.
        registerDisposable((Disposable) observer);
    }
}
