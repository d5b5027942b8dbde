/*
 * Binds a driving-efficiency view model's ranked score to a score card: a progress circle, score,
 * mileage and driving-time texts, and a change row showing the previous-score value with an up or
 * down icon and a success or alert color. setModel and the change callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock,
 * reads the model's observableAchievements field, works out every view value and writes them to
 * the views. Bit 1 marks the model, bit 2 the achievements field and bit 4 a full invalidation.
 * Any of the three (mask 7) refreshes every view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import statistics.summary.RankedScore;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;
import app.resources.BindingIds;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.ColorCircleProgressBar;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class AchievementScoreBinding extends ColorProgressBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have layout ids but no expressions get fixed slots 9 and 10 in the array that
        // mapBindings returns; the other slots come from tagged views.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvScorePeriod, 9);
        sViewsWithIds.put(ViewIds.scoreDiffLayout, 10);
    }
    private final LinearLayout container;
    private final RelativeLayout changeLayout;
    private final ImageView rateIcon;
    private final TextView changeText;
    private final TextView changeLabel;
    private final TextView titleView;
    private final TextView labelView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags=-1L;

    public AchievementScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 11 slots, 0 through 10, which the private
        // constructor casts to the view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setModel, and 1 is its
        // observableAchievements field, registered during executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeScore((DrivingEfficiencyBaseViewModel) object, fieldId);
            case 1:
                return onChangeAchievements((androidx.databinding.ObservableField<RankedScore>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScore(DrivingEfficiencyBaseViewModel object, int fieldId) {
        // Only the whole-object change id marks the binding dirty; returning false for any other
        // property id means the change triggers no rebind.
        if (fieldId != BindingIds.allId) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags|=1L;
            }
            return true;
        }
    }
    private boolean onChangeAchievements(androidx.databinding.ObservableField<RankedScore> object, int fieldId) {
        if (fieldId!=BindingIds.allId) {
            return false;
        } else {
        synchronized (this) {
            // Bit 2 is separate from the model's bit, but both fall inside mask 7, so either one
            // leads to the same full refresh.
            mDirtyFlags |= 2L;
        }
        return true;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is handled; any other id returns false so the caller knows the
        // variable was not set.
        if (BindingIds.viewModelId == variableId) setModel((DrivingEfficiencyBaseViewModel)variable);
        else return false;
        return true;
    }
    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 4 lies inside mask 7, so the next pass rebinds
            // everything.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a change that arrives while
            // binding runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String scoreChangedText = null;
        RankedScore achievements = null;
        int labelColor = 0;
        Drawable rateIconDrawable = null;
        int changeTextColor = 0;
        String changeLabelLabel = null;
        float progressValue = 0;
        int progressColor = 0;
        boolean changeLayoutBoolean2 = false;
        String titleViewLabel = null;
        String labelViewLabel = null;
        String changeTextLabel = null;
        String changePercent = null;
        int changeValue = 0;
        DrivingEfficiencyBaseViewModel score = this.model;
        int changeLayoutGone = 0;
        boolean changeLayoutBoolean = false;
        androidx.databinding.ObservableField<RankedScore> achievements0;
        if ((dirtyFlags &7)!=0){
            if (score!=null){
                achievements0 =score.observableAchievements;
        } else achievements0= null;
            // Registering slot 1 on every pass makes change tracking follow whichever
            // ObservableField the current model holds; a null model passes null and drops the
            // previous registration.
            updateRegistration(1, achievements0) ;
            if(achievements0!=null){
                achievements= achievements0.get();
            }
            // With no achievements the texts stay null, the progress is 0 and changeValue is 0, so
            // the change row ends up hidden.
            if(achievements!=null){
                labelViewLabel = achievements.scoreText;
                progressColor = achievements.rankCode;
                titleViewLabel = achievements.mileageText;
                progressValue = achievements.score;
                changePercent = achievements.previousScoreText;
                changeLabelLabel = achievements.drivingTimeText;
                changeValue = achievements.previousScore;
            }
            // Appends a percent sign to the previous-score text, so "12" becomes "12%".
            changeTextLabel = changePercent + "%";
            // Only a positive value counts as an improvement. For example, 5 selects the success
            // color, the up icon and true for getScoreChanged, while -3 selects the alert color
            // and the down icon.
            if(changeValue>0){
                changeLayoutBoolean = true;
            } else{
                changeLayoutBoolean = false;
            }
            // Any nonzero value, positive or negative, shows the change row, so -3 is still
            // visible; only 0 gives GONE.
            if(changeValue ==0){
                changeLayoutBoolean2 = false;
            } else changeLayoutBoolean2 = true;
            // extra flag bits mark which branch of the conditional expressions was taken
            if((dirtyFlags &7L)!=0){
                if(changeLayoutBoolean){
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else{
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if (( dirtyFlags&7)!=0){
                if (changeLayoutBoolean2){
                    dirtyFlags |= 0x400L;
                } else{
                    dirtyFlags |= 0x200L;
                }
            }
            if (changeLayoutBoolean){
                // Colors and drawables are resolved through the target view's own resources.
                labelColor = ViewDataBinding.getColorFromResource(label, ColorResources.success);
            } else labelColor = ViewDataBinding.getColorFromResource(label, ColorResources.alert);
            if (changeLayoutBoolean){
                changeTextColor = ViewDataBinding.getColorFromResource(changeText, ColorResources.success);
            } else changeTextColor = ViewDataBinding.getColorFromResource(changeText, ColorResources.alert);

            if (changeLayoutBoolean){
                rateIconDrawable = ViewDataBinding.getDrawableFromResource(rateIcon, DrawableIds.ic_rate_up);
            } else rateIconDrawable = ViewDataBinding.getDrawableFromResource(rateIcon, DrawableIds.ic_rate_down);
            if (changeLayoutBoolean2){
                changeLayoutGone = View.VISIBLE;
            } else changeLayoutGone =View.GONE;
            if(score!=null){
                // The label text comes from the model, which receives the improvement flag; with
                // no model it stays null.
                scoreChangedText = score.getScoreChanged(changeLayoutBoolean);
            }
        }
        // All view writes share mask 7, so any dirty bit rewrites every view in one pass.
        if ((dirtyFlags & 7)!=0){
            changeLayout.setVisibility(changeLayoutGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(rateIcon, rateIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(changeText, changeTextLabel);
            changeText.setTextColor(changeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(changeLabel, changeLabelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleViewLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, labelViewLabel);
            // Progress takes the score as its value and rankCode as its color.
            BindingAdapters.setProgressStyle(progress, progressValue, 0, progressColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, scoreChangedText);
            label.setTextColor(labelColor);
        }
    }
    private AchievementScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The count of 2 local fields covers the model and its achievements field.
        super(bindingComponent, root, 2,
        (LinearLayout) bindings[10],
                (ColorCircleProgressBar) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[9]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        label.setTag(null);
        labelView = (TextView) bindings[8];
        labelView.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        changeLayout = (RelativeLayout) bindings[2];
        changeLayout.setTag(null);
        rateIcon = (ImageView) bindings[3];
        rateIcon.setTag(null);
        changeText = (TextView) bindings[4];
        changeText.setTag(null);
        changeLabel = (TextView) bindings[6];
        changeLabel.setTag(null);
        progress.setTag(null);
        titleView = (TextView) bindings[7] ;
        titleView.setTag(null);
        setRootTag(root);
        // Sets bit 4 and schedules the first executeBindings, so the views are filled even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void setModel(DrivingEfficiencyBaseViewModel model) {
         // Registers the new model as local field 0, so its whole-object changes reach
         // onFieldChange.
         updateRegistration(0, model);
         this.model=model;
        synchronized(this){
            mDirtyFlags|=1L;
    }
        // Tells listeners on this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
}
