/*
 * Drives a flow through an ordered list of FlowStep objects and turns string keys into screen
 * changes on a ScreenPresenter. index points at the current step. goNext and goBack move it, skip
 * steps whose isReady is false, and send "stop" when they run past either end. state keeps the
 * last key, so handleBack can treat the view-only and success screens differently. steps must be
 * filled before goNext or goBack is called.
 */
package app.flow;

import android.os.Bundle;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.services.presenter.VehicleSelectionListener;

import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Completable;

import java.util.List;

public abstract class FlowController {
    private String state = "loading";
    protected ScreenPresenter bus;

    /**
     * -1 means no step has run yet, so the first goNext lands on step 0.
     */
    protected int index = -1;
    protected List<FlowStep> steps;

    public FlowController(ScreenPresenter bus) {
        this.bus = bus;
    }

    protected Completable selectSingleVehicle(UserStore userStore, VehicleSelectionListener action) {
        return userStore.observeVehicles()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(vehicles -> {
                    // a single vehicle is selected automatically, otherwise the user picks one
                    if (vehicles.size() == 1) {
                        action.onVehicleSelected(vehicles.get(0));
                        goNext();
                    } else {
                        // Zero vehicles also lead to the selection screen.
                        navigateTo("select_car");
                    }
                })
                .ignoreElement();
    }

    public void navigateTo(String key) {
        // state is recorded even for keys the switch does not match, which change no screen.
        state = key;
        switch (key) {
            case "loading":
                bus.replaceWithScreen(new ScreenData("KEY_LOADING"));
                break;
            case "result":
                bus.replaceWithScreen(new ScreenData("KEY_RESULT"));
                break;
            case "viewonly":
                bus.replaceWithScreen(new ScreenData("KEY_VIEW_REQUEST"));
                break;
            case "success":
                bus.replaceWithScreen(new ScreenData("KEY_SUCCESS"));
                break;
            case "dealer":
                bus.replaceWithScreen(new ScreenData("KEY_DEALER"));
                break;
            case "select_car":
                bus.replaceWithScreen(new ScreenData("KEY_VEHICLES"));
                break;

            case "add_car":
                // Request code 560 matches the one VehicleFlowBase uses for the add-vehicle
                // screen.
                bus.navigateForResult(ServiceLocator.vehiclesFeature.addVehicleScreen(), 560);
                break;

            case "details":
                bus.replaceWithScreen(new ScreenData("KEY_DETAILS"));
                break;
            case "stop":
                bus.exit();
                break;
        }
    }

    public void goBack() {
        // The step being left gets prepare() first, so it can reset itself before the flow moves
        // back.
        if (index >= 0)
            steps.get(index).prepare();

        index--;

        if (index >= 0) {
            FlowStep flowStep = steps.get(index);
            if (flowStep.isReady())
                flowStep.execute();
            else
                goBack();
        } else {
            navigateTo("stop");
        }
    }

    public void reset() {
        index = -1;
    }

    public boolean hasPreviousStep() {
        // True only from the second step on, since step 0 has nothing before it.
        return index > 0;
    }

    public void finish() {
        navigateTo("stop");
    }

    public void goNext() {
        index++;
        if (index < steps.size()) {
            FlowStep flowStep = steps.get(index);
            if (flowStep.isReady())
                flowStep.execute();
            else
                goNext();
        } else {
            // Running past the last step ends the flow: with 3 steps and index 2, goNext makes
            // index 3 and sends "stop".
            navigateTo("stop");
        }
    }

    public void openServiceView(String id) {
        // state is set directly here, and the screen is pushed with navigateToScreen instead of
        // replacing the current one; the service id travels in the bundle.
        state = "viewonly";

        Bundle data = new Bundle();
        data.putString("KEY_SERVICE_ID", id);
        bus.navigateToScreen(new ScreenData("KEY_VIEW_REQUEST", data));
    }

    public void handleBack() {
        // Back from the view-only screen exits the flow, back on the success screen does nothing,
        // and everywhere else it moves one step back.
        if (state.equals("viewonly"))
           finish();
        else if (!state.equals("success"))
           goBack();
    }

    public class FlowStep {
        private String target;

        public FlowStep(String target) {
            this.target = target;
        }

        public boolean isReady() {
            // Steps are ready by default; a subclass returns false to have goNext and goBack skip
            // the step.
            return true;
        }

        public void prepare() {
        }

        public void execute() {
            navigateTo(target);
        }
    }
}
