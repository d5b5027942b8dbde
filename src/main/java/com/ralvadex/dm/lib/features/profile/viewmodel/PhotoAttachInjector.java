/*
 * Fills PhotoAttachPresenter's members. The attach base fields are set first via
 * AttachViewModelInjector, then uploader, which loadImage needs to send the picked photo.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import app.attach.viewmodel.AttachViewModelInjector;

import com.ralvadex.dm.lib.features.profile.service.ProfileService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhotoAttachInjector implements MemberInjector<PhotoAttachPresenter> {
    private MemberInjector  baseInjector = new AttachViewModelInjector();

    @Override
    public void inject(PhotoAttachPresenter target, Scope scope) {
        baseInjector.inject(target, scope);
        target.uploader = scope.getInstance(ProfileService.class);
    }
}
