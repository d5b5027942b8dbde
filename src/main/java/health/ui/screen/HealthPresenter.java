/*
 * Drives health-feature navigation. It stores incoming HealthData in the injected HealthViewModel
 * and then picks a screen, each screen method getting a ScreenData from
 * ServiceLocator.healthFeature and passing it to the ScreenPresenter. Methods named open push a
 * screen with navigateToScreen, while showFirstStart, showReport and handleRequestBundle replace
 * the current one. healthRepository is assigned by HealthPresenterMembersInjector after
 * construction, so methods that use it depend on injection having run.
 */
package health.ui.screen;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.health.HealthViewModel;

import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.Source;

public class HealthPresenter {

  /**
   * Package-private and non-final so that HealthPresenterMembersInjector can assign it after
   * construction.
   */
  HealthViewModel healthRepository;
  private final ScreenPresenter navigator;

  public HealthPresenter (ScreenPresenter navigator) {

    this.navigator = navigator;
  }

  /**
   * Request data replaces the screen with the report and returns, ignoring result. Otherwise
   * actual data pushes the report and non-actual data replaces the screen with first start. If
   * result is true, the unsuccessful screen is then also pushed on top.
   */
  public void showHealthData(HealthData healthData, boolean result) {

    healthRepository.setHealthData(healthData);

    if (healthData.isRequest()) {
      showReport();
      return;
    }

    if (healthData.isActual())
      openReport();

    else
      showFirstStart();

    if (result) {
        openUnsuccessful();
    }
  }

  public void openChoosePeriod() {

    navigator.navigateToScreen(ServiceLocator.healthFeature.choosePeriodRequest());
  }

  public void openCategoryProblem() {

    navigator.navigateToScreen(ServiceLocator.healthFeature.categoryProblemRequest());
  }

  public void openDealer() {

    navigator.navigateToScreen(ServiceLocator.healthFeature.dealerRequest());
  }

  public void showFirstStart() {

    navigator.replaceWithScreen(ServiceLocator.healthFeature.firstStart());
  }

  public void openHelp() {

    navigator.navigateToScreen(ServiceLocator.healthFeature.helpRequest());
  }

  public void openHistory() {

    navigator.navigateToScreen(ServiceLocator.healthFeature.historyRequest());
  }

  public void openReport() {

    navigator.navigateToScreen(ServiceLocator.healthFeature.reportScreen());
  }

  public void openUnsuccessful() {

    navigator.navigateToScreen(ServiceLocator.healthFeature.unsuccessfulRequest());
  }

  public void showReport() {

    navigator.replaceWithScreen(ServiceLocator.healthFeature.reportScreenAlt());
  }

  public void handleRequestBundle(Bundle bundle) {

    Source source = (Source) bundle.getSerializable("REQUEST_SOURCE");
    String requestId = bundle.getString("REQUEST_ID");
    // Missing REQUEST_SOURCE or REQUEST_ID entries come back from the Bundle as null and are
    // passed on to createRequest unchanged.
    healthRepository.setHealthData(HealthData.createRequest(requestId, source));
    navigator.replaceWithScreen(ServiceLocator.healthFeature.requestScan());
  }

  public void refresh() {

    // Only leaves the current screen through the navigator; nothing is reloaded here.
    navigator.exit();
  }
}
