/*
 * Maps service request types and a disabled flag to drawable and colour resource ids. Each public
 * helper fixes one request type and delegates to a private switch, where disabled picks the grey
 * or completed variant.
 */
package app.services.util;

import app.resources.ColorResources;
import app.resources.DrawableIds;

import com.ralvadex.dm.lib.features.services.model.RequestType;

public class ServiceIcons {

  private static int iconForType(RequestType type, boolean disabled) {
    // Stays 0, meaning no resource, for any type without a case; a null type makes the enum switch
    // throw NullPointerException.
    int icon = 0;

    switch (type) {
      case Service:
        icon = DrawableIds.ic_req_service_big;
        if (disabled) {
          icon = DrawableIds.ic_req_service_big_grey;
        }
        break;
      case Insurance:
        icon = DrawableIds.ic_req_insurance_big;
        if (disabled) {
          icon = DrawableIds.ic_req_insurance_big_grey;
        }
        break;
      // ServiceMaintenance reuses the Service drawables, so both helpers return the same ids for
      // the same flag.
      case ServiceMaintenance:
        icon = DrawableIds.ic_req_service_big;
        if (disabled) {
          icon = DrawableIds.ic_req_service_big_grey;
        }
        break;
      case Credit:
        icon = DrawableIds.ic_req_credit_big;
        if (disabled) {
          icon = DrawableIds.ic_req_credit_big_ic_req_credit_big_completed;
        }
        break;
      // SpareParts has a case but no public helper here, so it is reached only through this
      // private method.
      case SpareParts:
        icon = DrawableIds.ic_req_spare_parts_big;
        if (disabled) {
          icon = DrawableIds.ic_req_spare_parts_big_completed;
        }
        break;
      case TestDrive:
        icon = DrawableIds.ic_req_test_drive_big;
        if (disabled) {
          icon = DrawableIds.ic_req_test_drive_big_grey;
        }
        break;
    }
    return icon;
  }

  public static int iconTestDrive(boolean disabled) {
    return iconForType(RequestType.TestDrive, disabled);
  }

  public static int iconCredit(boolean disabled) {
    return iconForType(RequestType.Credit, disabled);
  }

  public static int iconService(boolean disabled) {
    return iconForType(RequestType.Service, disabled);
  }

  public static int iconServiceMaintenance(boolean disabled) {
    return iconForType(RequestType.ServiceMaintenance, disabled);
  }

  public static int iconInsurance(boolean disabled) {
    return iconForType(RequestType.Insurance, disabled);
  }

  /**
   * When disabled, both colours resolve to txt_disabled, so primaryTextColor(true) and
   * secondaryTextColor(true) return the same id.
   */
  public static int primaryTextColor(boolean disabled) {
    return disabled ? ColorResources.txt_disabled : ColorResources.txt_primary;
  }

  public static int secondaryTextColor(boolean disabled) {
    return disabled ? ColorResources.txt_disabled : ColorResources.txt_secondary;
  }
}
