/*
 * Walks from sign-up through settings and the profile to the image selector, grants its
 * permissions, and answers the gallery chooser with a file URI. It then checks what the backend
 * keeps as the account's photo. A readable PNG written into the app's files directory must arrive
 * as JPEG bytes under the account's photoId. A URI to a file that does not exist must raise the
 * attach error dialog and leave photoId null. pickFromGallery holds the shared walk and returns
 * the profile screen, so each test can wait for the app to come back to it.
 */
package com.ralvadex.dm.lib.features.profile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import app.resources.ViewIds;

import backend.Accounts;
import backend.HomeEndpoints;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.image.selection.activities.ImageSelectorActivity;
import com.ralvadex.dm.lib.features.dashboard.HomeFlow;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;
import testing.SignIn;

/**
 * The profile photo: tapping the user's image opens the image selector, which asks for the camera
 * and storage; the user picks a photo in the gallery app; the app compresses it and uploads it as
 * the profile photo, kept by the backend. A photo that can't be read is reported, not uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPhotoTest {

    /**
     * Each test method gets its own driver and backend, so one test's upload never shows in the
     * other.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void pickedPhotoIsUploadedAsTheProfilePhoto() throws Exception {
        Activity profile = pickFromGallery(Uri.fromFile(photoOnThePhone()));

        Accounts.Account account = Accounts.of(app.backend()).byPhone(HomeFlow.PHONE);
        // The upload has ended when the account has a photo id and the profile screen is current
        // again.
        HomeFlow.until(app, () -> account.photoId != null && app.current() == profile, "the photo uploaded");
        // Uploaded images live in a store shared across the backend, looked up by the account's
        // photo id.
        byte[] uploaded = app.backend().shared(HomeEndpoints.Images.class, HomeEndpoints.Images::new).get(account.photoId);
        assertNotNull(uploaded);
        // The app sends the photo recompressed as JPEG
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
    }

    @Test
    public void unreadablePhotoShowsTheAttachError() {
        // The file is never written, so reading the picked URI fails.
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "deleted.jpg");
        Activity profile = pickFromGallery(Uri.fromFile(gone));

        // Waits for the profile to be current again with the latest dialog showing the attach
        // error text.
        HomeFlow.until(app, () -> app.current() == profile && ShadowDialog.getLatestDialog() != null
                && SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "couldnt attach file") != null,
                "the attach error");
        // Nothing was uploaded, so the account still has no photo id.
        assertNull(Accounts.of(app.backend()).byPhone(HomeFlow.PHONE).photoId);
    }

    /**
     * From the sidebar's settings, the header opens the profile; its image opens the image
     * selector, whose camera and storage permissions the user allows; the gallery app then
     * returns the photo. Returns the profile screen.
     */
    private Activity pickFromGallery(Uri photo) {
        Activity first = SignIn.signUp(app, HomeFlow.PHONE);
        NavigationView menu = first.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        // app.follow() returns the activity just started; in the settings, the first child of the
        // content view's first child is the header that opens the profile.
        Activity settings = app.follow();
        ((ViewGroup) ((ViewGroup) ((BaseActivity) settings).getContentView()).getChildAt(0)).getChildAt(0).performClick();
        Activity profile = app.follow();
        assertTrue(profile instanceof UserProfileActivity);

        profile.findViewById(ViewIds.user_image).performClick();
        Activity selector = app.follow();
        assertTrue(selector instanceof ImageSelectorActivity);
        // Both permissions are granted on the shadow application before the selector's result
        // callback runs with request code 565 and granted results, as if the system dialog had
        // been answered.
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        selector.onRequestPermissionsResult(565, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With the permissions granted, the selector goes on to the image chooser.
        app.follow();

        // The chooser offers the gallery for images
        Intent chooser = app.outsideRequest();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Answering RESULT_OK with the photo's URI acts as the user's pick in the gallery app.
        app.answerOutside(Activity.RESULT_OK, new Intent().setData(photo));
        return profile;
    }

    /** A photo in the phone's pictures. */
    private static File photoOnThePhone() throws Exception {
        // Any readable image serves, because the test checks the header of the uploaded bytes, not
        // their pixels: here a 64 by 48 solid blue bitmap saved as PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "holiday.png");
        // try-with-resources closes the stream, so the file is complete before the app reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
