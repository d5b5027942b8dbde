/*
 * Builds the special-deal article view model. Five dependencies resolved from the requesting scope
 * go to the constructor, and then a SearchResultsInjector typed on SpecialArticleViewModel fills
 * that parent's injected members. No scope flag is set, so a new instance is produced each time.
 */
package com.prisator.news.viewmodels;

import com.ralvadex.dm.lib.features.news.feed.SearchResultsInjector;
import com.ralvadex.dm.lib.features.news.feed.SpecialArticleViewModel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaArticleSpecialViewModel$$Factory implements Factory<HondaArticleSpecialViewModel> {
  /**
   * One injector per factory, reused for every instance it creates.
   */
  private MemberInjector<SpecialArticleViewModel> membersInjector = new SearchResultsInjector();

  @Override public Scope getTargetScope(Scope parentScope) {
    return parentScope;
  }

  @Override public HondaArticleSpecialViewModel createInstance(Scope scope) {
    final Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.navigation.ScreenPresenter screenPresenter = parentScope.getInstance(app.navigation.ScreenPresenter.class);
    com.ralvadex.dm.lib.commons.config.AppConfig appConfig = parentScope.getInstance(com.ralvadex.dm.lib.commons.config.AppConfig.class);
    c.c.a.a.w.l.inbox.repository.MessageRepository messageRepository = parentScope.getInstance(c.c.a.a.w.l.inbox.repository.MessageRepository.class);
    com.ralvadex.dm.lib.features.news.NewsRepository newsRepository = parentScope.getInstance(com.ralvadex.dm.lib.features.news.NewsRepository.class);
    // Argument order is activity, presenter, app config, message repository, news repository, as
    // the constructor expects.
    HondaArticleSpecialViewModel model = new HondaArticleSpecialViewModel(baseActivity, screenPresenter, appConfig, messageRepository, newsRepository);
    // Members are filled only after the constructor returns, so they are unset during
    // construction.
    membersInjector.inject(model, parentScope);
    return model;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
