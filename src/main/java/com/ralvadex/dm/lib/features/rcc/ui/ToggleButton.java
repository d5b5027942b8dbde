/*
 * A draggable button hosted by a ToggleLayout parent: the user drags it along one axis, and if it
 * is released at the far end of its track the toggle listener fires. Styled attributes are read
 * once at construction into fields. Those fields style the button's own content and the track
 * views built by createActionView and createDescriptionView. A touch-down computes the swipeable
 * rectangle, calls the parent's showToggle and applies the pressed look. Moves clamp a running
 * translation between zero and the toggle length minus the button's size. Release or cancel calls
 * hideToggle and restores the look; parentLayout is set only once the view is attached.
 */
package com.ralvadex.dm.lib.features.rcc.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.MotionEventCompat;

import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.text.util.AppUtils;
import app.text.util.ViewUtils;

/**
 * onTouchEvent always returns true, so every gesture that starts on this view is consumed here.
 * The direction set by loadAttributes or setToggleDirection decides which axis the drag uses and
 * its sign.
 */
public class ToggleButton extends FrameLayout {
  /**
   * Fallback colors used when the matching styled attribute is absent.
   */
  private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#F8F8FA");
  private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#9CA1A5");
  private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
  private static final int DEFAULT_ACTION_TEXT_COLOR = Color.parseColor("#AAABAF");
  private static final int DEFAULT_DESCRIPTION_TEXT_COLOR = Color.parseColor("#343436");

  /**
   * Picks which inflated view, icon or text, is shown and tinted; it stays TEXT unless the button
   * type attribute is 0.
   */
  private enum ContentType {
    IMAGE,
    TEXT
  }

  /**
   * Side the button travels towards: RIGHT and LEFT move along x, TOP and BOTTOM along y, and LEFT
   * and TOP use negative translation.
   */
  enum ToggleDirection {
    RIGHT,
    LEFT,
    TOP,
    BOTTOM
  }

  /**
   * Called on every touch-down, before any movement.
   */
  public interface OnPushListener {
    void onPush();
  }

  /**
   * Called on release only when the button sits exactly at the end of its track.
   */
  public interface OnToggleListener {
    void onToggle();
  }

  /**
   * Optional batch of settings for setConfig; a field left null keeps the button's current value,
   * so only the setters that were called take effect. The text fields ending in Res hold string
   * resource ids.
   */
  public static class ToggleConfig {

    SpannableString buttonText;
    Integer buttonIconId;
    Integer actionIconId;
    Integer actionTextRes;
    Integer descriptionIconId;
    Integer descriptionTextRes;
    Integer backgroundRes;

    public void setActionIconId(int actionIconId) {
      this.actionIconId = actionIconId;
    }

    public void setActionTextRes(int actionTextRes) {
      this.actionTextRes = actionTextRes;
    }

    public void setBackgroundRes(int backgroundRes) {
      this.backgroundRes = backgroundRes;
    }

    public void setButtonIconId(int buttonIconId) {
      this.buttonIconId = buttonIconId;
    }

    public void setDescriptionIconId(int descriptionIconId) {
      this.descriptionIconId = descriptionIconId;
    }

    public void setDescriptionTextRes(int descriptionTextRes) {
      this.descriptionTextRes = descriptionTextRes;
    }

    public void setButtonText(SpannableString buttonText) {
      this.buttonText = buttonText;
    }
  }

  /**
   * Id of the pointer being followed; -1 after release or cancel, which no pointer matches, so
   * later moves are ignored.
   */
  private int activePointerId;
  /**
   * Pointer position that move offsets are measured from; set on touch-down and when the followed
   * pointer changes.
   */
  private float lastX;
  private float lastY;
  /**
   * View position at touch-down, used only below KitKat to put the view back after release or
   * cancel.
   */
  private float startX;
  private float startY;
  /**
   * Running drag offset, reset to 0 on each touch-down and clamped per direction during moves.
   */
  private float translationX;
  private float translationY;

