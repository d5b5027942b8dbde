/*
 * Dealer detail screen that changes how the toolbar's favorite action is shown and adds a
 * dealer-mismatch alert. The favorite menu item starts hidden and appears only once
 * setFavoriteIcon reports a state. Back presses are routed to the view model first. A subscription
 * set up in onViewCreated shows an alert each time the view model signals an invalid dealer.
 */
package com.prisator.dealers.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.features.dealers.screens.DealerInfoFragment;
import com.prisator.dealers.viewmodels.HondaDealerDetailsViewModel;
import com.prisator.mapbox.R;

public class HondaDealerInfoFragment extends DealerInfoFragment {
    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        // Hiding the item here keeps it invisible until the first favorite state arrives, so it
        // never shows a stale icon.
        favoriteItem.setVisible(false);
    }

    @Override
    protected void setFavoriteIcon(boolean isFavorited) {
        favoriteItem.setIcon(isFavorited ?
                ContextCompat.getDrawable(getContext(), R.drawable.ic_favorite) : ContextCompat.getDrawable(getContext(), R.drawable.ic_not_favorite_white));
        favoriteItem.setVisible(true);
    }

    @Override
    public boolean useBackPressed() {
        // Returning true opts this fragment into the back handling in onBackPressed.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        getViewModel().onBack();
        return super.onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the injected view model to be HondaDealerDetailsViewModel; the
        // subscription goes to registerDisposable so it is released together with the fragment's
        // other subscriptions.
        registerDisposable(((HondaDealerDetailsViewModel)getViewModel()).getDealerInvalidSubject().subscribe(this::showDealerMismatchDialog));
    }

    private void showDealerMismatchDialog(String nsc) {
        AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getContext());
        alertBuilder.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_country));
        alertBuilder.setIconColor(ContextCompat.getColor(getContext(), R.color.light));
        alertBuilder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dialog_attention));
        // The received nsc value is inserted into the message string's format argument.
        alertBuilder.setDescription(getString(R.string.dealer_nsc_and_home_dealer_nsc_not_equals, nsc));
        alertBuilder.setPositiveText(R.string.ok);
        alertBuilder.show();
    }

}
