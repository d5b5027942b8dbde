/*
 * Shows a credit request's result screen on top of RequestFragmentBase, data-bound to a
 * CreditDetailsViewModel. Navigating up logs an analytics event and calls onBack, delete requests
 * go to the view model, and share requests do nothing.
 */
package credit.details;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.credit.dealerselect.CreditDetailsViewModel;
import app.services.ui.RequestFragmentBase;

public class CreditResultFragment extends RequestFragmentBase {

   CreditDetailsViewModel presenter;

   @Override
   protected int getContentLayoutRes() {
      return LayoutIds.fragment_credit_result;
   }

   @Override
   protected void onNavigateUp() {
      analytics.logEvent(ResourceIds.Credit_CheckDetails_BackButtonPushed);
      presenter.onBack();
   }

   @Override
   protected void onDeleteRequested() {
      presenter.delete();
   }

   @Override
   protected void onShareRequested() {

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ViewDataBinding binding = DataBindingUtil.bind(getContent());
      binding.setVariable(BindingIds.viewModelId, presenter);
      // The menu is rebuilt on each completion-state emission, combining the emitted value with
      // the view-only flag read at that moment.
      registerDisposable(presenter.isCompletedObservable().subscribe(show -> setupMenu(presenter.isViewOnly(), show)));
      analytics.logEvent(ResourceIds.Credit_CheckDetails_ScreenOpened);
   }

}
