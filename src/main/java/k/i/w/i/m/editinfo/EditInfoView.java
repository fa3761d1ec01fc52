package k.i.w.i.m.editinfo;

import com.app.model.protocol.bean.User;

import mvp.BaseView;

public interface EditInfoView extends BaseView {

    void onUserInfo(User user);

    /** The picked avatar is on the server at url, not yet the user's. */
    void onAvatarUploaded(String url);

    /** The changes are stored. */
    void onSaved();
}
