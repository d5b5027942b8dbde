/*
 * Mutable pair of a title held as an int and a content string; both fields can be replaced after
 * construction through the setters.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class CarCatalogDetailItem extends ModelAbstract {

    private String content;
    private int title;

    public CarCatalogDetailItem(int title, String content) {
        this.content = content;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public int getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
