/*
 * Drives the history filter screen, which has period and category buttons, an apply button and a
 * reset menu item. Taps on these go straight to the injected HistoryFilterViewModel. The view
 * model answers through five streams: whether the filter is empty controls the reset item, whether
 * it changed controls the apply button, and the other streams set the period text, set the
 * category text and ask for the category dialog. The category choices are held in two parallel
 * arrays, which map a dialog row or a received category array to its label.
 */
package app.history.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.R;
import devicestate.ui.DeviceFeedFormatter;
import app.history.filter.HistoryFilterViewModel;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.telematics.models.HistoryFilter;
import com.ralvadex.dm.lib.features.telematics.ui.FilterButton;

import java.util.Arrays;

import timber.log.Timber;

public class HistoryFilterFragment extends BaseFragment {

    /**
     * Parallel arrays: entry i of categoryOptions matches the label at entry i of categoryLabels.
     * Both showCategoryDialog and showCategory index them together, so their order has to stay
     * aligned.
     */
    private final Category[][] categoryOptions = {HistoryFilter.CATEGORIES_DEFAULT, new Category[]{Category.Private}, new Category[]{Category.Business}};
    private final int[] categoryLabels = {R.string.category_business_n_private, R.string.category_private, R.string.category_business};
    /**
     * Set by HistoryFilterFragmentMembersInjector before the view is created.
     */
    HistoryFilterViewModel viewModel;
    private FilterButton periodButton;
    private FilterButton categoryButton;
    private TextView applyButton;
    private MenuItem resetItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.filter_reset);
        // The lookup comes after inflateMenu so that the reset item exists.
        resetItem = toolbar.getMenu().findItem(R.id.action_reset);
        periodButton = view.findViewById(R.id.btn_period);
        categoryButton = view.findViewById(R.id.btn_category);
        applyButton = view.findViewById(R.id.btn_apply);

        registerViewModel(viewModel);

        toolbar.setTitle(R.string.nav_history);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(v -> viewModel.cancelFilter());
        toolbar.setOnMenuItemClickListener((item) -> {
            if (item.getItemId() == R.id.action_reset) {
                viewModel.resetFilter();
                return true;
            }
            return false;
        });
        periodButton.setOnClickListener(v -> viewModel.openCalendar());
        applyButton.setOnClickListener(v -> viewModel.applyFilter());
        // Tapping the category button does not open the dialog itself. It calls onFilterReady, and
        // the dialog appears only when applyStream emits.
        categoryButton.setOnClickListener(v -> viewModel.onFilterReady());

        // Each stream sends its errors to Timber::a, and the subscriptions end with the fragment's
        // disposables.
        registerDisposable(
                viewModel.emptyStream().subscribe(this::updateResetItem, Timber::d),
                viewModel.changedStream().subscribe(this::setApplyButtonVisible, Timber::d),
                viewModel.dateTextStream().subscribe(this::setPeriodText, Timber::d),
                viewModel.categoriesStream().subscribe(this::showCategory, Timber::d),
                viewModel.applyStream().subscribe(ignored -> {
                    // The emitted value is ignored; any emission opens the dialog.
                    showCategoryDialog();
                }, Timber::d)
        );
    }

    /**
     * The current title is highlighted while the filter is not empty and un-highlighted when it
     * is. The item can be tapped only while the filter is not empty.
     */
    protected void updateResetItem(boolean empty) {
        resetItem.setTitle(DeviceFeedFormatter.highlightText(getActivity(), resetItem.getTitle().toString(), !empty));
        resetItem.setEnabled(!empty);
    }

    /**
     * Row labels are resolved in categoryLabels order, so the tapped row index picks the matching
     * categoryOptions entry. For example, the second row (which = 1) passes {Private} to
     * setCategories. Cancel only dismisses the dialog and changes nothing.
     */
    protected void showCategoryDialog() {
        String[] labels = new String[categoryLabels.length];
        for (int i = 0; i < categoryLabels.length; i++) {
            labels[i] = getString(categoryLabels[i]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.dialog_list_item, labels);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.category_title)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setAdapter(adapter, (dialog, which) -> viewModel.setCategories(categoryOptions[which]))
                .show();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes up no layout space.
     */
    protected void setApplyButtonVisible(boolean visible) {
        applyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Arrays.equals compares element by element, so order matters: {Private} matches entry 1 and
     * shows the private label. An array that matches no entry, including null, falls back to the
     * business-and-private label.
     */
    protected void showCategory(Category[] categories) {
        for (int i = 0; i < categoryOptions.length; i++) {
            if (Arrays.equals(categories, categoryOptions[i])) {
                categoryButton.setValueText(getString(categoryLabels[i]));
                return;
            }
        }
        categoryButton.setValueText(R.string.category_business_n_private);
    }

    protected void setPeriodText(String text) {
        periodButton.setValueText(text);
    }

}
