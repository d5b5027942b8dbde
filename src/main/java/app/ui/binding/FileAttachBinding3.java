/*
 * Abstract data-binding holder that exposes a single file attachment view and declares
 * setAttachment, whose parameter is a RepairDetailsViewModel, for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.FileAttachView;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

public abstract class FileAttachBinding3 extends ViewDataBinding {

    public final FileAttachView attachView;

    protected RepairDetailsViewModel attachment;

    protected FileAttachBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , FileAttachView attachView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.attachView = attachView;
    }

    public abstract void setAttachment(RepairDetailsViewModel attachment);

}
