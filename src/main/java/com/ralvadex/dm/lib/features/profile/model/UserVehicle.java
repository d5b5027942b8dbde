/*
 * Holds one user's vehicle as Gson parses it from the JSON keys named in @SerializedName, and
 * derives display and status values from it. Connection state comes from whether a device number
 * is set, combined with the proof-of-ownership status. The image falls back from the vehicle's own
 * thumbnail to its model's image. getVehicleShort flattens the record into a UserVehicleShort that
 * carries ids instead of nested objects, and getDeepCopy builds a new instance with the same field
 * values. A shared NULL instance stands for no vehicle and is recognised by identity, while equals
 * and hashCode cover the same subset of fields.
 */
package com.ralvadex.dm.lib.features.profile.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.Modification;
import com.ralvadex.dm.lib.features.cars.model.UserVehicleShort;
import com.ralvadex.dm.lib.features.membership.data.model.Membership;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipSystemStatus;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class UserVehicle extends ModelAbstract implements Serializable {

    /**
     * Sentinel for no vehicle, tested by isNull and isNotNull. It is mutable like any instance, so
     * a setter called on it changes the value that every holder of NULL sees.
     */
    public static final UserVehicle NULL = new UserVehicle();

    @SerializedName("id")
    private String id;
    @SerializedName("mileage")
    private Integer mileage;
    @SerializedName("created")
    private ZonedDateTime createdDate;
    @SerializedName("year")
    private Integer year;
    /**
     * The JSON key licenseNumber lands here, and getVehicleShort passes it on as the short form's
     * reg number.
     */
    @SerializedName("licenseNumber")
    private String plateNumber;
    /**
     * The JSON key regCertNumber lands here; equals compares it without regard to letter case, and
     * getVehicleShort passes it on as the CTC number.
     */
    @SerializedName("regCertNumber")
    private String registrationNumber;
    @SerializedName("dateSold")
    private ZonedDateTime startupDate;
    @SerializedName("lastDealerVisitDate")
    private ZonedDateTime lastDealerVisitDate;
    @SerializedName("lastVisitedDealerId")
    private String lastVisitedDealerId;
    @SerializedName("strongModification")
    private Modification strongModification;
    @SerializedName("vin")
    private String vin;
    /**
     * Read from the JSON key image; getImage falls back to the model's image when this is null.
     */
    @SerializedName("image")
    private ImageInfo thumbnail;
    @SerializedName("model")
    private CarModel model;
    @SerializedName("engineType")
    private EngineType engineType;
    @SerializedName("transmissionType")
    private TransmissionType transmissionType;
    @SerializedName("vinModerationStatus")
    private Boolean vinModerationStatus;
    /**
     * Whether this is null or not is the only input to isConnected and isVehicleWithTelematics,
     * and it decides the first branch of getUserVehicleState.
     */
    @SerializedName("deviceNumber")
    private String deviceNumber;
    @SerializedName("accessType")
    private AccessType accessType;
    @SerializedName("ownerManualUrl")
    private String ownerManualUrl;
    @SerializedName("isMileageEditable")
    private boolean isMileageEditable;
    @SerializedName("rccAvailable")
    private boolean rccAvailable;

    /**
     * Gson builds instances through the no-argument constructor, so this default, like
     * proofSystemStatus and membership below, survives when its key is missing from the JSON; an
     * explicit JSON null still overwrites it.
     */
    @SerializedName("proofOfOwnershipStatus")
    private ProofOfOwnershipUserStatus proofOfOwnershipStatus = ProofOfOwnershipUserStatus.None;

    @SerializedName("proofExpiry")
    private ZonedDateTime proofExpiry;
    @SerializedName("proofRequested")
    private ZonedDateTime proofRequested;
    @SerializedName("proofConfirmed")
    private ZonedDateTime proofConfirmed;
    /**
     * Primitive, so an absent key leaves 0.
     */
    @SerializedName("proofTriesCount")
    private int proofTriesCount;
    @SerializedName("proofSystemStatus")
    private ProofOfOwnershipSystemStatus proofSystemStatus = ProofOfOwnershipSystemStatus.None;

    @SerializedName("membership")
    private Membership membership = new Membership();

    /**
     * Used by Gson and by getDeepCopy; the field initializers set both proof statuses to None and
     * create an empty Membership.
     */
    public UserVehicle() {

    }

    public AccessType getAccessType() {
        return accessType;
    }

    public ZonedDateTime getCreatedDate() {
        return createdDate;
    }

    /**
     * Only a field-level copy. Referenced objects such as model, thumbnail, membership and the
     * date values are shared with the copy, not cloned.
     */
    public UserVehicle getDeepCopy() {
        // Sets every field of the new instance from this one's getters, so the copy equals the
        // original and also carries the fields that equals ignores.
        UserVehicle userVehicle = new UserVehicle();
        userVehicle.setId(this.getId());
        userVehicle.setMileage(this.getMileage());
        userVehicle.setMileageEditable(this.isMileageEditable());
        userVehicle.setYear(this.getYear());
        userVehicle.setPlateNumber(this.getPlateNumber());
        userVehicle.setRegistrationNumber(this.getRegistrationNumber());
        userVehicle.setStartupDate(this.getStartupDate());
        userVehicle.setLastDealerVisitDate(this.getLastDealerVisitDate());
        userVehicle.setLastVisitedDealerId(this.getLastVisitedDealerId());
        userVehicle.setVin(this.getVin());
        userVehicle.setThumbnail(this.getThumbnail());
        userVehicle.setModel(this.getModel());
        userVehicle.setId(this.getId());
        userVehicle.setEngineType(this.getEngineType());
        userVehicle.setTransmissionType(this.getTransmissionType());
        userVehicle.setVinModerationStatus(this.getVinModerationStatus());
        userVehicle.setDeviceNumber(this.getDeviceNumber());
        userVehicle.setAccessType(this.getAccessType());
        userVehicle.setRccAvailable(this.isRccAvailable());
        userVehicle.setProofOfOwnershipStatus(this.getProofOfOwnershipStatus());
        userVehicle.setProofExpiry(this.getProofExpiry());
        userVehicle.setProofRequested(this.getProofRequested());
        userVehicle.setProofConfirmed(this.getProofConfirmed());
        userVehicle.setProofTriesCount(this.getProofTriesCount());
        userVehicle.setProofSystemStatus(this.getProofSystemStatus());
        userVehicle.setMembership(this.getMembership());
        userVehicle.setCreatedDate(this.getCreatedDate());
        userVehicle.setOwnerManualUrl(this.getOwnerManualUrl());
        userVehicle.setStrongModification(this.getStrongModification());
        return userVehicle;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public EngineType getEngineType() {
        return engineType;
    }

    public String getId() {
        return id;
    }

    public ImageInfo getImage() {
        // Own thumbnail first, otherwise the model's image. The result is null when both the
        // thumbnail and the model are null, or when the model's own image is null.
        return thumbnail == null ? getModel() == null ? null : getModel().getImage() : thumbnail;
    }

    public ZonedDateTime getLastDealerVisitDate() {
        return lastDealerVisitDate;
    }

    public String getLastVisitedDealerId() {
        return lastVisitedDealerId;
    }

    public Membership getMembership() {
        return membership;
    }

    public Integer getMileage() {
        return mileage;
    }

    public CarModel getModel() {
        return model;
    }

    public String getOwnerManualUrl() {
        return ownerManualUrl;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public ZonedDateTime getProofConfirmed() {
        return proofConfirmed;
    }

    public ZonedDateTime getProofExpiry() {
        return proofExpiry;
    }

    public ProofOfOwnershipUserStatus getProofOfOwnershipStatus() {
        return proofOfOwnershipStatus;
    }

    public ZonedDateTime getProofRequested() {
        return proofRequested;
    }

    public ProofOfOwnershipSystemStatus getProofSystemStatus() {
        return proofSystemStatus;
    }

    public Integer getProofTriesCount() {
        return proofTriesCount;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public ZonedDateTime getStartupDate() {
        return startupDate;
    }

    public Modification getStrongModification() {
        return strongModification;
    }

    public ImageInfo getThumbnail() {
        return thumbnail;
    }

    public TransmissionType getTransmissionType() {
        return transmissionType;
    }

    public UserVehicleState getUserVehicleState() {
        // Only a set device number counts as connected; without one the proof status is ignored
        // and NOT_CONNECTED is returned. With one, only Expired downgrades the state to UNPROOVED,
        // so None, null or any other status gives CONNECTED.
        if (this.isConnected()) {
            if (proofOfOwnershipStatus == ProofOfOwnershipUserStatus.Expired) {
                return UserVehicleState.UNPROOVED;
            } else {
                return UserVehicleState.CONNECTED;
            }
        } else {
            return UserVehicleState.NOT_CONNECTED;
        }
    }

    /**
     * Builds "brand name", e.g. brand Foo and model name Bar give "Foo Bar". With no model name
     * the brand keeps its trailing space ("Foo "), with no brand only the model name is returned,
     * and with no model at all the result is the empty string.
     */
    public String getVehicleName() {
        if (getModel() != null) {
            StringBuilder modelName = new StringBuilder();
            if (getModel().getBrand() != null) {
                modelName.append(getModel().getBrand().getName()).append(" ");
            }
            if (getModel().getName() != null) {
                modelName.append(getModel().getName());
            }
            return modelName.toString();
        } else {
            return "";
        }
    }

    /**
     * Scalar fields are copied as they are, and plate and registration number are renamed to reg
     * and CTC numbers. Each nested object is reduced to its id, or null when the object is null.
     * The image id comes from the own thumbnail only, not from the model fallback used by
     * getImage.
     */
    public UserVehicleShort getVehicleShort() {
        UserVehicleShort vs = new UserVehicleShort();
        vs.setMileage(getMileage());
        vs.setYear(getYear());
        vs.setRegNumber(getPlateNumber());
        vs.setCtcNumber(getRegistrationNumber());
        vs.setStartupDate(getStartupDate());
        vs.setLastDealerVisitDate(getLastDealerVisitDate());
        vs.setVin(getVin());
        vs.setImage(getThumbnail() != null ? getThumbnail().Id : null);
        vs.setModelId(getModel() != null ? getModel().getId() : null);
        vs.setEngineTypeId(getEngineType() != null ? getEngineType().getId() : null);
        vs.setTransmissionTypeId(getTransmissionType() != null ? getTransmissionType().getId() : null);
        return vs;
    }

    public String getVin() {
        return vin;
    }

    public Boolean getVinModerationStatus() {
        return vinModerationStatus;
    }

    public Integer getYear() {
        return year;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a UserVehicle.
        if (o == null || UserVehicle.class != o.getClass()) return false;

        UserVehicle vehicle = (UserVehicle) o;

        // Fields left out of this chain, such as createdDate, lastVisitedDealerId, ownerManualUrl,
        // the two boolean flags, the proof fields and membership, don't affect equality. hashCode
        // uses exactly the same fields and must change whenever this list does.
        if (id != null ? !id.equals(vehicle.id) : vehicle.id != null) return false;
        if (mileage != null ? !mileage.equals(vehicle.mileage) : vehicle.mileage != null)
            return false;
        if (year != null ? !year.equals(vehicle.year) : vehicle.year != null) return false;
        if (plateNumber != null ? !plateNumber.equals(vehicle.plateNumber) : vehicle.plateNumber != null)
            return false;
        // Registration numbers compare case-insensitively, and hashCode folds the letter case of
        // this value the same way, so vehicles that differ only in that case hash alike.
        if (registrationNumber != null ? !registrationNumber.equalsIgnoreCase(vehicle.registrationNumber) : vehicle.registrationNumber != null)
            return false;
        if (startupDate != null ? !startupDate.equals(vehicle.startupDate) : vehicle.startupDate != null)
            return false;
        if (lastDealerVisitDate != null ? !lastDealerVisitDate.equals(vehicle.lastDealerVisitDate) : vehicle.lastDealerVisitDate != null)
            return false;
        if (strongModification != null ? !strongModification.equals(vehicle.strongModification) : vehicle.strongModification != null)
            return false;
        if (vin != null ? !vin.equals(vehicle.vin) : vehicle.vin != null) return false;
        if (thumbnail != null ? !thumbnail.equals(vehicle.thumbnail) : vehicle.thumbnail != null)
            return false;
        if (model != null ? !model.equals(vehicle.model) : vehicle.model != null) return false;
        if (engineType != null ? !engineType.equals(vehicle.engineType) : vehicle.engineType != null)
            return false;
        if (transmissionType != null ? !transmissionType.equals(vehicle.transmissionType) : vehicle.transmissionType != null)
            return false;
        if (vinModerationStatus != null ? !vinModerationStatus.equals(vehicle.vinModerationStatus) : vehicle.vinModerationStatus != null)
            return false;
        if (deviceNumber != null ? !deviceNumber.equals(vehicle.deviceNumber) : vehicle.deviceNumber != null)
            return false;
        // AccessType is an enum, so an identity comparison is enough and also covers null on
        // either side.
        return accessType == vehicle.accessType;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same fields that equals checks, with 0
        // standing in for each null field.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (mileage != null ? mileage.hashCode() : 0);
        result = 31 * result + (year != null ? year.hashCode() : 0);
        result = 31 * result + (plateNumber != null ? plateNumber.hashCode() : 0);
        result = 31 * result + (registrationNumber != null ? caseInsensitiveHash(registrationNumber) : 0);
        result = 31 * result + (startupDate != null ? startupDate.hashCode() : 0);
        result = 31 * result + (lastDealerVisitDate != null ? lastDealerVisitDate.hashCode() : 0);
        result = 31 * result + (strongModification != null ? strongModification.hashCode() : 0);
        result = 31 * result + (vin != null ? vin.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (engineType != null ? engineType.hashCode() : 0);
        result = 31 * result + (transmissionType != null ? transmissionType.hashCode() : 0);
        result = 31 * result + (vinModerationStatus != null ? vinModerationStatus.hashCode() : 0);
        result = 31 * result + (deviceNumber != null ? deviceNumber.hashCode() : 0);
        result = 31 * result + (accessType != null ? accessType.hashCode() : 0);
        return result;
    }

    /**
     * Same 31-based fold as String.hashCode, but applied to each code point after mapping it to
     * upper and then lower case, so case variants agree. "ab" gives 31*97+98 = 3105, and "AB" maps
     * to the same code points, so it also gives 3105. For lowercase ASCII strings the result
     * equals String.hashCode.
     */
    private static int caseInsensitiveHash(String value) {
        int h = 0;
        for (int i = 0; i < value.length(); ) {
            int cp = value.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            // Advancing by charCount steps over both halves of a surrogate pair, so a
            // supplementary character contributes one value rather than two.
            i += Character.charCount(cp);
        }
        return h;
    }

    /**
     * True whenever a device number is set, even an empty one.
     */
    public boolean isConnected() {
        return deviceNumber != null;
    }

    public boolean isMileageEditable() {
        return isMileageEditable;
    }

    public boolean isNotNull() {
        return this != NULL;
    }

    /**
     * Identity check, so a new UserVehicle() with no data isn't null here even though equals
     * matches it to NULL.
     */
    public boolean isNull() {
        return this == NULL;
    }

    public boolean isRccAvailable() {
        return rccAvailable;
    }

    public boolean isVehicleWithTelematics() {
        return deviceNumber != null;
    }

    public boolean isVinModerated() {
        // Unboxes only after the null check, so a missing status reads as not moderated.
        return (getVinModerationStatus() != null) && (getVinModerationStatus());
    }

    public void setAccessType(AccessType accessType) {
        this.accessType = accessType;
    }

    public void setCreatedDate(ZonedDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setEngineType(EngineType engineType) {
        this.engineType = engineType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastDealerVisitDate(ZonedDateTime lastDealerVisitDate) {
        this.lastDealerVisitDate = lastDealerVisitDate;
    }

    public void setLastVisitedDealerId(String lastVisitedDealerId) {
        this.lastVisitedDealerId = lastVisitedDealerId;
    }

    /**
     * Accepts null, which replaces the default empty Membership, and getMembership then returns
     * null.
     */
    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setMileageEditable(boolean mileageEditable) {
        isMileageEditable = mileageEditable;
    }

    public void setModel(CarModel model) {
        this.model = model;
    }

    public void setOwnerManualUrl(String ownerManualUrl) {
        this.ownerManualUrl = ownerManualUrl;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setProofConfirmed(ZonedDateTime proofConfirmed) {
        this.proofConfirmed = proofConfirmed;
    }

    public void setProofExpiry(ZonedDateTime proofExpiry) {
        this.proofExpiry = proofExpiry;
    }

    public void setProofOfOwnershipStatus(ProofOfOwnershipUserStatus proofOfOwnershipStatus) {
        this.proofOfOwnershipStatus = proofOfOwnershipStatus;
    }

    public void setProofRequested(ZonedDateTime proofRequested) {
        this.proofRequested = proofRequested;
    }

    public void setProofSystemStatus(ProofOfOwnershipSystemStatus proofSystemStatus) {
        this.proofSystemStatus = proofSystemStatus;
    }

    /**
     * Unboxes the argument into the int field, so null throws NullPointerException; getDeepCopy
     * can pass the getter's value because the getter boxes a primitive and never returns null.
     */
    public void setProofTriesCount(Integer proofTriesCount) {
        this.proofTriesCount = proofTriesCount;
    }

    public void setRccAvailable(boolean rccAvailable) {
        this.rccAvailable = rccAvailable;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setStartupDate(ZonedDateTime startupDate) {
        this.startupDate = startupDate;
    }

    public void setStrongModification(Modification strongModification) {
        this.strongModification = strongModification;
    }

    public void setThumbnail(ImageInfo thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTransmissionType(TransmissionType transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinModerationStatus(Boolean vinModerationStatus) {
        this.vinModerationStatus = vinModerationStatus;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Serialized as the JSON strings "1" and "2" rather than the constant names; Gson reads any
     * other value as null.
     */
    public enum AccessType {
        @SerializedName("1")
        MASTER,
        @SerializedName("2")
        GUEST
    }

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -2398732192838034907L;

}
