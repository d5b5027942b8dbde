/*
 * Shows the car status screen by binding its layout to MainViewModel and MyCarPresenter. It also
 * wires the toolbar to the sidebar, turns the view model's loading and message streams into a
 * progress dialog and error dialogs, and logs analytics for pushes on the three toggles. The
 * viewModel and presenter fields come from MyCarFragmentInjector and are used from onCreate on.
 * binding exists only after onViewCreated, so bindToggleListeners is called at its end.
 */
package com.ralvadex.dm.lib.features.rcc.ui.mycar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.dialog.DialogHelper;
import app.ui.binding.EngineControlsBinding;

import com.ralvadex.dm.lib.commons.sidebar.SidebarView;
import com.ralvadex.dm.lib.features.rcc.models.Doors;
import com.ralvadex.dm.lib.features.rcc.ui.main.MainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class MyCarFragment extends BaseFragment {
    /**
     * Assigned in onViewCreated and cast to EngineControlsBinding in bindToggleListeners, so the
     * bound layout must generate that class.
     */
    ViewDataBinding binding;
    MyCarPresenter presenter;
    MainViewModel viewModel;

    /**
     * Show progress dialog for busy indication.
     *
     * @param loading {@code true} to start progress.
     */
    protected void showProgress(boolean loading) {
        // Each emission of viewModel.loading lands here and drives the base activity's progress
        // dialog.
        if (loading) {
            getBaseActivity().getProgressDialog().show();
        } else {
            getBaseActivity().getProgressDialog().hide();
        }
    }

    /**
     * Show an error message.
     */
    protected void showError(String message) {
        // Each message opens a new dialog.
        new DialogHelper(getBaseActivity(), message).show();
    }

    /**
     * Track pushes on the engine, central lock and trunk toggles.
     */
    protected void bindToggleListeners() {
        final EngineControlsBinding b = (EngineControlsBinding) binding;

        b.startEngineToggle.setOnPushListener(() -> {
            // Compared by reference to Boolean.TRUE, so null or false counts as a stopped engine
            // and logs the Start event.
            if (viewModel.engineRunning.get() == Boolean.TRUE)
                analytics.logEvent(ResourceIds.RCC_Main_StopButtonPushed);   // Engine is ON => send Stop button tracking
            else
                analytics.logEvent(ResourceIds.RCC_Main_StartButtonPushed);  // Engine is OFF => send Start button tracking
        });

        b.toggleOne.setOnPushListener(() -> {
            final Doors doors = viewModel.doors.get();
            // With no doors data yet, the Lock event is logged.
            if (doors != null && doors.isCentralLock() )
                analytics.logEvent(ResourceIds.RCC_Main_UnlockButtonPushed); // Central lock is ON => track Unlock
            else
                analytics.logEvent(ResourceIds.RCC_Main_LockButtonPushed);   // Central lock is OFF => track Lock
        });

        b.toggleTwo.setOnPushListener(() -> {
            final Doors doors = viewModel.doors.get();
            // With no doors data yet, the trunk Unlock event is logged.
            if (doors != null && doors.isTrunk() )
                analytics.logEvent(ResourceIds.RCC_Main_TrunkLockButtonPushed);  // Trunk is open => track Lock trunk
            else
                analytics.logEvent(ResourceIds.RCC_Main_TrunkUnlockButtonPushed);// Trunk is closed => track Unlock trunk
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered once per fragment creation, before any view exists.
        registerViewModel(viewModel);

        // Only track the screen opening when not restored from a saved state
        if (savedInstanceState == null) {
            analytics.logEvent(ResourceIds.RCC_Main_ScreenOpened);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(LayoutIds.fragment_rcc, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = DataBindingUtil.bind(view);
        binding.setVariable(BindingIds.viewModelId, viewModel);
        binding.setVariable(BindingIds.configModelId, presenter);
        // Forces the bindings to run now, so the views hold view model values before the toolbar
        // and listeners are set up.
        binding.executePendingBindings();

        final Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setTitle(ResourceIds.nav_mycar);
        toolbar.setNavigationIcon(DrawableIds.ic_menu);
        toolbar.setNavigationOnClickListener(view1 -> {
            final SidebarView sidebar = getBaseActivity().getSidebar();
            // The sidebar may be absent, in which case the tap does nothing.
            if (sidebar != null) {
                sidebar.toggleDrawer();
            }
        });

        // Observed on the main thread because dialogs must be touched on the UI thread; stream
        // errors are only logged at debug level.
        registerDisposable(viewModel.loading.observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) this::showProgress, (Consumer<Throwable>) Timber::d));

        registerDisposable(viewModel.toastMessage.observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) this::showError, (Consumer<Throwable>) Timber::d));

        // Must run after binding is assigned above.
        bindToggleListeners();
    }
}
