/*
 * Shows the current membership: plan name, a coloured status label, the user's vehicle with its
 * state, a feature list and an info list. The view model is injected before the view exists.
 * onViewCreated registers it, finds the views, builds both lists from the view model's item lists,
 * wires the buttons and subscribes each view-model stream to one setter. onStart then calls init
 * on the view model. The subscriptions are handed to the base fragment's registerDisposable
 * instead of being kept in fields.
 */
package app.membership.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.image.ImageLoader;
import app.price.format.PriceFormatter;
import app.membership.presenter.MembershipPlansViewModel;
import app.membership.ui.FeatureLockAdapter;
import app.membership.ui.MembershipInfoAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.adapter.CompositeAdapter;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipActualState;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;

/**
 * The info list adapter formats prices with the injected PriceFormatter.
 */
public class MembershipDetailsStatusFragment extends BaseFragment {
    /**
     * Assigned by MembershipDetailsStatusInjector, so it is already set when onViewCreated reaches
     * bindStatusList, the only place it is read.
     */
    PriceFormatter priceFormatter;
    /**
     * Protected and injected. It supplies the feature and status item lists, the check-plans click
     * handler and every stream shown on screen.
     */
    protected MembershipPlansViewModel statusViewModel;

    private DataContainer dataContainer;
    private TextView planNameView;
    private TextView statusView;
    private ImageView carImage;
    private TextView carModelView;
    private CustomTextView carStateView;
    private RecyclerView featureList;
    protected RecyclerView infoList;
    private View checkPlansContainer;
    private Button prolongationButton;
    private View spaceBottom;
    private Button expiredButton;

    /**
     * featureAdapter backs featureList and statusAdapter backs infoList. The status pair is
     * protected so subclasses can reach it.
     */
    private CompositeAdapter featureAdapter;
    protected CompositeAdapter statusAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_membership_details_status, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first display onViewCreated runs before onStart, so the subscriptions made there
        // exist before init is called. Each later start calls init again.
        statusViewModel.init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is registered with the base fragment before any of its streams are
        // subscribed below.
        registerViewModel(statusViewModel);

        dataContainer = view.findViewById(ViewIds.dataContainer);
        planNameView = view.findViewById(ViewIds.name_plan);
        statusView = view.findViewById(ViewIds.status);
        carImage = view.findViewById(ViewIds.image_car);
        carModelView = view.findViewById(ViewIds.model_car);
        carStateView = view.findViewById(ViewIds.state_car);
        featureList = view.findViewById(ViewIds.feature_list);
        infoList = view.findViewById(ViewIds.info_list);
        checkPlansContainer = view.findViewById(ViewIds.check_plans_container);
        prolongationButton = view.findViewById(ViewIds.prolongation_plans_btn);
        expiredButton = view.findViewById(ViewIds.expired_plans_btn);
        spaceBottom = view.findViewById(ViewIds.space_bottom);

        // Both binders need featureList and infoList, so they must run after the lookups above.
        bindFeatureList();
        bindStatusList();

        view.findViewById(ViewIds.btn_nav).setOnClickListener((l) -> getBaseActivity().onBackPressed());
        // The prolongation and expired buttons trigger the same view-model action.
        prolongationButton.setOnClickListener((l) -> statusViewModel.onCheckPlansClick());
        expiredButton.setOnClickListener((l) -> statusViewModel.onCheckPlansClick());

        // Each stream drives exactly one setter below.
        registerDisposable(
                statusViewModel.getDataState().subscribe(this::showDataState),
                statusViewModel.isHintCheckPlansAvailable().subscribe(this::setHintVisible),
                statusViewModel.isCheckPlansAvailable().subscribe(this::setPlansControlsVisible),
                statusViewModel.getNameCurrentPlan().subscribe(this::setPlanName),
                statusViewModel.getStatusMembership().subscribe(this::showMembershipStatus),
                statusViewModel.getUserVehicle().subscribe(this::showVehicle)
                );
    }

    protected void showDataState(DataState dataState) {
        dataContainer.setDataState(dataState);
    }

    protected void showVehicle(UserVehicle vehicle) {
        // Precondition: the vehicle's model and image are non-null, since their name and url are
        // read directly.
        carModelView.setText(vehicle.getModel().name);
        showCarState(vehicle.getUserVehicleState());
        ImageLoader.showImage(carImage, vehicle.getImage().url, null);
    }

    protected void setPlansControlsVisible(Boolean visible) {
        // true shows expiredButton and spaceBottom. false hides both with GONE, so they take no
        // layout space. Only these two views change here.
        expiredButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        spaceBottom.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    protected void setHintVisible(Boolean visible) {
        checkPlansContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setPlanName(String namePlan) {
        planNameView.setText(namePlan);
    }

    protected void showMembershipStatus(MembershipActualState status) {
        // The status is mapped to a string resource for the text and a color resource for the text
        // colour through static lookups on MembershipActualState.
        statusView.setText(MembershipActualState.getNameRes(status));
        statusView.setTextColor(getResources().getColor(MembershipActualState.getColorRes(status)));
    }

    protected void showCarState(UserVehicleState state) {
        // The state supplies both the label resource and the start-drawable resource. The drawable
        // is resolved against the fragment's context.
        carStateView.setText(state.getNameResId());
        carStateView.setDrawableStartCompat(AppCompatResources.getDrawable(getContext(), state.getIconResId()));
    }

    protected void bindFeatureList() {
        // The items come from the view model once, at bind time, not from a stream. The adapter is
        // filled, given its two renderers and then attached.
        featureAdapter = new CompositeAdapter<>();
        featureAdapter.setItems(statusViewModel.getFeatureList());
        featureAdapter.registerRenderer(new TitleAdapter(getContext()));
        featureAdapter.registerRenderer(new FeatureLockAdapter(getContext()));

        featureList.setLayoutManager(new LinearLayoutManager(getContext()));
        featureList.setAdapter(featureAdapter);
    }

    protected void bindStatusList() {
        statusAdapter = new CompositeAdapter<>();
        statusAdapter.setItems(statusViewModel.getStatusList());
        statusAdapter.registerRenderer(new TitleAdapter(getContext()));
        // This list reuses TitleAdapter but pairs it with MembershipInfoAdapter, which receives
        // priceFormatter.
        statusAdapter.registerRenderer(new MembershipInfoAdapter(getContext(), priceFormatter));

        // Each list gets its own LinearLayoutManager, because a RecyclerView lays out nothing
        // without one.
        infoList.setLayoutManager(new LinearLayoutManager(getContext()));
        infoList.setAdapter(statusAdapter);
    }
}
