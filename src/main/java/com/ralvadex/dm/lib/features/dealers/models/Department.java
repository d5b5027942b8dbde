/*
 * Gson-mapped dealer department with its type and staff, where the JSON key "employees" fills the
 * staff field. Static helpers filter a department list by id and collect its ids.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Department implements Serializable {

    private static final long serialVersionUID = 1981113428707979375L;
    @SerializedName("dealerId")
    public String dealerId;
    @SerializedName("departmentType")
    public DepartmentType departmentType;
    @SerializedName("employees")
    public List<EmployeeSearchItem> staff;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    /**
     * If either list is null, the input is returned unchanged, meaning no filtering. Otherwise the
     * original order is kept: departments A, B, C with ids [C, A] give [A, C].
     */
    public static List<Department> filterListById(List<Department> departments,
            List<String> departmentsIds) {

        if (departmentsIds == null || departments == null) {
            return departments;
        }

        List<Department> result = new ArrayList<>();

        for (Department department : departments) {
            if (departmentsIds.contains(department.id)) {
                result.add(department);
            }
        }

        return result;
    }

    /**
     * Null in gives null out. Ids are collected in list order, with null or repeated ids kept as
     * they are.
     */
    public static List<String> getDepartmentIds(List<Department> departments) {

        if (departments == null) {
            return null;
        }

        List<String> ids = new ArrayList<>();
        for (Department department : departments) {
            ids.add(department.id);
        }

        return ids;
    }

    public enum DepartmentType {

        /**
         * JSON carries the type as the strings "0", "1" and "2", and getValue returns the matching
         * int.
         */
        @SerializedName("0") SALESMANS(0),
        @SerializedName("1") SERVICEMANS(1),
        @SerializedName("2") OTHERS(2);

        private int intValue;

        DepartmentType(int intValue) {
            this.intValue = intValue;
        }

        public int getValue() {
            return intValue;
        }
    }
}
