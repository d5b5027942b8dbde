/*
 * Abstract toolbar screen titled with the request button text; subclasses provide the share and
 * delete actions, which an admin reaches through a popup menu on the toolbar's dots item.
 */
package app.services.ui;

import android.view.View;

import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.ToolbarFragment;

import com.ralvadex.dm.lib.commons.ui.ItemPopupMenu;

public abstract class RequestFragmentBase  extends ToolbarFragment {

  protected abstract void onShareRequested();

  protected abstract void onDeleteRequested();

  @Override
  protected int getTitleRes() {
    return ResourceIds.request_button;
  }

  public void setupMenu(boolean isAdmin, boolean ableToCancel) {

    // Non-admins get no menu at all; for admins the popup is rebuilt on each dots click.
    if (isAdmin) {

      toolbar.inflateMenu(LayoutIds2.dots_only_menu);

      View dotsView = toolbar.findViewById(ViewIds.dots);
      dotsView.setOnClickListener(v -> {

        ItemPopupMenu popup = new ItemPopupMenu(getBaseActivity(), LayoutIds2.service_menu, item -> {
          if (item.getItemId() == ViewIds.share) {
            onShareRequested();
          } else if (item.getItemId() == ViewIds.cancel_and_delete
                  || item.getItemId() == ViewIds.delete) {
            onDeleteRequested();
          }
          return false;
        });

        // Only one of the two delete entries is shown, and both map to onDeleteRequested.
        if (ableToCancel) {
          popup.showItem(ViewIds.cancel_and_delete);
        } else {
          popup.showItem(ViewIds.delete);
        }

        popup.show();
      });
    }
  }
}
