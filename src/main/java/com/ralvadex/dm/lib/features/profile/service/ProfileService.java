/*
 * Contract for user-profile operations: uploading and deleting the photo, reading the user and
 * updating its fields. Each returns an Rx type that does nothing until subscribed.
 */
package com.ralvadex.dm.lib.features.profile.service;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;
import com.ralvadex.dm.lib.features.profile.model.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

/**
 * Service to perform operations on user profiles.
 */
public interface ProfileService {

    Single<ImageInfo> uploadUserPhoto(File photo);

    /**
     * Observable rather than Single; the implementation converts a single API response.
     */
    Observable<User> getUser();

    Completable updateUser(UpdateUserEntity updateUserEntity);

    Completable deleteUserPhoto();
}
