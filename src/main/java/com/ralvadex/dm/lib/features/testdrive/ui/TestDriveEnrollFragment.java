/*
 * Shows a test-drive request inside the shared request screen, with the injected presenter serving
 * as the binding model and as the handler for back, delete and share. Once the view exists, it
 * binds the content view to the presenter, rebuilds the menu each time the completed flag emits,
 * and logs that the screen was opened.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.services.ui.RequestFragmentBase;

import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

public class TestDriveEnrollFragment extends RequestFragmentBase {

    TestDriveRegistrationPresenter presenter;

    @Override
    protected int getContentLayoutRes() {
        return LayoutIds.fragment_testdrive_enroll_honda;
    }

    @Override
    protected int getTitleRes() {
        return ResourceIds.request_button;
    }

    @Override
    protected void onNavigateUp() {
        presenter.onBack();
    }

    @Override
    protected void onDeleteRequested() {
        presenter.delete();
    }

    @Override
    protected void onShareRequested() {
        presenter.share();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view returned by getContent rather than the root view, then sets the presenter
        // under the generated viewModelId variable.
        DataBindingUtil.bind(getContent()).setVariable(BindingIds.viewModelId, presenter);

        registerDisposable(
                presenter.isCompletedObservable()
                        .subscribe(completed -> setupMenu(presenter.isViewOnly(), completed))
        );

        analytics.logEvent(ResourceIds.TestDrive_CheckDetails_ScreenOpened);
    }
}
