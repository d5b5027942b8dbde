/*
 * View holder base with a public data-binding field that the constructor leaves null for others to
 * set.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
