/*
 * Static helpers for staff lookups: a shared empty EmployeeSearchItem, a check for a missing id,
 * and a search across departments of one type for an employee by id.
 */
package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import java.util.List;

public class StaffSearchHelper {

    /**
     * A single mutable instance that all callers share.
     */
    public static EmployeeSearchItem emptyStaffItem = new EmployeeSearchItem();

    public static boolean hasNoId(EmployeeSearchItem employeeSearchItem) {
        return employeeSearchItem.getId() == null;
    }

    /**
     * Scans departments in list order and returns the first matching employee, or null when no
     * department of that type holds the id.
     */
    public static EmployeeSearchItem findStaffMember(List<Department> departments, Department.DepartmentType type, String id) {
        for (Department department : departments) {
            if (department.departmentType != type) continue;
            for (EmployeeSearchItem searchItem : department.staff) {
                if (!searchItem.getId().equals(id)) continue;
                return searchItem;
            }
        }
        return null;
    }
}
