/*
 * Shows the verification-code step of phone login. It reads the phone number passed in, sends a
 * code once the widget is ready, and checks the code the user types through a LoginPresenter,
 * which reports back through the LoginView callbacks. A 60-second CountDownTimer locks the resend
 * button between requests. A java.util.Timer on its own thread nudges a displayed recommend count
 * every five seconds and posts to a Handler, so the label is redrawn on the handler's thread.
 * WeChat and one-key login are offered as other routes, and onDestroy stops both timers and drops
 * pending redraw messages.
 */
package com.module.phonelogin;

import event.EventManager;

import login.LoginView;
import login.LoginPresenter;

import app.net.api.ApiProvider;

import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.Util;
import com.module.login.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import listener.ClickListener;

import base.BasePresenter;

import user.UserHelper;

import callback.ActionCallback;

import wechat.WeChatHelper;

/**
 * 登录页面
 */
public class PhoneLoginWidget extends BaseWidget implements LoginView {
	
	/**
	 * Message code the timer task posts to the handler to ask for a redraw of recommendNumView.
	 */
	private final static int MSG_REDRAW_RECOMMEND_NUM = 100;
	
	public String phoneNumber;
	public EditText codeEditText;
	public AnsenTextView sendCodeView;
	public TextView recommendNumView;
	public TextView phoneTextView;
	public TextView tipsView;
	public Timer timer;
	public TimerTask timerTask;
	public Random random;
	
	/**
	 * Placeholder until onAfterCreate calls initRecommendNum, which replaces it with a value in
	 * 2500..4999.
	 */
	public int recommendNum=1000;
	//高亮显示处其实位置
	public int highlightStart = 4;
	
	public LoginPresenter presenter;
	
	public CountDownTimer countDownTimer;
	public WeChatHelper wechatHelper;
	
