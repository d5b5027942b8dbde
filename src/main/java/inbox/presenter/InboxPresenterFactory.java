/*
 * Toothpick factory that builds an InboxPresenter by resolving its six constructor dependencies
 * from the requesting scope, in constructor order. The scope and singleton flags are both false,
 * so unless a module binds the presenter otherwise, each lookup creates a new presenter.
 */
package inbox.presenter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.DealerService2;

import toothpick.Factory;
import toothpick.Scope;

public final class InboxPresenterFactory implements Factory<InboxPresenter> {
  @Override
  public InboxPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each dependency must be bound in this scope or a parent one, or resolution fails before the
    // presenter is built.
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    MessageRepository inboxRepository = scope.getInstance(MessageRepository.class);
    DealerService2 dealerRepository = scope.getInstance(DealerService2.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    AnalyticsTracker analytics = scope.getInstance(AnalyticsTracker.class);
    AppConfig appConfig = scope.getInstance(AppConfig.class);
    return new InboxPresenter(baseActivity, inboxRepository, dealerRepository, router, analytics, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here and below tells Toothpick the presenter class carries no singleton or scope
   * annotation, so the instance is not cached by this factory.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
