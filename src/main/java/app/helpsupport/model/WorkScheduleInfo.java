/*
 * Carries the normalized week of work days plus a UTC-shift text to the unavailable screen. The
 * view model passes an empty text when no first start time exists.
 */
package app.helpsupport.model;

import com.ralvadex.dm.lib.features.dealers.models.WorkDay;

import java.io.Serializable;
import java.util.List;

public class WorkScheduleInfo implements Serializable {
  private List<WorkDay> workDays;
  private String utc;

  public WorkScheduleInfo(List<WorkDay> workDays, String utc) {
    this.workDays = workDays;
    this.utc = utc;
  }

  public String getUtc() {
    return utc;
  }

  public List<WorkDay> getWorkDays() {
    return workDays;
  }
}
