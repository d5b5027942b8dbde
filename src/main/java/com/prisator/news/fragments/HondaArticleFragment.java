/*
 * Article screen that tints its toolbar icons by status-bar mode and chooses which article model
 * to bind from the feed item it was opened with. createModule reads the serialized "FEED_ITEM"
 * argument. A special-deal item binds ArticleModel to the special-deal view model, and any other
 * item binds it to the plain article view model.
 */
package com.prisator.news.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.features.news.feed.ArticleModel;
import com.ralvadex.dm.lib.features.news.feed.ArticleViewModel;
import com.ralvadex.dm.lib.features.news.inject.ArticleFragment;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.prisator.mapbox.R;
import com.prisator.news.viewmodels.HondaArticleSpecialViewModel;

import toothpick.config.Module;

public class HondaArticleFragment extends ArticleFragment {

    @Override
    protected void applyToolbarTheme(boolean withDarkerStatusBar) {
        // Light colour when the darker status bar is on, brand colour otherwise; the share icon
        // below uses the same choice.
        binding.toolbar.getNavigationIcon().setColorFilter(
                ContextCompat.getColor(binding.toolbar.getContext(), withDarkerStatusBar ? R.color.toolbar_action_light : R.color.ic_brand), PorterDuff.Mode.SRC_ATOP);
        shareMenuItem.getIcon().setColorFilter(
                    ContextCompat.getColor(binding.toolbar.getContext(), withDarkerStatusBar ? R.color.toolbar_action_light : R.color.ic_brand), PorterDuff.Mode.SRC_IN);
        // The negated condition with swapped branches gives the same colour choice as the two
        // icons above.
        defaultLikeIcon.setColorFilter(
                ContextCompat.getColor(binding.toolbar.getContext(), !withDarkerStatusBar ? R.color.ic_brand : R.color.toolbar_action_light), PorterDuff.Mode.SRC_IN);

        // The like icon is refreshed from the current like state only when the model reports that
        // liking is available.
        if (getViewModel().likeAvailable()) {
            likeMenuItemIcon(getViewModel().isLike());
        }
    }

    @Override
    public Module createModule() {
        Module module = super.createModule();

        Bundle args = getArguments();

        // A missing entry is null and fails instanceof, which leads to the plain model.
        // getArguments must not return null, and a stored value that is not a CommonSearchItem
        // makes the cast throw.
        if ((CommonSearchItem) args.getSerializable("FEED_ITEM") instanceof SpecialDealSearchItem) {
            module.bind(ArticleModel.class).to(HondaArticleSpecialViewModel.class);
        } else {
            module.bind(ArticleModel.class).to(ArticleViewModel.class);
        }

        return module;
    }
}
