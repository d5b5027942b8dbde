/*
 * Reads and toggles two independent flags, one for a replacement car and one for a taxi.
 */
package com.ralvadex.dm.lib.features.services.model;

public interface ReplacementCarProvider {
    boolean isReplacementCarEnabled();

    boolean isTaxiEnabled();

    void setReplacementCarEnabled(boolean enabled);

    void setTaxiEnabled(boolean enabled);
}
