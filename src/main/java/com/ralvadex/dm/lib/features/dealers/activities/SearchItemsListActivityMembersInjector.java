package com.ralvadex.dm.lib.features.dealers.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Supplies the presenter, formatter and navigator; the formatter must be set before createAdapter
 * passes it to the dealer adapter.
 */
public final class SearchItemsListActivityMembersInjector implements MemberInjector<SearchItemsListActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(SearchItemsListActivity instance, Scope scope) {

        // Base members are injected first, then the fields that onCreate and createAdapter rely on.
        baseInjector.inject(instance, scope);
        instance.viewModel = scope.getInstance(DealerSearchViewModel.class);
        instance.valuesFormatter = scope.getInstance(UiMessenger.class);
        instance.navigator = scope.getInstance(DealersScreenRouter.class);
    }
}
