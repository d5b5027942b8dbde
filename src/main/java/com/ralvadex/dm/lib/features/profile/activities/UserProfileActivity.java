/*
 * Hosts ProfileEditFragment on a screen with the navigation drawer and forwards every activity
 * result to that fragment.
 */
package com.ralvadex.dm.lib.features.profile.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.edit.ProfileEditFragment;

public class UserProfileActivity extends BaseActivity {
    private ProfileEditFragment profileFragment;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_user_profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Relies on onCreate having set profileFragment, either restored by tag or newly added.
        // Results are not passed to the superclass, so only the fragment handles them.
        profileFragment.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The fragment is created and added with its class name as tag on first creation;
        // on recreation the restored fragment is reused.
        profileFragment = (ProfileEditFragment) getSupportFragmentManager()
                .findFragmentByTag(ProfileEditFragment.class.getSimpleName());
        // Reusing the restored fragment prevents a second copy from being stacked in the container
        // after a configuration change.
        if (profileFragment == null) {
            profileFragment = ProfileEditFragment.newInstance();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.add(ViewIds.container, profileFragment, ProfileEditFragment.class.getSimpleName());
            t.commit();
        }

    }

    @Override
    protected boolean hasDrawer() {
        return true;
    }
}
