/*
 * Flat, serializable payload of editable profile fields, with related objects reduced to their id
 * strings. User.getEntityForUpdate creates and fills it from a User, and Gson writes it to JSON
 * under the annotated key names. It has no logic or checks of its own, so any value the caller
 * sets, including null, is written as it is.
 */
package com.ralvadex.dm.lib.features.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class UpdateUserEntity implements Serializable {

    @SerializedName("name") private String name;
    @SerializedName("lastName") private String lastName;
    @SerializedName("cityId") private String cityId;
    @SerializedName("email") private String email;
    /**
     * Holds a date only, with no time or zone; the User side stores a ZonedDateTime and passes
     * just its local date.
     */
    @SerializedName("birthDate") private LocalDate birthDate;
    /**
     * Boxed so that null, meaning not set, can be told apart from true and false.
     */
    @SerializedName("sex") private Boolean sex;
    @SerializedName("titleId") private String titleId;
    /**
     * The Java name ends in Id, but the JSON key is favoriteDealer, so the server receives the
     * dealer id under that key.
     */
    @SerializedName("favoriteDealer") private String favoriteDealerId;
    @SerializedName("inn") private String inn;
    @SerializedName("driverLicense") private String driverLicense;
    @SerializedName("favoriteBrandId") private String favoriteBrandId;
    /**
     * Sent under the JSON key image; User.getEntityForUpdate puts an empty string here rather than
     * null when the user has no photo.
     */
    @SerializedName("image") private String photo;
    /**
     * Primitive, so it defaults to false and is always written to the payload.
     */
    @SerializedName("shareNameWithDeviceOwner") private boolean isNameSharingWithDeviceOwnerEnabled;
    @SerializedName("nationalSalesCompanyId") private String nationalSalesCompanyId;
    private boolean dmsIntegrationEnabled;
    private boolean dataAnalysisEnabled;

    //region GETTERS
    public LocalDate getBirthDate() {
        return birthDate;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public String getEmail() {
        return email;
    }

    public String getFavoriteBrandId() {
        return favoriteBrandId;
    }

    public String getFavoriteDealerId() {
        return favoriteDealerId;
    }

    public String getInn() {
        return inn;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getNationalSalesCompanyId() {
        return nationalSalesCompanyId;
    }

    public String getPhoto() {
        return photo;
    }

    public Boolean getSex() {
        return sex;
    }

    public String getTitleId() {
        return titleId;
    }

    public boolean isDataAnalysisEnabled() {
        return dataAnalysisEnabled;
    }

    public boolean isDmsIntegrationEnabled() {
        return dmsIntegrationEnabled;
    }

    public boolean isNameSharingWithDeviceOwnerEnabled() {
        return isNameSharingWithDeviceOwnerEnabled;
    }
    //endregion

    //region SETTERS
    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDataAnalysisEnabled(boolean dataAnalysisEnabled) {
        this.dataAnalysisEnabled = dataAnalysisEnabled;
    }

    public void setDmsIntegrationEnabled(boolean dmsIntegrationEnabled) {
        this.dmsIntegrationEnabled = dmsIntegrationEnabled;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavoriteBrandId(String favoriteBrandId) {
        this.favoriteBrandId = favoriteBrandId;
    }

    public void setFavoriteDealerId(String favoriteDealerId) {
        this.favoriteDealerId = favoriteDealerId;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field keeps the is prefix and the parameter drops it, so the names differ and the
     * assignment needs no this qualifier.
     */
    public void setNameSharingWithDeviceOwnerEnabled(boolean nameSharingWithDeviceOwnerEnabled) {
        isNameSharingWithDeviceOwnerEnabled = nameSharingWithDeviceOwnerEnabled;
    }

    public void setNationalSalesCompanyId(String nationalSalesCompanyId) {
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
    //endregion
}
