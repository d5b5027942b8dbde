/*
 * Dealer search screen. onCreate wires the injected navigator and presenter, binds the presenter
 * into the layout, and passes it the optional launch extras through init. The options menu adds a
 * SearchView: submitted text is written into the presenter's searchQuery field, and changes to
 * that field are mirrored back into the view. Back presses go to the presenter. The fields are
 * filled by DealersSearchActivityMembersInjector before onCreate reads them.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;
import app.navigation.ScreenPresenter;
import app.session.rx.LiveDataRx;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DealersSearchActivity extends BaseActivity {

    /**
     * Null until onCreateOptionsMenu runs; the searchQuery observer reads this field each time it
     * fires.
     */
    private SearchView searchView;

    /**
     * Bound to the layout as its variable, and holds searchQuery, which the menu code both writes
     * and observes.
     */
    DealerSearchPresenter viewModel;

    ScreenPresenter router;

    DealersScreenRouter navigator;

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createDealersModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_dealers_search;
    }

    @Override
    public void onBackPressed() {
        viewModel.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        setToolbarBackButton();
        registerViewModel(viewModel);
        // The layout's binding reads from the same presenter that init configures below, so bound
        // views reflect that setup.
        DataBindingUtil.bind(getContentView()).setVariable(BindingIds.viewModelId, viewModel);

        // Each extra is optional: with no Bundle or no key, isForSelect is false and both search
        // objects are null, and init receives those defaults.
        final Bundle args = getIntent().getExtras();
        final boolean isForSelect = args != null &&
                args.containsKey("IS_FOR_SELECT") && args.getBoolean("IS_FOR_SELECT");

        // A value of another type stored under this key would throw ClassCastException at the
        // cast.
        final SearchInfoDealers dealerItem = args != null &&
                args.containsKey("DEALERS_SEARCH_ITEM") ? (SearchInfoDealers) args.getSerializable("DEALERS_SEARCH_ITEM") : null;

        final DealerSearchInfo searchInfo = args != null &&
                args.containsKey("SEARCH_INFO") ? (DealerSearchInfo) args.getSerializable("SEARCH_INFO") : null;

        // RxPermissions is bound to this activity, so any permission request the presenter makes
        // runs through this screen.
        viewModel.init(new com.tbruyelle.rxpermissions2.RxPermissions(this), dealerItem, searchInfo, isForSelect);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.search_menu, menu);

        MenuItem searchItem = menu.findItem(ViewIds.action_search);
        // The action view declared in search_menu must be an androidx SearchView, or this cast
        // throws.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled. The text is lower-cased before it
                // reaches searchQuery.
                viewModel.searchQuery.set(query.toLowerCase());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; searchQuery
                // changes only on submit.
                return false;
            }
        });
        // Iconified by default, then expanded at once, so the field is open and focused when the
        // menu appears.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();

        // Keeps the SearchView in step with searchQuery on the main thread. For example,
        // submitting "ABC" stores "abc"; the view still shows "ABC", the texts differ, so the view
        // is set to "abc".
        registerDisposable(
                LiveDataRx.fromObservableField(viewModel.searchQuery)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(query -> {
                            // Only differing text is written back. setQuery with submit set to
                            // false does not call onQueryTextSubmit, so this write does not loop
                            // back into searchQuery.
                            if (!query.contentEquals(searchView.getQuery().toString())) {
                                searchView.setQuery(query, false);
                            }
                        })
        );
        return true;
    }
}
