package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.features.dealers.models.Dealer;

// Passes a Dealer through unchanged so it can be emitted as a DealerShort
public final class DealerIdentity implements io.reactivex.functions.Function {
  public static final DealerIdentity INSTANCE = new DealerIdentity();

  private DealerIdentity() {
  }

  /**
   * Only casts. Any input that is not a Dealer throws ClassCastException.
   */
  @Override
  public final Object apply(Object it) {
    return (Dealer) it;
  }
}
