/*
 * List section title that adds a button label resource, an id, and a flag for whether the button
 * shows. The title resource itself is held by ListTitle.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.ralvadex.dm.lib.commons.model.ListTitle;

public class ListTitleWithButton extends ListTitle {

    private int buttonTitleResId;
    private String id;

    private boolean isVisibleButton;

    /**
     * titleResId and buttonTitleResId are Android resource ids, not text. The id and the
     * visibility flag can be changed later through the setters.
     */
    public ListTitleWithButton(String id, int titleResId, int buttonTitleResId,
            boolean isVisibleButton) {
        super(titleResId);
        this.id = id;
        this.buttonTitleResId = buttonTitleResId;
        this.isVisibleButton = isVisibleButton;
    }

    public int getButtonTitleResId() {
        return buttonTitleResId;
    }

    public String getId() {
        return id;
    }

    public boolean isVisibleButton() {
        return isVisibleButton;
    }

    public void setButtonTitleResId(int buttonTitleResId) {
        this.buttonTitleResId = buttonTitleResId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVisibleButton(boolean visibleButton) {
        isVisibleButton = visibleButton;
    }
}
