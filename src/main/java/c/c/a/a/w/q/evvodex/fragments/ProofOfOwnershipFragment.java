/*
 * Shows a proof-of-ownership screen. Its button asks the injected view model to refresh ownership,
 * and its title shows the ownership date from the view model's stream. Each emitted date is
 * formatted on the main thread and inserted into the title string resource.
 */
package c.c.a.a.w.q.evvodex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import app.text.util.DateTimeFormats;

import app.ui.base.BaseFragment;

import app.base.mobile.lib.features.evvodex.viewmodels.ProofOfOwnershipViewModel;

import timber.log.Timber;

public class ProofOfOwnershipFragment extends BaseFragment {

    ProofOfOwnershipViewModel viewModel;

    private TextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_rsa_proof_ownership, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(ViewIds.btn_prove_it)
                .setOnClickListener(v -> viewModel.refreshOwnership());

        // titleText must be assigned before the subscription below, because an emission can arrive
        // as soon as the subscription is registered.
        titleText = view.findViewById(ViewIds.txt_title);

        registerDisposable(viewModel.getOwnershipDateObservable()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setTitleDate, Timber::d)
        );
    }

    /**
     * The ZonedDateTime is passed to formatMedium as a TemporalAccessor, and the medium-style text
     * fills the placeholder in the title resource.
     */
    protected void setTitleDate(org.threeten.bp.ZonedDateTime ownershipDate) {
        final String formattedDate = DateTimeFormats.formatMedium((org.threeten.bp.temporal.TemporalAccessor) ownershipDate);
        final String title = getString(ResourceIds.proof_of_ownership_notification_title, formattedDate);

        titleText.setText(title);
    }
}
