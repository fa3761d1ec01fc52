/*
 * Profile-edit screen whose title bar depends on the content widget. When the widget reports no
 * other user, the screen shows the edit title and a save text. Otherwise it shows that user's
 * nickname and has no save action. The back arrow and the back key both route to the widget's
 * goBack, and a back press saves before the activity closes.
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
import k.i.w.i.m.editinfo.EditInfoWidgetRabbit;

import listener.ClickListener;

public class EditInfoActivityRabbit extends BaseActivity {
    public EditInfoWidgetRabbit contentWidget;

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

        // The title and right text are set only if onCreateWidget has already assigned
        // contentWidget. If it is still null, the title bar keeps just the back arrow.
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
        // Saves through the widget, then lets the superclass handle the press as usual.
        if (contentWidget != null) {
            contentWidget.save();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_editinfo);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        contentWidget = (EditInfoWidgetRabbit) findViewById(R.id.widget);
        contentWidget.start(this);
        return contentWidget;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down asks the widget to go back. The method returns false for every key and
        // never calls the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (contentWidget != null) {
                contentWidget.goBack();
            }
        }
        return false;
    }
}
