/*
 * Shows the provider filter with the news module as its scope. setupContent binds the
 * ChannelsBinding layout to the injected ProviderListViewModel and then starts the view model.
 * registerViewModel comes first and init comes last, so the binding is in place before the view
 * model begins its work.
 */
package com.ralvadex.dm.lib.features.news.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.ChannelsBinding;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.feed.ProviderListViewModel;

import toothpick.config.Module;

/**
 * The news filter: switches for the news providers and a button that saves them. Finishes with
 * RESULT_OK once saved. viewModel is set by NewsFilterActivityInjector.
 */
public class NewsFilterActivity extends BaseActivity {

    ProviderListViewModel viewModel;

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createNewsModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_news_filter;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setTitle(ResourceIds.news_menu_filter);
        registerViewModel(viewModel);
        // Binds to the content view that is already inflated. Its layout must therefore be the one
        // returned by getLayoutResId, or the binding type will not match.
        ChannelsBinding binding = DataBindingUtil.bind(getContentView());
        binding.setNewsItem(viewModel);
        binding.executePendingBindings();
        viewModel.init();
    }
}
