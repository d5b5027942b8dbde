/*
 * Turns a menu resource into a list dialog of actions for one item. The constructor inflates the
 * resource into a Menu, and showItem and getMenu let the caller change which items are visible.
 * show() then lists the titles of the items visible at that moment, so visibility must be set
 * before it is called. A tap dismisses the dialog and passes the matching MenuItem to the
 * listener.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

/**
 * The actions of a menu resource offered for one list item, as a list dialog; the chosen item
 * goes to the listener.
 */
public class ItemPopupMenu {

    private final Context context;
    private final Menu menu;
    private final MenuItem.OnMenuItemClickListener listener;
    private View header;

    public ItemPopupMenu(Context context, int menuRes, MenuItem.OnMenuItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // PopupMenu only serves to inflate the menu resource into a Menu here.
        PopupMenu holder = new PopupMenu(context, new View(context));
        holder.inflate(menuRes);
        this.menu = holder.getMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    /** Shows an item that the menu resource hides. */
    public void showItem(int itemId) {
        // Ids that are not in the inflated menu are ignored rather than failing.
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(true);
        }
    }

    /** A view shown above the actions (e.g. the item the actions are for). */
    public void setView(View header) {
        this.header = header;
    }

    public AlertDialog show() {
        // Only items visible now are listed, in menu order, so the index the dialog reports maps
        // straight back to a MenuItem. With items A, hidden B and C, a tap on row 1 yields C.
        java.util.List<MenuItem> shown = new java.util.ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                shown.add(menu.getItem(i));
            }
        }
        CharSequence[] titles = new CharSequence[shown.size()];
        for (int i = 0; i < shown.size(); i++) {
            titles[i] = shown.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(titles, (dialog, which) -> {
                    // which is an index into shown, not into menu; the dialog closes before the
                    // listener gets the item.
                    dialog.dismiss();
                    listener.onMenuItemClick(shown.get(which));
                });
        if (header != null) {
            // The header replaces the dialog's own title area.
            builder.setCustomTitle(header);
        }
        AlertDialog dialog = builder.show();
        // The dialog takes the screen's width: in a window of unsettled width the header (a
        // ConstraintLayout, whose views fill its width) was measured far too high
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
