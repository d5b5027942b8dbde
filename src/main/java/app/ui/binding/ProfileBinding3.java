/*
 * Binding type for a profile header. It exposes the name and email texts, the avatar image and a
 * SwipeRefreshLayout, and holds a ProfileViewModel2 field for which this type declares no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel2;

public abstract class ProfileBinding3 extends ViewDataBinding {

    // views
    public final TextView nameText;
    public final TextView emailText;
    public final ImageView avatar;
    public final SwipeRefreshLayout swipeRefresh;

    // variables
    protected ProfileViewModel2 viewModel;

    /**
     * userpicIcon is received but not stored. Only the two texts, the avatar and the refresh
     * layout become fields.
     */
    protected ProfileBinding3(Object component, View root, int bindingCount,
                              TextView nameText, TextView emailText, ImageView avatar,
                              SwipeRefreshLayout swipeRefresh, ImageView userpicIcon) {
        super(component, root, bindingCount);
        this.nameText = nameText;
        this.emailText = emailText;
        this.avatar = avatar;
        this.swipeRefresh = swipeRefresh;
    }
}
