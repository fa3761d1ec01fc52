package k.i.w.i.m.userdynamic;

import android.content.Context;
import android.util.AttributeSet;

import base.BasePresenter2;

import k.i.w.i.m.minedynamic.MineDynamicWidgetRabbit;

/** The dynamics of the user whose id is the screen's param: the list of my dynamics on that user's posts. */
public class UserDynamicWidget extends MineDynamicWidgetRabbit {

    public UserDynamicWidget(Context context) {
        super(context);
    }

    public UserDynamicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDynamicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            super.getPresenter();
            presenter.setTabUrl("url://m/users/dynamics?user_id=" + getParamStr());
        }
        return presenter;
    }
}
