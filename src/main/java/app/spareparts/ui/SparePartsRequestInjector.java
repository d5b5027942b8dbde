/*
 * Injects a SparePartsRequestPresenter: first the base flow fields through FlowInjector, then the
 * tracker and spare-parts repository from the scope.
 */
package app.spareparts.ui;

import app.analytics.AnalyticsTracker;
import app.booking.select.FlowInjector;
import app.spareparts.data.SparePartsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsRequestInjector implements MemberInjector<SparePartsRequestPresenter> {
  private MemberInjector flowInjector = new FlowInjector();

  @Override
  public void inject(SparePartsRequestPresenter target, Scope scope) {
    // Runs first so that inherited fields are filled before this class's own.
    flowInjector.inject(target, scope);
    target.analyticsTracker = scope.getInstance(AnalyticsTracker.class);
    target.sparePartsService = scope.getInstance(SparePartsRepository.class);
  }
}
