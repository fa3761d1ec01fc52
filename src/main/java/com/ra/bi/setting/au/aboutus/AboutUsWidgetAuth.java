/*
 * Builds the about-us screen: it loads its layout, shows the app version with a "V" prefix, and
 * routes taps on the user agreement and privacy policy entries to fixed router URLs. The presenter
 * is created lazily by getPresenter, and the click handler reaches the router through that
 * presenter.
 */
package com.ra.bi.setting.au.aboutus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.util.Util;
import com.ra.bi.setting.au.R;

import listener.ClickListener;

import base.BasePresenter2;

import aboutus.AboutUsPresenter;
import aboutus.AboutUsView;

public class AboutUsWidgetAuth extends BaseWidget implements AboutUsView {

    public AboutUsPresenter presenter;

    public AboutUsWidgetAuth(Context context) {
        super(context);
    }

    public AboutUsWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutUsWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Both entries share one listener, which tells them apart by view id.
        setViewOnClick(R.id.about_us_user_agreement, clickListener);
        setViewOnClick(R.id.about_us_privacy_policy, clickListener);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A version name of "2.3.1" is shown as "V2.3.1".
        setText(R.id.about_us_version, "V" + Util.getVersionName(getContext()));
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_about_us_auth);
        TextView tvAgreement = findViewById(R.id.about_us_user_agreement);
        TextView tvPrivacy = findViewById(R.id.about_us_privacy_policy);
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Created on first request and reused afterwards, so every caller sees the same presenter.
        if (presenter == null) {
            presenter = new AboutUsPresenter(this);
        }
        return presenter;
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Clicks on any other view id fall through and do nothing.
            if (v.getId() == R.id.about_us_user_agreement) {
                presenter.getAppController().getRouter().openUrl("url://m/product_channels/agree");
            } else if (v.getId() == R.id.about_us_privacy_policy) {
                presenter.getAppController().getRouter().openUrl("url://m/product_channels/privacy");
            }
        }
    };
}
