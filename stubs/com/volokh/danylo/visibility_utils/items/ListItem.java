/*
 * Stand-in for the ListItem interface of the list-visibility-utils library (not served by the
 * registry): an item of a scrolling list that is told how much of it is visible and when it
 * becomes the active (most visible) one. Only the members the app implements.
 */
package com.volokh.danylo.visibility_utils.items;

import android.view.View;

public interface ListItem {

    /** How much of the item's view is on screen, in percent. */
    int getVisibilityPercents(View view);

    /** The item became the active one. */
    void setActive(View view, int newActiveViewPosition);

    /** The item stopped being the active one. */
    void deactivate(View view, int position);
}
