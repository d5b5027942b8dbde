/*
 * Abstract binding for the user profile screen, exposing an avatar, a cover image and a
 * SwipeRefreshLayout, with a ProfileViewModel2 set through setViewModel. The static bind resolves
 * and casts the binding for the profile layout, and inflate forwards to bind with the default
 * component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel2;

import app.resources.LayoutIds;

public abstract class UserProfileBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ImageView coverImage;
    public final SwipeRefreshLayout refreshLayout;
    protected ProfileViewModel2 mViewModel;

    protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , SwipeRefreshLayout refreshLayout
        , ImageView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.refreshLayout = refreshLayout;
        this.coverImage = coverImage;
    }
    public abstract void setViewModel(ProfileViewModel2 viewModel);
    @Deprecated
    public static UserProfileBinding bind(View view, Object component) {
        // A view inflated from another layout yields a binding of another type, and the cast then
        // throws ClassCastException.
        return (UserProfileBinding)bind(component, view, LayoutIds.fragment_user_profile_honda);
    }

    /**
     * Takes a View rather than an inflater and only binds it; nothing is inflated.
     */
    public static UserProfileBinding inflate(View inflater) {
        return bind(inflater, DataBindingUtil.getDefaultComponent());
    }
}
