/*
 * Holds a dealer's legal record as a Serializable Gson object; each field is public and mutable,
 * and each maps to a JSON key spelled exactly like the field, PascalCase included.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealerLegal implements Serializable {
    @SerializedName("LegalId") public String LegalId;
    @SerializedName("Name") public String Name;
    @SerializedName("Emails") public String Emails;
    @SerializedName("INN") public String INN;
    @SerializedName("BIK") public String BIK;
    @SerializedName("AccountNumber") public String AccountNumber;
    @SerializedName("ApiKey") public String ApiKey;
}