	@SuppressLint("HandlerLeak")
	public final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==MSG_REDRAW_RECOMMEND_NUM){
				try{
					setRecommendNum(recommendNumView);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	};
	
	public PhoneLoginWidget(Context context) {
		super(context);
	}

	public PhoneLoginWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhoneLoginWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onCreateContent() {
		loadLayout(R.layout.widget_phone_login);
		try {
			// The phone number arrives as the widget's string parameter; if reading it throws or
			// it is empty, the widget finishes and returns before any view is looked up.
			phoneNumber = getParamStr();
		} catch (Exception ex) {
			ex.printStackTrace();
			finish();
			return;
		}

		if (TextUtils.isEmpty(phoneNumber)) {
			MLog.i("登录手机号为空");
			finish();
			return;
		}

		codeEditText = (EditText) findViewById(R.id.et_verifiycode);
		sendCodeView = (AnsenTextView) findViewById(R.id.tv_send_verifycode);
		recommendNumView = (TextView) findViewById(R.id.tv_recommend_num);
		ImageView codeBackView = (ImageView) findViewById(R.id.iv_back);
		ConstraintLayout codeLayout = (ConstraintLayout) findViewById(R.id.cl_code_container);
		phoneTextView = (TextView) findViewById(R.id.tv_phone);
		tipsView = (TextView) findViewById(R.id.tv_send_verifycode_tips);
		
		// The selected state marks the send button as ready; startCountDown clears it, and
		// onFinish or onSendCodeFailed restores it.
		sendCodeView.setSelected(true);
		setText(phoneTextView, "+86 "+phoneNumber);
	}

	private String getSecretNum() {
		if (TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 10) {
			return "";
		}

		// Keeps the first three digits and everything from index 7 on, masking indices 3 to 6; an
		// 11-digit number gives three digits, four stars and the last four digits.
		return new StringBuilder()
				.append(phoneNumber.substring(0, 3))
				.append("****")
				.append(phoneNumber.substring(7))
				.toString();
	}
	

	//发送
	public final void requestVerifyCode() {
		if (codeEditText == null) {
			return;
		}
		// The countdown starts before the request, so the button is disabled at once and a second
		// tap cannot send another code while this one is pending.
		startCountDown();
		presenter.requestCode(phoneNumber);
		codeEditText.requestFocus();
	}
	
	public final void startCountDown() {
		sendCodeView.setEnabled(false);
		sendCodeView.setSelected(false);
		// Runs for 60 s with one tick per second; for example, 42000 ms left shows "42s" through
		// setCountDownText.
		countDownTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				setCountDownText(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				// On expiry the button is enabled and selected again, so the user can request a
				// fresh code.
				sendCodeView.setText(R.string.fetch_again);
				setTipText("重新获取");
				sendCodeView.setEnabled(true);
				sendCodeView.setSelected(true);
			}
		}.start();
	}

	public void setCountDownText(long millisUntilFinished) {
		sendCodeView.setText((millisUntilFinished / 1000) + "s");
		setTipText("验证码已发送");
	}
	
	public final void initRecommendNum(){
		if(random==null){
			random = new Random();
		}
		// nextInt(2500) yields 0..2499, so the start value is 2500..4999.
		recommendNum = 2500+random.nextInt(2500);
	}
	
	private void setRecommendNum(TextView textView){
		if(textView==null){
			return;
		}
		// Formats the string resource with the count, then colours its digits and sizes them to 16
		// dp; with highlightStart 4 and a count of 3127 the spans cover characters 4 to 8, which
		// relies on the number sitting at index 4 of the formatted text.
		SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(getResources().getString(R.string.recommend_num),recommendNum));
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF5F55FF);
		ssb.setSpan(colorSpan,highlightStart,String.valueOf(recommendNum).length()+highlightStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16,true);
		ssb.setSpan(absoluteSizeSpan,highlightStart,String.valueOf(recommendNum).length()+highlightStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ssb);
	}

	@Override
	public BasePresenter getPresenter() {
		// Created lazily and cached, so every callback in this widget uses the same presenter.
		if (presenter == null) {
			presenter = new LoginPresenter(this);
		}
		return presenter;
	}

	@Override
	public void addViewAction() {
		setViewOnClick(R.id.iv_login_next, clickListener);
		codeEditText.addTextChangedListener(textWatcher);
		sendCodeView.setOnClickListener(clickListener);
		
		setViewOnClick(R.id.iv_weixin_login, clickListener);
		setViewOnClick(R.id.iv_onekey_login, clickListener);
		setViewOnClick(R.id.iv_back, clickListener);
	}
	//微信回调
	public ActionCallback wechatLoginListener = new ActionCallback() {
		@Override
		public void onAction(String action, JSONObject payload) {
			// Dispatches on the action string: cancellation stores the payload user through the
			// session API, a ban shows a dialog only when the tip is a TipPopup, and any other
			// action passes the presenter's current user to handleUser.
			if (TextUtils.equals(action, "app://relieve/cancellation")) {
				//注销
				User user = (User) payload.get("user");
				ApiProvider.getSessionApi().saveUser(user);
			} else if (TextUtils.equals(action, "app://users/banned")) {
				//封禁
				if(payload.get("tip") instanceof TipPopup) {
					TipPopup popup = (TipPopup) payload.get("tip");
					presenter.showBanDialog(popup.getTitle(), popup.getContent());
				}
			} else {
				User user = presenter.getCurrentUser();
				presenter.handleUser(user);
			}
		}
	};
	
	public void onWeixinLoginClick() {
		// Stops with a toast when WeChat is missing; otherwise it reuses one helper, switches it
		// to background login and registers wechatLoginListener to receive the result.
		if (!Util.isWeChatAppInstalled(getContext())) {
			showToast(R.string.wechat_no_installed);
			return;
		}
		if(wechatHelper==null){
			wechatHelper = WeChatHelper.getInstance(getContext());
		}
		wechatHelper.setBackgroundLogin(true);
		wechatHelper.addActionCallback(wechatLoginListener);
	}

	@Override
	public void onUserInfo(User user) {
		UserHelper.updateUser(this,user);
	}
	
	

	@Override
	public void onSendCodeFailed() {
		sendCodeView.setText(R.string.fetch_again);
		sendCodeView.setSelected(true);
		sendCodeView.setEnabled(true);
		setTipText("重新获取");
		// Cancel the countdown so it neither writes the label nor keeps the button waiting; the
		// user may ask again at once.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	public void onAfterCreate() {
		super.onAfterCreate();

		// Order matters here: initRecommendNum creates random, which the timer task calls, so it
		// must run before startRecommendTimer.
		requestVerifyCode();
		initRecommendNum();
		startRecommendTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			// Stopping the Timer and then removing queued messages keeps a late redraw from
			// reaching a destroyed view.
			cancelTimers();
			handler.removeMessages(MSG_REDRAW_RECOMMEND_NUM);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public final void cancelTimers(){
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		if(timer!=null){
			// A cancelled java.util.Timer cannot schedule again, so it is nulled here and
			// startRecommendTimer builds a new one.
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if(timerTask!=null){
			timerTask.cancel();
			timerTask = null;
		}
	}
	
	
	public final void startRecommendTimer(){
		if(timer==null){
			timer = new Timer();
		}
		// Cancels any earlier task so that two tasks never update the count at the same time.
		if(timer!=null && timerTask!=null){
			timerTask.cancel();
		}
		timerTask = new TimerTask() {
			@Override
			public void run() {
				if(handler==null){
					return;
				}
				// Adds -10..29 per run, so on average the count drifts upward by about 9.5 every
				// five seconds.
				recommendNum+=random.nextInt(40)-10;
				Message msg = new Message();
				msg.what = MSG_REDRAW_RECOMMEND_NUM;
				handler.sendMessage(msg);
			}
		};
		//每5秒随机调整推荐人数
		timer.schedule(timerTask,0, 5000);
	}
	
	public ClickListener clickListener = new ClickListener(false) {
		@Override
		public void onNormalClick(View v) {
			if (v.getId() == R.id.iv_back) {
				finish();
			} else if (v.getId() == R.id.iv_login_next) {
				// The typed code is trimmed; an empty result shows a toast and nothing is sent,
				// otherwise the presenter verifies it against phoneNumber.
				final String code = codeEditText.getText().toString().trim();
				if (TextUtils.isEmpty(code)) {
					showToast(R.string.verification_code_not_null);
					return;
				}
				
				presenter.verifyCode(phoneNumber, code);
			} else if (v.getId() == R.id.tv_send_verifycode) {
				requestVerifyCode();
			} else if (v.getId() == R.id.iv_weixin_login) {
				//微信登录
				onWeixinLoginClick();
			}else if(v.getId() == R.id.iv_onekey_login){
				//一键登录
				presenter.getRouter().startOneKeyLogin();
			}else if(v.getId() == R.id.iv_top_back){
				finish();
			}
		}
	};

	@Override
	public void onVerifyCodeSent() {
		showToast(R.string.send_verification_code_success);
	}

	@Override
	public void onLoginSuccess(User user) {
		// Login listeners are notified before any navigation starts.
		EventManager.getInstance().notifyLogin();
		// A profile-completion redirect opens the edit-info page; any other result opens the
		// launch target with NEW_TASK|CLEAR_TASK, clearing the back stack, and the widget finishes
		// in both cases.
		if(TextUtils.equals("app://users/complete_profile", user.getRedirect_url())) {
			presenter.getRouter().openEditInfo();
		} else {
			ApiProvider.getSessionApi().openPage(presenter.getLaunchTarget(),Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		finish();
	}
	

	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			final String code = codeEditText.getText().toString().trim();
		}
	};
	
	
	/**
	 * Called by the countdown and the failure path to update the status line shown with the send
	 * button.
	 */
	public void setTipText(CharSequence content) {
		setText(tipsView, content);
	}
}
