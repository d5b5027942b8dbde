/*
 * Builds display strings for prices. A single price becomes the number, a space and the currency.
 * A missing price, or a range with both bounds missing, becomes a localized placeholder. A range
 * with at least one bound is handed to the injected UiMessenger.
 */
package app.price.format;

import android.content.Context;

import app.resources.ResourceIds;
import app.text.util.NumberFormats;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

public class PriceFormatter {

    private final Context context;
    private final UiMessenger formatter;

    public PriceFormatter(Context context, UiMessenger formatter) {
        this.context = context;
        this.formatter = formatter;
    }

    public String formatPrice(Float price, String currency) {
        if (price == null) {
            // A null Float shows the no_cost text, whereas a null Integer shows
            // price_not_available.
            return context.getString(ResourceIds.no_cost);
        } else {
            return NumberFormats.formatDecimalDigits(price, 0) + " " + currency;
        }
    }

    public String formatPrice(Integer price, String currency) {
        if (price == null) {
            return context.getString(ResourceIds.price_not_available);
        } else {
            // Converted to float and formatted like the Float overload; for example, 1500 with
            // "EUR" goes through formatDecimalDigits(1500f, 0), followed by " EUR".
            return formatPrice((float) price, currency);
        }
    }

    public String formatPriceRange(Float from, Float to, String currency) {
        if (from == null && to == null) {
            return context.getString(ResourceIds.no_cost);
        } else {
            // One bound may still be null here and is passed through unchanged.
            return formatter.formatRange(from, to, currency);
        }
    }
}
