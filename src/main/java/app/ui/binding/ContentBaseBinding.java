/*
 * Abstract binding base that holds a nullable ChatMessageViewModel. It declares no views and no
 * setter, so storing and binding the model is left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.dealer.ChatMessageViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected ChatMessageViewModel ContentModel;

    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
