/*
 * Binds the chat screen layout to a ChatPresenter held in chatViewModel. It exposes the app bar,
 * message input, data container and message list as public fields. Subclasses implement
 * setChatViewModel, and the two static bind methods attach an existing root view to the chat
 * fragment layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.chat.dealer.ChatPresenter;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ChatFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final DataContainer dataContainer;

    @NonNull
    public final RecyclerView messageList;

    @Nullable
    protected ChatPresenter chatViewModel;

    /**
     * Four of the passed views are stored in the public fields; localFieldCount tells the base
     * binding how many observable slots to manage.
     */
    protected ChatFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, ImageButton backButton, EditText messageInput, ConstraintLayout chatBar
            , Guideline middleGuideline, AppCompatImageView sharePhoto, RelativeLayout appBarContent
            , DataContainer dataContainer, RecyclerView messageList, AppCompatTextView name
            , AppCompatTextView status, View statusIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.messageInput = messageInput;
        this.dataContainer = dataContainer;
        this.messageList = messageList;
    }

    public static ChatFragmentBinding bind(@NonNull View view) {
        // Falls back to the default binding component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to belong to the chat fragment layout, because a binding of
        // another type fails the cast.
        return (ChatFragmentBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_chat);
    }

    public abstract void setChatViewModel(@Nullable ChatPresenter chatViewModel);
}
