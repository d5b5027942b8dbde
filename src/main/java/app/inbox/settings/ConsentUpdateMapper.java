/*
 * Sets the DMS integration flag on the UpdateUserEntity passed to apply to the value fixed at
 * construction, then returns that same entity; an argument of any other type fails the cast with
 * ClassCastException.
 */
package app.inbox.settings;

import app.session.functional.Function;

import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;

public final class ConsentUpdateMapper implements Function
{
    private final boolean enabled;

    public ConsentUpdateMapper(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object obj)
    {
        boolean isUpdateConsent = this.enabled;
        UpdateUserEntity builder = (UpdateUserEntity) obj;
        builder.setDmsIntegrationEnabled(isUpdateConsent);
        return builder;
    }
}
