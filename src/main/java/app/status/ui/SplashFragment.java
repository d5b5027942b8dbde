/*
 * Splash screen that binds the shared status view model to its layout, registers it with the
 * fragment and starts the status check once the view exists.
 */
package app.status.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.status.viewmodel.StatusViewModel;
import app.ui.base.BaseFragment;

public class SplashFragment extends BaseFragment {

    StatusViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DataBindingUtil.bind(view).setVariable(BindingIds.viewModelId, viewModel);

        registerViewModel(viewModel);

        // init runs on every onViewCreated call, so a recreated view starts a new status request.
        viewModel.init();
    }

    // The splash screen is swapped without a visible transition
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = new Animation() {
        };
        // Animation is abstract, so an empty subclass is needed, and with zero duration it is
        // returned for both entering and leaving, with nextAnim ignored.
        animation.setDuration(0);
        return animation;
    }
}
