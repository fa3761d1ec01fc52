/*
 * Runs the same publish-post flow with the auth variant of the widget and layout. One listener
 * dispatches by view id: the left title-bar arrow closes the screen, and the right text calls
 * sendDynamic on the widget found at R.id.create_widget.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.createdynamicauth.CreateDynamicWidgetRabbitAuth;

import listener.ClickListener;

public class CreateDynamicActivityRabbitAuth extends BaseActivity {

    public CreateDynamicWidgetRabbitAuth contentWidget;

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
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
        // className is assigned before setContentView and the superclass step, so it already holds
        // this name while they run.
        className = "CreateDynamicActivityRabbitAuth";
        setContentView(R.layout.activity_kiwi_create_dynamic_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The widget is stored in the field so the shared click listener can reach it when the
        // right text is tapped.
        contentWidget = (CreateDynamicWidgetRabbitAuth) findViewById(R.id.create_widget);
        contentWidget.start(this);
        return contentWidget;
    }
}
