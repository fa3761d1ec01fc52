package k.i.w.i.m.editinfo;

import com.app.model.protocol.bean.User;

import base.UserPresenter;

/** Editing the signed-in user's profile; an uploaded avatar is sent with the other changes. */
public class EditInfoPresenter extends UserPresenter<EditInfoView> {
    public EditInfoPresenter(EditInfoView view) {
        super(view);
    }

    @Override
    protected void onUser(User user) {
        view.onUserInfo(user);
    }

    @Override
    protected void onAvatarUploaded(String url) {
        view.onAvatarUploaded(url);
    }

    @Override
    protected void onUpdated(User user) {
        view.onSaved();
    }
}
