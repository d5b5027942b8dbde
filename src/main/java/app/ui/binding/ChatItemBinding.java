/*
 * Base binding for a chat message row that holds only a nullable ChatMessageViewModel for
 * subclasses, with no views or setter declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.dealer.ChatMessageViewModel;

public abstract class ChatItemBinding extends ViewDataBinding {

    @Nullable
    protected ChatMessageViewModel chatItemViewModel;

    protected ChatItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

}
