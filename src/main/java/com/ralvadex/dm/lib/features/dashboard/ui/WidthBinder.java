/*
 * Generic ModelBinder that, after the normal binding, sets every bound item's width to the value
 * from an injected provider.
 */
package com.ralvadex.dm.lib.features.dashboard.ui;

import android.content.Context;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.ModelBinder;
import com.ralvadex.dm.lib.commons.ui.ModelHolder;

import javax.inject.Provider;

public class WidthBinder<M extends ModelAbstract> extends ModelBinder<M> {
    private Provider<Integer> widthProvider;
    public WidthBinder(Class<M> modelClass, Context context, int layout, Provider<Integer> width, ModelBinder.Callback<M> callback) {
        super(modelClass, context, layout, callback);
        widthProvider = width;
    }

    @Override
    public void onBindView(M item, ModelHolder holder) {
        super.onBindView(item, holder);
        // Runs after super has bound the item and reads the provider each time, so a provider
        // returning 300 makes each item 300 pixels wide.
        holder.itemView.getLayoutParams().width = widthProvider.get();
    }

}
