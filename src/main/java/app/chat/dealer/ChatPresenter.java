/*
 * Drives a dealer chat screen. init reads the dealer from the arguments and builds the repository,
 * onStart loads messages, and sendMessage posts the trimmed input and reloads on success. Loaded
 * messages go into a private adapter whose rows bind a ChatMessageViewModel. Loading, empty,
 * content and error states are pushed into the inherited dataState. init must run before onStart
 * or sendMessage, since chatRepository stays null until then.
 */
package app.chat.dealer;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.R;
import app.chat.data.ChatRepository;
import app.chat.data.ChatRepositoryImpl;
import app.core2.RecyclerConfig;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.api.ChatApi;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.chat.models.ChatMessage;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter extends BaseViewModel implements
        TextView.OnEditorActionListener {
    private final ScreenPresenter chatRouter;
    private final ChatApi api;
    private final MessageRepository notificationRepository;
    /**
     * Created in init, not the constructor, because it needs the dealer id from the screen
     * arguments.
     */
    private ChatRepository chatRepository;
    private RecyclerConfig listConfig;
    private final MessagesAdapter adapter = new MessagesAdapter();
    /**
     * Bound to the input field; sendMessage clears it and puts the text back if sending fails.
     */
    public ObservableField<String> messageText = new ObservableField<>();
    public DealerShort dealer;
    /**
     * Receives a bare marker object after each non-empty load, not the list itself.
     */
    private BehaviorSubject<Object> messagesSubject = BehaviorSubject.create();

    public ChatPresenter(BaseActivity baseActivity, ScreenPresenter screenPresenter, ChatApi api,
                         MessageRepository notificationRepository) {
        super(baseActivity);
        chatRouter = screenPresenter;
        this.api = api;
        this.notificationRepository = notificationRepository;

        RecyclerConfig.RecyclerConfigBuilder recyclerConfigBuilder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        recyclerConfigBuilder.setLayoutManagerFactory(context -> {
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(RecyclerView.VERTICAL);
            // Stacking from the end makes the list fill from the bottom, so the last item sits at
            // the lower edge even when the chat is short.
            llm.setStackFromEnd(true);
            return llm;
        });
        listConfig = recyclerConfigBuilder.build(getContext());
    }

    private void subscribeToMessages() {
        // LOADING is set first and later replaced by showMessages or showError; every reload,
        // including the one after a send, passes through LOADING again.
        dataState.setState(DataState.LOADING);
        // Results come back on io.reactivex.android.schedulers.AndroidSchedulers.a() before touching the adapter and data state.
        registerDisposable(
                chatRepository.loadMessages()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showMessages, this::showError)
        );
    }

    /**
     * Markers arrive on the main thread, and because the subject is a BehaviorSubject a subscriber
     * attaching after a load still gets the latest one.
     */
    public Observable<Object> observeMessagesUpdates() {
        return messagesSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public RecyclerConfig getListConfig() {
        return listConfig;
    }

    /**
     * Null input and input that is blank after trimming are ignored without any request.
     */
    public void sendMessage() {
        String text = messageText.get();
        if (text == null) return;

        String message = text.trim();
        if (message.length() == 0) return;


        if (message.length() == 0) return;

        // The field is cleared before the request so the input empties at once; on failure the
        // trimmed text is restored, so "  hi " comes back as "hi".
        messageText.set(null);
        // On success the whole list is fetched again rather than appended locally, so the new
        // message shows as the server returns it.
        registerDisposable(
                chatRepository.sendMessage(message)
                        .subscribe(this::subscribeToMessages, throwable -> messageText.set(message))
        );
    }

    public void openDealerDetails() {
        chatRouter.navigateToScreen(ServiceLocator.dealersFeature.infoScreen(dealer));
    }

    /**
     * Expects a DealerShort under "DEALER", the key DealerSearchChatPresenter.onDealerSelected
     * uses; without it dealer is null and dealer.getId() throws.
     */
    public void init(Bundle arguments) {
        dealer = (DealerShort) arguments.getSerializable("DEALER");
        chatRepository = new ChatRepositoryImpl(getBaseActivity(), api, dealer.getId());

        // NOTIFICATION_ID is optional; when present the notification is marked read, and a failure
        // is only logged at debug level.
        String notificationId = arguments.getString("NOTIFICATION_ID");
        if (notificationId != null) {
            registerDisposable(
                    notificationRepository.markAsRead(notificationId)
                            .subscribe(() -> {
                            }, timber.log.Timber::d)
            );
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the send IME action is consumed by returning true; other actions return false and
        // keep their default handling.
        if (i == EditorInfo.IME_ACTION_SEND) {
            sendMessage();
            return true;
        }
        return false;
    }

    /**
     * Reloads on every start, so coming back to the screen refreshes the conversation.
     */
    public void onStart() {
        subscribeToMessages();
    }

    /**
     * Zero messages give EMPTY and emit no marker; any other count gives CONTENT after the marker
     * is emitted.
     */
    private void showMessages(List<ChatMessage> messages) {
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            messagesSubject.onNext(new Object());
        }
        dataState.setState(messages.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
    }

    /**
     * The error is logged and put into the data state so the view can show it.
     */
    private void showError(Throwable e) {
        timber.log.Timber.e(e, "Can't load chat messages");
        dataState.setState(DataState.error(e));
    }

    /**
     * Adapter over its own list; each bind pairs a message with its predecessor so
     * ChatMessageViewModel can decide whether to show a header.
     */
    private static class MessagesAdapter extends RecyclerView.Adapter<MessageViewHolder> {
        private final List<ChatMessage> messages = new ArrayList<>();

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            ViewDataBinding binding = holder.getBinding();
            // The first row gets null as its previous message, so its header always shows; a fresh
            // view model is built on every bind.
            binding.setVariable(BR.viewModelId, new ChatMessageViewModel(
                    messages.get(position),
                    position > 0 ? messages.get(position - 1) : null));
            binding.executePendingBindings();
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding;
            // View type 1 is incoming, 2 is outgoing, matching getItemViewType(int); other values throw.
            switch (viewType) {
                case 1:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_chat_message_incoming, parent, false);
                    break;
                case 2:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_chat_message_outgoing, parent, false);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown viewType: " + viewType);
            }
            return new MessageViewHolder(binding);
        }

        @Override
        public int getItemViewType(int position) {
            // Messages from the user get type 2 and all others 1; onCreateViewHolder has to keep
            // the same numbers.
            return messages.get(position).isFromUser() ? 2 : 1;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not show until the next call.
         */
        public void setMessages(List<ChatMessage> messages) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the binding inflated in onCreateViewHolder so onBindViewHolder can set the view model
     * without finding views.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public MessageViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
