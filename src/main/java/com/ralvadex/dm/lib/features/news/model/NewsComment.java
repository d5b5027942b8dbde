/*
 * Carries one comment: Gson fills the user, time and text keys into public fields, and everything
 * else is inherited from ModelAbstract.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.profile.model.UserBase;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

/**
 * A user's comment on a news article.
 */
public class NewsComment extends ModelAbstract {

    @SerializedName("user")
    public UserBase user;

    @SerializedName("time")
    public ZonedDateTime time;

    @SerializedName("text")
    public String text;
}
