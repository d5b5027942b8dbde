/*
 * Lets the user add or change an email inside an edit host. onViewCreated builds a
 * ProfileViewModel from the injected UserStore, binds it to the layout and installs cancel and
 * save actions on the host. Save runs viewModel.save(), and only when that completes does the
 * fragment finish with a User carrying just the new email. The host's save button follows the view
 * model's email validity stream.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.session.rx.ProgressAwareErrorObserver;
import app.core2.EditActions;
import app.ui.binding.UserEmailEditBinding;

import com.ralvadex.dm.lib.features.profile.EditFragment;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel;
import com.ralvadex.dm.lib.features.profile.model.User;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class EmailEditFragment extends EditFragment {
    UserStore userStore;

    private UserEmailEditBinding binding;
    private ProfileViewModel viewModel;

    /**
     * The result reads the email field at completion time, not when save was pressed. If save()
     * errors, RxJava never calls onComplete, so no result is returned.
     */
    private void saveEmail() {
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                User result = new User();
                result.setEmail(viewModel.emailField.get());
                finishWithResult(result);
            }
        };
        viewModel.save().subscribeWith(observer);

        registerDisposable((Disposable) observer);
    }

    public static EmailEditFragment newInstance() {
        return new EmailEditFragment();
    }

    /**
     * Uses the edit wording for both the field hint and the host title when an email already
     * exists, and the add wording otherwise. It reads viewModel and binding, so it only works once
     * onViewCreated has set them.
     */
    void refreshHint() {
        if (viewModel.hasEmail()) {
            binding.emailLayout.setHint(getString(ResourceIds.profile_edit_email_hint));
            host.setTitle(getString(ResourceIds.profile_edit_email_title));
        } else {
            binding.emailLayout.setHint(getString(ResourceIds.profile_add_email_hint));
            host.setTitle(getString(ResourceIds.profile_add_email_title));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_user_email_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = UserEmailEditBinding.bindDefault(view);
        // userStore must already be filled by EmailEditFragmentInjector, or the view model is
        // built with null.
        viewModel = new ProfileViewModel(getBaseActivity(), userStore);
        viewModel.init();
        binding.setUser(viewModel);

        host.setPresenter(new EditActions() {
            @Override
            public void cancel() {
                // Cancel closes the whole activity without setting a result.
                getActivity().finish();
            }

            @Override
            public void save() {
                saveEmail();
            }
        });

        refreshHint();
        registerViewModel(viewModel);

        // Save stays enabled only while the email is valid; errors go to Timber::a.
        registerDisposable(viewModel.observeEmailValid()
                .subscribe(host::setSaveEnabled, Timber::d));
    }
}
