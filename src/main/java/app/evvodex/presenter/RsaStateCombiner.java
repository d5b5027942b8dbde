/*
 * A singleton combiner that turns the eight flag values from combineLatest into an RsaStateLogic
 * by casting each one to Boolean. Its argument order must match both the presenter's subject order
 * and RsaStateLogic's constructor.
 */
package app.evvodex.presenter;

import com.ralvadex.dm.lib.features.evvodex.models.RsaStateLogic;

import io.reactivex.functions.Function8;

public final class RsaStateCombiner implements Function8<Object, Object, Object, Object, Object, Object, Object, Object, RsaStateLogic> {
  public static final RsaStateCombiner INSTANCE = new RsaStateCombiner();
  private RsaStateCombiner() {}
  public final RsaStateLogic apply(Object vehicleConnected, Object hasVehicles, Object locationEnabled,
      Object untracked, Object membershipInvalid, Object proofExpired, Object connecting,
      Object guest) {
    return new RsaStateLogic((Boolean)vehicleConnected, (Boolean)hasVehicles, (Boolean)locationEnabled, (Boolean)untracked, (Boolean)membershipInvalid, (Boolean)proofExpired, (Boolean)connecting, (Boolean)guest);
  }
}
