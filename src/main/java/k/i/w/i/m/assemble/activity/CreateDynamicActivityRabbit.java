/*
 * Screen for publishing a post. One listener handles both title-bar items by view id: the left
 * arrow closes the screen, and the right text tells the content widget to send the post. That
 * widget comes from R.id.create_widget in the layout.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.createdynamic.CreateDynamicWidgetRabbit;

import listener.ClickListener;

public class CreateDynamicActivityRabbit extends BaseActivity {

    public CreateDynamicWidgetRabbit contentWidget;

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // The left id closes and the right id sends, while any other id does nothing.
            // contentWidget is set only by onCreateWidget, so a right click expects that step to
            // have already run.
            int id = v.getId();
            if (id == R.id.view_top_left) {
                finish();
            } else if (id == R.id.view_top_right) {
                contentWidget.sendDynamic();
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle("发布动态");
        setRightText("发布", clickListener);
        setLeftPic(R.mipmap.icon_back_black, clickListener);
        setRightTextColor(Color.parseColor("#5F55FF"),14.0F);

    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // className is assigned before the layout and the superclass step run, so it already holds
        // this name during them.
        className = "CreateDynamicActivity";
        setContentView(R.layout.activity_rabbit_create_dynamic);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        contentWidget = (CreateDynamicWidgetRabbit) findViewById(R.id.create_widget);
        contentWidget.start(this);
        return contentWidget;
    }
}
