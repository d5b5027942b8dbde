/*
 * Binds a ChatPresenter to a screen with a message input, a list and a DataContainer, and keeps
 * the input text in step both ways with the presenter's messageText field. The presenter, its
 * messageText and its dataState each take an observed slot. A change in any of them sets a dirty
 * bit, and executeBindings then updates only the views whose masks include a set bit. Edits made
 * in the input flow back through textCallback, which is attached only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.core2.RecyclerConfig;
import app.chat.dealer.ChatPresenter;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

public class SearchBinding extends ChatFragmentBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Writes edits in messageInput back to messageText. It is created in the constructor and
     * installed as the input's text watcher on a full rebind.
     */
    private InverseBindingListener textCallback;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public SearchBinding(DataBindingComponent bindingComponent, View root)
    {
        // Thirteen view slots, matching indices 0 to 12 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        boolean handled;
        if (BindingIds.viewModelId == variableId)
        {
            this.setChatViewModel((ChatPresenter) value);
            handled = true;
        }
        else
        {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings()
    {
        long dirty;
        synchronized(this)
        {
            // Snapshot and clear under the lock, so a change reported during binding waits for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // dirty bits: 1 message text, 2 view model, 4 data state, 8 full rebind
        ChatPresenter chatViewModel = this.chatViewModel;
        RecyclerConfig listConfig;
        String message;
        DataState2 dataState;
        // The inner masks are 10 (view model or full), 11 (adds message text) and 14 (adds data
        // state). Example: typing sets dirty to 1, which passes only 11, so only the input text is
        // refreshed.
        if ((15L & dirty) != 0L)
        {
            if ((10L & dirty) != 0L && chatViewModel != null)
            {
                listConfig = chatViewModel.getListConfig();
            }
            else
            {
                listConfig = null;
            }

            if ((11L & dirty) != 0L)
            {
                ObservableField<String> messageText;
                if (chatViewModel != null)
                {
                    messageText = chatViewModel.messageText;
                }
                else
                {
                    messageText = null;
                }

                // Slot 0 follows the current messageText and drops the one from a replaced view
                // model.
                this.updateRegistration(0, messageText);
                if (messageText != null)
                {
                    message = messageText.get();
                }
                else
                {
                    message = null;
                }
            }
            else
            {
                message = null;
            }

            if ((14L & dirty) != 0L)
            {
                if (chatViewModel != null)
                {
                    dataState = chatViewModel.dataState;
                }
                else
                {
                    dataState = null;
                }

                // Slot 2 follows the current dataState in the same way.
                this.updateRegistration(2, dataState);
            }
            else
            {
                dataState = null;
            }
        }
        else
        {
            dataState = null;
            listConfig = null;
            message = null;
        }

        if ((11L & dirty) != 0L)
        {
            // This also runs when the user's own edit echoes back through messageText.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops that echo from rewriting the input.
            TextViewBindingAdapter.setText(this.messageInput, message);
        }

        if ((8L & dirty) != 0L)
        {
            // The nulls leave out the before, on and after hooks, so the watcher only reports
            // changes through textCallback.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.textCallback);
        }

        if ((dirty & 14L) != 0L)
        {
            BindingAdapters.setDataFromState(this.dataContainer, dataState);
        }

        if ((dirty & 10L) != 0L)
        {
            BindingAdapters.setupRecycler(this.messageList, listConfig);
        }

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // There are no included layouts, so only this binding's flags count.
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 8 alone passes masks 10, 11, 14 and 15, so every view is set.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        // Three observable slots: 0 messageText, 1 view model, 2 dataState, matching
        // onFieldChange.
        super(bindingComponent, root, 3, (AppBarLayout) views[1], (ImageButton) views[12], (EditText) views[4], (ConstraintLayout) views[6], (Guideline) views[7], (AppCompatImageView) views[8], (RelativeLayout) views[11], (DataContainer) views[2], (RecyclerView) views[3], (AppCompatTextView) views[10], (AppCompatTextView) views[9], (View) views[5]);
        this.dirtyFlags = -1L;
        // writes the edited text back into the view model's message field
        this.textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(SearchBinding.this.messageInput);
                // The view model is read at change time; with no view model or no messageText, the
                // edit is not stored.
                ChatPresenter viewModel = SearchBinding.this.chatViewModel;
                if (viewModel != null) {
                    ObservableField<String> messageText = viewModel.messageText;
                    if (messageText != null) {
                        messageText.set(text);
                    }
                }
            }
        };
        this.appBar.setTag(null);
        this.messageInput.setTag(null);
        LinearLayout layout = (LinearLayout) views[0];
        this.rootLayout = layout;
        this.rootLayout.setTag(null);
        this.dataContainer.setTag(null);
        this.messageList.setTag(null);
        this.setRootTag(root);
        // Runs last, after textCallback and the view fields exist, so the first pass installs the
        // watcher.
        this.invalidateAll();
    }

    @Override
    public void setChatViewModel(ChatPresenter viewModel)
    {
        // Slot 1 watches the presenter for property changes.
        this.updateRegistration(1, viewModel);
        this.chatViewModel = viewModel;
        synchronized(this)
        {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;
        // Unknown slots report no change.
        switch(localFieldId)
        {
            case 0:
                changed = this.onQueryChanged((ObservableField) object, fieldId);
                break;
            case 1:
                changed = this.onChatViewModelChanged((ChatPresenter) object, fieldId);
                break;
            case 2:
                changed = this.onDataStateChanged((DataState2) object, fieldId);
        }

        return changed;
    }

    private boolean onQueryChanged(ObservableField<String> messageText, int fieldId)
    {
        boolean changed = false;
        // Only an all-properties notification counts; a change to one named property returns
        // false. The other two handlers follow the same rule.
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChatViewModelChanged(ChatPresenter viewModel, int fieldId)
    {
        boolean changed = false;
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onDataStateChanged(DataState2 dataState, int fieldId)
    {
        boolean changed = false;
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 4L;
            }

            changed = true;
        }

        return changed;
    }

    static
    {
        sIncludes = null;
        // Views 5 to 12 are found by id and mapped to these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.empty, 6);
        sViewsWithIds.put(ViewIds.guideline, 7);
        sViewsWithIds.put(ViewIds.image, 8);
        sViewsWithIds.put(ViewIds.title, 9);
        sViewsWithIds.put(ViewIds.subtitle, 10);
        sViewsWithIds.put(ViewIds.input, 11);
        sViewsWithIds.put(ViewIds.attach, 12);
    }
}
