/*
 * Shows or hides its children by data state. When built with attributes, setup either inflates a
 * layout for a state (tagged, hidden and added as a child) or records a child view ID for a state.
 * The XML children that the inflater adds afterwards pass through the addView override. It tags
 * each child whose ID matches a recorded state and marks every other untagged child as CONTENT.
 * Each tag is a set of states stored on the view under one tag key. setDataState then shows each
 * tagged child only for the states in its set.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.resources.StyleRes;
import app.resources.ViewIds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class DataContainer extends FrameLayout {
	//region Variables
	private Map<DataState, Integer> stateViewIds = new HashMap<>();
	//endregion

	//region Setup
	private void setup(AttributeSet attrs) {
		Map<DataState, Integer> stateLayoutIds = new HashMap<DataState, Integer>() {
			{
				put(DataState.BLANK, StyleRes.DataContainer_dc_blankLayout);
				put(DataState.EMPTY, StyleRes.DataContainer_dc_emptyLayout);
				put(DataState.LOADING, StyleRes.DataContainer_dc_loadingLayout);
				put(DataState.ERROR, StyleRes.DataContainer_dc_errorLayout);
			}
		};
		// This local map of view ID attributes shadows the field, which the second loop reaches
		// through this.stateViewIds.
		Map<DataState, Integer> stateViewIds = new HashMap<DataState, Integer>() {
			{
				put(DataState.BLANK, StyleRes.DataContainer_dc_blankView);
				put(DataState.EMPTY, StyleRes.DataContainer_dc_emptyView);
				put(DataState.LOADING, StyleRes.DataContainer_dc_loadingView);
				put(DataState.ERROR, StyleRes.DataContainer_dc_errorView);
			}
		};
		LayoutInflater inflater = LayoutInflater.from(getContext());
		TypedArray array = getContext().obtainStyledAttributes(attrs, StyleRes.DataContainer);

		// Get layouts
		for (Map.Entry<DataState, Integer> entry : stateLayoutIds.entrySet()) {
			// A missing attribute reads as 0 and that state is skipped, so a state with no layout
			// gets no child here.
			int layoutId = array.getResourceId(entry.getValue(), 0);
			if (layoutId == 0) {
				continue;
			}
			DataState state = entry.getKey();
			// The layout is inflated without a parent, so its root layout params are not applied;
			// addView gives it FrameLayout's default params.
			View view = inflater.inflate(layoutId, null);
			// The child is tagged before addView, so the override sees a tag and does not also
			// mark it CONTENT.
			tagState(view, state);
			view.setVisibility(GONE);
			addView(view);
			this.stateViewIds.put(state, null);
		}
		// Get view IDs
		for (Map.Entry<DataState, Integer> entry : stateViewIds.entrySet()) {
			int viewId = array.getResourceId(entry.getValue(), 0);
			if (viewId == 0) {
				continue;
			}
			DataState state = entry.getKey();
			if (this.stateViewIds.containsKey(state)) {
				throw new IllegalArgumentException("Can't use view and layout for the same state" + " (" + state + ") together");
			}
			this.stateViewIds.put(state, viewId);
		}

		array.recycle();
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);

		// Find state for new view by ID
		for (Map.Entry<DataState, Integer> entry : stateViewIds.entrySet()) {
			// The null check skips states that have layouts, and the comparison unboxes the stored
			// Integer. A child whose ID is given for several states collects all of them.
			if (entry.getValue() != null && entry.getValue() == child.getId()) {
				DataState state = entry.getKey();
				tagState(child, state);
			}
		}
		// Find content ID: DataState.CONTENT should be used if state ID for it wasn't set
		if (!stateViewIds.containsKey(DataState.CONTENT) && !hasStateTag(child)) {
			tagState(child, DataState.CONTENT);
		}
	}
	//endregion

	//region Events
	public void setDataState(DataState state) {
		updateVisibility(state);
	}
	//endregion

	//region Helpers
	private void updateVisibility(DataState state) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Untagged views stay visible; tagged views are visible only for their states
			boolean visible = !hasStateTag(child) || matchesState(child, state);
			// Hidden children are set INVISIBLE, so they keep their space, while state layouts
			// start GONE until the first call. For example, setDataState(LOADING) shows a child
			// tagged {LOADING} and hides one tagged {CONTENT}.
			child.setVisibility(visible ? VISIBLE : INVISIBLE);
		}
	}

	private boolean matchesState(View child, DataState state) {
		Object stateSet = child.getTag(ViewIds.DataContainerTag);
		return stateSet != null && ((StateSet) stateSet).contains(state);
	}

	/**
	 * The StateSet is created on first use and added to afterwards, so repeated calls add up and
	 * duplicates merge.
	 */
	private void tagState(View child, DataState state) {
		Object tag = child.getTag(ViewIds.DataContainerTag);
		if (tag == null) {
			tag = new StateSet();
			child.setTag(ViewIds.DataContainerTag, tag);
		}
		((StateSet) tag).add(state);
	}

	private boolean hasStateTag(View child) {
		return child.getTag(ViewIds.DataContainerTag) != null;
	}
	//endregion

	//region Classes: StateSet
	private static class StateSet extends HashSet<DataState> {
	}
	//endregion


	//region Constructors
	public DataContainer(Context context) {
		// This constructor skips setup, so no state layouts or IDs are registered and every added
		// child becomes CONTENT.
		super(context);
	}

	public DataContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DataContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setup(attrs);
	}
	//endregion
}
