/*
 * Drives the insurance flow through four steps: dealer, details, result, then success, plus
 * separate navigation to the loading and car selection screens. load shows loading, rebuilds the
 * steps, then loads the initial state into the shared InsurancePresenter. After that it runs the
 * inherited selectSingleVehicle. A result listener registered in the constructor receives the
 * picked car and re-checks the dealer before moving on; it stays active until
 * unregisterCarListener removes it.
 */
package app.insurance.screens;

import android.os.Bundle;

import app.flow.FlowController;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.insurance.model.InitState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDetailsPresenter extends FlowController {
    InsurancePresenter vehicleSelection;
    private UserStore userStore;

    public InsuranceDetailsPresenter(ScreenPresenter screenPresenter, InsurancePresenter vehicleSelection, UserStore userStore) {
        super(screenPresenter);

        this.userStore = userStore;
        this.vehicleSelection = vehicleSelection;

        // 560 is the result code of the car selection screen
        bus.setResultListener(560, res -> {
            // A null result or a Bundle without a "car" entry is ignored, and the flow does not
            // move.
            if (res != null) {
                Bundle args = (Bundle) res;
                if (args.containsKey("car")) {
                    vehicleSelection.onVehicleSelected((UserVehicle) args.getSerializable("car"));
                    checkDealerAndProceed();
                }
            }
        });
    }

    private FlowStep detailsStep() {
        return new FlowStep("details");
    }

    /**
     * Removes the listener registered in the constructor under the same result code.
     */
    public void unregisterCarListener() {
        bus.removeResultListener(560);
    }


    protected FlowStep dealerStep() {
        return new DealerSelectionStep(this, "dealer");
    }

    /**
     * The list order sets the flow order: dealer first, then details, result and success.
     */
    protected List<FlowStep> createSteps() {
        List<FlowStep> steps = new ArrayList<>();
        steps.add(dealerStep());
        steps.add(detailsStep());
        steps.add(new FlowStep("result"));
        steps.add(new FlowStep("success"));
        return steps;
    }

    /**
     * Moves forward; called after a dealer is picked.
     */
    public void onDealerPicked() {
        goNext();
    }

    public void checkDealerAndProceed() {
        // When the record has no dealer, reset() runs first. After that, an index above 0 jumps
        // straight to details, while index 0 or below calls goNext.
        if (vehicleSelection.getRecord().getDealer() == null) {
            reset();
        }
        if (index > 0) {
            navigateTo("details");
        } else {
            goNext();
        }
    }

    public void openCarSelection() {
        navigateTo("select_car");
    }

    public Completable load(InitState state) {
        navigateTo("loading");
        // Steps are rebuilt on every load, so each load gets a new DealerSelectionStep.
        steps = createSteps();
        return vehicleSelection.loadInitState(state)
                .andThen(selectSingleVehicle(userStore, vehicleSelection));
    }
}
