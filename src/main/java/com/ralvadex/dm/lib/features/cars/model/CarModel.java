/*
 * Car model record that adds a brand and a from/to year range to the fields inherited from
 * CarModelBase, each bound to a JSON key. Equality needs the exact same class, equal inherited
 * fields, equal years and an equal brand, and a shared NULL instance serves as a marker detected
 * by identity.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.google.gson.annotations.SerializedName;

public class CarModel extends CarModelBase {
    //
    // Constants.
    //

    public static final CarModel NULL = new CarModel();

    //
    // Fields.
    //

    @SerializedName("brand")
    private Brand brand;
    @SerializedName("fromYear")
    private int fromYear;
    @SerializedName("toYear")
    private int toYear;

    //
    // Constructors.
    //

    public CarModel() {
        super();
    }

    /**
     * id and name are stored through the inherited setters; both years stay 0 until set.
     */
    public CarModel(final String id, final String name, final Brand brand) {
        super();
        setId(id);
        setName(name);
        setBrand(brand);
    }

    //
    // Methods.
    //

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Exact class check, so an instance of any subclass never equals a CarModel, which keeps
        // equals symmetric.
        if (CarModel.class != o.getClass()) {
            return false;
        }

        final CarModel carModel = (CarModel) o;

        if (!super.equals(carModel)) {
            return false;
        }
        if (fromYear != carModel.fromYear || toYear != carModel.toYear) {
            return false;
        }
        // Uses Brand.equals, so only the brand's id and name matter here, not its images.
        return brand != null ? brand.equals(carModel.brand) : carModel.brand == null;

    }

    @Override
    public int hashCode() {
        // Hash uses brand and years only, all of which equals compares.
        int result = brand != null ? brand.hashCode() : 0;
        result = 31 * result + fromYear;
        result = 31 * result + toYear;
        return result;
    }

    /**
     * True only for the shared NULL object itself, not for other instances with the same field
     * values.
     */
    public boolean isNULL() {
        return this == NULL;
    }

    //
    // Getters/Setters.
    //

    public Brand getBrand() {
        return brand;
    }

    public int getFromYear() {
        return fromYear;
    }

    public int getToYear() {
        return toYear;
    }

    public void setBrand(final Brand brand) {
        this.brand = brand;
    }

    public void setFromYear(final int fromYear) {
        this.fromYear = fromYear;
    }

    public void setToYear(final int toYear) {
        this.toYear = toYear;
    }
}
