package nearby.ui;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.User;

import java.util.List;

import app.net.api.ApiProvider;
import energy.PositiveEnergyPresenter;
import energy.PositiveEnergyView;

/** The nearby users, page by page, with greeting a user and opening one. */
public class NearbyPresenter extends PositiveEnergyPresenter {
    private final PositiveEnergyView view;

    public NearbyPresenter(PositiveEnergyView view) {
        super(view);
        this.view = view;
    }

    public List<User> getUsers() {
        return getDataList();
    }

    /** The user of the row, or null. */
    public User getUser(int position) {
        return position >= 0 && position < getDataList().size() ? getDataList().get(position) : null;
    }

    /** Greets the user of the row; once the server has it, the row plays the greeting and shows it. */
    public void accost(int position) {
        final User user = getUser(position);
        ApiProvider.getWishApi().checkGreetByPair(String.valueOf(user.getId()), "nearby", new RequestDataCallback<GreetCheck>() {
            @Override
            public void dataCallback(GreetCheck reply) {
                if (!checkCallbackData(reply, true)) {
                    return;
                }
                if (!reply.isSuccess()) {
                    view.showToast(reply.getError_reason());
                    return;
                }
                user.setIs_ringed(true);
                user.setNeedRefresh(true);
                view.showContent(getDataList().isEmpty());
            }
        });
    }

    public void onUserClick(int position) {
        getRouter().openUserDetail(getUser(position).getId());
    }
}
