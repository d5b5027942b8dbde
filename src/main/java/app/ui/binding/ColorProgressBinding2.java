/*
 * Abstract data binding for a colored circular progress view: it exposes the
 * ColorCircleProgressBar directly and keeps title, subtitle, progress value and color for
 * subclasses, which must implement the four setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.ColorCircleProgressBar;

public abstract class ColorProgressBinding2 extends ViewDataBinding {

    public final ColorCircleProgressBar progress;

    protected String subtitle;

    protected Float progressValue;

    protected String title;

    protected Integer color;

    /**
     * The progress view is captured once at construction and stays fixed for the binding's
     * lifetime.
     */
    protected ColorProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount, ColorCircleProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    public abstract void setTitle(String title);

    public abstract void setProgress(Float progress);

    public abstract void setColor(Integer color);

    public abstract void setSubtitle(String subtitle);
}
