/*
 * Hosts the video goddess screen. After the base onAfterCreate it sets a string-resource title and
 * a back icon that closes the activity. The layout's VideoGoddessWidgetRabbit is started and
 * returned as the screen's widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.videogoddess.VideoGoddessWidgetRabbit;

import listener.ClickListener;

public class VideoGoddessActivityRabbit extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The title and the left icon are set after the base call, so they override anything the
        // base step put in the title bar.
        setTitle(R.string.video_goddess);
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                // The outer instance is named explicitly because a bare finish() here would
                // resolve inside the anonymous ClickListener.
                VideoGoddessActivityRabbit.this.finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_video_goddess);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast requires the view with this id in the layout to be a VideoGoddessWidgetRabbit.
        VideoGoddessWidgetRabbit widget = (VideoGoddessWidgetRabbit) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
