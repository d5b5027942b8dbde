/*
 * Builds a MembershipRepositoryImpl for Toothpick. createInstance takes the MembershipApi and the
 * SharedPreferences from the scope it is handed and passes both to the constructor. Both
 * annotation flags are false, so the factory keeps no instance and every call returns a new
 * repository.
 */
package com.ralvadex.dm.lib.features.membership.data.repositories;

import android.content.SharedPreferences;

import com.ralvadex.dm.lib.commons.network.api.MembershipApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link MembershipRepositoryImpl}: a new repository on each call from the scope's
 * MembershipApi and preferences.
 */
public final class MembershipRepositoryImpl$$Factory implements Factory<MembershipRepositoryImpl> {

    @Override
    public MembershipRepositoryImpl createInstance(Scope scope) {
        // Returns the scope unchanged, so the dependencies are looked up in whatever scope the
        // caller used.
        scope = getTargetScope(scope);
        MembershipApi api = scope.getInstance(MembershipApi.class);
        SharedPreferences preferences = scope.getInstance(SharedPreferences.class);
        return new MembershipRepositoryImpl(api, preferences);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
