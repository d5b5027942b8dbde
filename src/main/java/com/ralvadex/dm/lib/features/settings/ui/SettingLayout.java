/*
 * A settings row that inflates a switch and a description text into itself, then fills them from
 * the XML attributes it was declared with. The switch carries the title text, and callers set its
 * checked state and change listener through this class. An empty description hides that text view
 * so the row shrinks to the switch alone.
 */
package com.ralvadex.dm.lib.features.settings.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;

public class SettingLayout extends ConstraintLayout {

	private TextView descriptionView;
	private Switch	 toggleSwitch;

	public SettingLayout(Context context) {
		super(context);
		init(context, null);
	}

	public SettingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		// Views must be found before attributes are applied, since the title and description
		// setters write straight into them.
		initViews(context);

		applyAttributes(context, attrs);
	}

	private void initViews(Context context) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (inflater != null) {
			inflater.inflate(LayoutIds.layout_setting, this, true);
		}

		toggleSwitch = findViewById(ViewIds.switch_enable);
		descriptionView = findViewById(ViewIds.txt_description);
	}

	private void applyAttributes(Context context, AttributeSet attrs) {

		if (attrs != null) {
			// Only the attributes written on the tag are read; no default style attribute or style
			// resource is passed.
			TypedArray array = context.obtainStyledAttributes(attrs, StyleRes.SettingLayout, 0, 0);

			String titleText = array.getString(StyleRes.SettingLayout_sl_titleText);
			String descriptionText = array.getString(StyleRes.SettingLayout_sl_descriptionText);

			// Both strings are copied out first, so the array can be recycled before the setters
			// run.
			array.recycle();

			setTitleText(titleText);
			setDescriptionText(descriptionText);
		}
	}

	public void setChecked(boolean isChecked) {
		toggleSwitch.setChecked(isChecked);
	}

	public void setTitleText(String text) {
		// The title is shown as the switch's own label rather than in a separate text view.
		toggleSwitch.setText(text);
	}

	public void setDescriptionText(String text) {
		// Null or empty text sets the view to GONE so it takes no space, for example "" leads to
		// GONE and "Notify" leads to VISIBLE.
		descriptionView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		descriptionView.setText(text);
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		toggleSwitch.setOnCheckedChangeListener(listener);
	}


}
