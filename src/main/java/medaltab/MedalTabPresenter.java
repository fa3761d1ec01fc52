/*
 * Loads a user's medal list for a MedalTabView. setUserId picks the user, and loadData sends that
 * id to the server. A successful reply goes to showMedals; otherwise the server's reason is
 * toasted if it has one, and nothing is shown if it has none.
 */
package medaltab;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.MedalsListP;

import app.net.api.ApiProvider;
import base.BasePresenter;

/** A user's medal page: the header and the categories, each a tab. */
public class MedalTabPresenter extends BasePresenter {

    private final MedalTabView iView;
    /**
     * This stays 0 until setUserId is called, so loadData without it sends "0" as the user id.
     */
    private int userId;

    public MedalTabPresenter(MedalTabView iView) {
        this.iView = iView;
    }

    @Override
    public MedalTabView getIView() {
        return iView;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void loadData() {
        ApiProvider.getWishApi().updateMedalsList(String.valueOf(userId), new MedalsListP(), new RequestDataCallback<MedalsListP>() {
            @Override
            public void dataCallback(MedalsListP reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    iView.showMedals(reply);
                } else if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
                    iView.showToast(reply.getError_reason());
                }
            }
        });
    }
}
