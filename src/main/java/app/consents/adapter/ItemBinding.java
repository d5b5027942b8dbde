/*
 * Binds ConsentItem rows to a plain Button built in code, with no layout file. createViewHolder
 * makes a full-width button, and onBindView puts the item's title on it and sends taps to the
 * accept action. Every bound row shares that one Runnable, so each accept button runs the same
 * action.
 */
package app.consents.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.SingleTypeAdapter;

/**
 * The accept row at the end of the explicit consents list: one full-width button captioned with
 * the item's title; a tap runs the given action.
 */
public class ItemBinding extends SingleTypeAdapter<ConsentItem, ItemBinding.AcceptViewHolder> {

    private final Runnable onAccept;

    public ItemBinding(Class<ConsentItem> type, Context context, Runnable onAccept) {
        super(type, context);
        this.onAccept = onAccept;
    }

    @Override
    public void onBindView(ConsentItem item, AcceptViewHolder holder) {
        holder.button.setText(item.getTitle());
        // The listener is set again on every bind, and a recycled button's earlier listener is
        // replaced rather than added to.
        holder.button.setOnClickListener(v -> onAccept.run());
    }

    @Override
    public AcceptViewHolder createViewHolder(ViewGroup parent) {
        Button button = new Button(parent.getContext());
        // RecyclerView.LayoutParams are used because the button is the row's root view; width
        // fills the list and height follows the caption.
        button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AcceptViewHolder(button);
    }

    static class AcceptViewHolder extends RecyclerView.ViewHolder {
        final Button button;

        AcceptViewHolder(Button button) {
            super(button);
            this.button = button;
        }
    }
}
