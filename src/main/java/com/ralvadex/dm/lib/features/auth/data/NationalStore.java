/*
 * Keeps the list of NationalSalesCompany entries loaded from MainApi and the id of the selected
 * one, and mirrors that id in NationalSaleCompanyStore. The constructor restores a stored id, and
 * setNscId writes a new id to both places. Lookups by country or by selected id run against the
 * list held in countriesCache.
 */
package com.ralvadex.dm.lib.features.auth.data;

import app.auth.nav.NationalSaleCompanyStore;
import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.network.api.MainApi;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NationalStore implements NscRepository {

  private ValueHolder<List<NationalSalesCompany>> countriesCache;
  private ValueHolder<String> selectedNscId;

  public NationalStore(MainApi populateSessionApi) {
    selectedNscId = new ValueHolder<>();
    // The list request is unwrapped with DmList::getResult and handed to the ValueHolder together
    // with the io scheduler.
    this.countriesCache = new ValueHolder<>(populateSessionApi.getNationalSalesCompanies().map(DmList::getResult).toObservable(),
        Schedulers.io());
    // Restore the previously stored selection, if there is one.
    if (NationalSaleCompanyStore.hasNationalSaleCompany()) {
      selectedNscId.setValue(NationalSaleCompanyStore.loadNationalSaleCompany());
    }
  }

  @Override public Single<List<NationalSalesCompany>> getNationalSalesCompanies() {
    return countriesCache.asObservable();
  }

  @Override public Single<NationalSalesCompany> getNscByCountry(String countryId) {
    return countriesCache.asObservable()
        .map(list -> {
          for (NationalSalesCompany nsc : list) {
            // Country codes are compared without case, so "ab" matches "AB", and the first match
            // in list order is returned.
            if (nsc.getCountry().getCode().equalsIgnoreCase(countryId)) {
              return nsc;
            }
          }
          return null;
        });
  }

  @Override public Single<NationalSalesCompany> getSelectedNsc() {
    return countriesCache.observe()
        .flatMapIterable((Function<List<NationalSalesCompany>, Iterable<NationalSalesCompany>>) list -> list)
        .filter((Predicate<NationalSalesCompany>) nsc -> nsc.getId().equals(selectedNscId.getValue()))
        .firstOrError();
  }

  @Override public String getSelectedNscId() {
    return selectedNscId.getValue();
  }

  @Override public Observable<String> getSelectedNscIdObservable() {
    // Repeated ids are dropped, so setNscId("a"), setNscId("a"), setNscId("b") emits "a" and then
    // "b".
    return selectedNscId.observe().distinctUntilChanged();
  }

  @Override public void setNscId(String nscId) {
    // The id is written to NationalSaleCompanyStore before the holder changes, so observers
    // notified by setValue see an id that is already stored.
    NationalSaleCompanyStore.saveNationalSaleCompany(nscId);
    selectedNscId.setValue(nscId);
  }
}
