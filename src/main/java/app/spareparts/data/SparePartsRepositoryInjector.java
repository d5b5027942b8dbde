/*
 * Fills the ServicesPresenter and MainApi fields of a SparePartsRepositoryImpl from the given
 * scope. Both must be bound there before the repository is used.
 */
package app.spareparts.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsRepositoryInjector implements MemberInjector<SparePartsRepositoryImpl> {
  @Override public void inject(SparePartsRepositoryImpl target, Scope scope) {
    target.store = scope.getInstance(ServicesPresenter.class);
    target.api = scope.getInstance(MainApi.class);
  }
}
