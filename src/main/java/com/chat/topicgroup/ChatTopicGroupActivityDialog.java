package com.chat.topicgroup;

import com.app.activity.BaseActivity;

/** The topic groups of a chat (opened with the other user; the input shows no entry to it in this build). */
public class ChatTopicGroupActivityDialog extends BaseActivity {
}
