/*
 * Profile-edit screen for the auth variant of the widget and layout. If the widget has no other
 * user, the title bar shows the edit title and a purple save text at size 14. If it does, the
 * title becomes that user's nickname with no save. The back arrow and key-down both call the
 * widget's goBack, and onBackPressed saves before closing.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.User;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.editinfo_auth.EditInfoWidgetRabbitAuth;

import listener.ClickListener;

public class EditInfoActivityRabbitAuth extends BaseActivity {
    public EditInfoWidgetRabbitAuth contentWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (contentWidget != null) {
                    contentWidget.goBack();
                }
            }
        });

        // This branch runs only when contentWidget was assigned before this point. With a null
        // widget, neither the title nor the save text is set.
        if (contentWidget != null) {
            User u = contentWidget.getOtherUser();
            if (u == null) {
                setTitle(R.string.title_edit_info);
                setRightText(R.string.title_edit_save, new ClickListener() {
                    @Override
                    public void onNormalClick(View v) {
                        if (contentWidget != null) {
                            contentWidget.save();
                        }
                    }
                });
                setRightTextColor(Color.parseColor("#5F55FF"), 14.0F);
            } else {
                setTitle(u.getNickname());
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The widget saves first, and then the superclass performs the normal back handling.
        if (contentWidget != null) {
            contentWidget.save();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_editinfo);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        contentWidget = (EditInfoWidgetRabbitAuth) findViewById(R.id.widget);
        contentWidget.start(this);
        return contentWidget;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down reaches goBack. Every key returns false, and the superclass
        // onKeyDown is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (contentWidget != null) {
                contentWidget.goBack();
            }
        }
        return false;
    }
}
