/*
 * Collects what a RecyclerView needs (adapter, layout manager, decorations, listeners, swipe
 * handling, snapping and flags) into a config built by RecyclerConfigBuilder, then pushes it onto
 * a view in one apply call. The builder substitutes a LinearLayoutManager factory when none is
 * set, and apply asks the factory for a fresh layout manager on each call, so one config can be
 * applied to several views. apply does nothing when the adapter or factory is missing.
 */
package app.core2;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class that helps to set up a recyclerView
 */

public class RecyclerConfig {

    private final RecyclerView.Adapter adapter;
    private final LayoutManagerFactory layoutManagerFactory;
    private final RecyclerView.ItemAnimator itemAnimator;
    private final List<RecyclerView.ItemDecoration> itemDecorations;
    private final List<RecyclerView.RecyclerListener> recyclerListeners;
    private final List<RecyclerView.OnScrollListener> scrollListeners;
    private final ItemTouchHelper.Callback swipeCallback;
    /**
     * Not passed to the constructor: build assigns it straight after creating the config, which is
     * why it is the one helper field that is not final.
     */
    private ItemTouchHelper swipeHelper;
    private final SnapHelper snapHelper;
    private final boolean fixedSize;
    /**
     * apply treats -1 here and in drawingCacheQuality as leaving the view's own setting alone.
     */
    private int cacheSize;
    private boolean drawingCacheEnabled;
    private int drawingCacheQuality;
    private boolean nestedScrollingEnabled;

    /**
     * Stops before touching the view if the adapter or factory is null or the factory returns
     * null. A new layout manager is requested every time because a LayoutManager can be attached
     * to only one RecyclerView.
     */
    public void apply(Context context, RecyclerView recyclerView) {
        if (adapter == null || layoutManagerFactory == null) return;
        RecyclerView.LayoutManager layoutManager = layoutManagerFactory.createLayoutManager(context);
        if (layoutManager == null) return;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(fixedSize);
        recyclerView.setDrawingCacheEnabled(drawingCacheEnabled);
        // With splitting off, a multi-touch gesture goes to one child only, so two rows cannot
        // take separate touches at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);

        if (recyclerView.getItemDecorationCount() != 0) {
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++)
                recyclerView.removeItemDecorationAt(i);
        }

        // Decorations are added in list order, which is also the order their offsets and drawing
        // are applied.
        for (RecyclerView.ItemDecoration itemDecoration : itemDecorations)
            recyclerView.addItemDecoration(itemDecoration);

        for (RecyclerView.RecyclerListener listener : recyclerListeners)
            recyclerView.setRecyclerListener(listener);
        // Scroll listeners accumulate: addOnScrollListener keeps earlier ones, so applying the
        // config to the same view again adds each listener a second time.
        for (RecyclerView.OnScrollListener listener : scrollListeners)
            recyclerView.addOnScrollListener(listener);
        // Rows can be swiped (or dragged) as the callback allows.
        if (swipeCallback != null) new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        // A ready helper from setSwipeCallback(ItemTouchHelper) is attached as is; if a callback
        // was also given, both helpers attach to the view.
        if (swipeHelper != null) swipeHelper.attachToRecyclerView(recyclerView);

