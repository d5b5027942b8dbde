/*
 * Special-deal article model that the article fragment binds when its feed item is a special deal;
 * it keeps the parent's binding of the special and reports the article action as off.
 */
package com.prisator.news.viewmodels;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.Special;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.feed.SpecialArticleViewModel;
import c.c.a.a.w.l.inbox.repository.MessageRepository;

public class HondaArticleSpecialViewModel extends SpecialArticleViewModel {

    public HondaArticleSpecialViewModel(
            BaseActivity activity,
            ScreenPresenter screenPresenter,
            AppConfig appConfig,
            MessageRepository messageRepository,
            NewsRepository newsRepository) {

        super(activity, screenPresenter, appConfig, messageRepository, newsRepository);
    }

    @Override
    protected void bindSpecial(Special item) {
        // Delegates unchanged to the parent binding.
        super.bindSpecial(item);
    }

    /**
     * Reports the action as disabled for every item, whatever the special holds.
     */
    @Override protected boolean isActionEnabled() {
        return false;
    }
}
