/*
 * Inflates the national sales company layout, binds it, and shows each company the view model's
 * stream emits, replacing the icon and name every time. The two buttons hand the user's choice
 * back to the view model.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.auth.flags.CountryFlags;
import app.resources.LayoutIds;
import app.ui.base.BaseFragment;
import app.ui.binding.ActionButtonsBinding2;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * First sign-up screen when several national sales companies exist: shows the flag and name of
 * the proposed company, accepts it or opens the company list to choose another.
 */
public class SelectNationalFragment extends BaseFragment {

    SelectNationalViewModel viewModel;

    private ActionButtonsBinding2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_nsc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);
        binding = DataBindingUtil.bind(view);
        // Pending bindings are applied at once, so the views are set up before the listeners and
        // the first company arrive.
        binding.executePendingBindings();
        // The negative button calls acceptSelection, and the positive button calls changeCountry.
        binding.negativeButton.setOnClickListener(v -> viewModel.acceptSelection());
        binding.positiveButton.setOnClickListener(v -> viewModel.changeCountry());

        registerDisposable(viewModel.companiesStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCompany, error -> { }));
    }

    private void showCompany(NationalSalesCompany company) {
        // A company without a country passes a null code on to the flag lookup.
        String code = company.getCountry() != null ? company.getCountry().getCode() : null;
        binding.icon.setImageResource(CountryFlags.idForCode(code));
        binding.message.setText(company.getName());
    }
}
