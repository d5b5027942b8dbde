/*
 * Profile operations delegated to MainApi, each subscribed on the IO scheduler so network work
 * leaves the caller's thread. Uploading wraps the file as a multipart part keyed to carry its
 * filename. Updating turns empty names into null before sending.
 */
package com.ralvadex.dm.lib.features.profile.service;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;
import com.ralvadex.dm.lib.features.profile.model.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link ProfileService}.
 */
public class ProfileServiceImpl implements ProfileService {

    /**
     * Package-private and non-final; set once by the constructor.
     */
    MainApi api;

    public ProfileServiceImpl(MainApi mainApi) {
        api = mainApi;
    }

    @Override
    public Single<ImageInfo> uploadUserPhoto(File photo) {
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), photo);
        // The key carries the filename into the part header. A Retrofit part map writes
        // name="<key>", so a key of file"; filename="a.jpg gives name="file"; filename="a.jpg".
        params.put("file\"; filename=\"" + photo.getName(), requestBody);
        return api.uploadUserPhoto(params)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<User> getUser() {
        return api.getUser()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable updateUser(UpdateUserEntity updateUserEntity) {
        // An empty first name is replaced by null, and the caller's entity is changed in place;
        // null and non-empty names pass through.
        if (updateUserEntity.getName() != null) {
            if (updateUserEntity.getName().isEmpty()) {
                updateUserEntity.setName(null);
            }
        }
        // Same rule for the last name; a whitespace-only name is not empty and is sent as is.
        if (updateUserEntity.getLastName() != null) {
            if (updateUserEntity.getLastName().isEmpty()) {
                updateUserEntity.setLastName(null);
            }
        }

        return api.updateUser(updateUserEntity)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteUserPhoto() {
        return api.deleteUserPhoto()
                .subscribeOn(Schedulers.io());
    }
}
