/*
 * Shows the user's phone, real-person and real-name verification rows, and opens the matching
 * verification screen when one is tapped. getPresenter creates the presenter lazily. The user is
 * loaded after creation, on resume and on a new intent, and the three status setters paint each
 * row from a status value. A single click listener, bound to the six label and icon views in
 * addViewAction, reads the presenter's user and picks an action by view id and status.
 */
package k.i.w.i.myauth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import authpresenter.MyAuthPresenter;
import authpresenter.MyAuthView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;

import listener.ClickListener;

/**
 * 我的认证
 */
public class MyAuthWidget extends BaseWidget implements MyAuthView {

    /**
     * Used unchecked by onAfterCreate, onResume and onNewIntent, so getPresenter must have run
     * before them.
     */
    public MyAuthPresenter presenter;

    public MyAuthWidget(Context context) {
        super(context);
    }

    public MyAuthWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAuthWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_my_auth);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        presenter.loadUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUser();
    }

    @Override
    public MyAuthPresenter getPresenter() {
        if (presenter == null) {
            presenter = new MyAuthPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.loadUser();
    }

    @Override
    public void setPhoneAuthStatus(boolean isAuth) {//手机号认证
        // Both states show the row; only the verified state sets the green label color and the
        // done icon.
        if (isAuth) {
            setVisibility(R.id.rl_phone_auth, VISIBLE);
            setText(R.id.tv_goto_phone_auth, "已认证");
            setTextColor(R.id.tv_goto_phone_auth, Color.parseColor("#22AC38"));
            setImageResource(R.id.iv_goto_phone_auth, R.mipmap.icon_has_authroed);
        } else {
            setVisibility(R.id.rl_phone_auth, VISIBLE);
            setText(R.id.tv_goto_phone_auth, "未认证");
            setImageResource(R.id.iv_goto_phone_auth, R.mipmap.icon_goto_auth);
        }
    }


    @Override
    public void setRealPersonAuthStatus(int status) {//真人照片认证
        String label = "未认证";
        String textColor = "#333333";
        // -1 keeps the grey 未认证 label; 0 hides the arrow and shows a yellow 审核中; 1 sets the done
        // icon and a green 已认证; any other value, e.g. 2, shows the arrow with the grey 未认证. Label
        // and color are written after the switch, so every status sets both.
        switch (status) {
            case -1:
                break;
            case 0:
                setVisibility(R.id.iv_goto_real_person_auth , GONE);
                label = "审核中";
                textColor = "#FFDA66";
                break;
            case 1:
                setImageResource(R.id.iv_goto_real_person_auth,R.mipmap.icon_has_authroed);
                label = "已认证";
                textColor = "#22AC38";
                break;
            default:
                setVisibility(R.id.iv_goto_real_person_auth , VISIBLE);
                break;
        }
        setText(R.id.tv_goto_real_person_auth, label);
        setTextColor(R.id.tv_goto_real_person_auth, Color.parseColor(textColor));
    }

    @Override
    public void setRealNameAuthStatus(int status) {//实名认证
        String label = "未认证";
        String textColor = "#333333";
        // Same mapping as the real-person row, applied to the real-name views.
        switch (status) {
            case -1:
                break;
            case 0:
                setVisibility(R.id.iv_goto_real_name_auth , GONE);
                label = "审核中";
                textColor = "#FFDA66";
                break;
            case 1:
                setImageResource(R.id.iv_goto_real_name_auth,R.mipmap.icon_has_authroed);
                label = "已认证";
                textColor = "#22AC38";
                break;
            default:
                setVisibility(R.id.iv_goto_real_name_auth , VISIBLE);
                break;
        }
        setText(R.id.tv_goto_real_name_auth, label);
        setTextColor(R.id.tv_goto_real_name_auth, Color.parseColor(textColor));
    }


    /**
     * Whichever row is tapped, a null user from the presenter makes the tap do nothing.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_goto_real_person_auth || id == R.id.iv_goto_real_person_auth) {
                User user = presenter.getUser();
                if (user == null) {
                    return;
                }
                // Status -1 or 2 opens real-person verification and 0 shows a review toast; status
                // 1 does nothing.
                if (user.getReal_person_status() == -1 || user.getReal_person_status() == 2) {
                    presenter.getRouter().openRealPersonAuth();
                } else if (user.getReal_person_status() == 0) {
                    showToast("正在审核中");
                }
            } else if (id == R.id.tv_goto_real_name_auth || id == R.id.iv_goto_real_name_auth) {  //实名认证
                User user = presenter.getUser();
                if (user == null) {
                    return;
                }
                // The checks run in order: a pending real-name review is reported first, then
                // real-person status 1 is required. For example, id card -1 with real person 0
                // shows 请先完成真人认证 and opens nothing; id card 1 does nothing.
                if (user.getId_card_status() == 0) {
                    showToast("正在审核中");
                    return;
                }
                if (user.getReal_person_status() != 1) {
                    showToast("请先完成真人认证");
                    return;
                }
                if (user.getId_card_status() == -1 || user.getId_card_status() == 2) {
                    presenter.getRouter().openRealNameAuth("normal_verify");
                }
            } else {
                // Reached by the phone label and icon; an already bound number makes the tap do
                // nothing.
                User user = presenter.getUser();
                if (user == null) {
                    return;
                }
                if (!user.isIs_bind_mobile()) {
                    presenter.getRouter().openBindMobile();
                }
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Each row's label and icon share this listener, which tells them apart by view id.
        setViewOnClick(R.id.tv_goto_real_person_auth, clickListener);
        setViewOnClick(R.id.iv_goto_real_person_auth, clickListener);
        setViewOnClick(R.id.tv_goto_real_name_auth, clickListener);
        setViewOnClick(R.id.iv_goto_real_name_auth, clickListener);
        setViewOnClick(R.id.tv_goto_phone_auth, clickListener);
        setViewOnClick(R.id.iv_goto_phone_auth, clickListener);
    }
}
