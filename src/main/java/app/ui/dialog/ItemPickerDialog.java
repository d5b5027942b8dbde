/*
 * List dialog that shows an ItemAdapter's rows, reports taps to a ChoiceListener, and has a cancel
 * button that calls onAction. Items can come already in the adapter, or from an Observable; in
 * that case a progress bar shows until a list arrives or an error occurs. Taps on a header or
 * load-more row go to an ExtendedListListener when one is set, and dismissing the dialog disposes
 * the loading subscription.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.ItemAdapter;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ItemPickerDialog<T> {

  protected ItemAdapter<T> adapter;
  private MaterialDialog dialog;
  private ProgressBar progressBar;
  protected ListView listView;
  private TextView emptyView;
  private Disposable disposable;
  protected ChoiceListener<T> listener;
  protected boolean cancelable;

  public ItemPickerDialog(Context context, ItemAdapter<T> adapter, String title) {
    this(context, adapter, title, true);
  }

  public ItemPickerDialog(Context context, ItemAdapter<T> adapter, String title, boolean cancellable) {
    this.adapter = adapter;
    this.cancelable = cancellable;

    setupDialog(context, title);
  }

  public ItemPickerDialog(Context context, ItemAdapter<T> adapter, Observable<List<T>> observable, String title) {
    this.adapter = adapter;
    this.cancelable = true;

    setupDialog(context, title);
    showLoading();

    // Results are delivered on the main thread because they update views. An error only ends the
    // loading state and leaves the adapter's items as they were.
    disposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(objects -> {
      showContent();
      adapter.setItems(objects);
    }, throwable -> showContent());
  }

  private void showContent() {
    progressBar.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.VISIBLE);
  }

  private void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    listView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
  }

  public void show() {
    if (dialog != null) dialog.show();
  }

  private void setupDialog(Context context, String title) {
    // The positive button is labelled with the cancel string. canceledOnTouchOutside uses the
    // cancelable flag, so the constructors set that flag before calling this.
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(title).customView(LayoutIds.dialog_base_list, false).positiveText(ResourceIds.cancel).canceledOnTouchOutside(cancelable);

    builder.onPositive((dialog, which) -> {
      if (listener != null) listener.onAction();
    });

    dialog = builder.build();
    View dialogView = dialog.getCustomView();

    this.listView = (ListView) dialogView.findViewById(ViewIds.DmBaseListDialog_List);
    this.listView.setDivider(null);

    emptyView = (TextView) dialogView.findViewById(ViewIds.DmBaseListDialog_TextNoItems);
    listView.setEmptyView(emptyView);

    progressBar = (ProgressBar) dialogView.findViewById(ViewIds.progress);

    // The header and load-more flags are read once here, so later changes on the adapter do not
    // affect how taps are routed.
    boolean headerEnabled = adapter.isHeaderEnabled();
    boolean moreEnabled = adapter.isLoadMoreEnabled();

    listView.setAdapter(adapter);

    listView.setOnItemClickListener((parent, view, position, id) -> {

      if (listener != null) {

        // Example with 5 rows and load-more enabled: a tap on position 4 calls onLoadMore on an
        // ExtendedListListener, or onItemSelected(getItem(4)) on a plain ChoiceListener. Position
        // 0 with a header triggers onRefresh only for an ExtendedListListener.
        boolean isRefreshPosition = position == 0 && headerEnabled && listener instanceof ExtendedListListener;
        boolean isLoadMorePosition = position == adapter.getCount() - 1 && moreEnabled;

        if (isRefreshPosition) {
          ((ExtendedListListener) listener).onRefresh();
        } else if (isLoadMorePosition) {
          if (listener instanceof ExtendedListListener) {
            ((ExtendedListListener) listener).onLoadMore();
          } else {
            listener.onItemSelected(adapter.getItem(position));
          }
        } else {
          listener.onItemSelected(adapter.getItem(position));
        }
      }

      // Every row tap closes the dialog, even when no listener is set.
      dialog.dismiss();
    });

    // Disposing on dismiss stops a pending load from updating the views of a closed dialog.
    dialog.setOnDismissListener(dialog -> {
      if (this.disposable != null && !this.disposable.isDisposed()) {
        this.disposable.dispose();
      }
    });
  }

  public void dismiss() {
    if (dialog != null) dialog.dismiss();
  }

  public void setListener(ChoiceListener<T> listener) {
    this.listener = listener;
  }

  public interface ChoiceListener<T> {
    void onAction();

    void onItemSelected(T item);
  }

  public interface ExtendedListListener<T> extends ChoiceListener<T> {

    void onLoadMore();

    void onRefresh();
  }
}
