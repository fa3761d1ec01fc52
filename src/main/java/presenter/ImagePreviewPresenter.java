package presenter;

import com.app.model.dao.bean.ChatMsgDM;

/** The images that the full-screen preview pages through. */
public interface ImagePreviewPresenter {
    int getCount();

    ChatMsgDM getItem(int position);
}
