/*
 * Shows the verification screen. onCreateContent inflates the layout, and onCreateWidget starts
 * the MyAuthWidget found under R.id.widget and returns it. onAfterCreate sets the title and a back
 * arrow that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.myauth.MyAuthWidget;

import listener.ClickListener;

/** My verification in the normal flavour (me tab menu, url://m/users/auth). */
public class MyAuthActivityRabbit extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("我的认证");
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_auth_rabbit);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // This cast fails at runtime if the layout puts a different view type under R.id.widget.
        MyAuthWidget widget = (MyAuthWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
