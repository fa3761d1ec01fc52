/*
 * A page that shows a user's progress on four profile steps (avatar, real-person check, cover
 * video, album) and lets them submit a video-goddess request. Each resume asks the presenter for
 * user info, and onUserInfo fills the status labels, the submit button and the top tip from the
 * returned User. Taps on a label go through clickListener, which either shows a toast or opens
 * that step through the presenter's router. The avatar step comes back through onActivityResult,
 * which uploads each picked image, and refreshAvatarStatus restyles its label from the presenter's
 * user. Confirming the tip or error dialog closes the page.
 */
package k.i.w.i.m.videogoddess;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.TipDialog;
import com.app.dialog.TelevisionListAdapter;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import k.i.w.i.m.p2pvideo.R;

import listener.ClickListener;
import listener.DialogConfirmListener;

import base.BasePresenter2;

import goddess.VideoGoddessPresenter;
import goddess.VideoGoddessView;

public class VideoGoddessWidgetRabbit extends BaseWidget implements VideoGoddessView {
    /**
     * Created lazily in getPresenter; every other method calls it directly without a null check.
     */
    public VideoGoddessPresenter presenter;
    /**
     * Set by onUserInfo; until then clickListener ignores every tap.
     */
    public User user;
    /**
     * Stays true until the first onUserInfo, so only the resumes before any user info arrives post
     * with no delay.
     */
    public boolean firstLoad = true;
    public AnsenTextView avatarStatusView, realAuthStatusView, coverVideoStatusView, albumStatusView;

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_avatar_status, clickListener);
        setViewOnClick(R.id.tv_real_auth_status, clickListener);
        setViewOnClick(R.id.tv_cover_video_status, clickListener);
        setViewOnClick(R.id.tv_album_status, clickListener);
        setViewOnClick(R.id.tv_video_goddess, clickListener);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new VideoGoddessPresenter(this);
        }
        return presenter;
    }

    public VideoGoddessWidgetRabbit(Context context) {
        super(context);
    }

    public VideoGoddessWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGoddessWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 15 with RESULT_OK is handled. Each selected item is uploaded on its
        // own, using the compressed path when it is non-empty and the path otherwise.
        if (Activity.RESULT_OK == resultCode && 15 == requestCode) {
            for (LocalMedia media : PictureSelectUtil.getSelectResult(data)) {
                String path = media.getPath();
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    path = media.getCompressPath();
                }
                MLog.i("jdoe", "图片路径:" + path);
                // Each path is uploaded in its own call, so picking three images makes three
                // uploads.
                presenter.uploadAvatar(path);
            }
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.video_goddess_widget_kiwi);
        avatarStatusView = findViewById(R.id.tv_avatar_status);
        realAuthStatusView = findViewById(R.id.tv_real_auth_status);
        coverVideoStatusView = findViewById(R.id.tv_cover_video_status);
        albumStatusView = findViewById(R.id.tv_album_status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次加载立即请求，之后延迟1秒再刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reply comes back in onUserInfo, which also clears firstLoad.
                presenter.getUserInfo();
            }
        },firstLoad?0:1000);
    }

    /**
     * 显示错误原因弹窗，确认后关闭页面
     * @param title 弹窗内容
     */
    public void showErrorDialog(String title) {
        TelevisionListAdapter dialog = new TelevisionListAdapter(getContext(), title);
        dialog.setButtonText(getString(R.string.got_it));
        dialog.setConfirmListener(confirmListener);
        dialog.show();
    }


    /**
     * Returns true when it has shown a toast, which tells the caller to stop. Status 1 shows
     * "已完成", status 0 shows the given reason, and any other value (for example 2) returns false so
     * the caller goes on to open that step.
     */
    public final boolean showStatusToast(int status, String errorReason) {
        if (status == 1) {
            showToast("已完成");
            return true;
        } else if (status == 0) {
            showToast(errorReason);
            return true;
        }
        return false;
    }

    @Override
    public void onUserInfo(User user) {
        firstLoad = false;
        this.user = user;
        // Button state follows video_goddess_status: 0 shows the server's status text, 1 hides the
        // button, and any other value depends on whether tips are present.
        if (user.getVideo_goddess_status() == 0) {
            setText(R.id.tv_video_goddess, user.getVideo_goddess_status_text());
        } else if (user.getVideo_goddess_status() == 1) {
            setVisibility(R.id.tv_video_goddess, GONE);
        } else {
            if (!TextUtils.isEmpty(user.getVideo_goddess_tips())){
                setVisibility(R.id.tv_video_goddess, GONE);
                setVisibility(R.id.tv_top_tip, VISIBLE);
                setText(R.id.tv_top_tip, user.getVideo_goddess_tips());
            }else{
                setVisibility(R.id.tv_video_goddess, VISIBLE);
                setVisibility(R.id.tv_top_tip, GONE);
            }
        }
        applyStatusStyle(user.getReal_person_status(), realAuthStatusView);
        applyStatusStyle(user.getAvatar_status(), avatarStatusView);
        applyStatusStyle(user.getCover_status(), coverVideoStatusView);
        applyStatusStyle(user.getAlbum_status(), albumStatusView);
        // This check runs separately from the branch above, so a non-empty tip opens the dialog
        // whatever the status is. Confirming the dialog closes the page.
        if (!TextUtils.isEmpty(user.getVideo_goddess_tips())) {
            TipDialog tipDialog = new TipDialog(getContext(), tipDialogListener,
                    user.getVideo_goddess_tips(), "知道了", "");
            tipDialog.show();
        }
    }

    @Override
    public void refreshAvatarStatus() {
        // Reads the presenter's user rather than the user field, so it reflects whatever the
        // presenter last stored after an upload.
        applyStatusStyle(presenter.getUser().getAvatar_status(), avatarStatusView);
    }

    @Override
    public void onVideoSubmitted(BaseProtocol baseProtocol) {
        // The error dialog finishes the page on confirm. Even so, the button text below is set to
        // "审核中" whether or not there was an error.
        if (!TextUtils.isEmpty(baseProtocol.getError_reason())) {
            showErrorDialog(baseProtocol.getError_reason());
        }
        setText(R.id.tv_video_goddess, "审核中");

    }

    /**
     * Maps a step status to a label and colour. Values -1, 1, 0 and 2 each set their own colour,
     * and only 1, 0 and 2 change the text. Any unmapped value, for example 5, keeps the grey "未完成"
     * default. The same colour is used for both the stroke and the text.
     */
    public void applyStatusStyle(int status, AnsenTextView textView) {
        String text = "未完成";
        int color = 0xff999999;
        if (status == -1) {
            color = 0xff5F55FF;
        } else if (status == 1) {
            color = 0xff999999;
            text = "已完成";
        } else if (status == 0) {
            color = 0xffEF972C;
            text = "审核中";
        } else if (status == 2) {
            color = 0xffEA2121;
            text = "审核失败";
        }
        textView.setStrokeColor(color);
        textView.setText(text);
        textView.setTextColor(color);
        // Called last, after the stroke and text colour changes.
        textView.resetBackground();
    }

    public TipDialog.ChatOptionsListener tipDialogListener = new TipDialog.ChatOptionsListener() {
        @Override
        public void onClose(String content) {

        }

        @Override
        public void onConfirm(String content, String value) {
            finish();
        }
    };

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (user == null) {
                return;
            }
            if (view.getId() == R.id.tv_avatar_status) {
                // A finished avatar step ignores the tap without a toast, unlike the other steps.
                if (user.getAvatar_status() == 1) {
                    return;
                }
                presenter.getRouter().toSelectAvatar();

            } else if (view.getId() == R.id.tv_real_auth_status) {
                if (showStatusToast(user.getReal_person_status(), user.getReal_person_status_text()))
                    return;
                presenter.getRouter().openRealPersonAuth();

            } else if (view.getId() == R.id.tv_cover_video_status) {
                if (showStatusToast(user.getCover_status(), user.getCover_status_text()))
                    return;
                presenter.getRouter().toCoverVideo();
            } else if (view.getId() == R.id.tv_album_status) {
                // Only status 1 blocks the album step, and it shows the album status text. Every
                // other status opens the album.
                if (user.getAlbum_status() == 1) {
                    showToast(user.getAlbum_status_text());
                    return;
                }
                presenter.getRouter().toAlbum();
            } else if (view.getId() == R.id.tv_video_goddess) {
                // Checks the presenter's user, not the user field. Status 0 means already
                // submitted, so only a toast is shown. Any other status submits, and the result
                // arrives in onVideoSubmitted.
                if (presenter.getUser().getVideo_goddess_status()==0){
                    showToast("已提交审核，正在火速审核中");
                }else{
                    presenter.submitVideoGoddess();
                }
            }
        }
    };

    public DialogConfirmListener confirmListener = new DialogConfirmListener() {
        @Override
        public void confirm(Dialog dialog) {
            finish();
        }
    };
}
