package app.spareparts.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import m.e_2;
import m.f_2;

public final class SparePartsRepositoryInjector implements e_2<SparePartsRepositoryImpl> {
  /**
   * Fields are set directly from the scope; no base injector runs for this class.
   */
  @Override public void inject(SparePartsRepositoryImpl target, f_2 scope) {
    target.store = scope.a(ServicesPresenter.class);
    target.api = scope.a(MainApi.class);
  }
}
