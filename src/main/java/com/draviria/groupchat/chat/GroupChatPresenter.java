/*
 * Keeps a group's messages in order and grows them by asking the server only for those after the
 * last held message id, starting from an empty cursor. A main-thread handler re-runs that fetch
 * every three seconds between startPolling and stopPolling, and a successful send triggers one
 * more fetch. The group must be set before any fetch or send, since both read its id. The view and
 * the adapter read the list through getCount and getChat.
 */
package com.draviria.groupchat.chat;

import android.os.Handler;
import android.os.Looper;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.GroupChat;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import app.net.api.GroupChatApi;
import base.BasePresenter;
import mvp.BaseView;
import provider.ChatProvider;

/**
 * A group's messages, oldest first: the stored ones, then those after the last one shown, polled while
 * the screen is shown; sending a text.
 */
public class GroupChatPresenter extends BasePresenter implements ChatProvider {
    private static final long POLL_MILLIS = 3000;

    private final GroupChatView view;
    private final GroupChatApi api = ApiProvider.getAppService();
    private final List<Chat> chats = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each fetch, so it repeats until removeCallbacks drops it.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            loadMessages();
            handler.postDelayed(this, POLL_MILLIS);
        }
    };
    private GroupChat group;

    public GroupChatPresenter(GroupChatView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setGroup(GroupChat group) {
        this.group = group;
    }

    public GroupChat getGroup() {
        return group;
    }

    public int getCount() {
        return chats.size();
    }

    @Override
    public Chat getChat(int position) {
        // Out-of-range positions give null instead of throwing.
        return position < chats.size() ? chats.get(position) : null;
    }

    /** The messages after the last one shown (all of them the first time). */
    public void loadMessages() {
        String cursor = chats.isEmpty() ? "" : chats.get(chats.size() - 1).getId();
        api.getMessages(String.valueOf(group.getId()), cursor, new RequestDataCallback<GroupChatMessageListP>(this) {
            @Override
            public void dataCallback(GroupChatMessageListP p) {
                if (!checkCallbackData(p, false) || !p.isSuccess() || p.getChats() == null) {
                    return;
                }
                String last = chats.isEmpty() ? "" : chats.get(chats.size() - 1).getId();
                // Drops a reply if the list changed after the request went out, so overlapping
                // fetches don't append the same messages twice. With cursor m5, a poll and a
                // post-send fetch both get [m6, m7]; the first reply appends them and the last id
                // becomes m7, so the second reply, still carrying m5, is dropped.
                if (p.getChats().isEmpty() || !cursor.equals(last)) {
                    return;
                }
                chats.addAll(p.getChats());
                view.onMessagesChanged();
            }
        });
    }

    public void sendText(String content) {
        Chat chat = new Chat();
        chat.room_id = String.valueOf(group.getId());
        chat.content = content;
        chat.text = true;
        api.sendChat(chat, new RequestDataCallback<Chat>(this) {
            @Override
            public void dataCallback(Chat p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }
                if (p.isSuccess()) {
                    view.onSendSuccess();
                    loadMessages();
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    public void startPolling() {
        // Clearing first keeps repeated resumes from stacking two loops; the first poll runs three
        // seconds later, not at once.
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, POLL_MILLIS);
    }

    public void stopPolling() {
        handler.removeCallbacks(poll);
    }
}
