package app.chat.ui;

import app.ui.base.FragmentInjector;
import app.chat.dealer.ChatPresenter;

import m.e_2;
import m.f_2;

/**
 * Runs the base fragment injection first, then sets the presenter, which onCreate needs before it
 * runs.
 */
public final class ChatFragmentInjector implements e_2<ChatFragment> {
   private e_2 baseInjector = new FragmentInjector();

   @Override
   public void inject(ChatFragment instance, f_2 scope) {
     baseInjector.inject(instance, scope);
     instance.viewModel = scope.a(ChatPresenter.class);
   }
 }
