package helper;

import android.text.TextUtils;
import android.view.View;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Gift;
import com.app.router.AppRouter;
import com.yicheng.giftview.GiftView;

import app.net.api.ApiProvider;

/** Small helpers shared by screens. */
public final class CommonHelper {
    private CommonHelper() {
    }

    /** Runs r on the view's thread, when there is a view. */
    public static void postOnView(View view, Runnable r) {
        if (view != null) {
            view.post(r);
        }
    }

    /**
     * Sends num of the gift (the gift's own num when num is empty) to userId from the screen fr; the server
     * takes the price from the sender's balance. The refusal is shown; a success reaches callback.
     */
    public static void sendGift(final Gift gift, String roomId, String fr, String familyId, int userId, String num, final GiftView.Callback callback) {
        sendGift(gift, String.valueOf(userId), fr, TextUtils.isEmpty(num) ? gift.getNum() : Integer.parseInt(num), callback);
    }

    /** As above, to userIds: one id, or ids joined by commas for a batch that the state names ("type,group,sex"). */
    public static void sendGift(final Gift gift, String userIds, String state, int count, final GiftView.Callback callback) {
        ApiProvider.getThirdPartyApi().sendGiftCount(String.valueOf(gift.getId()), "", userIds, "", count, state,
                new RequestDataCallback<Gift>() {
                    @Override
                    public void dataCallback(Gift reply) {
                        if (reply == null) {
                            return;
                        }
                        AppRouter.getInstance().showMessage(reply.getError_reason());
                        if (reply.isSuccess() && callback != null) {
                            callback.onSendGiftSuccess(gift);
                        }
                    }
                });
    }
}
