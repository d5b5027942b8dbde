/*
 * Sets name sharing with the device owner on the UpdateUserEntity passed to apply to the
 * constructor's value and returns that same entity; an argument of any other type throws
 * ClassCastException.
 */
package app.inbox.settings;

import app.session.functional.Function;

import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;

public final class LocationUpdateMapper implements Function
{
    private final boolean enabled;

    public LocationUpdateMapper(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object obj)
    {
        boolean enabled = this.enabled;
        UpdateUserEntity builder = (UpdateUserEntity) obj;
        builder.setNameSharingWithDeviceOwnerEnabled(enabled);
        return builder;
    }
}
