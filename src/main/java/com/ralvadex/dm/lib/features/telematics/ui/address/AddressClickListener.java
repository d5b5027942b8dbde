/*
 * Callbacks for taps on the first and second address rows of a card.
 */
package com.ralvadex.dm.lib.features.telematics.ui.address;

public interface AddressClickListener {
    void onFirstAddressClick();

    void onSecondAddressClick();
}
