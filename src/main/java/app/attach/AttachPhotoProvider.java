/*
 * Injection key for the photo list that ProvidedAttachViewModel uses.
 */
package app.attach;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachPhotoObservableList;

import javax.inject.Provider;

public interface AttachPhotoProvider extends Provider<AttachPhotoObservableList> {
}
