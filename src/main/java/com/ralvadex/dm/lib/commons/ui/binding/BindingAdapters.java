/*
 * Pushes bound values onto Android views: text, colors, visibility, images, input settings,
 * listeners and the state of custom widgets. Each static method takes the target view first and
 * the values after. Many of them return without touching the view when a value is null or outside
 * a usable range, so the view keeps what it showed before. Images go through ImageLoader and
 * Picasso, and the request is sized from the view's measured size and an optional aspect ratio.
 * The range binders and bindSeekBar follow ordering rules: bounds are set before thumb values, and
 * one tracked listener is kept per seek bar. The only shared state is a single PhoneNumberUtil
 * used for phone validation.
 */
package com.ralvadex.dm.lib.commons.ui.binding;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ListenerUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import app.image.ImageLoader;
import app.core2.RecyclerConfig;
import app.text.util.PhoneNumberUtils2;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.ColorCircleProgressBar;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.DropDownView;
import com.ralvadex.dm.lib.commons.ui.HtmlView;
import com.ralvadex.dm.lib.commons.ui.LayoutUtils;
import com.ralvadex.dm.lib.commons.ui.RangeSeekBar;
import com.ralvadex.dm.lib.commons.ui.VoltageProgressBar;
import com.ralvadex.dm.lib.commons.ui.transform.CircleCropTransform;
import com.ralvadex.dm.lib.commons.ui.transform.RoundedCornersTransform;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PhoneNumberWithFixedCountryEditText;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PinCreateView;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PinInputView;
import com.ralvadex.dm.lib.features.auth.ui.widgets.SMSInputView;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;
import com.ralvadex.dm.lib.features.shop.models.MileagesParams;
import com.ralvadex.dm.lib.features.shop.models.PriceParams;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Locale;

public class BindingAdapters {
    /**
     * Read by every watcher that bindPhoneValidation installs; getInstance returns the library's
     * process-wide singleton, so nothing is built per call.
     */
    private static final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    
    /**
     * Resolves n as a color resource id through the view's own resources with the single-argument
     * getColor, which ignores the theme; an id that is not a color resource makes it throw
     * Resources.NotFoundException.
     */
    public static void setTextColorRes(final TextView textView, final int n) {
        textView.setTextColor(textView.getContext().getResources().getColor(n));
    }
    
    public static void setBackgroundDrawable(final ImageView view, final Drawable background) {
        view.setBackground(background);
    }
    
    public static void setImageRes(final ImageView imageView, final int imageResource) {
        imageView.setImageResource(imageResource);
    }
    
    /**
     * This only ever turns focusability on; a null adapter leaves both flags as they were rather
     * than clearing them.
     */
    public static void setPagerFocusable(final ViewPager viewPager, final PagerAdapter adapter) {
        if (adapter != null) {
            viewPager.setFocusable(true);
            viewPager.setFocusableInTouchMode(true);
        }
    }
    
    /**
     * A null html keeps whatever the view displayed before instead of clearing it.
     */
    public static void setHtmlText(final HtmlView htmlView, final String html) {
        if (html != null) {
            htmlView.setHtml(html);
        }
    }
    
    /**
     * The collapse is requested on every bind, not only the first, before the listener is
     * registered for later offset changes.
     */
    public static void collapseAndListen(final AppBarLayout appBarLayout, final AppBarLayout.OnOffsetChangedListener listener) {
        appBarLayout.setExpanded(false);
        appBarLayout.addOnOffsetChangedListener(listener);
    }

