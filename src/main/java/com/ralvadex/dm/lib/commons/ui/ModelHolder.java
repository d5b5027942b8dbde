/*
 * ViewHolder that keeps the data binding of its row. The binding's root is the row view, and
 * ModelBinder reaches the row's views and variables through getBinding.
 */
package com.ralvadex.dm.lib.commons.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose views are reached through the data binding of its layout.
 */
public class ModelHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public ModelHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
