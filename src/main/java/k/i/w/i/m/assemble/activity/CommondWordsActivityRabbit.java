/*
 * Lists common phrases and lets the user add one. The right title-bar text first asks the server
 * whether adding is allowed, and only a successful reply opens the add screen; otherwise the
 * server's error reason is shown as a toast. The list itself lives in the widget that
 * onCreateWidget starts.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.commonwords.CommonWordsWidgetRabbit;

import app.net.api.ApiProvider;
import listener.ClickListener;

/**
 * 常用语  .
 */
public class CommondWordsActivityRabbit extends BaseActivity {

    public ClickListener backClickListener = new ClickListener(false) {
        @Override
        public void onNormalClick(View v) {
            // Only the left title-bar view closes the screen, and clicks from any other id are
            // ignored.
            if (v.getId() == R.id.view_top_left) {
                finish();
            }
        }
    };

    @Override
    public void addViewAction() {
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
        setRightText(R.string.add_commonwords, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                ApiProvider.getWishApi().checkAddCommonWords(new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol baseProtocol) {
                        // Nothing happens if there is no presenter or if checkCallbackData rejects
                        // the reply. Only a reply that passes this check is then split by
                        // isSuccess into opening the add screen or showing the error reason.
                        if (getPresenter() != null && getPresenter()
                                .checkCallbackData(baseProtocol, true)) {
                            if (baseProtocol.isSuccess()) {
                                goTo(CommonWordsAddActivityRabbit.class);
                            } else {
                                showToast(baseProtocol.getError_reason());
                            }
                        }
                    }
                });
            }
        });
        // The right text takes the title color from resources, at a text size of 14.
        setRightTextColor(getBaseContext().getResources().getColor(R.color.title_color), 14.0F);
        setTitle("常用语");
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rabbit_commonwords);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        CommonWordsWidgetRabbit widget = (CommonWordsWidgetRabbit) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
