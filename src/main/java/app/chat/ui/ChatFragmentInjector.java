/*
 * Fills a ChatFragment's fields in order: the base fragment injector runs first, then viewModel is
 * set to the scope's ChatPresenter.
 */
package app.chat.ui;

import app.ui.base.FragmentInjector;
import app.chat.dealer.ChatPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChatFragmentInjector implements MemberInjector<ChatFragment> {
   private MemberInjector baseInjector = new FragmentInjector();

   @Override
   public void inject(ChatFragment instance, Scope scope) {
     baseInjector.inject(instance, scope);
     instance.viewModel = scope.getInstance(ChatPresenter.class);
   }
 }
