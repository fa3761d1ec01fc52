package guard;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;
import base.BasePresenter;

/**
 * One guard relation of the signed-in user: whom I guard (GuardInfo.MY_GUARD) or who guards me
 * (GUARD_ME). Keeps the first guard's info and the list; removes a guard once the user confirmed,
 * and sets a guard anonymous.
 */
public class GuardPresenter extends BasePresenter {

    private final GuardView iView;
    private final AppRequestApi api = ApiProvider.getWishApi();
    private final List<User> items = new ArrayList<>();
    private GuardListP pageInfo = new GuardListP();
    private GuardInfo guardInfo;
    private String guardType;
    private int userId;

    public GuardPresenter(GuardView iView) {
        this.iView = iView;
    }

    @Override
    public GuardView getIView() {
        return iView;
    }

    public void initGuardType(String guardType) {
        this.guardType = guardType;
    }

    /** True once the relation is known (initGuardType ran). */
    public boolean isActive() {
        return guardType != null;
    }

    public List<User> getItems() {
        return items;
    }

    public GuardListP getPageInfo() {
        return pageInfo;
    }

    public GuardInfo getGuardInfo() {
        return guardInfo;
    }

    /** The user whose menu was opened last. */
    public void setCurrentUser(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    /** The relation's code for the server: 0 whom I guard, 1 who guards me. */
    private int typeCode(String type) {
        return GuardInfo.GUARD_ME.equals(type) ? 1 : 0;
    }

    public void refresh() {
        load(new GuardListP());
    }

    public void loadMore() {
        if (pageInfo.isLastPaged()) {
            iView.onDataLoaded(!items.isEmpty());
            return;
        }
        load(pageInfo);
    }

    private void load(GuardListP request) {
        api.updateGuardListById(typeCode(guardType), request, new RequestDataCallback<GuardListP>() {
            @Override
            public void dataCallback(GuardListP reply) {
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) {
                    iView.requestDataFinish();
                    showReason(reply);
                    return;
                }
                if (reply.current_page <= 1) {
                    items.clear();
                    guardInfo = reply.getGuard_info();
                }
                if (reply.getUsers() != null) {
                    items.addAll(reply.getUsers());
                }
                pageInfo = reply;
                iView.onDataLoaded(!items.isEmpty());
            }
        });
    }

    /**
     * Removes the guard relation type ("my_guard": I stop guarding the user, "guard_me": the user
     * stops guarding me). With confirm 0 the server answers the question to confirm; with 1 it
     * removes, and the list reloads.
     */
    public void requestGuard(int userId, String type, int confirm) {
        api.fetchGuardRemove(confirm, String.valueOf(userId), typeCode(type), new RequestDataCallback<GuardRemove>() {
            @Override
            public void dataCallback(GuardRemove reply) {
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) {
                    showReason(reply);
                } else if (confirm == 0) {
                    iView.showRemoveResult(reply, type);
                } else {
                    showReason(reply);
                    refresh();
                }
            }
        });
    }

    /** Guards the user anonymously (1) or openly (0). */
    public void updateAnonymous(int userId, int anonymous) {
        api.submitWithIntParam(String.valueOf(userId), anonymous, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                showReason(reply);
                if (checkCallbackData(reply, false) && reply.isSuccess()) {
                    refresh();
                }
            }
        });
    }

    private void showReason(BaseProtocol reply) {
        if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
            iView.showToast(reply.getError_reason());
        }
    }
}
