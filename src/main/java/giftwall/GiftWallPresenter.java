/*
 * Loads a user's received gifts page by page into one list that the adapter reads. loadFirstPage
 * sends a fresh request. loadNextPage sends the last reply back, so the server continues after it.
 * Each successful reply replaces giftListP and is announced through onGiftListLoaded. A failed
 * reply only ends the view's loading state and shows the server's reason.
 */
package giftwall;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;

/** The gifts a user received, page by page. */
public class GiftWallPresenter extends BasePresenter {

    private final GiftWallView iView;
    private final List<Gift> gifts = new ArrayList<>();
    /**
     * Holds the last successful reply, which is also the cursor for the next page; before any load
     * it is an empty request.
     */
    private GiftListP giftListP = new GiftListP();
    private User user;

    public GiftWallPresenter(GiftWallView iView) {
        this.iView = iView;
    }

    @Override
    public GiftWallView getIView() {
        return iView;
    }

    /** The user whose wall is shown: the one set, else the signed-in user. */
    public User getUser() {
        return user == null ? getCurrentUser() : user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public GiftListP getGiftListP() {
        return giftListP;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void loadFirstPage() {
        load(new GiftListP());
    }

    public void loadNextPage() {
        // On the last page no request is sent, but the view is still told, with the current reply.
        if (giftListP.isLastPaged()) {
            iView.onGiftListLoaded(giftListP);
            return;
        }
        load(giftListP);
    }

    private void load(GiftListP request) {
        ApiProvider.getThirdPartyApi().updateGiftList(String.valueOf(getUser().getId()), request, new RequestDataCallback<GiftListP>() {
            @Override
            public void dataCallback(GiftListP reply) {
                // On failure, gifts and giftListP stay as they were.
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) {
                    iView.requestDataFinish();
                    if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
                        iView.showToast(reply.getError_reason());
                    }
                    return;
                }
                // A reply for page 1 or lower replaces the list, and a later page appends to it.
                // For example, current_page 1 clears the list first, while current_page 2 adds to
                // it.
                if (reply.current_page <= 1) {
                    gifts.clear();
                }
                if (reply.getGifts() != null) {
                    gifts.addAll(reply.getGifts());
                }
                giftListP = reply;
                iView.onGiftListLoaded(reply);
            }
        });
    }
}
