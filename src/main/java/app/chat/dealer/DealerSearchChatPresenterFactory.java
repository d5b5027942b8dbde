/*
 * Toothpick factory for DealerSearchChatPresenter: it resolves the activity, dealers repository,
 * car data source, session and screen presenter from the scope and hands them to the protected
 * constructor, which it can reach from the same package. Both annotation flags report false, so no
 * scope or singleton caching is declared.
 */
package app.chat.dealer;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.Scope;

final public class DealerSearchChatPresenterFactory implements Factory <DealerSearchChatPresenter> {
  public DealerSearchChatPresenterFactory() {
  }

  @Override
  public DealerSearchChatPresenter createInstance(Scope scope) {
    Scope current_scope = getTargetScope(scope);
    BaseActivity baseActivity = current_scope.getInstance(BaseActivity.class);
    DealersRepository dealersRepository = current_scope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = current_scope.getInstance(CarDataSource.class);
    AuthSession userSession = current_scope.getInstance(AuthSession.class);
    // The one ScreenPresenter resolved here serves both the superclass and the presenter's own
    // navigation field.
    ScreenPresenter screenPresenter = current_scope.getInstance(ScreenPresenter.class);
    return new DealerSearchChatPresenter(baseActivity, dealersRepository, carDataSource, userSession, screenPresenter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
