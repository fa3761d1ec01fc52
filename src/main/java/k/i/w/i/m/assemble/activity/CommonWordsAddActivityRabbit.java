/*
 * Screen for adding a common phrase. The title bar's back arrow and save text both forward to the
 * content widget, which does the actual going back and saving; onCreateWidget finds that widget in
 * the layout and starts it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.addcommonwords.KiwiAddCommonWordsWidget;
import k.i.w.i.m.assemble.R;

import listener.ClickListener;

public class CommonWordsAddActivityRabbit extends BaseActivity {
    /**
     * Null until onCreateWidget assigns it, which is why both title-bar handlers check it first.
     */
    public KiwiAddCommonWordsWidget contentWidget;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (contentWidget != null) {
                contentWidget.goBack();
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setLeftPic(R.mipmap.icon_back_black, clickListener);
        setRightText(R.string.save, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (contentWidget != null) {
                    contentWidget.save();
                }
            }
        });
        setTitle(R.string.title_commonwords_add);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be in place before onCreateWidget looks up R.id.widget.
        setContentView(R.layout.activity_kiwi_commonword_add);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        contentWidget = (KiwiAddCommonWordsWidget) findViewById(R.id.widget);
        contentWidget.start(this);
        return contentWidget;
    }
}
