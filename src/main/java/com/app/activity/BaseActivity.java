package com.app.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.router.AppRouter;
import com.app.widget.CoreWidget;

import base.BasePresenter2;
import k.i.w.i.R;

/**
 * Base of the app's screens. onCreate runs onBeforeCreate, onCreateContent (the screen sets its
 * layout, then the base creates the widget from onCreateWidget), onAfterCreate and addViewAction;
 * the widget then gets the activity's lifecycle, keys and results. The title bar (setTitle,
 * setLeftPic, setRightText, setRightPic) is the one in the layout, or one added on top of it.
 */
public class BaseActivity extends CoreActivity {

    /** Name of the screen for statistics. */
    protected String className;
    private CoreWidget coreWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeCreate(savedInstanceState);
        if (isFinishing()) {
            return;   // the screen handed on in onBeforeCreate (e.g. to the login): nothing more is built
        }
        onCreateContent(savedInstanceState);
        onAfterCreate(savedInstanceState);
        addViewAction();
    }

    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    /** Screens set their layout, then call this, which creates the widget. */
    protected void onCreateContent(Bundle savedInstanceState) {
        coreWidget = onCreateWidget();
    }

    protected void onAfterCreate(Bundle savedInstanceState) {
    }

    protected void addViewAction() {
    }

    /** The screen's widget, started; null when the screen has none. */
    protected CoreWidget onCreateWidget() {
        return null;
    }

    /** The widget's presenter, or null. */
    public BasePresenter2 getPresenter() {
        return coreWidget == null ? null : coreWidget.getPresenter();
    }

    /** No ads or statistics in this build: the flags are accepted and not kept. */
    public void setShowAd(boolean showAd) {
    }

    public void setNeedStatistical(boolean needStatistical) {
    }

    public void goTo(Class<? extends android.app.Activity> cls) {
        AppRouter.getInstance().openActivity(cls, null);
    }

    /** Marks the screen's result as OK without closing it. */
    public void setResultNoFinish() {
        setResult(RESULT_OK, getIntent());
    }

    // ----- title bar

    private View titleBar() {
        View bar = findViewById(R.id.layout_title_bar);
        if (bar == null && findViewById(R.id.view_top_left) != null) {
            return getWindow().getDecorView();
        }
        if (bar == null) {
            ViewGroup content = findViewById(android.R.id.content);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            FrameLayout body = new FrameLayout(this);
            while (content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                content.removeViewAt(0);
                body.addView(child);
            }
            bar = LayoutInflater.from(this).inflate(R.layout.layout_title_bar, column, false);
            column.addView(bar);
            column.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return bar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView view = titleBar().findViewById(R.id.txt_top_center);
        if (view != null) {
            view.setText(title);
        }
    }

    public void setTitleTextColor(int color) {
        TextView view = titleBar().findViewById(R.id.txt_top_center);
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public void setLeftPic(int resId, View.OnClickListener listener) {
        setBarPic(R.id.iv_top_left, R.id.view_top_left, resId, listener);
    }

    public void setRightPic(int resId, View.OnClickListener listener) {
        setBarPic(R.id.iv_top_right, R.id.view_top_right, resId, listener);
    }

    /** Shows the icon in the title bar's image view and sets the click on its area. */
    private void setBarPic(int iconId, int areaId, int resId, View.OnClickListener listener) {
        View bar = titleBar();
        ImageView icon = bar.findViewById(iconId);
        if (icon != null) {
            icon.setImageResource(resId);
            icon.setVisibility(View.VISIBLE);
        }
        bar.findViewById(areaId).setOnClickListener(listener);
    }

    public void setRightText(int textResId, View.OnClickListener listener) {
        setRightText(getString(textResId), listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        View bar = titleBar();
        TextView view = bar.findViewById(R.id.txt_top_right);
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
        bar.findViewById(R.id.view_top_right).setOnClickListener(listener);
    }

    public void setRightTextColor(int color, float textSizeSp) {
        TextView view = titleBar().findViewById(R.id.txt_top_right);
        if (view != null) {
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
    }

    // ----- keyboard

    /** True when a touch at ev should close the keyboard of the focused view v. */
    public boolean hideKeyboard(View v, MotionEvent ev) {
        if (!(v instanceof EditText)) {
            return false;
        }
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        return !rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus != null && hideKeyboard(focus, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ----- forwarding to the widget

    @Override
    protected void onResume() {
        super.onResume();
        if (coreWidget != null) {
            coreWidget.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (coreWidget != null) {
            coreWidget.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (coreWidget != null) {
            coreWidget.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (coreWidget != null) {
            coreWidget.dispatchDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (coreWidget != null) {
            coreWidget.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (coreWidget != null) {
            coreWidget.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (coreWidget != null && coreWidget.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A message from a fragment of this screen; screens that act on one override this. */
    public void customBus(com.app.model.protocol.bean.CustomBus bus) {
    }
}
