/*
 * Chat screen with a dealer. The injected ChatPresenter is initialised from the fragment arguments
 * in onCreate, then bound to the layout and installed as the message input's editor action
 * listener. Each message update scrolls the list to its last item. The toolbar shows the dealer's
 * name, read in onViewCreated after init has run.
 */
package app.chat.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.binding.ChatFragmentBinding;
import app.chat.dealer.ChatPresenter;

public class ChatFragment extends BaseFragment {

    ChatPresenter viewModel;
    private ChatFragmentBinding binding;

    private void scrollToBottom() {
        // Posting defers the scroll until the list has handled pending updates, so the item count
        // includes new messages; the last index is the count minus one.
        binding.messageList.post(() -> binding.messageList.scrollToPosition(binding.messageList.getAdapter().getItemCount() - 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            viewModel.init(getArguments());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.fragment_dealer_chat, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_chat, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the info action; other items go to the default handling.
        if (item.getItemId() == ViewIds.action_info) {
            viewModel.openDealerDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        binding = ChatFragmentBinding.bind(v);
        binding.setChatViewModel(viewModel);

        registerDisposable(viewModel.observeMessagesUpdates().subscribe(result -> scrollToBottom()));

        // With the send action set, the presenter, as editor action listener, receives the
        // keyboard's send key.
        binding.messageInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.messageInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.messageInput.setOnEditorActionListener(viewModel);

        getBaseActivity().registerViewModel(viewModel);

        Toolbar toolbar = v.findViewById(ViewIds.toolbar);
        toolbar.setTitle(viewModel.dealer.getName());
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }
}
