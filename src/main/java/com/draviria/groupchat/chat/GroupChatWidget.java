/*
 * Hosts one group's conversation: the presenter's message list in a RecyclerView, a send button
 * for the trimmed input, and a link to the group's members. Messages are fetched once when the
 * widget is created and then polled only while it is resumed. Each time the presenter appends
 * messages, the list is redrawn and scrolled to the newest.
 */
package com.draviria.groupchat.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.GroupChat;
import com.draviria.groupchat.R;

import base.BasePresenter2;

/** A group's conversation (param GroupChat): its messages, the text input, and its members. */
public class GroupChatWidget extends BaseWidget implements GroupChatView {
    private GroupChatPresenter presenter;
    private GroupRecyclerView recyclerView;
    private GroupMessageAdapter adapter;

    public GroupChatWidget(Context context) {
        super(context);
    }

    public GroupChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new GroupChatPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_group_chat);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new GroupMessageAdapter(presenter));
    }

    @Override
    protected void onAfterCreate() {
        // The group has to be set before loadMessages, which reads its id.
        presenter.setGroup((GroupChat) getParam());
        setText(R.id.tv_title, presenter.getGroup().getName());
        presenter.loadMessages();
    }

    @Override
    protected void addViewAction() {
        setViewOnClick(R.id.tv_send, v -> {
            String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
            // Blank or whitespace-only input is not sent.
            if (!TextUtils.isEmpty(content)) {
                presenter.sendText(content);
            }
        });
        setViewOnClick(R.id.tv_members, v -> presenter.getRouter().openGroupMembers(presenter.getGroup()));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startPolling();
    }

    @Override
    public void onPause() {
        // Stopping the poll on pause keeps the handler from fetching for a screen that is not
        // shown.
        presenter.stopPolling();
        super.onPause();
    }

    @Override
    public void onMessagesChanged() {
        adapter.notifyDataSetChanged();
        // The count is at least one here, since the presenter calls this only after appending a
        // non-empty batch.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onSendSuccess() {
        setText(R.id.et_content, "");
    }
}
