/*
 * Binds a news article screen to an ArticleModel. It feeds a pager adapter and an app bar offset
 * listener to the collapsing header, hands the model to two included child bindings, and shows or
 * hides the comment-writing include from the model's commentAvailable flag. Four observer slots
 * track commentAvailable (0, bit 0x1), the shopInfo child (1, bit 0x2), the contentLayout child
 * (2, bit 0x4) and the model (3, bit 0x8); bit 0x10 is a full invalidate. Pending-work checks,
 * invalidation and execution all cascade to the four child bindings, and each pass runs the
 * children only after the parent has pushed new values into them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.news.feed.ArticleModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class NewsDetailBinding3 extends ArticleBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the included layouts among the nine bound entries: the layout at index 7 sits
        // inside the root (index 0), indices 4 and 5 inside entry 2, and index 6 inside entry 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_write_comment"}, new int[] {7}, new int[] {LayoutIds.layout_write_comment});
        sIncludes.setIncludes(2, new String[] {"layout_gallery", "layout_video_news_info"}, new int[] {4, 5}, new int[] {LayoutIds.layout_gallery, LayoutIds.layout_video_news_info});
        sIncludes.setIncludes(3, new String[] {"layout_article"}, new int[] {6}, new int[] {LayoutIds.layout_article});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is looked up by its view id and placed at index 8 of the bindings array.
        sViewsWithIds.put(ViewIds.toolbar, 8);
    }
    private final CoordinatorLayout mboundView0;
    private final NewsItemBinding mboundView7;
    private final ArticleBinding mboundView6;
    private long mDirtyFlags = -1;

    public NewsDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (PagerBinding) bindings[4]
            , (NestedScrollView) bindings[3]
            , (Toolbar) bindings[8]
            , (VideoBinding) bindings[5]
            );
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (NewsItemBinding) bindings[7];
        // Marks each include as contained in this binding, whose executeBindings runs it at the
        // end of every pass.
        setContainedBinding(mboundView7);
        this.mboundView6 = (ArticleBinding) bindings[6];
        setContainedBinding(mboundView6);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending work here, so the screen is not treated as
        // settled while an include still has bits set.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (shopInfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((ArticleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ArticleModel mViewModel) {
        // The model uses slot 3, leaving slots 0 to 2 for commentAvailable and the two child
        // bindings named in onFieldChange.
        updateRegistration(3, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the children too makes the first pass, started from the constructor, bind
        // every include fully rather than only what this binding pushes into them.
        contentLayout.invalidateAll();
        shopInfo.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentAvailable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShopInfo((VideoBinding) object, fieldId);
            case 2 :
                return onChangeContentLayout((PagerBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((ArticleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentAvailable(ObservableBoolean ViewModelCommentAvailable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x4 appear in none of the masks in executeBindings, so a child change only
     * triggers a pass that reaches the executeBindingsOn calls at the end.
     */
    private boolean onChangeShopInfo(VideoBinding ShopInfo, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLayout(PagerBinding ContentLayout, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ArticleModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView7ViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelCommentAvailable = null;
        boolean viewModelCommentAvailableGet = false;
        ArticleModel mViewModel = this.mViewModel;
        PagerAdapter contentLayoutPagerAdapter = null;
        AppBarLayout.OnOffsetChangedListener viewModelGetOnOffsetChangedListener = null;

        // 0x19 covers commentAvailable, the model and a full invalidate; the model may have been
        // replaced, so commentAvailable is read again and slot 0 re-pointed to it.
        if ((dirtyFlags & 0x19L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.commentAvailable
                    viewModelCommentAvailable = mViewModel.commentAvailable;
                }
            updateRegistration(0, viewModelCommentAvailable);

            // The flag value stays false when the field or the model is null; true gives
            // View.VISIBLE for the comment include, while false or null gives View.GONE.
            if (viewModelCommentAvailable != null) {
                // read mViewModel.commentAvailable.get()
                viewModelCommentAvailableGet = viewModelCommentAvailable.get();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelCommentAvailableGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read viewModelCommentAvailableGet ? View.VISIBLE : View.GONE
            mboundView7ViewVISIBLEViewGONE = ((viewModelCommentAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a new model or a full invalidate re-reads the adapter and listener; a
        // commentAvailable change alone (0x1) leaves the header, pager and child models untouched.
        if ((dirtyFlags & 0x18L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.getPagerAdapter()
                    contentLayoutPagerAdapter = mViewModel.getPagerAdapter();
                }
                if (mViewModel != null) {
                    // read mViewModel.getOnOffsetChangedListener()
                    viewModelGetOnOffsetChangedListener = mViewModel.getOnOffsetChangedListener();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.collapseAndListen(this.appBar, viewModelGetOnOffsetChangedListener);
            this.contentLayout.setAdapter(contentLayoutPagerAdapter);
            // The same model is handed to both includes; their own executeBindings, run at the end
            // of this method, applies it.
            this.mboundView7.setViewModel(mViewModel);
            this.mboundView6.setArticle(mViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView7.getRoot().setVisibility(mboundView7ViewVISIBLEViewGONE);
        }
        // Children execute last, after receiving the model above, so they bind the values set in
        // this same pass.
        ViewDataBinding.executeBindingsOn(contentLayout);
        ViewDataBinding.executeBindingsOn(shopInfo);
        ViewDataBinding.executeBindingsOn(mboundView6);
        ViewDataBinding.executeBindingsOn(mboundView7);
    }
}
