/*
 * Holds one membership settings object as a patch body; the inherited getBody serializes it with
 * the supplied Gson under the key membership.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.MembershipSettings;
import com.google.gson.annotations.SerializedName;

public class PatchMembership extends PatchSetting {

    /**
     * The key comes from the annotation; a default Gson omits this field when it is null.
     */
    @SerializedName("membership")
    private MembershipSettings membership;

    public PatchMembership(MembershipSettings membership) {
        this.membership = membership;
    }

    public MembershipSettings getMembership() {
        return membership;
    }

    public void setMembership(MembershipSettings membership) {
        this.membership = membership;
    }
}
