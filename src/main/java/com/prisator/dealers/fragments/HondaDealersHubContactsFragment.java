/*
 * Dealer contacts list. It swaps in its own presenter and builds a four-renderer list, with
 * titles, the paging row and dealer rows. The list's items come straight from the view model.
 * View-model initialisation is deferred: after a 300 ms delay the fragment switches to the main
 * thread, fetches the hosting activity, wraps it in RxPermissions and passes that, together with
 * the fragment arguments, to the view model's init.
 */
package com.prisator.dealers.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DividerDecoration;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.screens.DealerContactsFragment;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerFavoriteAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.ListTitleWithButtonAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.DealerTelematicsAdapter;
import com.ralvadex.dm.lib.features.dealers.adapters.LoadingMoreViewHolder;
import com.ralvadex.dm.lib.features.dealers.search.FilteredDealersPresenter;
import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;
import com.prisator.dealers.renderers.HondaDealersViewRenderer;
import com.prisator.dealers.viewmodels.HondaDealersContactsViewModel;

import java.util.concurrent.TimeUnit;

import toothpick.config.Module;

public class HondaDealersHubContactsFragment extends DealerContactsFragment {

    @Override
    public Module createModule() {
        Module module = super.createModule();
        // Rebinding FilteredDealersPresenter in this module makes injection resolve it to the
        // contacts view model instead of the base binding.
        module.bind(FilteredDealersPresenter.class).to(HondaDealersContactsViewModel.class);
        return module;
    }

    @Override
    protected void setupRecyclerView() {
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        // The adapter shares the view model's item collection, so the list shows whatever the view
        // model puts into it.
        compositeAdapter.setItems(getViewModel().getItems());
        compositeAdapter.registerRenderer(new ListTitleWithButtonAdapter(getContext(),
                model -> getViewModel().onShowAllFavouritesClick()));
        compositeAdapter.registerRenderer(new TitleAdapter(getContext()));
        compositeAdapter.registerRenderer(new DealerTelematicsAdapter(getContext()){
            @Override
            public void onBindView(TimelineModel model, LoadingMoreViewHolder holder) {
                super.onBindView(model, holder);
                // Each bind of the paging row asks the view model for another page.
                getViewModel().onLoadMore();
            }
        });
        compositeAdapter.registerRenderer(new HondaDealersViewRenderer(getContext(), getValuesFormatter(),
                new DealerFavoriteAdapter.DealerActionListener() {
            @Override
            public void onItemClick(ModelAbstract item, int position) {
                // Selecting a row casts it to DealerShort, so this renderer must only receive
                // dealer models.
                getViewModel().onDealerSelected((DealerShort)item);
            }

            @Override
            public void onFavoriteClick(ModelAbstract item, int position) {
                // Only DealerShort rows can toggle their favorite flag; favorite taps on other
                // model types are ignored.
                if (item instanceof DealerShort) {
                    getViewModel().onUpdateFavorite((DealerShort)item);
                }
            }

            @Override
            public void onDistanceClick(ModelAbstract item, int position) {
                getViewModel().onDealerDistanceClick((DealerShort)item);
            }
        }));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().addItemDecoration(new DividerDecoration(getContext(), 1));
        // Turning off splitting keeps a multi-finger touch from reaching two rows at the same
        // time.
        getRecyclerView().setMotionEventSplittingEnabled(false);
        getRecyclerView().setAdapter(compositeAdapter);
    }

    @Override
    protected void initViewModel() {
        // The single value only drives the timing: work is subscribed on the io scheduler, delayed
        // 300 ms, then moved to the main thread before the activity is read and RxPermissions is
        // built.
        registerDisposable(io.reactivex.Single.just(new Object())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map((res) -> getBaseActivity())
                .subscribe((baseActivity -> {
                    RxPermissions retryDialogProvider = new RxPermissions(baseActivity);

                    // init receives the permissions helper and the fragment arguments; this runs
                    // once per initViewModel call, and the disposable is registered so a pending
                    // delay can be cancelled.
                    getViewModel().init(retryDialogProvider, getArguments());
        })));
    }
}
