/*
 * Drives the dealer and employee search screen. search pairs the typed text with the current
 * location and asks the search repository for both result kinds. It merges them with whether the
 * car data reports a single brand. createAdapter builds the list from delegate renderers whose
 * click listeners route back into this presenter, and dealer clicks either open the dealer's info
 * screen or, in result mode, go to the base handling.
 */
package com.prisator.dealers.viewmodels;

import android.annotation.SuppressLint;

import app.ui.adapter.EulaListAdapter;
import app.ui.adapter.item.LoadingRenderer;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.di.modules.AppResources;
import app.location.AuthSession;
import app.search.dealers.SearchRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.EmployeeSearchAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.ListTitleWithButtonAdapter;
import com.ralvadex.dm.lib.features.dealers.ui.map.MapItemAdapter;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;
import com.prisator.dealers.renderers.HondaDealersViewRenderer;
import com.prisator.mapbox.R;

import io.reactivex.Single;

import java.util.List;

public class HondaDealersSearchViewModel extends DealerSearchPresenter {

  /**
   * Also passed to the base constructor; kept here because search uses them directly.
   */
  private final SearchRepository searchRepository;
  private final AuthSession authSession;

  public HondaDealersSearchViewModel(BaseActivity activity, ScreenPresenter screenPresenter,
                                     AppResources appResources, UiMessenger uiMessenger,
                                     SearchRepository searchRepository, AuthSession authSession,
                                     DealersRepository dealersRepository) {
    super(activity, screenPresenter, appResources, uiMessenger, searchRepository, authSession, dealersRepository);
    this.authSession = authSession;
    this.searchRepository = searchRepository;
  }

  /**
   * A null dealersSearchInfo falls back to a new SearchInfoDealers. The single-brand check takes
   * only its first value, or false if it completes without one. mergeSearchResults then joins that
   * flag with the repository result.
   */
  @Override
  @SuppressLint("CheckResult")
  protected Single<List<ModelAbstract>> search(String text) {
    // Both renderers get the new text before the request starts, even if the request later fails.
    dealersAdapter.setSearchText(text);
    employeesAdapter.setSearchText(text);

    // Pair the query with the current location (empty if it can'Single be resolved), then search dealers and employees
    return Single.zip(Single.just(text), authSession.requestSingleLocation(location)
              .onErrorReturn(throwable -> GenericLocation.EMPTY)
              .map(GenericLocation::toGeoLocation),
      SearchQueryLocation::new)
      .flatMap(queryAndLocation -> searchRepository.getSearchInfo(
        new SearchInfoType[]{SearchInfoType.Dealers, SearchInfoType.Employees},
        dealersSearchInfo == null ? new SearchInfoDealers() : dealersSearchInfo,
        queryAndLocation.query,
        queryAndLocation.location, 3)
        .zipWith(
          carDataSource.hasSingleBrand().first(false), this::mergeSearchResults)
      );
  }

  /**
   * Delegates are added in this order: map item, dealers, employees, loading row, then title with
   * button. dealersAdapter and employeesAdapter are also kept in fields so search can set their
   * text.
   */
  @Override
  protected EulaListAdapter createAdapter() {
    EulaListAdapter adapter = new EulaListAdapter();
    adapter.addDelegate(new MapItemAdapter(getContext(), this::onMapClick));
    // Items reaching these listener methods are cast to DealerShort, so this renderer must only be
    // given dealers; a row click goes to onDealerClick and a distance click to selectDealer.
    dealersAdapter = new HondaDealersViewRenderer(getContext(), getValuesFormatter(),
      new DealerFavoriteAdapter.DealerActionListener() {
        @Override
        public void onItemClick(ModelAbstract item, int position) {
          onDealerClick((DealerShort) item);
        }

        @Override
        public void onFavoriteClick(ModelAbstract item, int position) {
          boolean isDealer = item instanceof DealerShort;
        }

        @Override
        public void onDistanceClick(ModelAbstract item, int position) {
          selectDealer((DealerShort) item);
        }
      });
    employeesAdapter = new EmployeeSearchAdapter(getContext(), item -> onEmployeeClick((EmployeeSearchItem) item));
    adapter.addDelegate(dealersAdapter);
    adapter.addDelegate(employeesAdapter);
    adapter.addDelegate(new LoadingRenderer(R.layout.layout_timeline_card_load_more, getContext(), this));
    adapter.addDelegate(new ListTitleWithButtonAdapter(getContext(), this::onTitleButtonClick));
    return adapter;
  }

  @Override
  protected void onDealerClick(DealerShort item) {
    // Outside result mode a click opens the dealer instead of returning it
    if (!resultMode) {
      // The info screen is built by the dealers feature from ServiceLocator for the clicked dealer
      // and pushed through the navigator.
      navigator.navigateToScreen(ServiceLocator.dealersFeature.infoScreen(item));
    } else {
      super.onDealerClick(item);
    }
  }
}
