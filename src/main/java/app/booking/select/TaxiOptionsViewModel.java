/*
 * Binds the choice between a taxi and a replacement car to a ReplacementCarProvider. The flag
 * shows whether either option is on. setTaxiMode turns one option on and the other off, then
 * notifies both bound properties.
 */
package app.booking.select;

import androidx.databinding.ObservableBoolean;

import app.resources.BindingIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.services.model.ReplacementCarProvider;

public class TaxiOptionsViewModel extends BaseViewModel {
    private ReplacementCarProvider provider;
    private ObservableBoolean taxiOrReplacementFlag = new ObservableBoolean(false);

    public TaxiOptionsViewModel(BaseActivity context, ReplacementCarProvider taxiOptionsProvider) {
        super(context);
        this.provider = taxiOptionsProvider;
        // Starts true when the provider already has either option on.
        this.taxiOrReplacementFlag.set(provider.isTaxiEnabled() || provider.isReplacementCarEnabled());
    }

    public void setTaxiMode(boolean isTaxi) {
        provider.setTaxiEnabled(isTaxi);
        provider.setReplacementCarEnabled(!isTaxi);

        notifyPropertyChanged(BindingIds.taxiEnabled);
        notifyPropertyChanged(BindingIds.replacementCarEnabled);
    }

    public void updateTaxiSelection(boolean isEnabled) {
        this.taxiOrReplacementFlag.set(isEnabled);
        // Turning the option on with neither choice set defaults to taxi: with both false and
        // isEnabled true, taxi becomes true and replacement car false. Turning it off only clears
        // the flag and leaves the provider as it was.
        if (isEnabled && !getTaxiEnabled() && !getReplacementCarEnabled()) {
            setTaxiMode(true);
        }
    }

    public ObservableBoolean getTaxiOrReplacementFlag() {
        return this.taxiOrReplacementFlag;
    }

    public Boolean getTaxiEnabled() {
        return provider.isTaxiEnabled();
    }

    public Boolean getReplacementCarEnabled() {
        return provider.isReplacementCarEnabled();
    }
}
