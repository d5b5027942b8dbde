/*
 * AttachViewModel whose photo list comes from an injected AttachPhotoProvider, so the list can be
 * shared with other code.
 */
package app.attach.viewmodel;

import app.attach.AttachPhotoProvider;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class ProvidedAttachViewModel extends AttachViewModel {

    public ProvidedAttachViewModel(BaseActivity baseActivity, ScreenPresenter navigator, AttachPhotoProvider photoProvider) {
        // The provider is asked for its list once, at construction, and that list is kept from
        // then on.
        super(baseActivity, navigator, photoProvider.get());
    }
}
