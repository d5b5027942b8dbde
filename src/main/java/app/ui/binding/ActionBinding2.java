/*
 * Declares the binding for a layout with an action button, a container and a label. The three
 * views are kept as public final fields. A subclass must implement setters for five variables:
 * button text, the progress and content flags, a click Runnable and a title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding2 extends ViewDataBinding {

    // views
    public final Button actionButton;
    public final RelativeLayout container;
    public final TextView label;

    // variables
    protected String buttonText;
    protected Boolean showProgress;
    protected Boolean showContent;
    protected Runnable onClick;
    protected String title;

    /**
     * Subclasses pass in the views found in the layout. Because the fields are final, each binding
     * stays tied to these exact view instances for its whole life.
     */
    protected ActionBinding2(Object component, View root, int bindingCount,
                             Button actionButton, RelativeLayout container, TextView label) {
        super(component, root, bindingCount);
        this.actionButton = actionButton;
        this.container = container;
        this.label = label;
    }

    public abstract void setButtonText(String buttonText);

    public abstract void setShowProgress(Boolean showProgress);

    public abstract void setShowContent(Boolean showContent);

    public abstract void setOnClick(Runnable onClick);

    public abstract void setTitle(String title);
}
