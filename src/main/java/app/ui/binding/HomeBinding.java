/*
 * Binds a home screen layout to a DrivingEfficiencyBaseViewModel. Setting the view model, or a
 * whole-object change on its observableRecomendations field, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the lock and reads the summary.
 * From it, it shows or hides the recommendation views and sets their text, and when the view model
 * itself changed it passes the view model to the three included layout bindings. Bit 1 marks the
 * recommendations field, bit 2 the view model and bit 4 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import statistics.summary.MotivationSummary;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

import com.ralvadex.dm.lib.commons.ui.calendar.WeekView;

public class HomeBinding extends DrivingEfficiencyBinding {

    /**
     * Slot 1 includes the achievements and pips layouts into binding slots 8 and 10, and slot 2
     * includes the daily score layout into slot 9. The 14 is the size of the whole slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_achievements", "layout_pips"}, new int[]{8, 10}, new int[]{LayoutIds.layout_achievements, LayoutIds.layout_pips});
        sIncludes.setIncludes(2, new String[]{"layout_daily_score"}, new int[]{9}, new int[]{LayoutIds.layout_daily_score});
        // These views have ids but no binding expression. They go to slots 11 to 13 so the
        // constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 11);
        sViewsWithIds.put(ViewIds.week_view, 12);
        sViewsWithIds.put(ViewIds.layout_recommendations, 13);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mRootLayout;
    private final ColorProgressBinding mLayoutAchievements;
    private final StatsBinding mLayoutPips;
    private final ScoreViewBinding mLayoutDailyScore;
    private final TextView mScoreText;
    private final View mDividerTop;
    private final LinearLayout mLayoutCards;
    private final TextView mScoreText1;
    private final View mDividerTop1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 14-entry array, and the private constructor
        // casts those entries by position. The count, sIncludes, sViewsWithIds and those indices
        // have to agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, so the caller learns that the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DrivingEfficiencyBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that lands while the views
        // are being set then marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DrivingEfficiencyBaseViewModel javaLangObjectNullViewModel = viewModel;
        String recommendationsGetMessage = null;
        // Stays 0, which is View.VISIBLE, unless the summary is missing or reports no message.
        int recommendationsHasMessageViewVISIBLEIntViewGONE = 0;

        if ((dirtyFlags & 7) != 0) {

            // read viewModel.observableRecomendations
            final ObservableField<MotivationSummary> recommendations = (javaLangObjectNullViewModel != null) ? javaLangObjectNullViewModel.observableRecomendations : null;

            // Registers local id 0 on the current field, so that later changes to it arrive
            // through onFieldChange case 0.
            updateRegistration(0, recommendations);

            // read viewModel.observableRecomendations.get()
            MotivationSummary recommendationsHasMessage = null;
            if (recommendations != null) {
                recommendationsHasMessage = recommendations.get();
            }

            // read viewModel.observableRecomendations.get().hasMessage
            boolean recommendationsHasMessage2;
            // Example: a summary with hasMessage true and message m leaves all four views VISIBLE
            // with text m. A null view model, null field or null summary gives GONE and null text.
            if (recommendationsHasMessage != null) {
                recommendationsGetMessage = recommendationsHasMessage.message;
                recommendationsHasMessage2 = recommendationsHasMessage.hasMessage;
            } else {
                recommendationsHasMessage2 = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (recommendationsHasMessage2) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (!recommendationsHasMessage2) {
                recommendationsHasMessageViewVISIBLEIntViewGONE = View.GONE;
            }
        }

        // The included bindings take the whole view model, so they get it only on bit 2 or bit 4.
        // A change to the recommendations field alone does not reach them.
        if ((dirtyFlags & 6) != 0) {
            mLayoutAchievements.setModel(javaLangObjectNullViewModel);
            mLayoutPips.setStats(javaLangObjectNullViewModel);
            mLayoutDailyScore.setScore(javaLangObjectNullViewModel);
        }
        // Mask 7 covers all three bits, so any change refreshes the four visibilities and the
        // text. A null message is still written as the text.
        if ((dirtyFlags & 7) != 0) {
            this.mScoreText.setVisibility(recommendationsHasMessageViewVISIBLEIntViewGONE);
            this.mDividerTop.setVisibility(recommendationsHasMessageViewVISIBLEIntViewGONE);
            this.mLayoutCards.setVisibility(recommendationsHasMessageViewVISIBLEIntViewGONE);
            TextViewBindingAdapter.setText(this.mScoreText1, recommendationsGetMessage);
            this.mDividerTop1.setVisibility(recommendationsHasMessageViewVISIBLEIntViewGONE);
        }

        // The children run their own pending work after this pass, so they see the view model just
        // handed to them.
        ViewDataBinding.executeBindingsOn(mLayoutAchievements);
        ViewDataBinding.executeBindingsOn(mLayoutDailyScore);
        ViewDataBinding.executeBindingsOn(mLayoutPips);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three included ones still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutAchievements.hasPendingBindings()) {
            return true;
        }
        if (mLayoutDailyScore.hasPendingBindings()) {
            return true;
        }
        if (mLayoutPips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because bit 4 alone passes both the & 7 and
            // the & 6 checks.
            mDirtyFlags = 4;
        }
        mLayoutAchievements.invalidateAll();
        mLayoutDailyScore.invalidateAll();
        mLayoutPips.invalidateAll();
        requestRebind();
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable ids: 0 for the recommendations field and 1 for
        // the view model. Entries 2, 13, 11, 1 and 12 become the superclass's views.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[13]
                , (Toolbar) bindings[11],
                (LinearLayout) bindings[1]
                , (WeekView) bindings[12]
        );

        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.contentLayout.setTag(null);

        this.mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);

        // included layouts
        this.mLayoutAchievements = (ColorProgressBinding) bindings[8];
        this.setContainedBinding(this.mLayoutAchievements);

        this.mLayoutPips = (StatsBinding) bindings[10];
        this.setContainedBinding(this.mLayoutPips);

        this.mLayoutDailyScore = (ScoreViewBinding) bindings[9];
        setContainedBinding(this.mLayoutDailyScore);

        this.mScoreText = (TextView) bindings[3];
        mScoreText.setTag(null);

        this.mDividerTop = (View) bindings[4];
        mDividerTop.setTag(null);

        this.mLayoutCards = (LinearLayout) bindings[5];
        mLayoutCards.setTag(null);

        this.mScoreText1 = (TextView) bindings[6];
        this.mScoreText1.setTag(null);

        this.mDividerTop1 = (View) bindings[7];
        this.mDividerTop1.setTag(null);

        this.contentLayout.setTag(null);

        // setRootTag links the root view back to this binding before invalidateAll schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DrivingEfficiencyBaseViewModel ViewModel) {
        // Local id 1 watches the view model object itself, so a BR._all change on it reaches
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration. An unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeRecommendations((ObservableField<MotivationSummary>) object, fieldId);
            case 1:
                return onChangeViewModel((DrivingEfficiencyBaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecommendations(ObservableField<MotivationSummary> Recommendations, int fieldId) {
        // Only a whole-object change marks bit 1 and returns true to ask for a rebind.
        // Property-specific ids return false and change nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(DrivingEfficiencyBaseViewModel ViewModel, int fieldId) {
        // Same rule for the view model object, marking bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
}
