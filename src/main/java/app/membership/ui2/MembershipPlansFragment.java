/*
 * Lets the user browse membership plans in a swipeable pager and act on the plan shown.
 * onViewCreated registers and initialises the view model, finds the views, wires the action and
 * back buttons, subscribes the view-model streams, and only then sets up the licence text and the
 * feature list. Each plans emission rebuilds the pager adapter and indicator. Paging reports
 * positions to the view model through selectPlan, and the action button passes the pager's current
 * index to onPlanClick. Failing to open the licence or privacy documents shows a server-error
 * dialog.
 */
package app.membership.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources.ColorResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.text.util.ClickableTextBuilder;
import app.price.format.PriceFormatter;
import app.membership.presenter.MembershipPlansViewModel2;
import app.membership.ui.FeatureCheckAdapter;
import app.membership.ui.PlanPagerAdapter;
import app.ui.adapter.CompositeAdapter;
import app.ui.dialog.DialogHelper;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelection;

import java.util.List;

public class MembershipPlansFragment extends BaseFragment {
    /**
     * Both fields are package-private so an injector in this package can assign them before the
     * view is created.
     */
    MembershipPlansViewModel2 viewModel;
    PriceFormatter priceFormatter;

    private DataContainer dataContainer;
    private ViewPager plansPager;
    private SimpleViewPagerIndicator pagerIndicator;
    private RecyclerView featureList;
    private View eulaContent;
    private TextView eulaText;
    private Button actionButton;

    private PlanPagerAdapter plansAdapter;
    private CompositeAdapter featureAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_membership_plans, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);
        // init runs inside onViewCreated, before any stream below is subscribed. It therefore runs
        // once per view creation, not on each start.
        viewModel.init();

        dataContainer = view.findViewById(ViewIds.dataContainer);
        plansPager = view.findViewById(ViewIds.viewPager);
        pagerIndicator = view.findViewById(ViewIds.pager_indicator);
        featureList = view.findViewById(ViewIds.recycler_view);
        eulaContent = view.findViewById(ViewIds.eula_content);
        eulaText = view.findViewById(ViewIds.eula_text);
        actionButton = view.findViewById(ViewIds.btn_action);

        // The click sends the pager's index, not a plan object. That index must match the order of
        // the list last passed to showPlans.
        actionButton.setOnClickListener(v -> viewModel.onPlanClick(plansPager.getCurrentItem()));
        view.findViewById(ViewIds.btn_nav).setOnClickListener(v -> getBaseActivity().onBackPressed());

        registerDisposable(
                viewModel.getDataState().subscribe(this::showDataState),
                viewModel.getPlans().subscribe(this::showPlans),
                viewModel.getTrialEnabled().subscribe(this::setEulaVisible),
                viewModel.getButtonTitle().subscribe(this::setButtonText),
                viewModel.getEulaUnavailable().subscribe(value -> showError()),
                viewModel.getPrivacyUnavailable().subscribe(value -> showError())
        );

        // These two setup calls run after the subscriptions and rely only on the views found
        // above.
        setupEulaText();
        setupFeatureList();
    }

    protected void showError() {
        new DialogHelper(getContext(), ResourceIds.message_server_error).show();
    }

    protected void setupEulaText() {
        // The label is formatted with the licence and privacy link texts inserted. The same two
        // resource ids are then passed to addLinkRes with their click actions, and applyTo writes
        // the result into eulaText.
        ClickableTextBuilder helper = new ClickableTextBuilder(getContext());
        helper.setColor(ColorResources.brand);
        helper.setText(getString(ResourceIds.buy_now_license_and_privacy_label,
                getString(ResourceIds.payment_license_link),
                getString(ResourceIds.payment_privacy_policy_link)));
        // Tapping the licence link asks the view model to load the EULAs. Tapping the privacy link
        // opens the privacy policy.
        helper.addLinkRes(ResourceIds.payment_license_link, v -> viewModel.loadEulas());
        helper.addLinkRes(ResourceIds.payment_privacy_policy_link, v -> viewModel.openPrivacyPolicy());
        helper.applyTo(eulaText);
    }

    protected void showDataState(DataState dataState) {
        dataContainer.setDataState(dataState);
    }

    protected void showPlans(List<PlanSelection> plans) {
        setupPlanPager(plans);
    }

    protected void setupPlanPager(List<PlanSelection> plans) {
        // A new adapter is built for each emission, so the pager shows the latest list starting
        // from its first page.
        plansAdapter = new PlanPagerAdapter(getContext(), plans, priceFormatter);

        plansPager.setAdapter(plansAdapter);
        plansPager.setCurrentItem(0);

        // The indicator is attached and rebuilt after the new adapter is set, then reset to index
        // 0 to match the pager. It is hidden unless there are several plans: 3 plans give VISIBLE,
        // while 1 plan or an empty list give GONE.
        pagerIndicator.setViewPager(plansPager);
        pagerIndicator.rebuildIndicators();
        pagerIndicator.setCurrentItem(0);
        pagerIndicator.setVisibility(plans.size() > 1 ? View.VISIBLE : View.GONE);

        // onPageScrolled fires on each scroll step, and its position is the index of the first
        // page currently shown. selectPlan can therefore be called many times during one swipe.
        // The other two callbacks do nothing.
        plansPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewModel.selectPlan(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void setupFeatureList() {
        // The only renderer registered is FeatureCheckAdapter. The items are read from the view
        // model once, at setup.
        featureAdapter = new CompositeAdapter<>();
        featureAdapter.setItems(viewModel.getFeatureList());
        featureAdapter.registerRenderer(new FeatureCheckAdapter(getContext()));

        featureList.setLayoutManager(new LinearLayoutManager(getContext()));
        featureList.setAdapter(featureAdapter);
    }

    protected void setEulaVisible(boolean visible) {
        // Driven by getTrialEnabled: the licence and privacy block is shown only while that stream
        // emits true, and is otherwise removed from layout with GONE.
        eulaContent.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    protected void setButtonText(String title) {
        // The button label comes from the view-model stream, not from a fixed resource.
        actionButton.setText(title);
    }
}
