/*
 * Lets the user pick an image from the gallery or take one with the camera, and returns it as a
 * File through the activity router. After creating a progress dialog, onCreate checks permissions.
 * When both are already held it launches a chooser with both sources; otherwise the permission
 * result decides which sources are offered. The injected PhotoFileProvider resolves the picker
 * result to a File, and returnResult dispatches it under code 1000 and finishes. Success,
 * resolution error, cancellation, refusal of both permissions and dismissal of the progress dialog
 * all end the activity.
 */
package com.ralvadex.dm.lib.commons.image.selection.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import app.client.core.lib.R;
import app.photo.provider.PhotoFileProvider;
import app.ui.ProgressDialog;
import app.core2.PermissionUtils;
import app.session.rx.ProgressAwareSuccessObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

import toothpick.config.Module;

public class ImageSelectorActivity extends BaseActivity {
    /**
     * Set from the scope by ImageSelectorActivityInjector; it supplies the camera output file and
     * turns a picker result into a File.
     */
    PhotoFileProvider imagePicker;

    private ProgressDialog progressDialog;

    /**
     * The file goes under the key "file". A null file still dispatches result code 1000, with a
     * null bundle, rather than skipping the dispatch.
     */
    private void returnResult(File result) {
        Bundle data = null;
        if (result != null) {
            data = new Bundle();
            data.putSerializable("file", result);
        }
        getActivityRouter().dispatchResult(1000, data);
        finish();
    }

    /**
     * Launches with both sources only when checkRequiredPermissions returns true. Otherwise
     * nothing is launched here, and launchPicker is reached only through
     * onRequestPermissionsResult with code 565.
     */
    private void checkPermissions() {
        if (PermissionUtils.checkRequiredPermissions(this)) {
            launchPicker(true, true);
        }
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().getImageSelectorModule(this);
    }

    private static final int REQ_CODE_PICKER = 555;

    @Override
    protected boolean shouldLockOrientation() {
        // True below API 26 (Android O), false from it on.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_PICKER) {
            if (resultCode == RESULT_OK) {
                // Both outcomes end in returnResult, so a resolution failure still dispatches code
                // 1000, with a null bundle.
                ProgressAwareSuccessObserver<File> observer = new ProgressAwareSuccessObserver<File>(ImageSelectorActivity.this, progressDialog) {
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);

                        returnResult(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        returnResult(null);
                    }
                };
                // Results are observed on the main thread so the callbacks can touch the dialog
                // and finish the activity.
                imagePicker.resolveFile(data)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                // The observer returned by subscribeWith is itself the subscription handle, and
                // that handle is what gets registered here.
                registerDisposable((Disposable) observer);
            } else {
                // Any result other than RESULT_OK, such as a cancelled picker, closes the activity
                // without dispatching a result.
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_image_selector);

        progressDialog = new ProgressDialog(this);
        // Any dismissal of the progress dialog closes the activity as well.
        progressDialog.setOnDismissListener(dialog -> {
            dialog.dismiss();
            finish();
        });

        // Runs after the dialog exists, so the dialog is ready before any picker result can
        // arrive.
        checkPermissions();
    }

    private static final int REQUEST_CODE_PERMISSIONS = 565;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:

                // Both flags start false, so a permission absent from the arrays counts as denied.
                // So do empty arrays from an interrupted request.
                boolean grantedCamera = false, grantedStorage = false;
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    switch (permission) {
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            grantedStorage = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                            break;
                        case Manifest.permission.CAMERA:
                            grantedCamera = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                            break;
                    }
                }

                // Example: storage granted and camera denied gives a gallery-only chooser; both
                // denied shows two toasts and finishes.
                launchPicker(grantedCamera, grantedStorage);

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Builds the gallery intent: ACTION_GET_CONTENT replaces ACTION_PICK,
     * limited to local images.
     */
    protected Intent createGalleryIntent() {
        Intent pickerIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        // setType clears the MediaStore URI set by the constructor, so the intent ends up as a
        // typed GET_CONTENT request with no data.
        pickerIntent.setType("image/*");
        pickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        pickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        return pickerIntent;
    }

    private void launchPicker(boolean grantedCamera, boolean grantedStorage) {
        try {
            // With neither permission granted both denial toasts are shown, since neither source
            // can be offered.
            if (!grantedCamera && !grantedStorage) {
                Toast.makeText(this, R.string.camera_permission_denied_toast, Toast.LENGTH_SHORT).show();
                Toast.makeText(this, R.string.external_permission_denied_toast, Toast.LENGTH_SHORT).show();

                finish();
            } else {
                // At least one flag is true in this branch, so chooser is non-null by the time it
                // is started.
                Intent chooser = null;
                if (grantedStorage) {
                    chooser = Intent.createChooser(createGalleryIntent(),
                            "Select Source");
                }

                if (grantedCamera) {
                    // An IOException from here is only logged below; no picker is launched and the
                    // activity is not finished.
                    File outputImageFile = imagePicker.getCachedFile();
                    Intent i = createCameraIntent(outputImageFile);
                    if (chooser == null) {
                        chooser = Intent.createChooser(i, "Select Source");
                    } else {
                        // With storage granted, the camera intent becomes an extra initial option
                        // in the gallery chooser; otherwise it is the chooser's only target.
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{i});
                    }
                }

                startActivityForResult(chooser, REQ_CODE_PICKER);
            }
        } catch (IOException e) {
            Timber.d(e);
        }
    }

    protected Intent createCameraIntent(File outputImageFile) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // EXTRA_OUTPUT is added only when a camera app resolves and a file exists; otherwise the
        // intent is returned without it.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null && outputImageFile != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImageFile));
        }

        return takePictureIntent;
    }


    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
