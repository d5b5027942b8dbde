/*
 * Loads the license agreements the user has accepted from AgreementService, shows them in a
 * RecyclerView and publishes the one the user taps. init subscribes to observeEulas on the main
 * thread. It sets the inherited data state to LOADING on subscribe, then to EMPTY, CONTENT or an
 * error state as results arrive. The nested EulaAdapter builds one EulaViewHolder row per
 * AcceptedEulaInfo, and EulaListAdapter wraps it. Row taps go through the listener created in the
 * constructor into the eulaChanges field.
 */
package app.inbox.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.EulaListAdapter;
import app.ui.adapter.item.SingleTypeAdapter;
import app.core2.RecyclerConfig;
import app.text.util.DateTimeFormats;
import app.agreement.service.AgreementService;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;

import java.util.List;

import org.threeten.bp.temporal.TemporalAccessor;

public class EulaListViewModel extends BaseViewModel {
    /**
     * Holds the agreement tapped last. Its observers are notified on every tap, including a
     * repeated tap on the same item.
     */
    public ObservableField<AcceptedEulaInfo> eulaChanges = new ObservableField<>();
    private final EulaListAdapter adapter;
    private final RecyclerConfig listBinding;
    private final AgreementService agreementService;

    public EulaListViewModel(BaseActivity activity, AgreementService agreementService) {
        super(activity);
        this.agreementService = agreementService;


        EulaAdapter eulaAdapter = new EulaAdapter(getContext(), (info) -> {
            // ObservableField.set does nothing when the new value is the identical object already
            // stored, so a second tap on the same row would be silent. notifyChange forces the
            // callback in that case.
            if (info == eulaChanges.get()) {
                eulaChanges.notifyChange();
            } else {
                eulaChanges.set(info);
            }
        });
        adapter = new EulaListAdapter(eulaAdapter);
        // Built once here and handed out by getListBinding, so the binding layer always sees the
        // same adapter that showEulas fills.
        listBinding = new RecyclerConfig.RecyclerConfigBuilder(adapter).build(getContext());
    }

    public RecyclerConfig getListBinding() {
        return listBinding;
    }

    public void init() {
        // Registering the subscription hands its lifetime to the base view model. observeOn
        // delivers both callbacks on the main thread, where adapter and data-state updates have to
        // run.
        registerDisposable(agreementService.observeEulas()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((subscription) -> dataState.setState(DataState.LOADING))
                .subscribe((eula) -> showEulas(eula), (throwable) -> showError(throwable)));
    }

    private void showEulas(List<AcceptedEulaInfo> completions) {
        // An empty result selects EMPTY instead of CONTENT, but the items are still replaced so
        // that rows from an earlier emission disappear.
        dataState.setState(completions.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
        adapter.setItems(completions);
        adapter.notifyDataSetChanged();
    }

    private void showError(Throwable throwable) {
        dataState.setState(DataState.error(throwable));
        // The user sees the failure through the error data state; the log entry is at debug level
        // only.
        timber.log.Timber.d(throwable);
    }

    class EulaViewHolder extends RecyclerView.ViewHolder {
        private final EulaClickListener listener;
        private TextView titleView;
        private TextView subtitleView;

        public EulaViewHolder(View itemView, EulaClickListener listener) {
            super(itemView);
            this.listener = listener;

            titleView = itemView.findViewById(ViewIds.title_view);
            subtitleView = itemView.findViewById(ViewIds.subtitle_view);
        }

        public void bind(AcceptedEulaInfo eulaSummary) {

            EulaInfo eulaInfo = eulaSummary.getEula();

            // The title is the country name of the agreement's national sales company. The
            // subtitle fills the localized accepted template with the acceptance date in medium
            // format.
            titleView.setText(eulaInfo.getNationalSalesCompany().getCountry().getName());
            String subtitle =
                String.format(getContext().getString(ResourceIds.settings_license_accepted),
                    DateTimeFormats.formatMedium((TemporalAccessor) eulaSummary.getAcceptanceDate()));
            subtitleView.setText(subtitle);

            // The click listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onEulaClick(eulaSummary);
                }
            });
        }
    }

    class EulaAdapter extends SingleTypeAdapter<AcceptedEulaInfo, EulaViewHolder> {
        private final EulaClickListener listener;

        public EulaAdapter(Context context, EulaClickListener listener) {
            super(AcceptedEulaInfo.class, context);
            this.listener = listener;
        }

        @Override
        public void onBindView(AcceptedEulaInfo accountItem, EulaViewHolder holder) {
            holder.bind(accountItem);
        }

        @Override
        public EulaViewHolder createViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches rows itself. Every
            // holder shares the adapter's one listener.
            return new EulaViewHolder(LayoutInflater.from(getContext())
                .inflate(LayoutIds.item_eula_info, parent, false), listener);
        }
    }

    interface EulaClickListener {
        void onEulaClick(AcceptedEulaInfo eulaInfo);
    }
}
