/*
 * Attach view model whose loadImage uploads the picked photo as the user's profile photo through
 * ProfileService.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.profile.service.ProfileService;

public class PhotoAttachPresenter extends AttachViewModel {

    /**
     * Set by PhotoAttachInjector after construction, so loadImage cannot run before injection.
     */
    ProfileService uploader;

    public PhotoAttachPresenter(BaseActivity baseActivity, ScreenPresenter prefs) {
        super(baseActivity, prefs);
    }

    @Override
    protected io.reactivex.Single<ImageInfo> loadImage(AttachedPhoto attachedPhoto) {

        // The upload's ImageInfo becomes the loaded image for this attachment.
        return uploader.uploadUserPhoto(attachedPhoto.getFile());
    }
}