    public static void setImeDoneAction(final EditText editText, final TextView.OnEditorActionListener onEditorActionListener) {
        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a Done key whose press reaches
        // the listener with that action id.
        editText.setImeOptions(6);
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public static void setInputTypeValue(final TextInputEditText textInputEditText, final int n) {
        textInputEditText.setInputType(n);
    }

    public static void setTextRes(final TextView textView, final int n) {
        textView.setText(n);
    }

    /**
     * The parent is cast to ViewGroup, so the text view must sit directly inside a ViewGroup or
     * the cast throws ClassCastException; the text is set first so the refresh sees the new value.
     */
    public static void setTextAndRefresh(final TextView textView, final String text) {
        textView.setText(text);
        LayoutUtils.refreshLayout((ViewGroup)textView.getParent());
    }
    
    /**
     * Loads imageInfo's URL with the placeholder drawable, plus a circle crop when b is true and a
     * RoundedCornersTransform built from n truncated to int. With a null imageInfo only the
     * placeholder is shown, and with both null the view is left unchanged.
     */
    public static void loadImageInfo(final ImageView imageView, final ImageInfo imageInfo, final Drawable drawable, final Boolean b, final Float n) {
        if (imageInfo != null) {
            // Both are zero until the view has been laid out, and that decides below between an
            // exact resize and Picasso's deferred fit.
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            Point size = null;
            // Derive the missing dimension from the aspect ratio, preferring the known height
            if (imageInfo.getAspectRatio() != null && imageInfo.getAspectRatio() > ImageLoader.ASPECT_RATIO_THRESHOLD) {
                // Example: height 200 and ratio 1.5 give width 300, even if the view already
                // reported a width; with height 0 and width 300 the else branch gives height 200.
                // The int cast truncates, so height 201 gives width 301.
                if (height > 0) {
                    width = (int)(height * imageInfo.getAspectRatio());
                }
                else if (width > 0) {
                    height = (int)(width / imageInfo.getAspectRatio());
                }
            }
            // A side of zero, from no layout and no usable ratio, leaves size null.
            if (width > 0 && height > 0) {
                size = new Point(width, height);
            }
            final RequestCreator load = ImageLoader.buildRequest(imageInfo.getUrl(), size);
            load.placeholder(drawable);
            if (size != null) {
                load.resize(size.x, size.y);
            }
            else {
                // fit waits until the view is measured and then resizes to it; Picasso rejects
                // resize and fit together, hence the either-or.
                load.fit();
            }
            // Picasso's centerCrop needs a target size, which the resize or fit above always
            // supplies.
            load.centerCrop();
            // The null check avoids unboxing a null Boolean. Picasso runs transformations in the
            // order they are added, so the circle crop runs before the rounded corners when both
            // are set.
            if (b != null && b) {
                load.transform(new CircleCropTransform());
            }
            if (n != null) {
                load.transform(new RoundedCornersTransform(n.intValue(), 0));
            }
            load.into(imageView);
        }
        else if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }
    
    /**
     * Unlike loadImageInfo, this passes the current view size even when it is zero, sets no resize
     * or fit, and does nothing when imageInfo is null, so the previous image stays.
     */
    public static void loadCircularImage(final ImageView imageView, final ImageInfo imageInfo, final Drawable drawable) {
        if (imageInfo != null) {
            final RequestCreator load = ImageLoader.buildRequest(imageInfo.getUrl(), new Point(imageView.getWidth(), imageView.getHeight()));
            load.placeholder(drawable);
            load.transform(new CircleCropTransform());
            load.into(imageView);
        }
    }
    
    /**
     * The listener is installed even when runnable is null, which makes the view clickable while
     * its clicks do nothing; the null check runs on each click.
     */
    public static void setOnClickRunnable(final View view, final Runnable runnable) {
        view.setOnClickListener(clickedView -> {
            if (runnable != null) {
                runnable.run();
            }
        });
    }
    
    /**
     * Uses the global Picasso instance with no placeholder or resizing; a null url leaves the
     * current image in place.
     */
    public static void loadImageUrl(final ImageView imageView, final String url) {
        if (url != null) {
            Picasso.get().load(url).into(imageView);
        }
    }

    /**
     * A null config leaves the RecyclerView as it was.
     */
    public static void setupRecycler(final RecyclerView recyclerView, final RecyclerConfig recyclerConfig) {
        if (recyclerConfig != null) {
            recyclerConfig.apply(recyclerView.getContext(), recyclerView);
        }
    }

    public static void setVisible(final View view, final boolean b) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(b ? 0 : 8);
    }
    
    public static void loadImageUrlWithPlaceholder(final ImageView imageView, final String s, final Drawable drawable) {
        // The call is skipped only when both are null; a null url with a placeholder still reaches
        // ImageLoader.showImage.
        if (s != null || drawable != null) {
            ImageLoader.showImage(imageView, s, drawable);
        }
    }
    
    /**
     * Each argument means unset outside its range: a negative n, or a drawable or color of zero or
     * below, skips that setter and keeps the bar's current value.
     */
    public static void setProgressStyle(final ColorCircleProgressBar colorCircleProgressBar, final float n, final int drawable, final int color) {
        if (n >= 0.0f) {
            colorCircleProgressBar.setCurrentValues(n);
        }
        if (drawable > 0) {
            colorCircleProgressBar.setDrawable(drawable);
        }
        if (color > 0) {
            colorCircleProgressBar.setColor(color);
        }
    }

