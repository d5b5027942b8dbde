package com.ralvadex.dm.lib.features.settings.ui.scheduler;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.text.util.AppUtils;

/**
 * Frame that animates its own height between a collapsed header height and the measured height of
 * its tallest child.
 */
public class SchedulerExpandableLayout extends FrameLayout {

	/**
	 * Defines constants for the expanded states of the {@code SchedulerExpandableLayout}
	 */
	public enum ExpandState {
		EXPANDED,
		COLLAPSED,
		MOVING
	}

	/**
	 * Shared across instances as the fallback when no interpolator has been set.
	 */
	private static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

	/**
	 * Callback used when notifying of expand and collapse events.
	 */
	private OnExpandListener expandListener;
	private SchedulerListener schedulerListener;

	/**
	 * Animation duration.
	 */
	private int duration;

	/**
	 * Collapse height.
	 */
	private int collapseHeight;

	/**
	 * Animation interpolator.
	 */
	private Interpolator interpolator;

	/**
	 * Expanded measured height in portrait, in pixels.
	 */
	private int portraitExpandedHeight = -1;

	/**
	 * Expanded measured height in landscape, in pixels.
	 */
	private int landscapeExpandedHeight = -1;

	/**
	 * Internal state of the layout.
	 */
	private ExpandState status = ExpandState.COLLAPSED;

	/**
	 * Helper scroller.
	 */
	private Scroller scroller;

	private TextView timeView;
	private TextView weekDaysView;
	private View collapseView;
	private View dropdownView;

	/**
	 * Animation runnable.
	 */
	private Runnable animationRunnable = new Runnable() {

		@Override
		public void run() {

			// While the scroller is running, the height is written directly into the layout params
			// and the next frame is posted. When it finishes, the end height decides the final
			// state.
			if (scroller.computeScrollOffset()) {
				getLayoutParams().height = scroller.getCurrY();
				requestLayout();

				post(this);
			} else if (scroller.getCurrY() == getTotalCollapseHeight()) {
				status = ExpandState.COLLAPSED;

				notifyCollapsed();
			} else {
				status = ExpandState.EXPANDED;

				notifyExpanded();
			}
		}

	};

	/**
	 * Creates the layout without attributes.
	 *
	 * @param context A Context
	 */
	public SchedulerExpandableLayout(Context context) {
		super(context);

		init(context, null, 0, 0);
	}

