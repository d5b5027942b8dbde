/*
 * Full user profile as received from the server, extending UserBase, which supplies the id, name,
 * last name and photo. One static sentinel instance stands for any user and is recognised only by
 * reference. The birth date is stored as a zoned date-time but read and written as a local date.
 * shallowCloneUser copies a subset of fields into a new object that shares nested objects, and
 * getEntityForUpdate flattens the profile into an UpdateUserEntity for sending edits.
 */
package com.ralvadex.dm.lib.features.profile.model;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.dealers.models.DealerBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class User extends UserBase {
	
	public static final String ANY_ID = "any_id";

	private static final long serialVersionUID = 20162359367825689L;

	/**
	 * Shared mutable sentinel built once in the static block; a call to any of its setters changes
	 * it for every caller of getAnyUser.
	 */
	private static final User ANY;
	
	static {
		ANY = new User();
		ANY.setId(ANY_ID);
	}

	@SerializedName("phone") private String phone;
	@SerializedName("city") private City city;
	@SerializedName("email") private String email;
	@SerializedName("birthDate") private ZonedDateTime birthDate;
	@SerializedName("sex") private Boolean sex;
	@SerializedName("title") private UserTitle title;
	@SerializedName("titles") private List<UserTitle> titles;
	@SerializedName("percent") private int fillPercent;
	@SerializedName("driverLicense") private String driverLicense;
	@SerializedName("inn") private String inn;
	/**
	 * Primitive flags default to false when the JSON lacks them, so isAgreementRequired returns
	 * true for such a user.
	 */
	@SerializedName("isEulaAccepted") private boolean isEulaAccepted;
	@SerializedName("isPrivacyPolicyAccepted") private boolean isPrivacyPolicyAccepted;
	@SerializedName("actualEulaId") private String actualEulaId;
	@SerializedName("favoriteDealer") @Deprecated private DealerBase favoriteDealer;
	@SerializedName("nationalSalesCompany") private NationalSalesCompany nationalSalesCompany;
	@SerializedName("shareNameWithDeviceOwner") private boolean isNameSharingWithDeviceOwnerEnabled;
	@SerializedName("dmsIntegrationEnabled") private boolean isDmsIntegrationEnabled;
	@SerializedName("dataAnalysisEnabled") private boolean isDataAnalysisEnabled;

	public static User getAnyUser() {
		return ANY;
	}
	
	public boolean isUserAny() {
		// Compares references, so a separately built or deserialized User whose id equals ANY_ID
		// still returns false.
		return this == ANY;
	}

	public String getPhone() {
		return phone;
	}

	public City getCity() {
		return city;
	}

	public String getEmail() {
		return email;
	}

	public LocalDate getBirthDate() {
		// toLocalDate takes the date in the stored value's own zone, so a value from the server is
		// not shifted into the device zone.
		if (this.birthDate == null) return null;
		return birthDate.toLocalDate();
	}

	public Boolean getSex() {
		return sex;
	}

	public UserTitle getTitle() {
		return title;
	}

	public List<UserTitle> getTitles() {
		return titles;
	}
	
	public int getFillPercent() {
		return fillPercent;
	}

	public String getDriverLicense() {
		return driverLicense;
	}

	public String getInn() {
		return inn;
	}

	public boolean isEulaAccepted() {
		return isEulaAccepted;
	}

	public boolean isPrivacyPolicyAccepted() {
		return isPrivacyPolicyAccepted;
	}

	public String getActualEulaId() {
		return actualEulaId;
	}

	public DealerBase getFavoriteDealer() {
		return favoriteDealer;
	}

	public NationalSalesCompany getNationalSalesCompany() {
		return nationalSalesCompany;
	}

	public boolean isNameSharingWithDeviceOwnerEnabled() {
		return isNameSharingWithDeviceOwnerEnabled;
	}

	public boolean isDmsIntegrationEnabled() {
		return isDmsIntegrationEnabled;
	}

	public boolean isDataAnalysisEnabled() {
		return isDataAnalysisEnabled;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCity(City city) {
		this.city = city;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Converts using ZoneId.e() before storing; null clears the field.
	 */
	public void setBirthDate(LocalDate birthDate) {
		if (birthDate != null) {
			// Stores midnight in the device's default zone; getBirthDate then returns the same
			// local date, so a day D set here reads back as D.
			this.birthDate = birthDate.atStartOfDay(ZoneId.systemDefault());
		} else {
			this.birthDate = null;
		}
	}

	public void setSex(Boolean sex) {
		this.sex = sex;
	}

	public void setTitle(UserTitle title) {
		this.title = title;
	}

	public void setTitles(List<UserTitle> titles) {
		this.titles = titles;
	}

	public void setFillPercent(int fillPercent) {
		this.fillPercent = fillPercent;
	}

	public void setDriverLicense(String driverLicense) {
		this.driverLicense = driverLicense;
	}

	public void setInn(String inn) {
		this.inn = inn;
	}

	public void setEulaAccepted(boolean eulaAccepted) {
		isEulaAccepted = eulaAccepted;
	}

	public void setPrivacyPolicyAccepted(boolean privacyPolicyAccepted) {
		isPrivacyPolicyAccepted = privacyPolicyAccepted;
	}

	public void setActualEulaId(String actualEulaId) {
		this.actualEulaId = actualEulaId;
	}

	public void setFavoriteDealer(DealerBase favoriteDealer) {
		this.favoriteDealer = favoriteDealer;
	}

	public void setNationalSalesCompany(NationalSalesCompany nationalSalesCompany) {
		this.nationalSalesCompany = nationalSalesCompany;
	}

	public void setNameSharingWithDeviceOwnerEnabled(boolean nameSharingWithDeviceOwnerEnabled) {
		isNameSharingWithDeviceOwnerEnabled = nameSharingWithDeviceOwnerEnabled;
	}

	public void setDmsIntegrationEnabled(boolean dmsIntegrationEnabled) {
		isDmsIntegrationEnabled = dmsIntegrationEnabled;
	}

	public void setDataAnalysisEnabled(boolean dataAnalysisEnabled) {
		isDataAnalysisEnabled = dataAnalysisEnabled;
	}

	public boolean isAgreementRequired() {
		// True when either agreement is missing: EULA accepted and policy not accepted gives !true
		// || !false, which is true; only when both are accepted is it false.
		return !isEulaAccepted || !isPrivacyPolicyAccepted;
	}

	@Override
	public String toString() {
		// Lists only some fields; titles, inn, driver license and the agreement flags do not
		// appear.
		return "User{" +
				"id='" + getId() + '\'' +
				", firstName='" + getName() + '\'' +
				", lastName='" + getLastName() + '\'' +
				", phone='" + getPhone() + '\'' +
				", city=" + getCity() +
				", email='" + getEmail() + '\'' +
				", birthDate=" + getBirthDate() +
				", sex=" + getSex() +
				", fillPercent=" + getFillPercent() +
				", photo=" + getPhoto() +
				", dealer=" + getFavoriteDealer() +
				'}';
	}

	/**
	 * Builds a new User from the getters, sharing nested objects such as city, title, photo and
	 * dealer by reference; titles, driverLicense, inn, the agreement flags and actualEulaId keep
	 * their default values in the copy.
	 */
	public User shallowCloneUser() {
		final User clone = new User();
		clone.setId(this.getId());
		clone.setName(this.getName());
		clone.setLastName(this.getLastName());
		clone.setPhone(this.getPhone());
		clone.setCity(this.getCity());
		clone.setEmail(this.getEmail());
		// Passing through the local-date getter and setter re-anchors the birth date at midnight
		// in the device zone, so the time of day and the original zone are lost.
		clone.setBirthDate(this.getBirthDate());
		clone.setSex(this.getSex());
		clone.setTitle(this.getTitle());
		clone.setFillPercent(this.getFillPercent());
		clone.setPhoto(this.getPhoto());
		clone.setFavoriteDealer(this.getFavoriteDealer());
		clone.setNationalSalesCompany(this.getNationalSalesCompany());
		clone.setDmsIntegrationEnabled(this.isDmsIntegrationEnabled());
		clone.setDataAnalysisEnabled(this.isDataAnalysisEnabled());
		clone.setNameSharingWithDeviceOwnerEnabled(this.isNameSharingWithDeviceOwnerEnabled());
		return clone;
	}

	/**
	 * Flattens this profile for an update request: nested objects become their ids, a null object
	 * becomes a null id, and the flags are copied as they are.
	 */
	public UpdateUserEntity getEntityForUpdate() {
		UpdateUserEntity entity = new UpdateUserEntity();

		entity.setName(this.getName());
		entity.setLastName(this.getLastName());
		entity.setCityId(this.city != null ? this.city.getId() : null);
		entity.setEmail(this.email);
		entity.setBirthDate(this.getBirthDate());
		entity.setSex(this.sex);
		entity.setTitleId(this.getTitle() != null ? this.getTitle().getId() : null);
		entity.setFavoriteDealerId(favoriteDealer != null ? favoriteDealer.getId() : null);
		// Unlike the other references, a missing photo becomes an empty string instead of null; Id
		// is read as a field on the photo object, not through a getter.
		entity.setPhoto(this.getPhoto() != null ? this.getPhoto().Id : "");
		entity.setNationalSalesCompanyId(this.getNationalSalesCompany() != null ? this.getNationalSalesCompany().getId() : null);

		entity.setDmsIntegrationEnabled(this.isDmsIntegrationEnabled());
		entity.setDataAnalysisEnabled(this.isDataAnalysisEnabled());
		entity.setNameSharingWithDeviceOwnerEnabled(this.isNameSharingWithDeviceOwnerEnabled());

		return entity;
	}
}
