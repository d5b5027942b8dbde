/*
 * Gson-serializable holder for one Category, written under the JSON key "category"; the field is
 * final, so the value never changes after construction.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.google.gson.annotations.SerializedName;

public class CategoryWrapper {
    @SerializedName("category")
    private final Category category;

    public CategoryWrapper(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
