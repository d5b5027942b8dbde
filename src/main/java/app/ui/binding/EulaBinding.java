/*
 * Binding type for the EULA agreement screen. It exposes the agree, decline, info, retry and
 * privacy views plus the content container, and takes an AgreementViewModel through the abstract
 * setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.agreement.viewmodel.AgreementViewModel;
import com.ralvadex.dm.lib.commons.ui.DataContainer;

public abstract class EulaBinding extends ViewDataBinding {

    // views
    public final Button agreeButton;
    public final DataContainer eulaContainer;
    public final Button declineButton;
    public final TextView infoButton;
    public final ImageView retryButton;
    public final TextView privacyText;

    // variables
    protected AgreementViewModel presenter;

    /**
     * Of the eleven view arguments, only six are stored. The divider, errorLayout, guideline, img
     * and title are accepted and then dropped, so callers cannot reach them through this binding.
     */
    protected EulaBinding(Object component, View root, int bindingCount, Button agreeButton,
                          DataContainer eulaContainer, Button declineButton, TextView infoButton,
                          View divider, RelativeLayout errorLayout, Guideline guideline, ImageView img, ImageView retryButton,
                          TextView title, TextView privacyText) {
        super(component, root, bindingCount);
        this.agreeButton = agreeButton;
        this.eulaContainer = eulaContainer;
        this.declineButton = declineButton;
        this.infoButton = infoButton;
        this.retryButton = retryButton;
        this.privacyText = privacyText;
    }

    public abstract void setPresenter(AgreementViewModel presenter);
}
