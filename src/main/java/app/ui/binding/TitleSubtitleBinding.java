/*
 * Abstract data binding base for a two-line text block. It keeps title and subtitle TextViews plus
 * two protected String variables, each with an abstract setter that a subclass implements to
 * update the matching view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    // variables
    protected String titleText;
    protected String subtitleText;
    // ids
    public final TextView titleView;
    public final TextView subtitleView;

    protected TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                   TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    //setters

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);
}
