package energy;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** The users of one home tab, page by page from the server; the tab's url names the list. */
public class PositiveEnergyPresenter extends BasePresenter {
    private final PositiveEnergyView view;
    private final List<User> users = new ArrayList<>();
    private String url;
    /** The last page received (an empty one before the first). */
    private UserListP pageData = new UserListP();
    private boolean dataLoaded;

    public PositiveEnergyPresenter(PositiveEnergyView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<User> getDataList() {
        return users;
    }

    public UserListP getPageData() {
        return pageData;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void refresh() {
        load(null);
    }

    public void loadMore() {
        load(pageData);
    }

    /** Shows a page received elsewhere as the first page. */
    public void setUserList(UserListP userListP) {
        users.clear();
        addPage(userListP);
    }

    /** Opens the users of this list as full-screen cards, on the user at position; they page on with this list. */
    public void openUserCards(int position) {
        UserListP list = new UserListP();
        list.current_page = pageData.current_page;
        list.lastPaged = pageData.lastPaged;
        list.users = users;
        list.type = url;
        list.select_index = position;
        getRouter().openUserTransition(new Gson().toJson(list));
    }

    private void load(final UserListP previous) {
        ApiProvider.getRecommendApi().fetchUserList(url, previous, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP userListP) {
                if (checkCallbackData(userListP, true) && userListP.isSuccess()) {
                    if (previous == null) {
                        users.clear();
                    }
                    addPage(userListP);
                } else {
                    if (userListP != null) {
                        view.showToast(userListP.getError_reason());
                    }
                    view.showContent(users.isEmpty());
                }
            }
        });
    }

    private void addPage(UserListP userListP) {
        pageData = userListP;
        dataLoaded = true;
        if (userListP.getUsers() != null) {
            users.addAll(userListP.getUsers());
        }
        view.showContent(users.isEmpty());
    }
}
