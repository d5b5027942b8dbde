/*
 * Shows the credit details edit screen, data-bound to a CreditDetailsViewModel, and maps the base
 * edit fragment's save and cancel actions to the view model's acceptDetails and onBack. The save
 * control follows the view model's payment validity.
 */
package credit.details;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.TextSeekBarBinding;
import app.credit.dealerselect.CreditDetailsViewModel;
import app.ui.base.BaseEditFragment;
import app.session.rx.LiveDataRx;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreditDetailsFragment extends BaseEditFragment {

   CreditDetailsViewModel presenter;
   private TextSeekBarBinding binding;

   @Override
   public void cancel() {
      presenter.onBack();
   }

   @Override
   protected int getContentLayoutId() {
      return LayoutIds.fragment_credit_details;
   }

   @Override
   protected int getTitleRes() {
      return ResourceIds.credit_details;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The binding wraps the content view from getContent rather than the view passed in, and
      // must exist before the view model is set on it.
      binding = DataBindingUtil.bind(getContent());
      binding.setVariable(BindingIds.viewModelId, presenter);

      analytics.logEvent(ResourceIds.Credit_CreditDetails_ScreenOpened);

      // Validity changes are delivered on the main thread because Android view state may only be
      // changed there.
      registerDisposable(LiveDataRx.fromObservableBoolean(presenter.getPaymentValid())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(this::setSaveEnabled));
   }

   @Override
   public void save() {
      presenter.acceptDetails();
   }
}
