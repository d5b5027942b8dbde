/*
 * Abstract binding base for a test drive registration layout that exposes its FrameLayout
 * container and holds a bindable TestDriveRegistrationPresenter for a concrete subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

public abstract class TestDriveBinding2 extends ViewDataBinding {
    @Bindable
    protected TestDriveRegistrationPresenter viewModel;
    @NonNull
    public final FrameLayout container;

    /**
     * The constructor only forwards the slot count and stores the container view.
     */
    protected TestDriveBinding2(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
