/*
 * RecyclerView holder whose row view is the binding's root, so the binding stays reachable for
 * setting variables when the row is reused.
 */
package com.ralvadex.dm.lib.commons.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row made from a data-bound layout; holds the row's binding.
 */
public class BindingHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
