/*
 * Extends NscIdProvider with the NationalSalesCompany list, lookup by country, the selected
 * company as a Single, a stream of selected-id changes, and a setter for the selected id.
 */
package com.ralvadex.dm.lib.features.auth.data;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NscRepository extends NscIdProvider {
  Single<List<NationalSalesCompany>> getNationalSalesCompanies();

  Single<NationalSalesCompany> getNscByCountry(String id);

  @Override String getSelectedNscId();

  Single<NationalSalesCompany> getSelectedNsc();

  Observable<String> getSelectedNscIdObservable();

  void setNscId(String id);
}
