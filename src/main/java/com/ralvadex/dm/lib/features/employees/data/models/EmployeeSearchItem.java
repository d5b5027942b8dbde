/*
 * Describes one employee as returned by search and detail calls: dealer and department links,
 * department type, contact data, position, image, sort priority and rating, each mapped from its
 * JSON key by Gson. It inherits the getId() that EmployeeRepositoryImp.setEmployeeRate uses when
 * posting a rating. EmployeesActivity reads an instance from intent extras and binds it into its
 * scope, falling back to NULL when none is passed.
 */
package com.ralvadex.dm.lib.features.employees.data.models;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.google.gson.annotations.SerializedName;

public class EmployeeSearchItem extends CommonSearchItem {
    /**
     * Shared empty instance used as a default when no employee is supplied; it is one mutable
     * object, so calling its setters changes it for every holder.
     */
    public static final EmployeeSearchItem NULL= new EmployeeSearchItem();
    @SerializedName("dealerId")
    private String dealerId;
    @SerializedName("departmentId")
    private String departmentId;
    /**
     * Gson fills this from either the "image" or the "thumbnail" key, the later one in the JSON
     * winning if both appear, and writes it back under "image".
     */
    @SerializedName(alternate = "thumbnail", value = "image")
    private ImageInfo thumbnail;
    /**
     * Fields without private, such as this one, are reachable directly from other classes in the
     * same package.
     */
    @SerializedName("departmentType")
    Department.DepartmentType departmentType;
    /**
     * Boxed, so a missing key stays null and getSortPriority hands that null back unchanged.
     */
    @SerializedName("sortPriority")
    Integer sortPriority;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    String description;
    @SerializedName("email")
    String email;
    @SerializedName("phone")
    String phone;
    @SerializedName("phoneAdd")
    String phoneAdd;
    @SerializedName("position")
    String position;
    @SerializedName("rating")
    Integer rating;
    /**
     * Primitive, so a missing "canRate" key leaves it false.
     */
    @SerializedName("canRate")
    boolean canRate;

    public String getDealerId() {
        return dealerId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public Department.DepartmentType getDepartmentType() {
        return departmentType;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneAdd() {
        return phoneAdd;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Maps a null rating, for example when the JSON has no "rating" key, to 0, so callers that
     * unbox the result never hit a NullPointerException; a stored value such as 4 comes back as
     * is.
     */
    public Integer getRating() {
        return rating == null? 0 : rating;
    }

    public Integer getSortPriority() {
        return sortPriority;
    }

    public ImageInfo getThumbnail() {
        return thumbnail;
    }

    public boolean isCanRate() {
        return canRate;
    }

    public void setCanRate(boolean canRate) {
        this.canRate = canRate;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentType(Department.DepartmentType departmentType) {
        this.departmentType = departmentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneAdd(String phoneAdd) {
        this.phoneAdd = phoneAdd;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setSortPriority(Integer sortPriority) {
        this.sortPriority = sortPriority;
    }

    public void setThumbnail(ImageInfo thumbnail) {
        this.thumbnail = thumbnail;
    }
}
