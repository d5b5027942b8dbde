/*
 * Adapter for timeline models that shows every item as a loading-more placeholder row. Binding
 * sets nothing, because that row holds no views that depend on the model.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.telematics.ui.model.TimelineModel;

public class DealerTelematicsAdapter extends SingleTypeAdapter<TimelineModel, LoadingMoreViewHolder> {

    public DealerTelematicsAdapter(Context context) {
        super(TimelineModel.class, context);
    }

    @Override
    public LoadingMoreViewHolder createViewHolder(ViewGroup parent) {
        return new LoadingMoreViewHolder(parent);
    }

    @Override
    public void onBindView(@NonNull TimelineModel model, @NonNull LoadingMoreViewHolder holder) {

    }
}
