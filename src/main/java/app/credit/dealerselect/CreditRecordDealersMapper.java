package app.credit.dealerselect;

import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class CreditRecordDealersMapper implements BiFunction {

    public static final CreditRecordDealersMapper INSTANCE = new CreditRecordDealersMapper();

    private CreditRecordDealersMapper() {
    }

    /**
     * Hands the dealer list to CreditDetailsViewModel's static helper and passes the record on.
     */
    @Override
    public Object apply(final Object t, final Object u) {

        // The casts are unchecked, so a caller passing any other record or list type fails here
        // with ClassCastException.
        CreditServiceRecord serviceRecord = (CreditServiceRecord) t;
        CreditDetailsViewModel.applyDealers(serviceRecord, (List) u);
        // Returns the same record it received, so the stream keeps that object after the helper
        // mutates it.
        return serviceRecord;
    }
}
