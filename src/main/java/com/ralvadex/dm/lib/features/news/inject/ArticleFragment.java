/*
 * Hosts the article screen for any feed item. createModule chooses which view model class is bound
 * from the argument. onViewCreated binds the layout, builds the toolbar menu, starts the view
 * model and keeps the like item in step with it. Share and like clicks go to the view model, and
 * its messages are shown as long toasts. viewModel must hold the bound instance before
 * onViewCreated runs, since every step there uses it.
 */
package com.ralvadex.dm.lib.features.news.inject;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.binding.ArticleBinding2;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.features.news.feed.ArticleModel;
import com.ralvadex.dm.lib.features.news.feed.ArticleViewModel;
import com.ralvadex.dm.lib.features.news.feed.SpecialArticleViewModel;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;

import toothpick.config.Module;

/**
 * The article of a news item or special offer, with like and share in its toolbar. Which view
 * model shows it depends on the type of the "FEED_ITEM" argument.
 */
public class ArticleFragment extends BaseFragment {

    /**
     * Typed as ArticleModel, so the fragment only calls methods both article view models share.
     */
    ArticleModel viewModel;

    protected ArticleBinding2 binding;
    protected MenuItem shareMenuItem;
    protected MenuItem likeMenuItem;
    protected Drawable defaultLikeIcon;

    @Override
    public Module createModule() {
        Module module = super.createModule();
        Bundle args = getArguments();
        // Only a SpecialDealSearchItem gets SpecialArticleViewModel; any other item, no item or no
        // arguments gets ArticleViewModel.
        if (args != null && args.getSerializable("FEED_ITEM") instanceof SpecialDealSearchItem) {
            module.bind(ArticleModel.class).to(SpecialArticleViewModel.class);
        } else {
            module.bind(ArticleModel.class).to(ArticleViewModel.class);
        }
        return module;
    }

    public ArticleModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_article, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before init below, so the view model is known to the fragment before it
        // starts loading.
        registerViewModel(viewModel);

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);

        binding.toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        binding.toolbar.setNavigationOnClickListener(v -> getBaseActivity().onBackPressed());
        binding.toolbar.inflateMenu(LayoutIds2.activity_article);
        shareMenuItem = binding.toolbar.getMenu().findItem(ViewIds.action_share);
        likeMenuItem = binding.toolbar.getMenu().findItem(ViewIds.action_like);
        // The menu's own icon is kept so that an unliked state can return to it.
        defaultLikeIcon = likeMenuItem.getIcon();
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        // init always gets a bundle, an empty one when the fragment has no arguments.
        viewModel.init(getArguments() != null ? getArguments() : new Bundle());
        // The like state changes when the user likes; it is known once the article is loaded.
        viewModel.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Any property change refreshes the like item, whatever the property id.
                updateLikeItem();
            }
        });
        // Each message becomes a long toast; an error in the stream is only logged.
        registerDisposable(viewModel.getMessageEvent().subscribe(
                message -> android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_LONG).show(),
                timber.log.Timber::e));
        // A title change also refreshes the item, so the like item is updated when the article's
        // title is set.
        viewModel.title.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                updateLikeItem();
            }
        });
        // Called with false; the method is empty here and subclasses override it.
        applyToolbarTheme(false);
    }

    protected boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as handled; any other item returns false.
        if (item.getItemId() == ViewIds.action_share) {
            viewModel.share();
            return true;
        }
        if (item.getItemId() == ViewIds.action_like) {
            viewModel.toggleLike();
            return true;
        }
        return false;
    }

    protected void updateLikeItem() {
        // The item is hidden when the model offers no like, and its icon is only changed while it
        // is visible.
        likeMenuItem.setVisible(viewModel.likeAvailable());
        if (viewModel.likeAvailable()) {
            likeMenuItemIcon(viewModel.isLike());
        }
    }

    /**
     * Shows the liked or the not-liked icon.
     */
    protected void likeMenuItemIcon(boolean like) {
        if (like) {
            // A new drawable is fetched each time the state changes to liked.
            likeMenuItem.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_liked_news));
        } else {
            likeMenuItem.setIcon(defaultLikeIcon);
        }
    }

    /**
     * Colours of the toolbar icons; the app's article screen tints them.
     */
    protected void applyToolbarTheme(boolean withDarkerStatusBar) {
    }
}
