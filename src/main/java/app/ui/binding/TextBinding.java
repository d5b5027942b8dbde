/*
 * Abstract binding base holding a StartBySettingsViewModel item. Subclasses must implement
 * setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartBySettingsViewModel;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;

    protected StartBySettingsViewModel item;

    /**
     * Four TextViews are passed in, but only the second one is kept, as textView. The other three
     * are not stored.
     */
    protected TextBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.textView = textView2;
    }

    public abstract void setItem(StartBySettingsViewModel startBySettingsViewModel);
}
