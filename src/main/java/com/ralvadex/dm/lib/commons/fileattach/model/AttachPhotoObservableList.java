/*
 * Observable list of attached photos that can report whether all of its attachments are in an
 * acceptable state.
 */
package com.ralvadex.dm.lib.commons.fileattach.model;

import com.ralvadex.dm.lib.commons.model.ObservableList;

public class AttachPhotoObservableList extends ObservableList<AttachedPhoto> {

    public AttachPhotoObservableList() {
    }

    /**
     * True only if the list is non-empty and no photo is in ERROR or LOADING; photos still in
     * NOT_LOADED pass.
     */
    public boolean isCorrectAttachedFiles() {
        return (!this.isEmpty()) && (!AttachedPhoto.isSomePhotoFailed(this)) && (!AttachedPhoto.isSomePhotosLoading(this));
    }
}
