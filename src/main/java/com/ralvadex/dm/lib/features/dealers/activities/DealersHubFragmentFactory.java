/*
 * Builds a Fragment for a given DealersHubActivity; the kind of fragment is left to each
 * implementation.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import androidx.fragment.app.Fragment;

public interface DealersHubFragmentFactory {
    Fragment createFragment(DealersHubActivity activity);
}
