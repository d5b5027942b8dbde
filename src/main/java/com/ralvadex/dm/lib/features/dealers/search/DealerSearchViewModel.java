/*
 * Backs a paged search list of dealers or employees, picked by the SearchInfoType that configure
 * stores before it loads the first page. loadItems replaces the list and drives dataState.
 * onLoadMore appends the next page, using the count already loaded as the skip, and a
 * TimelineModel stays last while more results remain. Favourite changes go through
 * DealersRepository and set favouritesChanged, which is reported with result code 14. A result on
 * code 15 can trigger a reload. Clicks either dispatch the item as a result or open its info
 * screen, depending on selectMode.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.os.Bundle;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ServiceLocator;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.dealers.DealerComponent;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;
import com.google.android.gms.common.util.CollectionUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class DealerSearchViewModel extends BaseViewModel {
  private final AuthSession authSession;
  private final DealersRepository dealersRepository;
  private final EmployeeRepository employeeRepository;
  private final ScreenPresenter screenPresenter;

  /**
   * The list the screen shows: the loaded results, plus a trailing TimelineModel while the total
   * exceeds what is loaded.
   */
  private final ObservableList<ModelAbstract> items = new ObservableList<>();

  /**
   * Holds every item loaded so far and stays null until the first load succeeds. Its result list
   * grows with each page, so its size is the skip used by onLoadMore.
   */
  private DmList<ModelAbstract> results;

  /**
   * Exposed through hide(), so callers can only observe the dealers to un-favourite, not emit
   * them.
   */
  private final PublishSubject<DealerShort> deleteFavouriteSubject = PublishSubject.create();
  /**
   * Only ever set to true in this class, by a completed favourite change or a child result, so
   * once set it stays set.
   */
  private boolean favouritesChanged;

  /**
   * Set by configure. True makes item clicks return the item as a result; false opens its info
   * screen.
   */
  private boolean selectMode;
  /**
   * Passed to requestSingleLocation whenever dealers are fetched.
   */
  private com.tbruyelle.rxpermissions2.RxPermissions locationSource;
  private SearchInfoType searchInfoType;
  private String searchText;

  public DealerSearchViewModel(BaseActivity baseActivity, AuthSession authSession, CarDataSource carDataSource,
                               DealersRepository dealersRepository, EmployeeRepository employeeRepository,
                               ScreenPresenter screenPresenter) {
    super(baseActivity);
    this.authSession = authSession;
    this.dealersRepository = dealersRepository;
    this.employeeRepository = employeeRepository;
    this.screenPresenter = screenPresenter;
    screenPresenter.setResultListener(15, this::onResultReceived);
  }

  public Observable<DealerShort> getDeleteFavouriteEvent() {
    return deleteFavouriteSubject.hide();
  }

  public ObservableList<ModelAbstract> getItems() {
    return items;
  }

  public void loadItems() {
    Single<DmList<ModelAbstract>> observable = fetchItems(searchInfoType, 0, DealerComponent.DEFAULT_PAGE_SIZE)
        .observeOn(AndroidSchedulers.mainThread());
    ErrorReportingSuccessObserver<DmList<ModelAbstract>> resultListObserver
        = new ErrorReportingSuccessObserver<DmList<ModelAbstract>>(getBaseActivity()) {
      @Override
      public void onSuccess(DmList<ModelAbstract> result) {
        super.onSuccess(result);
        results = result;
        items.set(results.getResult());
        // Sets EMPTY when the page has no items and CONTENT otherwise; items was already replaced
        // above in both cases.
        if (CollectionUtils.isEmpty(results.getResult())) {
          dataState.setState(DataState.EMPTY);
        } else {
          // Example: a first page of 20 with a total of 45 gives 20 < 45, so the placeholder is
          // added, and onLoadMore relies on it being last.
          if (results.getResult().size() < result.getTotal()) {
            items.add(new TimelineModel());
          }
          dataState.setState(DataState.CONTENT);
        }
      }

      @Override
      protected void onStart() {
        super.onStart();
        // LOADING is set when the subscription starts, before any result or error arrives.
        dataState.setState(DataState.LOADING);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        dataState.setState(DataState.ERROR);
      }
    };
    observable.subscribeWith(resultListObserver);
    registerDisposable(resultListObserver);
  }

  public void onBackPressed() {
    if (favouritesChanged) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("RESULT_CHANGE_FAVORITES", favouritesChanged);
      screenPresenter.dispatchResult(14, bundle);
    }
    // The screen exits whether or not the favourites result was dispatched.
    screenPresenter.exit();
  }

  public void onDealerDistanceClick(DealerShort dealer) {
    screenPresenter.navigateToScreen(ServiceLocator.dealersFeature.infoScreen(dealer));
  }

  public void onLoadMore() {
    // The skip is the count already loaded. After a first page of 20, the next request asks for
    // items from 20 onward.
    Single<DmList<ModelAbstract>> searchResultsObservable = fetchItems(searchInfoType, results.getResult().size(), DealerComponent.DEFAULT_PAGE_SIZE)
        .observeOn(AndroidSchedulers.mainThread());
    ErrorReportingSuccessObserver<DmList<ModelAbstract>> resultListObserver
        = new ErrorReportingSuccessObserver<DmList<ModelAbstract>>(getBaseActivity()) {
      @Override
      public void onSuccess(DmList<ModelAbstract> moreResult) {
        super.onSuccess(moreResult);
        // Appends to the kept result list first, so the size check below counts every page loaded.
        results.getResult().addAll(moreResult.getResult());

        // Drops the trailing TimelineModel from the previous load before appending the new page;
        // this depends on that placeholder being the last item.
        items.remove(items.size() - 1);
        items.addAll(moreResult.getResult());
        // Continuing the example with a total of 45: after the second page, 40 < 45 adds the
        // placeholder again; after the third, 45 is not below 45 and none is added.
        if (results.getResult().size() < moreResult.getTotal()) {
          items.add(new TimelineModel());
        }
      }
    };
    searchResultsObservable.subscribeWith(resultListObserver);
    registerDisposable(resultListObserver);
  }

  public void onUpdateFavorite(DealerShort dealer) {
    // An existing favourite is not removed here. The dealer is only emitted on
    // getDeleteFavouriteEvent, and the repository is called only if updateFavorite is invoked.
    if (dealer.isFavorite()) {
      deleteFavouriteSubject.onNext(dealer);
    } else {
      updateFavorite(dealer);
    }
  }

  public void updateFavorite(DealerShort dealer) {
    // The state is captured before the call, so both the chosen repository call and the flip on
    // completion match what the dealer was when clicked.
    boolean isFavorite = dealer.isFavorite();
    // doOnComplete runs only when the repository call completes, so a failed change leaves
    // favouritesChanged as it was.
    io.reactivex.Completable observable = (isFavorite ?
        dealersRepository.deleteFavorite(dealer.getId()) :
        dealersRepository.makeFavorite(dealer.getId()))
        .doOnComplete(() ->  favouritesChanged = true)
        .observeOn(AndroidSchedulers.mainThread());
    ProgressAwareErrorObserver remoteObserver = new ProgressAwareErrorObserver(getBaseActivity()) {
      @Override
      public void onComplete() {
        super.onComplete();
        // indexOf finds the dealer by equals. If it is no longer in the list, for example after a
        // reload, the dealer object is left untouched.
        int itemIndex = items.indexOf(dealer);
        if (itemIndex >= 0) {
          dealer.setFavorite(!isFavorite);
          // Setting the same object at its own index makes the list record a replacement at that
          // position.
          items.set(itemIndex, dealer);
        }
      }
    };
    observable.subscribeWith(remoteObserver);
    registerDisposable(remoteObserver);
  }



  protected Single<DmList<ModelAbstract>> fetchEmployees(int skip, int take) {
    return employeeRepository.getEmployees(searchText, skip, take)
        .map(result -> {
          DmList<ModelAbstract> dmList = new DmList<>();
          dmList.setTotal(result.getTotal());
          // Copying into a new ArrayList turns the employee list into a List<ModelAbstract> and
          // gives onLoadMore a list it can append to.
          dmList.setResult(new ArrayList<>(result.getResult()));
          return dmList;
        });

  }

  /**
   * Setter receiving the arguments; starts loading the items
   */
  public void configure(com.tbruyelle.rxpermissions2.RxPermissions locationSource, SearchInfoType searchType, String searchText, boolean selectMode) {
    // All four fields are set before loadItems, because fetchItems reads searchInfoType,
    // searchText and locationSource.
    this.locationSource = locationSource;
    this.searchInfoType = searchType;
    this.searchText = searchText;
    this.selectMode = selectMode;
    loadItems();
  }

  /**
   * Method for handling results from nested screens
   */
  protected void onResultReceived(Object result) {
    if (result instanceof Bundle) {
      // Accumulates rather than replaces the flag, so a later result reporting false keeps an
      // earlier change.
      boolean changed = ((Bundle) result).getBoolean("RESULT_CHANGE_FAVORITES");
      favouritesChanged |= changed;
      // A missing key reads as false, so only a result that reports a change triggers a reload.
      if (changed) {
        loadItems();
      }
    }
  }

  /**
   * Generic item click handler for Dealer and Employee items
   */
  public void onItemClick(ModelAbstract model) {
    // An item that is neither a dealer nor an employee, such as the TimelineModel placeholder,
    // falls through and does nothing.
    if (model instanceof DealerShort) {
      // In select mode the dealer result also carries favouritesChanged, while the employee result
      // below does not.
      if (selectMode) {
       Bundle bundle = new Bundle();
       bundle.putSerializable("SEARCH_TYPE", SearchInfoType.Dealers);
       bundle.putSerializable("DEALER", (DealerShort) model);
       bundle.putBoolean("RESULT_CHANGE_FAVORITES", favouritesChanged);
       screenPresenter.dispatchResult(14, bundle);
      } else {
        screenPresenter.navigateToScreen(ServiceLocator.dealersFeature.infoScreen((DealerShort) model));
      }
    } else if (model instanceof EmployeeSearchItem) {
      if (selectMode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SEARCH_TYPE", SearchInfoType.Employees);
        bundle.putSerializable("EMPLOYEE_SEARCH_ITEM", (EmployeeSearchItem) model);
        screenPresenter.dispatchResult(14, bundle);
      } else {
        screenPresenter.navigateToScreen(ServiceLocator.employeesFeature.employeeInfoScreen((EmployeeSearchItem) model));
      }
    }
  }

  protected Single<DmList<ModelAbstract>> fetchItems(SearchInfoType type, int skip, int take) {
    if (type == SearchInfoType.Dealers) {
      return fetchDealers(skip, take);
    } else if (type == SearchInfoType.Employees) {
      return fetchEmployees(skip, take);
    }
    // Any other type, including null, yields an empty DmList.
    return Single.just(new DmList<>());
  }

  protected Single<DmList<ModelAbstract>> fetchDealers(int skip, int take) {
    // A failed location request falls back to GenericLocation.EMPTY, so the dealer query still
    // runs. The converted location goes to the query builder along with the text and paging
    // values.
    return authSession.requestSingleLocation(locationSource)
        .onErrorReturn(e -> GenericLocation.EMPTY)
        .map(GenericLocation::toGeoLocation)
        .flatMap(location ->
            dealersRepository.query()
                .setGeoLocation(location)
                .setText(searchText)
                .setSkip(skip)
                .setTake(take)
                .build())
        .map(result -> {
          DmList<ModelAbstract> dmList = new DmList<>();
          dmList.setTotal(result.getTotal());
          dmList.setResult(new ArrayList<>(result.getResult()));
          return dmList;
        });
  }
}
