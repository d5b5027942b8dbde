/*
 * Sets the provider's only field to the scope's ModificationsViewModel, which DealerModule binds
 * as a singleton for non-new stock.
 */
package app.shop.di;

import app.shop.catalog.ModificationsViewModel;
import app.shop.di.DealerModule.SearchStateProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchStateInjector
    implements  MemberInjector<SearchStateProvider> {
  @Override
   public  void 
    inject(SearchStateProvider instance, Scope scope) {
    instance.searchState =  scope.getInstance(ModificationsViewModel.class);
  }
}
