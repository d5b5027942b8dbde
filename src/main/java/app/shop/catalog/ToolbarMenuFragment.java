/*
 * Reuses the dealers-selection toolbar fragment but empties its toolbar menu once the view exists.
 */
package app.shop.catalog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.services.ui.DealersSelectionToolbarFragment;

public class ToolbarMenuFragment extends DealersSelectionToolbarFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        // Clearing after super.onViewCreated removes every item present at that point, including
        // any the base class added there.
        toolbar.getMenu().clear();
    }
}
