package com.chat.topicgroup;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.Topic;
import com.app.model.protocol.bean.User;

import org.greenrobot.eventbus.EventBus;

import chatdialog.TopicDialog;

/**
 * The topics of the chat with the user (the param), as a dialog over the chat: the one chosen goes to
 * the chat (CustomBus 2), which sends it as a topic; the screen closes with the dialog.
 */
public class ChatTopicGroupActivityDialog extends BaseActivity {

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        TopicDialog dialog = new TopicDialog(this, String.valueOf(((User) getParam()).getId()));
        dialog.setListener(new TopicDialog.Listener() {
            @Override
            public void onTopicSelected(String content) {
                Topic topic = new Topic();
                topic.content = content;
                CustomBus bus = new CustomBus(2);
                bus.msg = topic;
                EventBus.getDefault().post(bus);
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show();
    }
}
