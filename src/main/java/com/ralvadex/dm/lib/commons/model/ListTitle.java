/*
 * List header given either as text or as a string resource id. The constructor that is not used
 * leaves the other value at its default, null title or resource id 0, and only the text can change
 * later.
 */
package com.ralvadex.dm.lib.commons.model;

public class ListTitle extends ModelAbstract {

    private int stringResId;

    private String title;

    public ListTitle(String title) {
        this.title = title;
    }

    public ListTitle(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
