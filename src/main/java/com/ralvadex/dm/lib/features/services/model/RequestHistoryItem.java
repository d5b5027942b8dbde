/*
 * One entry of a request's status history, read by Gson from "dateTime", "id" and "status". It
 * renders itself as a "date - state label" line. The static attachText writes that line into a
 * TextView using the view's own context.
 */
package com.ralvadex.dm.lib.features.services.model;

import android.content.Context;
import android.widget.TextView;

import app.text.util.DateTimeFormats;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.TemporalAccessor;

public class RequestHistoryItem extends ModelAbstract implements Serializable
{
    @SerializedName("dateTime")
    private ZonedDateTime dateTime;
    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private RequestState status;

    public RequestHistoryItem() {
    }

    /**
     * For example, a DONE entry gives the medium-formatted date, then " - ", then whatever label
     * ViewUtils returns for DONE.
     */
    public String formattedText(Context context) {
        return DateTimeFormats.formatMedium((TemporalAccessor) this.dateTime) + " - " + ViewUtils.getStateLabel(context, this.status);
    }

    public ZonedDateTime getDateTime() {
        return this.dateTime;
    }

    public String getId() {
        return this.id;
    }

    public RequestState getStatus() {
        return this.status;
    }

    public void setDateTime(final ZonedDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setStatus(final RequestState status) {
        this.status = status;
    }

    /**
     * Takes the Context from the view, so callers pass only the view and the item.
     */
    public static void attachText(final TextView view, final RequestHistoryItem item) {
        view.setText(item.formattedText(view.getContext()));
    }
}
