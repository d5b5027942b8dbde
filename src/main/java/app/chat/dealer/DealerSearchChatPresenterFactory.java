package app.chat.dealer;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.session.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import m.a_2;
import m.f_2;

/**
 * Builds a DealerSearchChatPresenter from dependencies resolved in the given scope, unscoped and
 * not cached as a singleton.
 */
final public class DealerSearchChatPresenterFactory implements a_2 <DealerSearchChatPresenter> {
  public DealerSearchChatPresenterFactory() {
  }

  @Override
  public DealerSearchChatPresenter createInstance(f_2 scope) {
    // Resolves in the passed scope itself, since getTargetScope returns it unchanged.
    f_2 current_scope = getTargetScope(scope);
    BaseActivity baseActivity = ((BaseActivity) current_scope.a(BaseActivity.class));
    DealersRepository dealersRepository = ((DealersRepository) current_scope.a(DealersRepository.class));
    CarDataSource carDataSource = ((CarDataSource) current_scope.a(CarDataSource.class));
    AuthSession userSession = ((AuthSession) current_scope.a(AuthSession.class));
    ScreenPresenter screenPresenter = ((ScreenPresenter) current_scope.a(ScreenPresenter.class));
    return new DealerSearchChatPresenter(baseActivity, dealersRepository, carDataSource, userSession, screenPresenter);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
