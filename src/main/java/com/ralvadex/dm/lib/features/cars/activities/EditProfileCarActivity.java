/*
 * Edits a user vehicle's profile through AddCarViewModel, with the car photo handled by a custom
 * image picker view. onCreate binds the layout to the view model, registers it, configures the
 * picker and its subscriptions, and only then loads the car from the "car" extra. The view model's
 * streams enable Save, show upload progress, display the photo URL and report attach failures
 * through a reusable dialog. save asks the view model to save the changes, and cancel closes the
 * screen without saving.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.ProfileCarBinding;
import app.cars.viewmodel.AddCarViewModel;
import app.core2.AppConfig2;
import app.text.util.AppUtils;
import app.ui.dialog.AppDialog;
import app.image.ImageLoader;
import app.image.ResourceImageLoader;

import com.ralvadex.dm.lib.commons.activities.BaseEditActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import logging.util.ErrorHandler;

import toothpick.config.Module;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditProfileCarActivity extends BaseEditActivity {

    /**
     * Not assigned in this class, so it must be set before onCreate binds it and registers it.
     */
    AddCarViewModel viewModel;

    private ProfileCarBinding binding;
    private AppDialog attachErrorDialog;

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_profile_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a field because setupImagePicker and the stream handlers reach
        // the picker view through it.
        binding = ProfileCarBinding.bindDefault(getContentView());
        binding.setProfile(viewModel);
        registerViewModel(viewModel);

        // The picker and its subscriptions are set up before setVehicle, so any emissions that
        // setting the vehicle causes are already observed.
        setupImagePicker();

        Bundle bundle = getIntent().getExtras();
        // Without a "car" extra, the view model is left without a vehicle.
        if (bundle != null && bundle.containsKey("car")) {
            viewModel.setVehicle((UserVehicle) bundle.getSerializable("car"));
        }
    }

    private void setupImagePicker() {
        binding.carImage.setIconImage(DrawableIds.ic_add_photo);
        binding.carImage.getIcon().setAlpha(0.7F);
        binding.carImage.setShowIcon(true);
        binding.carImage.setShowOverlay(false);
        binding.carImage.setIconImageGravity(Gravity.CENTER);
        binding.carImage.setMainImageScaleType(ImageView.ScaleType.CENTER_CROP);

        // The picker's height is the y of the size scaled by AppConfig2.aspectRatioHeight.
        binding.carImage.getLayoutParams().height =
                ResourceImageLoader.scaledSize(this, AppConfig2.aspectRatioHeight).y;

        // The add-photo icon is a square 50dp on each side, converted to pixels for this screen's
        // density.
        int addPhotoIconSize = AppUtils.dpToPx(this, 50);
        binding.carImage.getIcon().setLayoutParams(
                new LinearLayout.LayoutParams(addPhotoIconSize, addPhotoIconSize));

        binding.carImage.setOnClickListener(v -> viewModel.openImagePicker());

        EditProfileCarActivity activity = this;

        // Only this stream is moved to the main thread, because it toggles the Save action. The
        // other streams are used on whatever thread emits them.
        registerDisposable(
                viewModel.getMainImageChanges()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(enabled -> activity.setSaveEnabled(enabled)),
                viewModel.progressSubject.subscribe(busy -> {
                    // While a task is in progress, the picker shows a spinner and ignores taps,
                    // which prevents a second pick starting mid-task.
                    binding.carImage.setShowProgress(busy);
                    binding.carImage.setEnabled(!busy);
                }),
                viewModel.imageUrlSubject.subscribe((imageUrl) -> {
                    // A null or empty URL clears the photo instead of loading. Errors on this
                    // stream go to ErrorHandler.handle.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.showUrl(binding.carImage.getMainImageView(), imageUrl);
                    } else {
                        binding.carImage.getMainImageView().setImageDrawable(null);
                    }
                }, ErrorHandler::handle),
                viewModel.getEventAttachFile().subscribe(eventAttachFile -> {
                    // Only an event code of 0 opens the attach-error dialog; other codes are
                    // ignored here.
                    if (eventAttachFile.getEvent() == 0) {
                        showAttachErrorDialog();
                    }
                })
        );
    }

    public void showAttachErrorDialog() {
        // The dialog is built once, on first use, and then reused. The isShowing check keeps
        // repeated failures from opening it a second time.
        if (attachErrorDialog == null) {
            AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(EditProfileCarActivity.this);
            builder.setDescription(getString(ResourceIds.couldnt_attach_file));
            builder.setPositiveText(ResourceIds.ok);
            builder.setPositiveListener((dialog, which) -> dialog.dismiss());
            attachErrorDialog = builder.build();
        }
        if (!attachErrorDialog.getDialog().isShowing()) {
            attachErrorDialog.show();
        }
    }

    @Override
    public void cancel() {

        // Cancel installs a listener and then closes the screen without saving.
        AddCarViewModel.Listener listener = new AddCarViewModel.Listener() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError() {

            }
        };

        viewModel.setListener(listener);
        // The screen finishes immediately after the listener is set, without calling saveChanges.
        finish();
    }

    @Override
    public void save() {
        // Saving is left entirely to the view model, and this screen stays open after the call.
        viewModel.saveChanges();
    }
}