  /**
   * Background saved by showPressedBackground so restoreBackground can put it back.
   */
  private Drawable originalBackground;
  /**
   * Text color saved before the pressed tint; while it is 0, restoreContentColor leaves the text
   * alone.
   */
  private int originalTextColor;
  /**
   * Null until the view is attached, so the touch code checks it before calling showToggle or
   * hideToggle.
   */
  private ToggleLayout parentLayout;
  private OnPushListener onPushListener;
  private OnToggleListener onToggleListener;

  private ToggleDirection direction;
  private ContentType contentType = ContentType.TEXT;
  private AppCompatTextView textView;
  private AppCompatImageView iconView;
  /**
   * Track area in the parent's coordinates, built from getX/getY, the view's size and the toggle
   * length.
   */
  private RectF swipeableRect;

  /**
   * Track length in pixels; 0 from the attribute means getToggleLength derives it and then caches
   * it here.
   */
  private int toggleLength;
  /**
   * Extra pixels around the track view: added to its corner radii and added twice to each of its
   * dimensions.
   */
  private int togglePadding;
  private int toggleBackgroundColor;
  private int toggleBorderColor;
  private String toggleActionText;
  private int toggleActionIconId;
  private int toggleActionTextColor;
  private int toggleActionTextSize;
  private int toggleDescriptionIconId;
  private String toggleDescriptionText;
  private int toggleDescriptionTextColor;
  private int toggleDescriptionTextSize;
  /**
   * A pressed color of 0 turns off the pressed background or the content tint.
   */
  private int toggleButtonColorPressed;
  private int toggleContentColorPressed;
  private SpannableString toggleButtonText;
  private int toggleButtonIconId;
  private int toggleButtonTextColor;
  private int toggleButtonTextSize;
  /**
   * vibrateEnabled comes from the attributes; shouldVibrate starts false and is set again whenever
   * the button sits strictly inside its range.
   */
  private boolean vibrateEnabled;
  private boolean shouldVibrate;

  /**
   * Skips inflation and attribute loading, so textView, iconView and direction stay null;
   * setToggleButtonText and setToggleButtonIconId do nothing while the views are null.
   */
  public ToggleButton(Context context) {
    super(context);
  }