        if (itemAnimator != null) recyclerView.setItemAnimator(itemAnimator);
        if (snapHelper != null) snapHelper.attachToRecyclerView(recyclerView);
        if (cacheSize != -1) recyclerView.setItemViewCacheSize(cacheSize);
        if (drawingCacheQuality != -1) recyclerView.setDrawingCacheQuality(drawingCacheQuality);
    }

    /**
     * Null lists become empty lists so apply can loop without checks. The lists are kept, not
     * copied, so items the builder adds after build also reach this config.
     */
    private RecyclerConfig(RecyclerView.Adapter adapter, LayoutManagerFactory layoutManagerFactory, RecyclerView.ItemAnimator itemAnimator, List<RecyclerView.ItemDecoration> itemDecorations, List<RecyclerView.RecyclerListener> recyclerListeners, List<RecyclerView.OnScrollListener> scrollListeners, ItemTouchHelper.Callback swipeCallback, SnapHelper snapHelper, boolean fixedSize, int cacheSize, boolean drawingCacheEnabled, int drawingCacheQuality, boolean nestedScrollingEnabled) {
        this.adapter = adapter;
        this.layoutManagerFactory = layoutManagerFactory;
        this.itemAnimator = itemAnimator;
        this.itemDecorations = itemDecorations == null ? Collections.emptyList() : itemDecorations;
        this.recyclerListeners = recyclerListeners == null ? Collections.emptyList() : recyclerListeners;
        this.scrollListeners = scrollListeners == null ? Collections.emptyList() : scrollListeners;
        this.swipeCallback = swipeCallback;
        this.snapHelper = snapHelper;
        this.fixedSize = fixedSize;
        this.cacheSize = cacheSize;
        this.drawingCacheEnabled = drawingCacheEnabled;
        this.drawingCacheQuality = drawingCacheQuality;
        this.nestedScrollingEnabled = nestedScrollingEnabled;
    }

    /**
     * The adapter is fixed at construction; nested scrolling starts enabled, fixed size and
     * drawing cache start off, and no listeners, decorations or helpers are set until added.
     */
    public static class RecyclerConfigBuilder {
        private final RecyclerView.Adapter adapter;
        private LayoutManagerFactory layoutManagerFactory;
        private RecyclerView.ItemAnimator itemAnimator;
        private List<RecyclerView.ItemDecoration> itemDecorations;
        private List<RecyclerView.RecyclerListener> recyclerListeners;
        private List<RecyclerView.OnScrollListener> scrollListeners;
        private ItemTouchHelper.Callback swipeCallback;
        private ItemTouchHelper swipeHelper;
        private SnapHelper snapHelper;
        private boolean fixedSize;
        private int cacheSize;
        private boolean drawingCacheEnabled;
        private int drawingCacheQuality;
        private boolean nestedScrollingEnabled = true;

        public RecyclerConfigBuilder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public RecyclerConfigBuilder setLayoutManagerFactory(LayoutManagerFactory layoutManagerFactory) {
            this.layoutManagerFactory = layoutManagerFactory;
            return this;
        }

        public RecyclerConfigBuilder setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
            this.nestedScrollingEnabled = nestedScrollingEnabled;
            return this;
        }

        public RecyclerConfigBuilder addItemDecoration(RecyclerView.ItemDecoration decoration) {
            // Lists are created on first add, so one never used reaches the config as null and
            // becomes empty there.
            if (itemDecorations == null)
                itemDecorations = new ArrayList<>();
            itemDecorations.add(decoration);
            return this;
        }

        public RecyclerConfigBuilder addRecyclerListener(RecyclerView.RecyclerListener listener) {
            if (recyclerListeners == null)
                recyclerListeners = new ArrayList<>();
            recyclerListeners.add(listener);
            return this;
        }

        /** A scroll listener (e.g. a ScrollListener that loads the next page). */
        public RecyclerConfigBuilder addRecyclerListener(RecyclerView.OnScrollListener listener) {
            // Overload of addRecyclerListener chosen by argument type: this one fills the
            // scroll-listener list, not the recycler-listener list.
            if (scrollListeners == null)
                scrollListeners = new ArrayList<>();
            scrollListeners.add(listener);
            return this;
        }

        /** The same with a ready helper (e.g. commons.ui.SwipeDeleteCallback). */
        public RecyclerConfigBuilder setSwipeCallback(ItemTouchHelper swipeHelper) {
            this.swipeHelper = swipeHelper;
            return this;
        }

        /** Lets rows be swiped (or dragged) as the callback says, e.g. swipe to remove. */
        public RecyclerConfigBuilder setSwipeCallback(ItemTouchHelper.Callback swipeCallback) {
            this.swipeCallback = swipeCallback;
            return this;
        }

        public RecyclerConfigBuilder setFixedSize(boolean fixedSize) {
            this.fixedSize = fixedSize;
            return this;
        }

        public RecyclerConfigBuilder setSnapHelper(SnapHelper snapHelper) {
            this.snapHelper = snapHelper;
            return this;
        }

        public RecyclerConfig build(Context context) {
            // A missing factory is replaced with DefaultLayoutManagerFactory and stored on the
            // builder, so later builds from this builder reuse that factory.
            if (layoutManagerFactory == null)
                this.layoutManagerFactory = new DefaultLayoutManagerFactory();
            RecyclerConfig config = new RecyclerConfig(adapter, layoutManagerFactory, itemAnimator, itemDecorations, recyclerListeners, scrollListeners, swipeCallback, snapHelper, fixedSize, cacheSize, drawingCacheEnabled, drawingCacheQuality, nestedScrollingEnabled);
            config.swipeHelper = swipeHelper;
            return config;
        }

    }

    /**
     * Called on every apply; each call must return a new manager, and a null return makes apply
     * stop before changing the view.
     */
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager createLayoutManager(Context context);
    }

    public static class DefaultLayoutManagerFactory implements LayoutManagerFactory {
        @Override
        public RecyclerView.LayoutManager createLayoutManager(Context context) {
            // Default vertical list layout.
            return new LinearLayoutManager(context);
        }
    }
}
