/*
 * Toothpick factory that builds a ChatPresenter by resolving its four dependencies from the given
 * scope and passing them to the constructor in order. Both annotation flags return false, so the
 * presenter is not declared as scoped or as a singleton in the scope.
 */
package app.chat.dealer;

import c.c.a.a.w.l.inbox.repository.MessageRepository;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.api.ChatApi;

import toothpick.Factory;
import toothpick.Scope;

final public class ChatPresenterFactory implements Factory <ChatPresenter> {
  public ChatPresenterFactory() {
  }

  @Override
  public ChatPresenter createInstance(Scope scope) {
    Scope current_scope = getTargetScope(scope);
    BaseActivity baseActivity = current_scope.getInstance(BaseActivity.class);
    ScreenPresenter screenPresenter = current_scope.getInstance(ScreenPresenter.class);
    ChatApi chatApi = current_scope.getInstance(ChatApi.class);
    MessageRepository messageRepository = current_scope.getInstance(MessageRepository.class);
    return new ChatPresenter(baseActivity, screenPresenter, chatApi, messageRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are looked up in the scope passed in, unchanged.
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
