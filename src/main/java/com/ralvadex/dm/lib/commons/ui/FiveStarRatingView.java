/*
 * Shows a rating as five star images, filled up to the rating, with the starting value taken from
 * the rating attribute.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;

import java.util.ArrayList;

/**
 * Five star rating view.
 */
public class FiveStarRatingView extends FrameLayout {
	//region Variables
	private final ArrayList<ImageView> stars = new ArrayList<>();
	//endregion

	//region Initialization
	private void initStars() {
		// The order matters: list index i is compared with the rating in setRating.
		stars.add(findViewById(ViewIds.rating_bar_star1));
		stars.add(findViewById(ViewIds.rating_bar_star2));
		stars.add(findViewById(ViewIds.rating_bar_star3));
		stars.add(findViewById(ViewIds.rating_bar_star4));
		stars.add(findViewById(ViewIds.rating_bar_star5));
	}
	// endregion

	//region Data
	public void setRating(int rating) {
		for (int i = 0; i < stars.size(); i++) {
			// For example, rating 3 fills stars 0 to 2 and leaves 3 and 4 empty. A rating of 0 or
			// less leaves all empty, and 5 or more fills all.
			final boolean isRated = i < rating;
			stars.get(i).setImageResource(isRated ? DrawableIds.star_drawable_filled : DrawableIds.star_drawable);
		}
		invalidate();
	}
	// endregion

	//region Constructors
	public FiveStarRatingView(final Context context, final AttributeSet attr) {
		super(context, attr);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.view_five_rating, this, true);

		initStars();

		// Apply default attribute values
		final TypedArray array = context.obtainStyledAttributes(attr,
				StyleRes.Rating, 0, 0);
		// It defaults to 0, so without the attribute every star starts empty.
		int rating = array.getInteger(StyleRes.Rating_rating, 0);
		array.recycle();
		setRating(rating);
	}
	// endregion
}
