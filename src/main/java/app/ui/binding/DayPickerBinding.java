/*
 * Binding type for a day-picker header. Its AbstractTimeslotScreen view model is set through the
 * abstract setViewModel, and only the HorizontalDayPickerView and the month label are exposed to
 * callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.HorizontalDayPickerView;

import app.booking.select.AbstractTimeslotScreen;

public abstract class DayPickerBinding extends ViewDataBinding {

    // views
    public final HorizontalDayPickerView dayPicker;
    public final TextView monthLabel;

    // variables
    protected AbstractTimeslotScreen viewModel;

    /**
     * The next and previous buttons and the separator are received but dropped, so callers cannot
     * reach them through this binding.
     */
    protected DayPickerBinding(Object component, View root, int bindingCount,
                               ImageView nextBtn, HorizontalDayPickerView dayPicker, RelativeLayout separator,
                               TextView monthLabel, View prevBtn) {
        super(component, root, bindingCount);
        this.dayPicker = dayPicker;
        this.monthLabel = monthLabel;
    }

    public abstract void setViewModel(AbstractTimeslotScreen presenter);
}
