/*
 * Shows a phone number field, and on next checks the trimmed number, stores it in the intent as
 * the parameter, hides the phone block and starts the SMS code widget in its place.
 */
package com.module.phonelogin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.activity.BaseActivity;
import com.app.router.AppRouter;
import com.app.widget.CoreWidget;
import com.module.login.R;

/** Login screen: the phone number first, then the SMS code step (PhoneLoginWidget, param: the phone). */
public class PhoneLoginActivity extends BaseActivity {
    private PhoneLoginWidget widget;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The layout is set before the base call, so views from it can be found from then on,
        // including the widget in onCreateWidget.
        setContentView(R.layout.activity_phone_login);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    protected CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        return widget;
    }

    @Override
    protected void addViewAction() {
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
            // An invalid number only shows a toast and the phone step stays on screen.
            if (!AppRouter.getInstance().getAppService().isValidPhone(phone)) {
                showToast(R.string.login_phone_invalid);
                return;
            }
            // The phone is put in the intent under the router's parameter key before the widget
            // starts, so the widget can read it as its parameter.
            getIntent().putExtra(AppRouter.EXTRA_PARAM, phone);
            findViewById(R.id.ll_phone).setVisibility(View.GONE);
            widget.setVisibility(View.VISIBLE);
            widget.start(this);
        });
    }
}
