/*
 * Hosts the topic square list. Ads are switched off, and the TopicSquareListWidget from the layout
 * is started and returned as this screen's widget.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.topicSquare.TopicSquareListWidget;

public class TopicSquareListActivityRabbit extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Set after the base onBeforeCreate call, so this screen's no-ad choice is applied on top
        // of the base setup in this hook.
        setShowAd(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_topsic_square_list);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Relies on the layout inflated in onCreateContent; the cast fails if the view with this
        // id is another widget type.
        TopicSquareListWidget widget = (TopicSquareListWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
