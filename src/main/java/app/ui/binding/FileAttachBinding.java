/*
 * Abstract data binding base whose only state is the protected SparePartsRequestPresenter named
 * attachment; its constructor just hands the root view and observed-field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.ui.FileAttachView;

public abstract class FileAttachBinding extends ViewDataBinding {

    // variables
    protected SparePartsRequestPresenter attachment;

    protected FileAttachBinding(Object bindingComponent, View root, int localFieldCount, FileAttachView attachPreview) {
        super(bindingComponent, root, localFieldCount);
    }
}
