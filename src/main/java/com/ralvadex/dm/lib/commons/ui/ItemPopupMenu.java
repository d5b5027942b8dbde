package com.ralvadex.dm.lib.commons.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The actions of a menu resource offered for one list item, as a list dialog; the chosen item
 * goes to the listener.
 */
public class ItemPopupMenu {

    private final Context context;
    private final Menu menu;
    private final MenuItem.OnMenuItemClickListener listener;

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

    public AlertDialog show() {
        CharSequence[] titles = new CharSequence[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            titles[i] = menu.getItem(i).getTitle();
        }
        return new AlertDialog.Builder(context)
                .setItems(titles, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onMenuItemClick(menu.getItem(which));
                })
                .show();
    }
}
