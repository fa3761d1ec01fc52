/*
 * Fetches the first page of the recommend user list and hands it to the view; on a good reply the
 * view also rebuilds its tab fragments from the tabs the reply lists.
 */
package yuanfentab;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** Loads the home tab's first recommend page; its reply names the tabs. */
public class YuanFenTabPresenter extends BasePresenter {
    private final YuanFenTabView view;

    public YuanFenTabPresenter(YuanFenTabView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadData() {
        ApiProvider.getRecommendApi().fetchUserList("recommend", null, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP userListP) {
                // A failed check or an unsuccessful reply still reaches the view, as null, and the
                // fragments are left as they were.
                if (!checkCallbackData(userListP, true) || !userListP.isSuccess()) {
                    view.onUserListLoaded(null);
                    return;
                }
                view.onUserListLoaded(userListP);
                view.reInitFragments(userListP.getTabs());
            }
        });
    }
}
