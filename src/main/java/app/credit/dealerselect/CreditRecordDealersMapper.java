package app.credit.dealerselect;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class CreditRecordDealersMapper implements BiFunction {

    public static final CreditRecordDealersMapper INSTANCE = new CreditRecordDealersMapper();

    private CreditRecordDealersMapper() {
    }

    /**
     * Sets the brand from the brand list (only when it holds one) and passes the record on.
     */
    @Override
    public Object apply(final Object t, final Object u) {

        // The casts are unchecked, so a caller passing any other record or list type fails here
        // with ClassCastException.
        CreditServiceRecord serviceRecord = (CreditServiceRecord) t;
        // The brand is preselected only when the list offers exactly one.
        List brands = (List) u;
        serviceRecord.setBrand(brands.size() == 1 ? (Brand) brands.get(0) : null);
        // Returns the same record it received, so the stream keeps that object after the helper
        // mutates it.
        return serviceRecord;
    }
}
