/*
 * Settings screen with two rows, each opening another screen through the router of a
 * SettingPresenter. Both rows share one click listener, which picks the destination by the clicked
 * view's id. getPresenter creates the presenter lazily, and the listener reads it through the
 * field.
 */
package k.i.w.i.m.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.activity.BaseWidget;

import k.i.w.i.R;

import listener.ClickListener;

import base.BasePresenter2;

import setting.SettingPresenter;
import setting.SettingView;

/** General settings: permission manager and about us. */
public class GeneralSettingWidget extends BaseWidget implements SettingView {

    private SettingPresenter presenter;

    public GeneralSettingWidget(Context context) {
        super(context);
    }

    public GeneralSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralSettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_general_setting);
    }

    @Override
    public void addViewAction() {
        // Both rows are bound to the same listener. Its id checks decide which screen opens, and a
        // click from any other view does nothing.
        setViewOnClick(R.id.rl_permission_manager, clickListener);
        setViewOnClick(R.id.rl_setting_about_us, clickListener);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new SettingPresenter(this);
        }
        return presenter;
    }

    private final ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.rl_permission_manager) {
                presenter.getRouter().openPermissionManager();
            } else if (v.getId() == R.id.rl_setting_about_us) {
                presenter.getRouter().openAboutUs();
            }
        }
    };
}
