/*
 * Copies the display values of a UserVehicle into a small object: model name, year as text and
 * image URL. Each value is left null when its source is missing. The constructor reads the vehicle
 * once, and setImageUrl lets callers replace the image afterwards.
 */
package app.cars.viewmodel;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;

public class VehicleSummary {
    private String modelName;
    private String year;
    private String imageUrl;

    public VehicleSummary(UserVehicle userVehicle, boolean showMileage) {
        String id = userVehicle.getId();
        String mileage = userVehicle.getMileage() != null ? 
                String.valueOf(userVehicle.getMileage()) : null;
        // String.valueOf turns a year like 2019 into "2019"; the null check keeps a missing year
        // null instead of the text "null".
        year = userVehicle.getYear() != null ? String.valueOf(userVehicle.getYear()) : null;
        String plateNumber = userVehicle.getPlateNumber();
        String registrationNumber = userVehicle.getRegistrationNumber();
        String vin = userVehicle.getVin();
        // Checked first, so a vehicle without an image yields a null URL instead of failing.
        imageUrl = userVehicle.getImage() != null ? userVehicle.getImage().getUrl() : null;
        // Without a model, modelName remains null.
        if (userVehicle.getModel() != null) {
            modelName = userVehicle.getModel().getName();
            if (userVehicle.getModel().getBrand() != null) {
                String brandName =
                        userVehicle.getModel().getBrand().getName();
                String brandIcon =
                        userVehicle.getModel().getBrand().getImage() != null
                                ? userVehicle.getModel().getBrand().getImage().getUrl()
                                : null;
            }
        }
        String engineType = userVehicle.getEngineType() != null ?
                userVehicle.getEngineType().getName() : null;
        String transmission = userVehicle.getTransmissionType() != null ?
                userVehicle.getTransmissionType().getName() : null;
        UserVehicle.AccessType accessType = userVehicle.getAccessType();
        boolean isPendingCheck =
                userVehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getYear() {
        return year;
    }

    public String getModelName() {
        return modelName;
    }
}
