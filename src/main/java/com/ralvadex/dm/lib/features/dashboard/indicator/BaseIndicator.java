/*
 * Base model for dashboard indicators, holding the Context plus the loading and visibility flags
 * that subclasses and the binders read directly. The copy constructor lets a subclass clone
 * another indicator's state, and getDetailScreen returns null unless a subclass overrides it to
 * name a detail screen.
 */
package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class BaseIndicator extends ModelAbstract {
    protected Context context;
    public boolean isLoading;
    public boolean isVisible = true;

    /**
     * With a null source the fields keep their defaults: context null, isLoading false and
     * isVisible true.
     */
    public BaseIndicator(BaseIndicator other){
        if(other != null){
            context = other.context;
            isLoading = other.isLoading;
            isVisible = other.isVisible;
        }
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException when the stored context is not a BaseActivity.
        return (BaseActivity) context;
    }

    public Context getContext(){
        return context;
    }

    public BaseIndicator(Context context){
        this.context = context;
    }

    public ScreenData getDetailScreen() {
        return null;
    }
}
