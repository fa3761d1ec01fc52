package kiwinotify;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Dynamic;

import app.net.api.ApiProvider;
import authnotify.AuthNotifyPresenter;

/** The notices of the normal flavour: besides replying, a row's user can be accosted. */
public class KiwiNotifyPresenter extends AuthNotifyPresenter {
    /** What an accost says in the chat. */
    static final String ACCOST = "你好，看了你的动态，想认识一下";

    public KiwiNotifyPresenter(LoadingDialog view) {
        super(view);
    }

    /** Greets the user of the notice at position in a chat message. */
    public void accost(int position) {
        Dynamic notice = getNotices().get(position);
        ApiProvider.getChatApi().sendChatRequest(String.valueOf(notice.getUser().getId()), ACCOST, "text",
                String.valueOf(System.currentTimeMillis()), new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (!checkCallbackData(reply, true)) return;
                ((LoadingDialog) view).showAccostAnimation(reply.isSuccess(), position);
                showReason(reply);
            }
        });
    }
}