	/**
	 * Convenience constructor that will read the attributes defined in a
	 * layout xml.
	 *
	 * @param context A Context
	 * @param attrs   An AttributeSet
	 */
	public SchedulerExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs, 0, 0);
	}

	/**
	 * Convenience constructor that will read the attributes defined in a
	 * layout xml.
	 *
	 * @param context      A Context
	 * @param attrs        An AttributeSet
	 * @param defStyleAttr Default style attribute
	 */
	public SchedulerExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(context, attrs, defStyleAttr, 0);
	}

	/**
	 * Convenience constructor that will read the attributes defined in a
	 * layout xml.
	 *
	 * @param context      A Context
	 * @param attrs        An AttributeSet
	 * @param defStyleAttr Default style attribute
	 * @param defStyleRes  Default style resource
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SchedulerExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Get the configured collapse height.
	 *
	 * @return The collapse height in pixels
	 */
	public int getCollapseHight() {
		return collapseHeight;
	}

	/**
	 * Get the animation duration.
	 *
	 * @return the duration in milliseconds
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * Get the current expand state.
	 *
	 * @return Expanded, collapsed or moving
	 */
	public ExpandState getStatus() {
		return status;
	}

	public TextView getTimeView() {
		return timeView;
	}

	public TextView getWeekDaysView() {
		return weekDaysView;
	}

	/**
	 * Caches the children's height unless animating, then uses the expanded,
	 * collapsed or given height depending on the state.
	 *
	 * @see View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Children are not re-measured while moving, so the cached target height stays fixed
		// during the animation.
		if (!isMoving()) {
			setExpandedMeasuredHeight(measureChildrenHeight(widthMeasureSpec));
		}

		if (isExpanded()) {
			// The raw width spec is passed as the measured width, not a resolved size.
			setMeasuredDimension(widthMeasureSpec, getExpandedMeasuredHeight());
		} else if (isCollapsed()) {
			setMeasuredDimension(widthMeasureSpec, getTotalCollapseHeight());
		} else {
			// While moving, the height comes from the layout params that the animation runnable
			// writes.
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Set the collapsing height for the collapsed position.
	 * <p>
	 * This will request a new layout.
	 *
	 * @param height in pixels
	 */
	public void setCollapseHeight(int height) {
		this.collapseHeight = height;

		requestLayout();
	}

	/**
	 * Set the animation duration in milliseconds.
	 *
	 * @param duration in milliseconds
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * Set the interpolator for the animation.
	 *
	 * @param interpolator Interpolator
	 */
	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;

		// The scroller is rebuilt because the interpolator is fixed at construction; an animation
		// already running on the old scroller stops being tracked.
		initScroller();
	}

	/**
	 * Set a listener to get callbacks when the expanded
	 * state changes.
	 *
	 * @param listener OnExpandListener
	 */
	public void setOnExpandListener(OnExpandListener listener) {
		this.expandListener = listener;
	}

	public void setSchedulerListener(SchedulerListener listener) {
		schedulerListener = listener;
	}

	public void setTime(String timeText) {
		timeView.setText(timeText);
	}

	public void setWeekDays(String weekDaysText) {
		weekDaysView.setText(weekDaysText);
	}

	/**
	 * Must run after the content layout is inflated. The click handlers assume a SchedulerListener
	 * has been set, or a tap throws.
	 */
	public void initViews() {

		collapseView = findViewById(ViewIds.collapseView);
		timeView = findViewById(ViewIds.time);
		weekDaysView = findViewById(ViewIds.weekDays);
		dropdownView = findViewById(ViewIds.dropdown);

		timeView.setOnClickListener(v -> {
			schedulerListener.onTimeClick();
		});
		findViewById(ViewIds.changeWeekDays).setOnClickListener(v -> {
			schedulerListener.onChangeWeekDays();
		});
		findViewById(ViewIds.delete).setOnClickListener(v -> {
			schedulerListener.onDelete();
		});
		dropdownView.setOnClickListener(v -> {
			toggle();
		});
	}

	/**
	 * Initializes the scroller, reads the attributes from the layout xml
	 * and inflates the content.
	 *
	 * @param context      A Context
	 * @param attrs        An AttributeSet, nothing is read or inflated when null
	 * @param defStyleAttr Default style attribute
	 * @param defStyleRes  Default style resource
	 */
	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

		initScroller();

		// Without attributes, no content is inflated and initViews is never called, so every view
		// field stays null.
		if (attrs == null) {
			return;
		}

		TypedArray values = context.obtainStyledAttributes(attrs, StyleRes.SchedulerExpandableLayout,
				defStyleAttr, defStyleRes);

		int height = values.getDimensionPixelOffset(StyleRes.SchedulerExpandableLayout_schexl_collapseHeight, 0);
		int animationDuration = values.getInteger(StyleRes.SchedulerExpandableLayout_schexl_duration, 0);
		ExpandState expandState = values.getBoolean(StyleRes.SchedulerExpandableLayout_schexl_expanded, false) ?
				ExpandState.EXPANDED : ExpandState.COLLAPSED;
		values.recycle();

		this.collapseHeight = height;
		this.duration = animationDuration;
		this.status = expandState;

		// The content is inflated before initViews looks up the child views by id.
		inflate(getContext(), LayoutIds.view_schedule_expandable, this);

		initViews();
	}

	/**
	 * Initialize the scroller.
	 */
	private void initScroller() {

		Interpolator interpolator = (this.interpolator == null) ? DEFAULT_INTERPOLATOR : this.interpolator;
		scroller = new Scroller(getContext(), interpolator);
	}

	/**
	 * Check the current orientation and return one of the cached measured heights.
	 *
	 * @return Measured height in pixels
	 */
	private int getExpandedMeasuredHeight() {
		return isPortrait() ? portraitExpandedHeight : landscapeExpandedHeight;
	}

	/**
	 * Set one of the cached measured heights based on the current
	 * orientation of the device.
	 *
	 * @param height Measured height in pixels
	 */
	private void setExpandedMeasuredHeight(int height) {

		if (isPortrait()) {
			this.portraitExpandedHeight = height;
		} else {
			this.landscapeExpandedHeight = height;
		}
	}

	/**
	 * Measure all of the immediate child views of this layout and
	 * return the maximum measured height.
	 *
	 * @param widthSpec width measure spec
	 * @return The maximum child's height
	 */
	private int measureChildrenHeight(int widthSpec) {

		int maxHeight = 0;

		for (int i = 0; i < getChildCount(); i++) {

			View view = getChildAt(i);
			// Height spec 0 is UNSPECIFIED, so each child reports its full natural height.
			measureChild(view, widthSpec, 0);

			maxHeight = Math.max(maxHeight, view.getMeasuredHeight());

			// The collapsed height tracks the running maximum at the point the collapse view is
			// reached, so children measured before it also count. This calls requestLayout from
			// inside onMeasure.
			if (view.getId() == collapseView.getId()) {
				updateCollapseHeight(maxHeight);
			}
		}

		return maxHeight;
	}

	private void updateCollapseHeight(int maxHeight) {
		setCollapseHeight(maxHeight);
	}

	/**
	 * Returns true if the current orientation of the device is portrait.
	 *
	 * @return true if portrait
	 */
	private boolean isPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * Toggle the expanded state by animating from one state to the other.
	 */
	public void toggle() {
		toggle(true);
	}

	/**
	 * Toggle the expanded state.
	 *
	 * @param animate Whether to animate the state change
	 */
	public void toggle(boolean animate) {

		if (isExpanded()) {
			collapse(animate);
		} else {
			expand(animate);
		}
	}

	/**
	 * Expand the view to show the full content.
	 *
	 * @param animate Whether to animate the state change
	 */
	public void expand(boolean animate) {

		if (!isExpanded() && !isMoving()) {
			status = ExpandState.MOVING;

			// Duration 0 makes the scroller finish on its first computeScrollOffset call.
			int duration = animate ? getAnimateDuration() : 0;

			int startY = getTotalCollapseHeight();
			// Expanding before the first measure uses the cached -1 as the target height.
			int dy = getExpandedMeasuredHeight() - startY;

			scroller.startScroll(0, startY, 0, dy, duration);

			if (animate) {
				post(animationRunnable);
			} else {
				// Runs synchronously so the state leaves MOVING before this method returns.
				animationRunnable.run();
			}
			rotateDropdown(true);
		}
	}

	/**
	 * Collapse the view to show only the minimum height.
	 *
	 * @param animate Whether to animate the state change
	 */
	public void collapse(boolean animate) {

		if (!isCollapsed() && !isMoving()) {
			status = ExpandState.MOVING;

			int duration = animate ? getAnimateDuration() : 0;

			int startY = getExpandedMeasuredHeight();
			int dy = getTotalCollapseHeight() - startY;

			scroller.startScroll(0, startY, 0, dy, duration);

			if (animate) {
				post(animationRunnable);
			} else {
				animationRunnable.run();
			}
			rotateDropdown(false);
		}
	}

	/**
	 * Call the expand listener if it is set to notify of an
	 * expanded state change.
	 */
	private void notifyExpanded() {
		if (expandListener != null) {
			expandListener.onExpanded(this);
		}
	}

	/**
	 * Call the expand listener if it is set to notify of a
	 * collapsed state change.
	 */
	private void notifyCollapsed() {
		if (expandListener != null) {
			expandListener.onCollapsed(this);
		}
	}

	/**
	 * Returns the animation duration or a default time if the
	 * duration is not set.
	 *
	 * @return The duration in milliseconds
	 */
	private int getAnimateDuration() {
		// A zero or negative duration falls back to 200 ms. The dropdown rotation uses this value
		// too, even when the height change is not animated.
		return duration <= 0 ? 200 : duration;
	}

	private void rotateDropdown(boolean expand) {

		dropdownView.animate()
				.setDuration(getAnimateDuration())
				.rotation(expand ? 180f : 0f)
				.start();
	}

	/**
	 * @return The total collapsed height, 84dp when no collapse height is set
	 * @see #getCollapseHight()
	 */
	private int getTotalCollapseHeight() {
		// A non-positive collapse height falls back to 84 dp.
		return collapseHeight > 0 ?
				collapseHeight : AppUtils.dpToPx(getContext(), 84);
	}

	/**
	 * Returns true if the layout is in the moving state.
	 *
	 * @return true if the animation is running, false if stopped or not started.
	 */
	public boolean isMoving() {
		// Expand and collapse ignore requests while the state is MOVING, so toggles made
		// mid-animation are dropped.
		return status != null && status.equals(ExpandState.MOVING);
	}

	/**
	 * Returns true if the {@code SchedulerExpandableLayout} is currently expanded and not
	 * in the moving state.
	 *
	 * @return true if completed and expanded, false otherwise.
	 */
	public boolean isExpanded() {
		return status != null && status.equals(ExpandState.EXPANDED);
	}

	/**
	 * Returns true if the {@code SchedulerExpandableLayout} is currently collapsed and not
	 * in the moving state.
	 *
	 * @return true if completed and collapsed, false otherwise.
	 */
	public boolean isCollapsed() {
		return status != null && status.equals(ExpandState.COLLAPSED);
	}
}
