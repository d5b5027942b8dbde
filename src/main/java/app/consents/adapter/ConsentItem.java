/*
 * Holds the caption for the accept row at the end of the consents list; the caption is fixed when
 * the item is built and never changes.
 */
package app.consents.adapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

/**
 * The last row of the explicit consents list: the accept button with its caption.
 */
public class ConsentItem extends ModelAbstract {

    private final String title;

    public ConsentItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
