/*
 * Base fragment for list screens. It inflates a fixed layout, takes a screen model from the
 * subclass, binds that model to the layout through data binding and configures the toolbar from
 * it. The model decides the navigation icon, the title and whether the skip action is shown. Its
 * init receives the fragment arguments once the view is ready.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;
import app.ui.base2.BaseScreen;

public abstract class BaseListFragment extends BaseFragment {

    protected BaseScreen viewModel;
    protected Toolbar toolbar;

    protected abstract BaseScreen getViewModel();

    /**
     * Reads viewModel, so onViewCreated must assign it first. HIDE returns early, which leaves no
     * navigation listener, title or menu. Any value not listed keeps the current icon but still
     * gets the rest of the setup.
     */
    protected void setupToolbar(Toolbar toolbar) {
        switch (viewModel.getBackAction()) {
            case BACK:
                toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
                break;
            case CLOSE:
                toolbar.setNavigationIcon(DrawableIds.ic_close);
                break;
            case HIDE:
                toolbar.setVisibility(View.GONE);
                return;
        }
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        toolbar.setTitle(viewModel.getLayoutId());
        toolbar.inflateMenu(MenuIds.data_skip);
        // The skip item is shown only when viewModel.isSkipEnabled() returns true.
        toolbar.getMenu().findItem(ViewIds.skip).setVisible(viewModel.isSkipEnabled());
        toolbar.getMenu().findItem(ViewIds.skip).setOnMenuItemClickListener(menuItem -> {
            viewModel.onSkip();
            return true;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_base_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: the model must exist before binding and setupToolbar read it, and
        // init runs last so the bound views and the toolbar are already in place.
        viewModel = getViewModel();
        registerViewModel(viewModel);
        DataBindingUtil.bind(view).setVariable(BindingIds.viewModelId, viewModel);
        toolbar = (Toolbar) view.findViewById(ViewIds.toolbar);
        setupToolbar(toolbar);
        viewModel.init(getArguments());
    }
}
