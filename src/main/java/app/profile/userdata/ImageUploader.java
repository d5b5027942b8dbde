/*
 * Sends the entered names and chosen image, emitting the screen to show next.
 */
package app.profile.userdata;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.ImageInfo;

public interface ImageUploader {

    io.reactivex.Single<ScreenData> uploadUserData(String firstName, String lastName, ImageInfo image);
}
