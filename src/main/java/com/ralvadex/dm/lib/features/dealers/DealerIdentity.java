package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.features.dealers.models.Dealer;

// Passes a Dealer through unchanged so it can be emitted as a DealerShort
public final class DealerIdentity implements e.a.y.l_2 {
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
