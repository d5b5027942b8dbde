/*
 * Lets the user edit their first and last name inside an edit host. onViewCreated creates a
 * ProfileViewModel from the injected UserStore, prepares it with initNameEdit, binds it and
 * installs cancel and save actions. Save returns a User holding the two name fields without
 * calling any save on the view model. onStart ties the host's save button to the name validity
 * stream.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.core2.EditActions;
import app.ui.binding.UserNameEditBinding;

import com.ralvadex.dm.lib.features.profile.EditFragment;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.profile.model.UserBase;

public class NameEditFragment extends EditFragment {
    UserStore userStore;

    private ProfileViewModel viewModel;

    /**
     * Only the name and last name are set, and nothing is persisted here. The returned object is
     * all the caller receives.
     */
    private void saveName() {
        UserBase result = new User();
        result.setName(viewModel.firstNameField.get());
        result.setLastName(viewModel.lastNameField.get());

        finishWithResult(result);
    }

    public static NameEditFragment newInstance() {
        return new NameEditFragment();
    }

    @Override
    public void onMenuCreated() {
        host.setTitle(viewModel.getTitle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_user_name_edit, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // viewModel is already set at this point, because Android runs onViewCreated before
        // onStart.
        registerDisposable(viewModel.observeNameValid().subscribe((valid) -> {
            host.setSaveEnabled(valid);
        }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserNameEditBinding binding = UserNameEditBinding.bind(view);
        viewModel = new ProfileViewModel(getBaseActivity(), userStore);
        viewModel.initNameEdit();
        binding.setViewModel(viewModel);

        host.setPresenter(new EditActions() {
            @Override
            public void cancel() {
                getActivity().finish();
            }

            @Override
            public void save() {
                saveName();
            }
        });

        host.setTitle(getString(ResourceIds.profile_edit_name_title));
        registerViewModel(viewModel);
    }

}
