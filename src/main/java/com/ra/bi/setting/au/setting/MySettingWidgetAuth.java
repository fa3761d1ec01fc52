/*
 * Builds the account settings screen: entries for about-us, account cancellation, permission
 * management and sign-out, a cache clear with its size display, and a per-user switch for
 * recommendations. The switch field is assigned in onCreateContent and must be set before
 * addViewAction and onAfterCreate use it. Cache clearing runs on the IO executor and posts its UI
 * updates to the main executor. The presenter is created lazily and used by the click handlers for
 * routing and sign-out.
 */
package com.ra.bi.setting.au.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.app.activity.BaseWidget;
import com.app.dialog.ChatOptionsDialog;
import com.app.util.BaseUtil;
import com.app.util.FileUtil;
import com.app.util.SPManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.ra.bi.setting.au.R;

import listener.ClickListener;

import base.BasePresenter2;

import setting.SettingView;

import setting.SettingPresenter;

import threading.ThreadManager;

public class MySettingWidgetAuth extends BaseWidget implements SettingView {

    public SettingPresenter presenter;

    public MySettingWidgetAuth(Context context) {
        super(context);
    }

    public MySettingWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySettingWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwitchButton closeRecommendSwitch;

    @Override
    public void addViewAction() {
        // All five entries share clickListener, which dispatches on the clicked view id.
        setViewOnClick(R.id.rl_setting_logout, clickListener);
        setViewOnClick(R.id.rl_setting_clear_cache, clickListener);
        setViewOnClick(R.id.rl_setting_about_us, clickListener);
        setViewOnClick(R.id.tv_setting_exit, clickListener);
        setViewOnClick(R.id.rl_permission_manager, clickListener);
        // The listener is attached here, while onAfterCreate sets the initial state without firing
        // it.
        closeRecommendSwitch.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The label shows the current size of the image cache directory as FileUtil formats it.
        setText(R.id.tv_setting_clear_size, FileUtil.getCurrentAppCacheSize(FileUtil.getImageCachePath()));
        // The switch shows the inverse of the stored flag; with no stored value the flag is false,
        // so the switch starts checked. Setting it without an event keeps this sync from writing
        // back through checkedListener.
        closeRecommendSwitch.setCheckedImmediatelyNoEvent(!SPManager.getInstance().getUserIdBoolean("IS_CLOSE_RECOMMEND", false));
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_account_setting_widget_auth);
        closeRecommendSwitch = findViewById(R.id.sb_close_recommend);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new SettingPresenter(this);
        }
        return presenter;
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.rl_setting_about_us) {
                presenter.getRouter().openAboutUs();
            } else if (v.getId() == R.id.rl_setting_clear_cache) {
                showClearCacheConfirm();
            } else if (v.getId() == R.id.rl_setting_logout) {
                // This entry opens the account cancellation page; signing out goes through
                // tv_setting_exit instead.
                presenter.getAppController().getRouter().openUrl("url://m/users/cancel");
            } else if (v.getId() == R.id.tv_setting_exit) {
                // Confirming signs out through the presenter; a selection forwards its index to
                // the router to handle.
                new com.app.dialog.ConfirmDialog(getContext(), new com.app.dialog.ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.logout();
                    }

                    @Override
                    public void onSelected(int index) {
                        presenter.getRouter().handleExitSelection(index);
                    }
                }).show();
            } else if (v.getId() == R.id.rl_permission_manager) {
                presenter.getRouter().openPermissionManager();
            }
        }
    };

    public final void showClearCacheConfirm() {
        // The "clear_cache" type is passed to the dialog, and clearCacheListener does the work
        // once the user confirms.
        ChatOptionsDialog clearCacheDialog = new ChatOptionsDialog(
                getContext(),
                getString(R.string.confirm_clear_cache),
                "clear_cache",
                clearCacheListener);
        clearCacheDialog.show();
    }

    public ChatOptionsDialog.ChatOptionsListener clearCacheListener
            = new ChatOptionsDialog.ChatOptionsListener() {
        @Override
        public void onConfirm(String type, String value) {
            // The progress indicator is shown before the background work starts and hidden only
            // after the main-thread update.
            showProgress(R.string.clear_cache, false);
            // Cache deletion runs on the IO executor so file work stays off the main thread; view
            // updates are posted back to the main executor because views must be changed there.
            ThreadManager.getInstance().io().execute(new Runnable() {
                @Override
                public void run() {
                    BaseUtil.clearCache();
                    ThreadManager.getInstance().main().execute(new Runnable() {
                        @Override
                        public void run() {
                            // The size label is set to "0" directly rather than measured again.
                            setText(R.id.tv_setting_clear_size, "0");
                            hideProgress();
                            showToast(R.string.clear_cache_success);
                        }
                    });
                }
            });

        }

        @Override
        public void onCancel(String value) {
        }
    };

    public CompoundButton.OnCheckedChangeListener checkedListener
            = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.sb_close_recommend) {
                // The switch shows recommendations as enabled; the stored flag is the inverse
                SPManager.getInstance().putUserIdBoolean("IS_CLOSE_RECOMMEND", !isChecked);
            }
        }
    };

}
