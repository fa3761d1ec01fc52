/*
 * Shows a user's avatar, nickname, birthday and monologue, and for the signed-in user sends only
 * the edited fields to the presenter. The presenter loads the user and uploads a picked avatar.
 * The widget keeps the uploaded URL and the picked birthday in fields until saving. On back or
 * save, changes() compares each field with the loaded user to build the request map: an empty map
 * closes the screen without a request, otherwise updateUser is sent and onSaved closes it.
 */
package k.i.w.i.m.editinfo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.dialog.ChatOptionsDialog;
import com.app.model.protocol.bean.User;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import k.i.w.i.R;

import listener.ClickListener;

/**
 * Edits the signed-in user's avatar, nickname, birthday and monologue. Opened with another user
 * (a User param), it shows that user instead and has nothing to save.
 */
public class EditInfoWidgetRabbit extends BaseWidget implements EditInfoView {
    private EditInfoPresenter presenter;
    /** Uploaded and not yet saved, or null. */
    private String avatarUrl;
    /** Picked and not yet saved, or null. */
    private String birthday;

    public EditInfoWidgetRabbit(Context context) {
        super(context);
    }

    public EditInfoWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditInfoWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public EditInfoPresenter getPresenter() {
        if (presenter == null) {
            presenter = new EditInfoPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_edit_info);
    }

    @Override
    protected void onAfterCreate() {
        // A User passed as the screen's param is shown as it is, and the signed-in user is not
        // loaded.
        if (getOtherUser() != null) {
            onUserInfo(getOtherUser());
        } else {
            presenter.loadUser();
        }
    }

    @Override
    protected void addViewAction() {
        setViewOnClick(R.id.iv_avatar, clickListener);
        setViewOnClick(R.id.tv_birthday, clickListener);
    }

    private final ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Clicks do nothing until the presenter holds a loaded user.
            if (presenter.getUser() == null) {
                return;
            }
            if (v.getId() == R.id.iv_avatar) {
                presenter.getRouter().toSelectAvatar();
            } else {
                // The picker opens on 1 January 2000 and its months are zero-based: picking 5
                // March 2001 gives month 2, which is stored as 2001-03-05.
                new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                    birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                    setText(R.id.tv_birthday, birthday);
                }, 2000, 0, 1).show();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result for request code 15. Only the first picked item's path
        // is uploaded, and the URL comes back through onAvatarUploaded.
        if (Activity.RESULT_OK == resultCode && 15 == requestCode) {
            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            if (!result.isEmpty()) {
                presenter.uploadAvatar(result.get(0).getPath());
            }
        }
    }

    /** The user shown, when the screen was opened with another user than the signed-in one. */
    public User getOtherUser() {
        // Null when the param is absent or is not a User, which is how the signed-in case is told
        // apart.
        return getParam() instanceof User ? (User) getParam() : null;
    }

    @Override
    public void onUserInfo(User user) {
        displayImageWithCacheable(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        setText(R.id.et_nickname, user.getNickname());
        setText(R.id.tv_birthday, user.getBirthday());
        setText(R.id.et_monologue, user.getMonologue());
    }

    @Override
    public void onAvatarUploaded(String url) {
        // Kept so that saving sends it as avatar_url; the image is shown now, before it is saved.
        avatarUrl = url;
        displayImageWithCacheable(R.id.iv_avatar, url, R.mipmap.icon_default_avatar);
    }

    /** The fields that differ from the user as loaded. */
    private Map<String, String> changes() {
        User user = presenter.getUser();
        Map<String, String> params = new HashMap<>();
        // Nickname and monologue are read from the edit fields, so they count as changed whenever
        // their text differs. Birthday and avatar come from the fields, which stay null, and so
        // are not sent, unless a date was picked or an avatar uploaded.
        putChange(params, "nickname", text(R.id.et_nickname), user.getNickname());
        putChange(params, "monologue", text(R.id.et_monologue), user.getMonologue());
        putChange(params, "birthday", birthday, user.getBirthday());
        putChange(params, "avatar_url", avatarUrl, user.getAvatar_url());
        return params;
    }

    private static void putChange(Map<String, String> params, String key, String value, String old) {
        // A null old value counts as empty: with old null, a value of "" is not a change but "Tom"
        // is put. A null value is never put.
        if (value != null && !value.equals(old == null ? "" : old)) {
            params.put(key, value);
        }
    }

    private String text(int viewId) {
        return ((TextView) findViewById(viewId)).getText().toString();
    }

    /** Back: with changes, asks whether to save them; without, closes. */
    public void goBack() {
        // The null check comes first, so changes(), which reads the loaded user's fields, is never
        // reached without a user.
        if (presenter.getUser() == null || changes().isEmpty()) {
            finish();
            return;
        }
        // Confirming calls save, which can still refuse an empty nickname. Cancelling drops the
        // edits and closes the screen.
        new ChatOptionsDialog(getContext(), getString(R.string.edit_info_save_changes), "",
                new ChatOptionsDialog.ChatOptionsListener() {
                    @Override
                    public void onConfirm(String type, String value) {
                        save();
                    }

                    @Override
                    public void onCancel(String type) {
                        finish();
                    }
                }).show();
    }

    /** Sends the changes (an empty nickname is refused) and closes when they are stored. */
    public void save() {
        if (presenter.getUser() == null) {
            return;
        }
        // A nickname of only spaces counts as empty, and this check runs even when the nickname is
        // unchanged.
        if (TextUtils.isEmpty(text(R.id.et_nickname).trim())) {
            showToast(R.string.edit_info_nickname_empty);
            return;
        }
        Map<String, String> params = changes();
        if (params.isEmpty()) {
            finish();
        } else {
            presenter.updateUser(params);
        }
    }

    @Override
    public void onSaved() {
        finish();
    }
}
