/*
 * RxJava BiFunction that passes a DealersQueryResult and a refresh flag to a DealersListUpdater,
 * then returns the result unchanged so the stream continues with it.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;

import io.reactivex.functions.BiFunction;

public final class DealersResultForwarder implements BiFunction {
  private final DealersListUpdater target;

  public DealersResultForwarder(DealersListUpdater target) {
    this.target = target;
  }

  @Override
  public final Object apply(Object query, Object refresh) {
    // Raw types: inputs of any other type fail with ClassCastException here.
    DealersQueryResult result = (DealersQueryResult) query;
    this.target.update(result, (Boolean) refresh);
    return result;
  }
}
