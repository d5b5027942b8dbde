/*
 * Holds a message's title and text from JSON, plus a deprecated level enum. The level is read from
 * the key icon, not level. Its constants map the wire names Unknown and Level1 to Level6.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class MotivationalMessage extends ModelAbstract {

    /**
     * Gson fills this field from the icon key; the field name level plays no part on the wire.
     */
    @SerializedName("icon")
    @Deprecated
    private Level level;
    @SerializedName("text")
    private String text;
    @SerializedName("title")
    private String title;

    public Level getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Deprecated
    public enum Level { @SerializedName("Unknown") UNKNOWN, @SerializedName("Level1") LEVEL1, @SerializedName("Level2") LEVEL2, @SerializedName("Level3") LEVEL3, @SerializedName("Level4") LEVEL4, @SerializedName("Level5") LEVEL5, @SerializedName("Level6") LEVEL6 }
}