    public static void setInputFilters(final EditText editText, final InputFilter[] filters) {
        editText.setFilters(filters);
    }

    /**
     * dataState2 must be non-null, and only its getState result is forwarded.
     */
    public static void setDataFromState(final DataContainer dataContainer, final DataState2 dataState2) {
        dataContainer.setDataState(dataState2.getState());
    }

    public static void setDropDownEditable(final DropDownView dropDownView, final boolean editable) {
        dropDownView.setEditable(editable);
    }

    public static void setFixedCountryText(final PhoneNumberWithFixedCountryEditText phoneNumberWithFixedCountryEditText, final String fixedText) {
        phoneNumberWithFixedCountryEditText.setFixedText(fixedText);
    }

    public static void addFixedTextWatcher(final PhoneNumberWithFixedCountryEditText phoneNumberWithFixedCountryEditText, final TextWatcher externalWatcher) {
        phoneNumberWithFixedCountryEditText.setExternalWatcher(externalWatcher);
    }

    /**
     * After each edit the whole text is revalidated, passing the default locale's country as the
     * region, and isValid is set to the result every time.
     */
    public static void bindPhoneValidation(final EditText editText, final ObservableBoolean isValid) {
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable editable) {
                final boolean validNumber = PhoneNumberUtils2.isValidNumber(BindingAdapters.phoneNumberUtil, editable.toString(), Locale.getDefault().getCountry());
                isValid.set(validNumber);
            }
            
