/*
 * Shared base for every patch body; getBody serializes the runtime object, so a subclass's
 * annotated fields become the JSON.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.Gson;

public class PatchSetting extends ModelAbstract {

    public String getBody(Gson gson){
        return gson.toJson(this);
    }
}