  public ToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Views are inflated before attributes load because loadAttributes writes straight into
    // textView and iconView.
    inflateViews();
    loadAttributes(context, attrs);
  }

  public ToggleButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateViews();
    loadAttributes(context, attrs);
  }

  /**
   * Builds the track rectangle from the view's current position and getToggleLength, so it needs a
   * laid-out view. RIGHT and BOTTOM start at the view's top-left corner and extend forward; LEFT
   * and TOP end at the view's far edge and extend backward. Example: LEFT with x 200, width 60 and
   * length 300 gives left 200 + 60 - 300 = -40 and right 260.
   */
  private void computeSwipeableRect() {
    float left = 0;
    float top = 0;
    float right = 0;
    float bottom = 0;
    switch (direction) {
      case RIGHT:
        left = getX();
        top = getY();
        right = left + getToggleLength();
        bottom = top + getHeight();
        break;
      case LEFT:
        left = getX() + getWidth() - getToggleLength();
        top = getY();
        right = left + getToggleLength();
        bottom = top + getHeight();
        break;
      case TOP:
        left = getX();
        right = left + getWidth();
        bottom = getY() + getHeight();
        top = bottom - getToggleLength();
        break;
      case BOTTOM:
        left = getX();
        top = getY();
        right = left + getWidth();
        bottom = top + getToggleLength();
        break;
    }
    swipeableRect = new RectF(left, top, right, bottom);
  }

  /**
   * Inflates the layout from getLayout into this frame; that layout must contain ViewIds.text and
   * ViewIds.icon, which are looked up here.
   */
  private void inflateViews() {
    inflate(getContext(), getLayout(), this);
    textView = findViewById(ViewIds.text);
    iconView = findViewById(ViewIds.icon);
  }

  /**
   * Reads every styled attribute into the fields, with defaults, then shows and styles either the
   * icon or the text. Dimension defaults are converted from dp or sp, so every size held in a
   * field is in pixels.
   */
  private void loadAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray =
        context.getTheme().obtainStyledAttributes(attrs, StyleRes.ToggleButton, 0, 0);
    // recycle runs in finally, so the array is returned even if a read throws; nothing after the
    // block touches typedArray.
    try {
      toggleLength = typedArray.getDimensionPixelSize(StyleRes.ToggleButton_toggleLength, 0);
      togglePadding = typedArray.getDimensionPixelSize(StyleRes.ToggleButton_togglePadding,
          (int) ViewUtils.dpToPxFloat(context, 3.0F));
      toggleBackgroundColor =
          typedArray.getColor(StyleRes.ToggleButton_toggleBackgroundColor,
              DEFAULT_BACKGROUND_COLOR);
      toggleBorderColor =
          typedArray.getColor(StyleRes.ToggleButton_toggleBorderColor, DEFAULT_BORDER_COLOR);

      toggleActionTextSize =
          typedArray.getDimensionPixelSize(StyleRes.ToggleButton_toggleActionTextSize,
              (int) ViewUtils.spToPxFloat(context, 13.0F));
      toggleActionTextColor =
          typedArray.getColor(StyleRes.ToggleButton_toggleActionTextColor,
              DEFAULT_ACTION_TEXT_COLOR);
      toggleActionIconId =
          typedArray.getResourceId(StyleRes.ToggleButton_toggleActionIconId, 0);
      toggleActionText = typedArray.getString(StyleRes.ToggleButton_toggleActionText);

      toggleDescriptionIconId =
          typedArray.getResourceId(StyleRes.ToggleButton_toggleDescriptionIconId, 0);
      toggleDescriptionTextSize =
          typedArray.getDimensionPixelSize(StyleRes.ToggleButton_toggleDescriptionTextSize,
              (int) ViewUtils.spToPxFloat(context, 16.0F));
      toggleDescriptionTextColor =
          typedArray.getColor(StyleRes.ToggleButton_toggleDescriptionTextColor,
              DEFAULT_DESCRIPTION_TEXT_COLOR);
      toggleDescriptionText =
          typedArray.getString(StyleRes.ToggleButton_toggleDescriptionText);

      toggleButtonColorPressed =
          typedArray.getColor(StyleRes.ToggleButton_toggleButtonColorPressed, 0);
      toggleContentColorPressed =
          typedArray.getColor(StyleRes.ToggleButton_toggleContentColorPressed, 0);

      // A missing button text becomes empty, so toggleButtonText is never null after loading.
      String text = typedArray.getString(StyleRes.ToggleButton_toggleButtonText);
      if (text == null) {
        text = "";
      }
      toggleButtonText = new SpannableString(text);
      toggleButtonTextColor =
          typedArray.getColor(StyleRes.ToggleButton_toggleButtonTextColor, DEFAULT_TEXT_COLOR);
      toggleButtonTextSize =
          typedArray.getDimensionPixelSize(StyleRes.ToggleButton_toggleButtonTextSize,
              (int) ViewUtils.spToPxFloat(context, 12.0F));
      toggleButtonIconId =
          typedArray.getResourceId(StyleRes.ToggleButton_toggleButtonIconId, 0);

      vibrateEnabled =
          typedArray.getBoolean(StyleRes.ToggleButton_toggleButtonVibrateEnabled, false);

      // Values 0 and 1 depend on layout direction: 0 is RIGHT in left-to-right layouts and LEFT in
      // right-to-left ones, and 1 is the opposite. A value outside 0 to 3 leaves direction null.
      int toggleDirection = typedArray.getInteger(StyleRes.ToggleButton_toggleDirection, 0);
      boolean isRTL = AppUtils.isRtl(getContext());
      switch (toggleDirection) {
        case 0:
          direction = isRTL ? ToggleDirection.LEFT : ToggleDirection.RIGHT;
          break;
        case 1:
          direction = isRTL ? ToggleDirection.RIGHT : ToggleDirection.LEFT;
          break;
        case 2:
          direction = ToggleDirection.TOP;
          break;
        case 3:
          direction = ToggleDirection.BOTTOM;
          break;
      }

      // Defaults to 1, TEXT; any value other than 0 or 1 keeps the field's TEXT default.
      int buttonType = typedArray.getInteger(StyleRes.ToggleButton_toggleButtonType, 1);
      switch (buttonType) {
        case 0:
          contentType = ContentType.IMAGE;
          break;
        case 1:
          contentType = ContentType.TEXT;
          break;
      }
    } finally {
      typedArray.recycle();
    }

    // Only the chosen view is made visible; the other keeps whatever visibility the layout gave
    // it.
    switch (contentType) {
      case IMAGE:
        iconView.setVisibility(VISIBLE);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageResource(toggleButtonIconId);
        break;
      case TEXT:
        textView.setVisibility(VISIBLE);
        textView.setTextColor(toggleButtonTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleButtonTextSize);
        textView.setText(toggleButtonText);
        break;
    }
  }

  private void notifyToggleListener() {
    if (onToggleListener != null) {
      onToggleListener.onToggle();
    }
  }

  // Vibrates once per reach of the end position; re-armed when the button leaves it.
  private void vibrate() {
    // shouldVibrate is cleared here and set again in onTouchEvent only when a move lands strictly
    // inside the range. Until that happens, further clamped moves at the end stay silent, and so
    // does a first drag whose moves never land inside.
    if (!shouldVibrate || !vibrateEnabled) {
      return;
    }
    shouldVibrate = false;
    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    if (vibrator != null) {
      // The argument is a duration in milliseconds.
      vibrator.vibrate(25);
    }
  }

  /**
   * Saves the current background and swaps in an oval filled with the pressed color, sized to the
   * view's current width and height; does nothing when the pressed color is 0.
   */
  protected void showPressedBackground() {
    if (toggleButtonColorPressed != 0) {
      originalBackground = getBackground();
      ShapeDrawable pressedBackground = new ShapeDrawable(new OvalShape());
      pressedBackground.setIntrinsicHeight(getHeight());
      pressedBackground.setIntrinsicWidth(getWidth());
      pressedBackground.getPaint().setColor(toggleButtonColorPressed);
      // setBackground exists from API 16; older versions use setBackgroundDrawable instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        setBackground(pressedBackground);
      } else {
        setBackgroundDrawable(pressedBackground);
      }
    }
  }

  /**
   * Uses the same condition as showPressedBackground, so a background is restored only under the
   * setting that caused one to be saved.
   */
  protected void restoreBackground() {
    if (toggleButtonColorPressed != 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        setBackground(originalBackground);
      } else {
        setBackgroundDrawable(originalBackground);
      }
    }
  }

  /**
   * Tints the icon with SRC_ATOP, which colors only its non-transparent pixels, or saves the text
   * color and then replaces it; does nothing when the pressed content color is 0.
   */
  protected void applyPressedContentColor() {
    if (toggleContentColorPressed != 0) {
      switch (contentType) {
        case IMAGE:
          if (iconView != null) {
            iconView.setColorFilter(toggleContentColorPressed, PorterDuff.Mode.SRC_ATOP);
          }
          break;
        case TEXT:
          if (textView != null) {
            originalTextColor = textView.getCurrentTextColor();
            textView.setTextColor(toggleContentColorPressed);
          }
          break;
      }
    }
  }

  protected void restoreContentColor() {
    // The icon filter is cleared even when no tint was applied; that is harmless because null
    // simply removes any filter.
    switch (contentType) {
      case IMAGE:
        if (iconView != null) {
          iconView.setColorFilter(null);
        }
        break;
      case TEXT:
        if (textView != null && originalTextColor != 0) {
          textView.setTextColor(originalTextColor);
        }
        break;
    }
  }

  /**
   * Builds a new label from the description fields, with the icon drawn above the text and a
   * generated view id. Each call creates a new view, so values from the description setters show
   * only in views created afterwards.
   */
  public AppCompatTextView createDescriptionView() {
    AppCompatTextView textView = new AppCompatTextView(getContext());
    textView.setId(ViewUtils.generateViewId());
    textView.setText(toggleDescriptionText);
    textView.setTextColor(toggleDescriptionTextColor);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleDescriptionTextSize);
    textView.setCompoundDrawablesWithIntrinsicBounds(0, toggleDescriptionIconId, 0, 0);
    textView.setGravity(Gravity.CENTER_HORIZONTAL);
    return textView;
  }

  @SuppressLint("RtlHardcoded")
  public AppCompatTextView createActionView() {
    final int actionMargin = getWidth() / 3;
    AppCompatTextView actionView = new AppCompatTextView(getContext());
    actionView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    actionView.setId(ViewUtils.generateViewId());
    actionView.setText(toggleActionText);
    actionView.setTextColor(toggleActionTextColor);
    actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleActionTextSize);
    actionView.setCompoundDrawablePadding(0);
    actionView.setAllCaps(true);

    // With an icon, the icon is drawn on the side the direction names, and its intrinsic width is
    // added to the padding on the other end. Example: RIGHT with width 60 and a 24-pixel icon
    // gives left padding 20 + 24 = 44 and right padding 20.
    if (toggleActionIconId != 0) {
      actionView.setGravity(Gravity.CENTER);
      Drawable icon = AppCompatResources.getDrawable(getContext(), toggleActionIconId);
      // If the drawable cannot be loaded, the view keeps CENTER gravity with no icon and no
      // padding change.
      if (icon != null) {
        switch (direction) {
          case RIGHT:
            actionView
                .setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            actionView.setPadding(actionMargin + icon.getIntrinsicWidth(),
                0, actionMargin, 0);
            break;
          case LEFT:
            actionView
                .setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            actionView.setPadding(actionMargin,
                0, actionMargin + icon.getIntrinsicWidth(), 0);
            break;
          case TOP:
            actionView
                .setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            actionView.setPadding(0,
                actionMargin, 0, actionMargin + icon.getIntrinsicWidth());
            break;
          case BOTTOM:
            actionView
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
            actionView.setPadding(0,
                actionMargin
                    + icon.getIntrinsicWidth(), 0, actionMargin);
            break;
        }
      }
    } else {
      // Without an icon, the text is pushed towards the direction's side, with actionMargin on
      // both ends of the travel axis and 10 dp on the cross axis.
      int offset = (int) ViewUtils.dpToPxFloat(getContext(), 10.0F);
      switch (direction) {
        case RIGHT:
          actionView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
          actionView.setPadding(actionMargin, offset, actionMargin, offset);
          break;
        case LEFT:
          actionView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
          actionView.setPadding(actionMargin, offset, actionMargin, offset);
          break;
        case TOP:
          actionView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
          actionView.setPadding(offset, actionMargin, offset, actionMargin);
          break;
        case BOTTOM:
          actionView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
          actionView.setPadding(offset, actionMargin, offset, actionMargin);
          break;
      }
    }

    // Integer division happens before the padding is added: height 61 and padding 3 give 30 + 3 =
    // 33.
    float verticalRadius = getHeight() / 2 + togglePadding;
    float horizontalRadius = getWidth() / 2 + togglePadding;
    // Eight values, an x radius and a y radius for each of the four corners, with the same pair
    // used for every corner.
    float[] radiusArray =
        new float[] {horizontalRadius, verticalRadius, horizontalRadius, verticalRadius,
            horizontalRadius,
            verticalRadius, horizontalRadius, verticalRadius};

    // Border 1 dp wide, with 2 dp dashes and 2 dp gaps, each truncated to whole pixels.
    int strokeWidth = (int) ViewUtils.dpToPxFloat(getContext(), 1.0F);
    int dashWidth = (int) ViewUtils.dpToPxFloat(getContext(), 2.0F);
    int dashGap = (int) ViewUtils.dpToPxFloat(getContext(), 2.0F);

    GradientDrawable backgroundDrawable = new GradientDrawable();
    backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
    backgroundDrawable.setCornerRadii(radiusArray);
    backgroundDrawable.setColor(toggleBackgroundColor);
    backgroundDrawable
        .setStroke(strokeWidth, toggleBorderColor, dashWidth, dashGap);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      actionView.setBackground(backgroundDrawable);
    } else {
      actionView.setBackgroundDrawable(backgroundDrawable);
    }

    // The size covers the track plus togglePadding on both sides: a 300 by 60 rectangle with
    // padding 3 gives 306 by 66.
    int width = (int) (swipeableRect.right - swipeableRect.left) + togglePadding * 2;
    int height = (int) (swipeableRect.bottom - swipeableRect.top) + togglePadding * 2;
    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
    actionView.setLayoutParams(layoutParams);
    return actionView;
  }

  /**
   * True when the description text is non-empty or a description icon is set, so an icon alone
   * counts.
   */
  public boolean hasDescription() {
    return !TextUtils.isEmpty(toggleDescriptionText) || toggleDescriptionIconId != 0;
  }

  /**
   * Overridable layout id; the layout it names must hold the text and icon ids that inflateViews
   * looks up.
   */
  protected int getLayout() {
    return LayoutIds.view_toggle_button;
  }

  public OnToggleListener getOnToggleListener() {
    return onToggleListener;
  }

  /**
   * Computed lazily on the first request; touch-down recomputes it on every press, so this can
   * return a rectangle from an earlier position.
   */
  public RectF getSwipeableRect() {
    if (swipeableRect == null) {
      computeSwipeableRect();
    }
    return swipeableRect;
  }

  public String getToggleActionText() {
    return toggleActionText;
  }

  public int getToggleBackgroundColor() {
    return toggleBackgroundColor;
  }

  public ToggleDirection getToggleDirection() {
    return direction;
  }

  /**
   * A positive stored length wins. Otherwise the length is derived from where the button sits in
   * the parent and cached, so later moves of the button don't change it until setToggleLength sets
   * 0 or less. The derived case needs parentLayout to be set.
   */
  public int getToggleLength() {
    if (toggleLength > 0) {
      return toggleLength;
    }
    // Without an explicit length, derive it from the button's position in the parent.
    int length = 0;
    switch (direction) {
      case RIGHT:
        // With parent width 1080 and x 40, the track reaches the position mirrored across the
        // parent's centre: |1080 - 80| = 1000. It is never shorter than the button itself.
        length = Math.abs(parentLayout.getWidth() - ((int) getX() * 2));
        if (length < getWidth()) {
          length = getWidth();
        }
        break;
      case LEFT:
        // LEFT measures from the button's right edge: x 980 and width 60 give |1080 - 2080| =
        // 1000.
        length = Math.abs(parentLayout.getWidth() - (((int) getX() + getWidth()) * 2));
        if (length < getWidth()) {
          length = getWidth();
        }
        break;
      case TOP:
        // TOP uses the bottom edge and BOTTOM the top edge, both against the parent's height, with
        // the button's height as the minimum.
        length = Math.abs(parentLayout.getHeight() - (((int) getY() + getHeight()) * 2));
        if (length < getHeight()) {
          length = getHeight();
        }
        break;
      case BOTTOM:
        length = Math.abs(parentLayout.getHeight() - ((int) getY() * 2));
        if (length < getHeight()) {
          length = getHeight();
        }
        break;
    }
    toggleLength = length;
    return length;
  }

  public int getTogglePadding() {
    return togglePadding;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The cast throws ClassCastException if the direct parent is not a ToggleLayout.
    parentLayout = (ToggleLayout) getParent();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        final int pointerIndex = event.getActionIndex();
        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);

        // Recomputed on every press because the button's position or size may have changed since
        // the last one.
        computeSwipeableRect();
        startX = getX();
        startY = getY();

        lastX = x;
        lastY = y;
        translationX = 0;
        translationY = 0;

        // Follows the first pointer of the gesture.
        activePointerId = event.getPointerId(0);

        if (parentLayout != null) {
          parentLayout.showToggle(this);
        }

        showPressedBackground();
        applyPressedContentColor();

        if (onPushListener != null) {
          onPushListener.onPush();
        }
        break;
      }

      case MotionEvent.ACTION_MOVE: {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        // A pointer that is absent from this event, including the -1 set after release, makes the
        // move a no-op.
        if (pointerIndex == -1) {
          break;
        }

        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);

        // The pointer's offset from lastX/lastY is added to the running translation before
        // clamping.
        final float dx = x - lastX;
        final float dy = y - lastY;

        translationX += dx;
        translationY += dy;

        // Clamps to 0 through length minus size for RIGHT and BOTTOM, and to the negated range for
        // LEFT and TOP. Example for RIGHT with length 1000 and width 60: a raw 950 becomes 940 and
        // vibrates, and -5 becomes 0. The clamp assigns the limit exactly, which the equality
        // tests on release rely on.
        switch (direction) {
          case RIGHT:
            if (translationX < 0) {
              translationX = 0;
            } else if (translationX > getToggleLength() - getWidth()) {
              translationX = getToggleLength() - getWidth();
              vibrate();
            } else {
              shouldVibrate = true;
            }
            break;
          case LEFT:
            if (translationX > 0) {
              translationX = 0;
            } else if (translationX < -(getToggleLength() - getWidth())) {
              translationX = -(getToggleLength() - getWidth());
              vibrate();
            } else {
              shouldVibrate = true;
            }
            break;
          case TOP:
            if (translationY > 0) {
              translationY = 0;
            } else if (translationY < -(getToggleLength() - getHeight())) {
              translationY = -(getToggleLength() - getHeight());
              vibrate();
            } else {
              shouldVibrate = true;
            }
            break;
          case BOTTOM:
            if (translationY < 0) {
              translationY = 0;
            } else if (translationY > getToggleLength() - getHeight()) {
              translationY = getToggleLength() - getHeight();
              vibrate();
            } else {
              shouldVibrate = true;
            }
            break;
        }

        // Only one axis is applied; the other translation is accumulated but never used.
        boolean xDirection = direction == ToggleDirection.RIGHT || direction == ToggleDirection.LEFT;
        boolean yDirection = direction == ToggleDirection.TOP || direction == ToggleDirection.BOTTOM;
        // From KitKat the translation is written through a ConstraintSet cloned from the parent
        // and applied back to it; earlier versions set it on the view directly and invalidate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          ConstraintSet set = new ConstraintSet();
          set.clone(parentLayout);
          if (xDirection) {
            set.setTranslationX(getId(), translationX);
          } else if (yDirection) {
            set.setTranslationY(getId(), translationY);
          }
          set.applyTo(parentLayout);
        } else {
          if (xDirection) {
            setTranslationX(translationX);
          } else if (yDirection) {
            setTranslationY(translationY);
          }
          invalidate();
        }
        break;
      }

      case MotionEvent.ACTION_UP:
        activePointerId = -1;

        if (parentLayout != null) {
          parentLayout.hideToggle();
        }

        // Fires only when the final translation equals the track end exactly, as after a clamped
        // or exact last move; a release one pixel short does nothing.
        switch (direction) {
          case RIGHT:
            if (translationX == getToggleLength() - getWidth()) {
              notifyToggleListener();
            }
            break;
          case LEFT:
            if (translationX == -(getToggleLength() - getWidth())) {
              notifyToggleListener();
            }
            break;
          case TOP:
            if (translationY == -(getToggleLength() - getHeight())) {
              notifyToggleListener();
            }
            break;
          case BOTTOM:
            if (translationY == getToggleLength() - getHeight()) {
              notifyToggleListener();
            }
            break;
        }

        // The pressed look is undone after any toggle callback has run.
        restoreBackground();
        restoreContentColor();

        // Below KitKat the view itself was translated, so setX/setY return it to the position
        // recorded at touch-down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
          setX(startX);
          setY(startY);
          invalidate();
        }

        break;

      case MotionEvent.ACTION_CANCEL:
        // Cancel does the same cleanup as release but never notifies the toggle listener.
        activePointerId = -1;

        if (parentLayout != null) {
          parentLayout.hideToggle();
        }

        restoreBackground();
        restoreContentColor();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
          setX(startX);
          setY(startY);
          invalidate();
        }
        break;

      // When the followed pointer lifts, tracking moves to the other of the first two pointers,
      // and lastX/lastY are reset to it so the next move measures from there.
      case MotionEvent.ACTION_POINTER_UP: {
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
          final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
          lastX = event.getX(newPointerIndex);
          lastY = event.getY(newPointerIndex);
          activePointerId = event.getPointerId(newPointerIndex);
        }
        break;
      }
    }
    return true;
  }

  /**
   * Applies only the non-null fields and resolves the text resource ids to strings here. Action
   * and description values are only stored, so they appear through the next createActionView or
   * createDescriptionView.
   */
  public void setConfig(ToggleConfig config) {

    if (config.buttonIconId != null) {
      setToggleButtonIconId(config.buttonIconId);
    }
    if (config.actionIconId != null) {
      setToggleActionIconId(config.actionIconId);
    }
    if (config.actionTextRes != null) {
      setToggleActionText(getResources().getString(config.actionTextRes));
    }
    if (config.descriptionIconId != null) {
      setToggleDescriptionIconId(config.descriptionIconId);
    }
    if (config.descriptionTextRes != null) {
      setToggleDescriptionText(getResources().getString(config.descriptionTextRes));
    }
    if (config.backgroundRes != null) {
      setToggleButtonBackgroundResource(config.backgroundRes);
    }
    if (config.buttonText != null) {
      setToggleButtonText(config.buttonText);
    }
  }

  public void setOnPushListener(OnPushListener onPushListener) {
    this.onPushListener = onPushListener;
  }

  public void setOnToggleListener(OnToggleListener onToggleListener) {
    this.onToggleListener = onToggleListener;
  }

  public void setToggleActionIconId(int toggleActionIconId) {
    this.toggleActionIconId = toggleActionIconId;
  }

  public void setToggleActionText(String toggleActionText) {
    this.toggleActionText = toggleActionText;
  }

  /**
   * A background set here is what the next press saves and restores.
   */
  public void setToggleButtonBackground(Drawable background) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      setBackground(background);
    } else {
      setBackgroundDrawable(background);
    }
  }

  public void setToggleButtonBackgroundResource(int resource) {
    setBackgroundResource(resource);
  }

  public void setToggleButtonIconId(int toggleButtonIconId) {
    // Stores and shows the icon only when the views were inflated; it does not change whether the
    // icon or the text is visible.
    if (iconView != null) {
      this.toggleButtonIconId = toggleButtonIconId;
      iconView.setImageResource(toggleButtonIconId);
    }
  }

  public void setToggleButtonText(SpannableString toggleButtonText) {
    if (textView != null) {
      this.toggleButtonText = toggleButtonText;
      textView.setText(toggleButtonText);
    }
  }

  public void setToggleButtonText(String toggleButtonText) {
    if (textView != null) {
      // The view gets the plain string, while the field holds a SpannableString wrapping it.
      this.toggleButtonText = new SpannableString(toggleButtonText);
      textView.setText(toggleButtonText);
    }
  }

  public void setToggleDescriptionIconId(int toggleDescriptionIconId) {
    this.toggleDescriptionIconId = toggleDescriptionIconId;
  }

  public void setToggleDescriptionText(String toggleDescriptionText) {
    this.toggleDescriptionText = toggleDescriptionText;
  }

  /**
   * Recomputes the rectangle at once from the current position, so it needs a laid-out view, and
   * the parent too when no positive length is set.
   */
  public void setToggleDirection(ToggleDirection direction) {
    this.direction = direction;
    computeSwipeableRect();
  }

  /**
   * A positive value fixes the track length; 0 or less makes getToggleLength derive it again on
   * its next call.
   */
  public void setToggleLength(int toggleLength) {
    this.toggleLength = toggleLength;
  }
}
