/*
 * Exposes the layout's FileAttachView as a public field and keeps a nullable FileAttachViewModel
 * that subclasses set through setFileAttachViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.insurance.dealer.FileAttachViewModel;
import com.ralvadex.dm.lib.commons.ui.FileAttachView;

public abstract class FileAttachBinding2 extends ViewDataBinding {
    @NonNull
    public final FileAttachView fileAttachView;

    @Nullable
    protected FileAttachViewModel fileAttachViewModel;

    /**
     * localFieldCount is forwarded to the base binding as the number of observable slots it
     * manages.
     */
    protected FileAttachBinding2(Object bindingComponent, View view, int localFieldCount, FileAttachView fileAttachView) {
        super(bindingComponent, view, localFieldCount);
        this.fileAttachView = fileAttachView;
    }

    public abstract void setFileAttachViewModel(@Nullable FileAttachViewModel fileAttachViewModel);
}
