/*
 * Shows a static unsupported customer layout and, unlike the other status fragments, has no view
 * model or injected fields of its own.
 */
package app.status.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.base.BaseFragment;

public class UnsupportedCustomerFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_unsupported_customer, container, false);
    }
}
