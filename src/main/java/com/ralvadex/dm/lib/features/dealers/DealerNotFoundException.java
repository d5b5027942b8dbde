/*
 * Checked exception for a dealer that cannot be found; it always reports the same fixed message.
 */
package com.ralvadex.dm.lib.features.dealers;

public class DealerNotFoundException extends Exception {
    @Override
    public String getMessage() {
        return "Maybe this dealer relates to another NSC";
    }
}