            // Only the final text matters, so the before and during callbacks stay empty.
            public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }
            
            public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }
        });
    }

    public static void setPinFingerprintListener(final PinInputView pinInputView, final PinInputView.FingerprintListener fingerprintListener) {
        pinInputView.setFingerprintListener(fingerprintListener);
    }

    public static void setPinCallback(final PinInputView pinInputView, final PinInputView.PinCallback callback) {
        pinInputView.setCallback(callback);
    }

    public static void setSmsCallback(final SMSInputView smsInputView, final SMSInputView.Callback callback) {
        smsInputView.setCallback(callback);
    }
    
    public static void setPinCreateCallback(final PinCreateView pinCreateView, final PinCreateView.Callback callback) {
        pinCreateView.setCallback(callback);
    }

    public static void setPinSpecialButtonVisible(final PinInputView pinInputView, final boolean specialButtonVisibility) {
        pinInputView.setSpecialButtonVisibility(specialButtonVisibility);
    }

    /**
     * Bounds go in before the current value; a max of zero or below skips all three setters, so
     * minValues and currentValues are ignored too.
     */
    public static void setVoltageValues(final VoltageProgressBar voltageProgressBar, final float currentValues, final float maxValues, final float minValues) {
        if (maxValues > 0.0f) {
            voltageProgressBar.setMaxValues(maxValues);
            voltageProgressBar.setMinValues(minValues);
            voltageProgressBar.setCurrentValues(currentValues);
        }
    }

    public static void setDashboardCardEnabled(final DashboardCard dashboardCard, final boolean loading) {
        dashboardCard.setLoading(loading);
    }

    public static void setImageResourceFromId(final ImageView imageView, final int imageResource) {
        imageView.setImageResource(imageResource);
    }

    /**
     * A null watcher adds nothing; a non-null one joins any watchers already attached rather than
     * replacing them.
     */
    public static void addOptionalTextWatcher(final EditText editText, final TextWatcher textWatcher) {
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    public static void bindPriceRange(final RangeSeekBar rangeSeekBar, final PriceParams priceParams) {
        if (priceParams != null && priceParams.maxPrice != null && priceParams.minPrice != null) {
            // Order the updates so that min never exceeds max in between
            if (rangeSeekBar.getMin() > priceParams.maxPrice) {
                if (rangeSeekBar.getMin() != priceParams.minPrice) {
                    rangeSeekBar.setMin(priceParams.minPrice);
                }
                if (rangeSeekBar.getMax() != priceParams.maxPrice) {
                    rangeSeekBar.setMax(priceParams.maxPrice);
                }
            }
            else {
                if (rangeSeekBar.getMax() != priceParams.maxPrice) {
                    rangeSeekBar.setMax(priceParams.maxPrice);
                }
                if (rangeSeekBar.getMin() != priceParams.minPrice) {
                    rangeSeekBar.setMin(priceParams.minPrice);
                }
            }
            // Each thumb gets the new bounds before its value, so the value is set against the
            // current range; thumb 1 takes endPrice and thumb 0 takes startPrice.
            rangeSeekBar.getThumb(1).setMax(priceParams.maxPrice);
            rangeSeekBar.getThumb(1).setMin(priceParams.minPrice);
            rangeSeekBar.getThumb(1).setValue(priceParams.endPrice);
            rangeSeekBar.getThumb(0).setMax(priceParams.maxPrice);
            rangeSeekBar.getThumb(0).setMin(priceParams.minPrice);
            rangeSeekBar.getThumb(0).setValue(priceParams.startPrice);
        }
    }

    /**
     * Mirrors bindPriceRange for mileages: both minMileage and maxMileage must be non-null, and
     * after their bounds thumb 1 takes endMileage and thumb 0 takes startMileage.
     */
    public static void bindMileageRange(final RangeSeekBar rangeSeekBar, final MileagesParams mileagesParams) {
        if (mileagesParams != null && mileagesParams.minMileage != null && mileagesParams.maxMileage != null) {
            // Order the updates so that min never exceeds max in between
            if (rangeSeekBar.getMin() > mileagesParams.maxMileage) {
                if (rangeSeekBar.getMin() != mileagesParams.minMileage) {
                    rangeSeekBar.setMin(mileagesParams.minMileage);
                }
                if (rangeSeekBar.getMax() != mileagesParams.maxMileage) {
                    rangeSeekBar.setMax(mileagesParams.maxMileage);
                }
            }
            else {
                if (rangeSeekBar.getMax() != mileagesParams.maxMileage) {
                    rangeSeekBar.setMax(mileagesParams.maxMileage);
                }
                if (rangeSeekBar.getMin() != mileagesParams.minMileage) {
                    rangeSeekBar.setMin(mileagesParams.minMileage);
                }
            }
            rangeSeekBar.getThumb(1).setMax(mileagesParams.maxMileage);
            rangeSeekBar.getThumb(1).setMin(mileagesParams.minMileage);
            rangeSeekBar.getThumb(1).setValue(mileagesParams.endMileage);
            rangeSeekBar.getThumb(0).setMax(mileagesParams.maxMileage);
            rangeSeekBar.getThumb(0).setMin(mileagesParams.minMileage);
            rangeSeekBar.getThumb(0).setValue(mileagesParams.startMileage);
        }
    }

    public static void setThumbValueChangeListener(final RangeSeekBar rangeSeekBar, final RangeSeekBar.ThumbValueListener thumbValueListener) {
        rangeSeekBar.setOnThumbValueChangeListener(thumbValueListener);
    }

    /**
     * Wires a plain listener and an InverseBindingListener to one seek bar; max is applied on
     * every call, before any listener change.
     */
    public static void bindSeekBar(final SeekBar seekBar, final int max, final SeekBar.OnSeekBarChangeListener listener, final InverseBindingListener attrChanged) {
        seekBar.setMax(max);
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
        // With no inverse listener the plain listener is used as it is, and it may be null.
        if (attrChanged == null) {
            onSeekBarChangeListener = listener;
        }
        else {
            // The wrapper forwards each callback to listener when present, and calls
            // attrChanged.onChange only after progress changes, so the binding reads the new
            // progress after the forwarded call.
            onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                    if (listener != null) {
                        listener.onProgressChanged(seekBar, n, b);
                    }
                    attrChanged.onChange();
                }
                
                public void onStartTrackingTouch(final SeekBar seekBar) {
                    if (listener != null) {
                        listener.onStartTrackingTouch(seekBar);
                    }
                }
                
                public void onStopTrackingTouch(final SeekBar seekBar) {
                    if (listener != null) {
                        listener.onStopTrackingTouch(seekBar);
                    }
                }
            };
        }
        // Remember the listener on the view so a previously bound one can be detected
        SeekBar.OnSeekBarChangeListener oldListener;
        // trackListener stores the new listener in the view's tag under ViewIds.seekprice_view and
        // returns the one stored there before; when the new listener is null nothing is stored or
        // changed, so any earlier listener stays.
        if (onSeekBarChangeListener != null) {
            oldListener = ListenerUtil.trackListener(seekBar, onSeekBarChangeListener, ViewIds.seekprice_view);
        }
        else {
            oldListener = null;
        }
        // A previously tracked listener is detached before the new one is attached.
        if (oldListener != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
        if (onSeekBarChangeListener != null) {
            seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        }
    }

    /**
     * n must lie between 0 and the current text length, or setSelection throws
     * IndexOutOfBoundsException.
     */
    public static void setSelectionIndex(final EditText editText, final int n) {
        editText.setSelection(n);
    }
}
