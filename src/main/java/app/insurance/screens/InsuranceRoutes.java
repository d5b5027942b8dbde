/*
 * Static builders of ScreenData that all target the KEY_INSURANCE screen. They differ only in what
 * the Bundle carries: nothing, a service id, a dealer id, or a request info object. Each call
 * creates its own Bundle, so no two routes share arguments.
 */
package app.insurance.screens;

import android.os.Bundle;

import app.flow.EmptyHolder;
import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;

public class InsuranceRoutes extends EmptyHolder {

    public static ScreenData insuranceRoute() {
        Bundle args = new Bundle();
        return new ScreenData("KEY_INSURANCE", args);
    }

    public static ScreenData insuranceForService(String serviceId) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_SERVICE_ID", serviceId);
        return new ScreenData("KEY_INSURANCE", args);
    }

    public static ScreenData insuranceForDealer(String dealerId) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_DEALER_ID", dealerId);
        return new ScreenData("KEY_INSURANCE", args);
    }

    public static ScreenData insuranceForRequest(DealRequestInfo info) {
        Bundle args = new Bundle();
        // putSerializable requires DealRequestInfo to be Serializable for it to travel in the
        // Bundle.
        args.putSerializable("KEY_REQUEST_INFO", info);
        return new ScreenData("KEY_INSURANCE", args);
    }
}
