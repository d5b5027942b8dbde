/*
 * Stateless Function7 that packs seven combined stream values into one RsaLogic, in the order
 * received: user state, access type, proof-of-ownership status, three Boolean flags and the
 * national sales company.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.evvodex.models.RsaLogic;

import io.reactivex.functions.Function7;

public final class RsaLogicCombiner implements Function7 {
    public static final RsaLogicCombiner INSTANCE = new RsaLogicCombiner();

    private RsaLogicCombiner() {
    }

    @Override
    public final Object apply(Object state, Object accessType, Object ownershipStatus, Object firstFlag, Object secondFlag, Object thirdFlag, Object company) {
        // Each argument is cast to a fixed type, so the sources given to combineLatest must come
        // in exactly this order or a ClassCastException is thrown.
        return new RsaLogic((UserStore.UserState) state, (UserVehicle.AccessType) accessType, (ProofOfOwnershipUserStatus) ownershipStatus, (Boolean) firstFlag, (Boolean) secondFlag, (Boolean) thirdFlag, (NationalSalesCompany) company);
    }
}
