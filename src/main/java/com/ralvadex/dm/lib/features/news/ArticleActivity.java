/*
 * Uses the news module as its scope module. On first creation it installs the injected
 * NewsNavigator and replaces the content with the "KEY_ARTICLE_CONTENT" screen, carrying the
 * intent extras.
 */
package com.ralvadex.dm.lib.features.news;

import android.os.Bundle;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.navigation.NewsNavigator;

import toothpick.config.Module;

/**
 * Hosts the article screen of a news item or special offer. The intent extras ("FEED_ITEM",
 * "DEALER_ID", "NOTIFICATION_ID", see NewsIntentFactory) are handed to the article fragment.
 * navigator and presenter are set by ArticleActivityInjector.
 */
public class ArticleActivity extends BaseActivity {

    NewsNavigator navigator;
    ScreenPresenter presenter;

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createNewsModule(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        // This is skipped when state is restored, so a recreated activity does not replace the
        // restored screen.
        if (savedInstanceState == null) {
            // Missing extras become an empty Bundle, so the screen data always carries a Bundle to
            // read from.
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            presenter.replaceWithScreen(new ScreenData("KEY_ARTICLE_CONTENT", args));
        }
    }
}
