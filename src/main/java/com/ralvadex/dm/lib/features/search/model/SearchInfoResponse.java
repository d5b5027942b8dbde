/*
 * Search result body read from JSON, holding three DmList groups: employees, dealer entries and
 * news items. Each getter returns null when its key was absent from the response.
 */
package com.ralvadex.dm.lib.features.search.model;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.google.gson.annotations.SerializedName;

/**
 * This object represents an answer for a search request.
 */
public class SearchInfoResponse {
    @SerializedName("employees")
    private DmList<EmployeeSearchItem> employees;
    /**
     * The JSON key is "contacts", but its items are DealerShort objects, so dealer results arrive
     * here rather than under a "dealers" key.
     */
    @SerializedName("contacts")
    private DmList<DealerShort> contacts;
    @SerializedName("news")
    private DmList<NewsSearchItem> news;

    public SearchInfoResponse() {
    }

    public DmList<DealerShort> getContacts() {
        return contacts;
    }

    public DmList<EmployeeSearchItem> getEmployees() {
        return employees;
    }

    public DmList<NewsSearchItem> getNews() {
        return news;
    }

    public void setContacts(final DmList<DealerShort> contacts) {
        this.contacts = contacts;
    }

    public void setEmployees(final DmList<EmployeeSearchItem> employees) {
        this.employees = employees;
    }

    public void setNews(final DmList<NewsSearchItem> news) {
        this.news = news;
    }
}
