// Plain stand-in for Fabric's Kit (Fabric is not served by Maven Central and its service was shut
// down): one reporting module that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    void attach(Context context) {
        this.context = context;
        onPreExecute();
    }

    protected boolean onPreExecute() {
        return true;
    }

    public Context getContext() {
        return context;
    }
}
