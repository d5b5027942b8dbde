/*
 * Profile-filling screen that binds the name fields and photo to a UserDataViewModel and mirrors
 * its streams in the UI. onViewCreated creates a non-cancelable loading dialog, binds the name
 * pair layout, makes the photo open the picker, and subscribes to form validity, image URL,
 * progress and attach-file events, registering all four subscriptions for disposal. Save submits
 * the profile through the view model, while cancel ends the session.
 */
package app.profile.userdata;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseEditFragment;
import app.ui.binding.EditTextPairBinding;
import app.image.ImageLoader;
import app.ui.dialog.AppDialog;
import app.ui.dialog.LoadingDialog;

import timber.log.Timber;

public class UserDataFragment extends BaseEditFragment {
    /**
     * Assigned by UserDataFragmentInjector; it must be set before onViewCreated, which binds and
     * subscribes to it.
     */
    UserDataViewModel viewModel;
    private LoadingDialog progressDialog;
    private AppDialog errorDialog;


    @Override
    protected int getTitleRes() {
        return ResourceIds.fill_profile;
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.fragment_auth_user_data;
    }

    public void showCouldntAttachFileDialog() {
        // Built lazily once and reused; the isShowing check keeps a repeated attach failure from
        // showing it again while it is still open.
        if (errorDialog == null) {
            AppDialog.AlertBuilder alert = new AppDialog.AlertBuilder(getContext());
            alert.setTitle(getString(ResourceIds.couldnt_attach_file));
            alert.setPositiveText(ResourceIds.ok);
            alert.setPositiveListener((dialog, which) -> dialog.dismiss());
            errorDialog = alert.build();
        }
        if (!errorDialog.getDialog().isShowing()) {
            errorDialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new LoadingDialog(getBaseActivity());
        // Not cancelable, so it stays up while a photo loads until the view model emits false for
        // progress.
        progressDialog.setCancelable(false);


        ((EditTextPairBinding) DataBindingUtil.bind(view.findViewById(ViewIds.vgpUserData)))
                .setViewModel(viewModel);
        registerViewModel(viewModel);

        final AppCompatImageView image = view.findViewById(ViewIds.user_image);
        image.setOnClickListener(v -> viewModel.pickPhoto());
        // The form-valid stream is observed through the scheduler from io.reactivex.android.schedulers.AndroidSchedulers.a(), the same
        // one submitProfile uses for results, before it toggles the save button. All subscriptions
        // are registered so they can be disposed with the fragment.
        registerDisposable(viewModel.getFormValid()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setSaveEnabled, Timber::d),
                viewModel.imageUrl.subscribe(
                        url -> ImageLoader.showImage(image,
                                url,
                                androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.ic_photo_placeholder)),
                        Throwable::printStackTrace),
                viewModel.progress.subscribe(show -> {
                    // Showing is guarded so an already visible dialog is not shown twice; hide
                    // runs on every false value, visible or not.
                    if (show) {
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    } else {
                        progressDialog.hide();
                    }
                }, Throwable::printStackTrace),
                viewModel.getEventAttachFile().subscribe(eventAttachFile -> {
                    // Only event code 0 opens the error dialog; every other event code is ignored
                    // here.
                    if (eventAttachFile.getEvent() == 0) {
                        showCouldntAttachFileDialog();
                    }
                }, Throwable::printStackTrace)
        );

    }

    @Override
    public void cancel() {
        // Cancel does more than close the form: it logs the user out and restarts the app.
        viewModel.clearUserSession();
    }

    @Override
    public void save() {
        viewModel.submitProfile();
    }
}
