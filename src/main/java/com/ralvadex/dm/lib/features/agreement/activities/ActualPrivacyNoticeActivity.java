/*
 * Reuses the agreement web page but also loads links from the injected view model. The base
 * onCreate sets up the WebView first, then every link the view model emits is loaded into it.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import android.os.Bundle;

import app.agreement.viewmodel.PrivacyPolicyLinkViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows the privacy notice currently in force for the selected national sales company.
 */
public class ActualPrivacyNoticeActivity extends AgreementInfoActivity {

    PrivacyPolicyLinkViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        // showLink touches the WebView, so links are delivered on the main thread. Errors are only
        // logged, which ends the stream and leaves the last page on screen.
        registerDisposable(viewModel.observeLink()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLink, timber.log.Timber::e));
    }
}
