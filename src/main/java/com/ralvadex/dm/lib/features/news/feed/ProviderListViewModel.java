/*
 * Loads the news providers for the selected id and shows each as a row whose switch is on unless
 * its id is in the disabled set in the app preferences. Switch changes are kept in the
 * ProviderItem objects and raise hasChanges. saveSelection gathers the unchecked ids into a new
 * disabled set, stores it, and finishes the activity with RESULT_OK. init must fill the list
 * before a save means anything, since saving an empty list stores an empty set.
 */
package com.ralvadex.dm.lib.features.news.feed;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core2.AppPreferences;
import app.core2.RecyclerConfig;
import app.ui.adapter.CompositeAdapter;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.model.Provider;
import com.ralvadex.dm.lib.features.news.model.ProviderItem;
import com.ralvadex.dm.lib.features.news.ui.ProviderAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The news filter: one switch per news provider, on for the providers whose news the feed shows.
 * The choice is kept in the app preferences as the set of providers switched off, and only saved
 * with saveSelection.
 */
public class ProviderListViewModel extends BaseViewModel implements ProviderAdapter.ProviderCheckListener {

    /**
     * Raised by any switch change, even one undone later; cleared only by saveSelection.
     */
    public final ObservableBoolean hasChanges = new ObservableBoolean(false);

    private final NewsRepository newsRepository;
    private final NscIdProvider nscIdProvider;
    /**
     * The same list object the adapter shows, so replacing its contents in init reaches the rows.
     */
    private final ObservableList<ModelAbstract> providers = new ObservableList<>();
    private final CompositeAdapter<ModelAbstract> adapter = new CompositeAdapter<>();

    public ProviderListViewModel(BaseActivity activity, NewsRepository newsRepository, NscIdProvider nscIdProvider) {
        super(activity);
        this.newsRepository = newsRepository;
        this.nscIdProvider = nscIdProvider;
        // ProviderAdapter draws the rows and reports switch changes back through onCheckedChange.
        adapter.registerRenderer(new ProviderAdapter(activity, this));
        adapter.setItems(providers);
    }

    public void init() {
        dataState.setState(DataState.LOADING);
        // Read once before the request, so the switches reflect the preferences as they were when
        // init ran.
        Set<String> disabled = AppPreferences.getDisabledNewsProviders(getContext());
        registerDisposable(newsRepository.getNewsProviders(nscIdProvider.getSelectedNscId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    List<ModelAbstract> items = new ArrayList<>();
                    for (Provider provider : list) {
                        // A provider's switch is on unless its id is disabled.
                        items.add(new ProviderItem(provider, !disabled.contains(provider.getId())));
                    }
                    // Replaces all rows, so calling init again discards unsaved switch changes.
                    providers.set(items);
                    dataState.setState(items.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
                }, error -> {
                    Timber.e(error);
                    dataState.setState(DataState.ERROR);
                }));
    }

    public RecyclerConfig getListConfig() {
        return new RecyclerConfig.RecyclerConfigBuilder(adapter)
                .setLayoutManagerFactory(LinearLayoutManager::new)
                .build(getContext());
    }

    @Override
    public void onCheckedChange(ProviderItem item, boolean isChecked) {
        // Only the row object changes; nothing is stored until saveSelection.
        item.setChecked(isChecked);
        hasChanges.set(true);
    }

    /**
     * Stores the providers switched off and closes the filter with RESULT_OK, so the feed reloads.
     */
    public void saveSelection() {
        // Built from scratch from the listed rows: with A on and B and C off, the stored set
        // becomes {B, C}, and ids of providers no longer listed are dropped.
        Set<String> disabled = new HashSet<>();
        for (ModelAbstract model : providers) {
            // The cast holds because init fills the list with ProviderItem objects only.
            ProviderItem item = (ProviderItem) model;
            if (!item.isChecked()) {
                disabled.add(item.id);
            }
        }
        AppPreferences.setDisabledNewsProviders(getContext(), disabled);
        hasChanges.set(false);
        // The result is set before finish so the calling screen receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
