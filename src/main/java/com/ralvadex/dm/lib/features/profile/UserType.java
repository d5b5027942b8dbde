/*
 * Gson maps the JSON values "1" and "2" to Verified and DeviceActivated.
 */
package com.ralvadex.dm.lib.features.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum UserType {
  @SerializedName("1") Verified, @SerializedName("2") DeviceActivated
}
