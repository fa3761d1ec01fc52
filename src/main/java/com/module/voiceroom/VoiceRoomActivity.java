/*
 * Hosts the voice room widget, starting it as soon as it is found in the layout, and puts a back
 * icon on the left that closes the screen.
 */
package com.module.voiceroom;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.R;
import listener.ClickListener;

/** Host of VoiceRoomWidget, opened with the room id by url://m/voice_room. */
public class VoiceRoomActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The layout is set before the base call so the widget can be found in onCreateWidget.
        setContentView(R.layout.activity_voice_room);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    protected CoreWidget onCreateWidget() {
        VoiceRoomWidget widget = findViewById(R.id.widget);
        // The widget starts here, before it is handed back to the base class.
        widget.start(this);
        return widget;
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }
}
