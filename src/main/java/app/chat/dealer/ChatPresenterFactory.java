package app.chat.dealer;

import c.c.a.a.w.l.inbox.repository.MessageRepository;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.api.ChatApi;

import m.a_2;
import m.f_2;

/**
 * Builds a ChatPresenter from dependencies in the given scope, with no scope annotation or
 * singleton caching.
 */
final public class ChatPresenterFactory implements a_2 <ChatPresenter> {
  public ChatPresenterFactory() {
  }

  @Override
  public ChatPresenter createInstance(f_2 scope) {
    f_2 current_scope = getTargetScope(scope);
    BaseActivity baseActivity = ((BaseActivity) current_scope.a(BaseActivity.class));
    ScreenPresenter screenPresenter = ((ScreenPresenter) current_scope.a(ScreenPresenter.class));
    ChatApi chatApi = ((ChatApi) current_scope.a(ChatApi.class));
    MessageRepository messageRepository = ((MessageRepository) current_scope.a(MessageRepository.class));
    return new ChatPresenter(baseActivity, screenPresenter, chatApi, messageRepository);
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
