/*
 * Inflates the expired API version layout and, once the view exists, attaches the injected status
 * view model to the layout's data binding variable.
 */
package app.status.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.status.viewmodel.StatusViewModel;
import app.ui.base.BaseFragment;

public class ExpiredApiVersionFragment extends BaseFragment {

    /**
     * Package-private so the members injector can set it before any view is created.
     */
    StatusViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_expired_api_version, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the inflated view, so it happens here and not in onCreateView.
        DataBindingUtil.bind(view).setVariable(BindingIds.viewModelId, viewModel);
    }
}
