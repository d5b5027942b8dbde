/*
 * Holds one country entry, a name code, dialing code and display name, and matches it against a
 * search text.
 */
package com.ralvadex.dm.lib.features.auth.data.local;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import java.io.Serializable;

public class AuthCountry extends ModelAbstract implements Serializable {

    private String nameCode;
    private String phoneCode;
    private String name;

    // region constructors and methods
    public AuthCountry(String nameCode, String phoneCode, String name) {
        super();
        this.nameCode = nameCode;
        // Only the constructor adds the plus sign, so "44" becomes "+44"; setPhoneCode stores its
        // argument as is.
        this.phoneCode = "+" + phoneCode;
        this.name = name;
    }

    /**
     * A null or empty query matches every entry; otherwise a case-insensitive substring of the
     * name or phone code matches, so "+4" finds "+44", while nameCode is never searched.
     */
    public boolean contains(String query) {
        return query == null || query.isEmpty()
                || this.name.toLowerCase().contains(query.toLowerCase())
                || this.phoneCode.toLowerCase().contains(query.toLowerCase());
    }
    // endregion

    // region getters and setters
    public String getName() {
        return name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
    // endregion

}
