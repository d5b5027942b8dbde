/*
 * Binds the agreement view model to the EULA layout as its presenter and listens to its isAgree
 * flag. Each time the flag reads true, the activity sets RESULT_OK and finishes. Its scope gets
 * the agreement module, and back presses go to the view model instead of closing the screen.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.agreement.viewmodel.AgreementViewModel;
import app.resources.LayoutIds;
import app.ui.binding.EulaBinding;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Asks the user to accept the EULA and privacy policy that are still open. Once the view model
 * reports them accepted the screen closes with RESULT_OK.
 */
public class EulaAgreementActivity extends BaseActivity {

    AgreementViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_eula_agreement;
    }

    @Override
    protected boolean isSessionExempt() {
        return true;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createAgreementModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        // The content view is bound after super.onCreate has set the layout, so the binding exists
        // before the presenter is set on it.
        EulaBinding binding = DataBindingUtil.bind(getContentView());
        binding.setPresenter(viewModel);
        viewModel.isAgree.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value acts. Changes to false are ignored, so this callback closes
                // the screen only on acceptance.
                if (viewModel.isAgree.get()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Back does not skip the agreement: it counts as rejecting it.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back itself never finishes the activity; what follows depends on
        // reject.
        viewModel.reject();
    }
}
