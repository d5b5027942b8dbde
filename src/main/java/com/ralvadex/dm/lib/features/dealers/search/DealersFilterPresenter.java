/*
 * Loads the brand list, the dealer service list and the stored filter together, then builds
 * checkbox-style tagged lists from them. It keeps a working filter in a BehaviorSubject, and every
 * setter mutates that filter and re-emits it. applyFilterAndClose saves a copy of the working
 * filter through the repository and finishes the activity once the save completes. init must
 * deliver its data before any setter runs: until then getValue() on the subject is null. The
 * observe methods derive booleans from the subject for the view to bind.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.ui.base2.BaseViewModel;
import app.core2.Tagged;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.models.DealersFilter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DealersFilterPresenter extends BaseViewModel {
  private final DealersRepository filterStore;
  private final CarDataSource locationProvider;

  /**
   * Holds the working filter. Setters change this same instance in place and re-emit it, so
   * subscribers get the same object each time, and a new subscriber immediately receives the
   * latest one.
   */
  private final io.reactivex.subjects.BehaviorSubject<DealersFilter> filterSubject = io.reactivex.subjects.BehaviorSubject.create();

  /**
   * Each item is tagged with whether it was selected when the data loaded. Only applyFilterData
   * sets these lists, so later calls to setBrandSelected, setServiceSelected or resetFilter do not
   * change the tags.
   */
  private final ObservableList<Tagged<Brand>> brandItems = new ObservableList<>();
  private final ObservableList<Tagged<DealerService>> serviceItems = new ObservableList<>();

  public DealersFilterPresenter(
      BaseActivity baseActivity,
      DealersRepository filterStore,
      CarDataSource locationProvider) {
    super(baseActivity);
    this.filterStore = filterStore;
    this.locationProvider = locationProvider;
  }

  protected void applyFilterData(DealersFilterData data) {
    // Edits are made on this copy rather than on the object the repository emitted.
    DealersFilter filter = data.filter.copy();
    List<Tagged<Brand>> taggedBrands = new ArrayList<>();
    for (Brand brand : data.brands) {
      // Tag is true when the brand is already among the filter's selected brands. For example,
      // brands [A, B] with B selected give tags false, true.
      taggedBrands.add(new Tagged<Brand>(brand, filter.getSelectedBrands().contains(brand)));
    }
    List<Tagged<DealerService>> taggedServices = new ArrayList<>();
    for (DealerService serviceItem : data.services) {
      taggedServices.add(
          new Tagged<DealerService>(
            serviceItem, filter.getServiceServices().contains(serviceItem)));
    }
    // The lists are filled before the filter is emitted, so observers reacting to the filter find
    // the lists already set.
    brandItems.set(taggedBrands);
    serviceItems.set(taggedServices);
    filterSubject.onNext(filter);
  }

  public void setServiceFilterOn(boolean filterOn) {
    // Requires init to have succeeded; before that this value is null.
    DealersFilter filter = filterSubject.getValue();
    filter.setServiceFilterOn(filterOn);
    filterSubject.onNext(filter);
  }

  public void applyFilterAndClose() {
    // The copy is saved, so edits made after this call do not alter the object handed to
    // saveFilter.
    DealersFilter filter = filterSubject.getValue().copy();
    Completable op = filterStore.saveFilter(filter);
    ProgressAwareErrorObserver observer =
        new ProgressAwareErrorObserver(this.getBaseActivity()) {
          @Override
          public void onComplete() {
            super.onComplete();
            getBaseActivity().finish();
          }
        };
    op.subscribeWith(observer);
    // Registered so the save subscription is disposed together with the view model.
    registerDisposable((io.reactivex.disposables.Disposable) observer);
  }

  public ObservableList<Tagged<Brand>> getBrandItems() {
    return brandItems;
  }

  /**
   * Emits only after both sources have emitted. The tag is the negation of hasSingleBrand. For
   * example, brand filter on and hasSingleBrand false gives Tagged(true, true).
   */
  public Observable<Tagged<Boolean>> observeBrandFilterOn() {
    return Observable.combineLatest(
      filterSubject
        .hide()
        .map(DealersFilter::isBrandFilterOn),
      locationProvider.hasSingleBrand(),
      (Boolean isOn, Boolean cancellationActive) ->
        new Tagged<>(isOn, !cancellationActive));
  }

  /**
   * Takes the first value of each of the three sources and fails if any of them completes empty.
   * The result is handled on the Android main thread, moving the data state from LOADING to
   * CONTENT, or to ERROR after the error is logged.
   */
  public void init() {
    this.dataState.setState(DataState.LOADING);
    Single<DealersFilterData> op =
        Single.zip(
            this.locationProvider.getCachedBrands().firstOrError(),
            this.filterStore.getDealerServices(),
            this.filterStore.observeFilter().firstOrError(),
            (List<Brand> brands, List<DealerService> serviceTypes, DealersFilter filter1) ->
              new DealersFilterData(brands, serviceTypes, filter1))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    ErrorReportingSuccessObserver<DealersFilterData> observer =
        new ErrorReportingSuccessObserver<DealersFilterData>(getBaseActivity()) {
          @Override
          public void onSuccess(DealersFilterData filterData) {
            super.onSuccess(filterData);
            applyFilterData(filterData);
            dataState.setState(DataState.CONTENT);
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            timber.log.Timber.d(throwable);
            dataState.setState(DataState.ERROR);
          }
        };
    op.subscribeWith(observer);
    registerDisposable((io.reactivex.disposables.Disposable) observer);
  }

  public Observable<Boolean> observeFilterFilled() {
    return filterSubject.map(DealersFilter::isFilled);
  }

  public Observable<Boolean> observeServiceFilterOn() {
    return filterSubject.hide().map(DealersFilter::isServiceFilterOn);
  }

  public ObservableList<Tagged<DealerService>> getServiceItems() {
    return serviceItems;
  }

  public void resetFilter() {
    // Replaces the working filter with a fresh DealersFilter. The tagged lists are not rebuilt, so
    // their tags still show the loaded selection.
    DealersFilter filter = new DealersFilter();
    filterSubject.onNext(filter);
  }

  public void setBrandSelected(Brand brand, boolean selected) {
    DealersFilter filter = filterSubject.getValue();
    if (selected) {
      filter.addBrand(brand);
    } else {
      filter.removeBrand(brand);
    }
    filterSubject.onNext(filter);
  }

  public void setServiceSelected(DealerService serviceItem, boolean selected) {
    DealersFilter filter = filterSubject.getValue();
    if (selected) {
      filter.addDealerServiceType(serviceItem);
    } else {
      filter.removeDealerServiceType(serviceItem);
    }
    filterSubject.onNext(filter);
  }

  public void setBrandFilterOn(boolean filterOn) {
    DealersFilter filter = filterSubject.getValue();
    filter.setBrandFilterOn(filterOn);
    filterSubject.onNext(filter);
  }

  /**
   * Carries the three results of the zip in init into applyFilterData.
   */
  static class DealersFilterData {
    public final List<Brand> brands;
    public final List<DealerService> services;
    public final DealersFilter filter;

    DealersFilterData(
        List<Brand> brands, List<DealerService> services, DealersFilter filter) {
      this.brands = brands;
      this.services = services;
      this.filter = filter;
    }
  }
}
