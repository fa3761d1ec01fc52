/*
 * Manages the admin and banned lists that UserListAdapter displays. search sends one of two list
 * requests depending on userType, and userListCallback fills the shared users list. removeManager
 * and forbidUser send a per-user request and drop that user when the result reports error 0. Each
 * callback ends the view's progress, updates the empty state and shows the server's message as a
 * toast.
 */
package app.user.manage;

import android.text.TextUtils;

import app.net.api.ApiProvider;
import app.net.api.LiveRoomApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import mvp.BaseView;

/**
 * 管理员/禁言管理
 *
 */
public class UserManagePresenter extends BasePresenter {
    /**
     * Does two jobs: it is passed to the list requests, and its null users list marks that a new
     * search has started so the callback clears old rows.
     */
    private UserListP userListResponse;

    private List<User> users;
    /**
     * Stored even when empty, and reused as the first argument of the per-user requests.
     */
    private String searchKeyword;
    private UserManageView view;
    private LiveRoomApi userApi;

    public UserManagePresenter(UserManageView view) {
        this.view = view;
        userListResponse = new UserListP();
        users = new ArrayList<User>();
        userApi = ApiProvider.getLiveRoomApi();
    }


    /**
     * An empty keyword is stored and nothing is requested. An unknown type calls requestDataFinish
     * right away to close the progress shown just before.
     */
    public void search(String keyword, String userType) {
        this.searchKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        view.showProgress();
        if (TextUtils.equals(userType, "banned")) {
            // Setting null users here makes the callback clear the current list before adding the
            // new results.
            userListResponse.setUsers(null);
            userApi.saveUsers(keyword, userListResponse, userListCallback);
        } else if (TextUtils.equals(userType, "manger")) {
            userListResponse.setUsers(null);
            userApi.updateUsers(keyword, userListResponse, userListCallback);
        } else {
            view.requestDataFinish();
            return;
        }
    }

    /**
     * 撤销管理员
     */
    public void removeManager(final int position) {
        // An out-of-range position yields null, and then no request is sent.
        final User user = getUser(position);
        if (user == null) {
            return;
        }
        userApi.fetchGeneralResult(searchKeyword,
                String.valueOf(user.getId()),
                new RequestDataCallback<GeneralResultP>(false, true, this) {
                    @Override
                    public void dataCallback(GeneralResultP result) {
                        // Progress is ended before validation, so it also closes when the result
                        // is rejected.
                        view.requestDataFinish();
                        if (!checkCallbackData(result, true))
                            return;
                        if (result.getError() == 0) {
                            // Removes the user the request was sent for, wherever its row is now.
                            users.remove(user);
                            view.setEmptyState(users.isEmpty());
                        }
                        // The toast shows error_reason whether or not removal succeeded.
                        view.showToast(result.getError_reason());
                    }
                });
    }


    /**
     * Bounds-checked lookup: with three users, positions 0 to 2 return a user, while -1 or 3
     * return null.
     */
    public User getUser(int position) {
        if (users != null && position >= 0 && position < users.size()) {
            return users.get(position);
        }
        return null;
    }

    public void forbidUser(final int position) {
        final User user = getUser(position);
        if (user == null) {
            return;
        }
        // The current search keyword and the user id, as a string, form the request.
        userApi.getForbiddenByName(searchKeyword, String.valueOf(user.getId()),
                new RequestDataCallback<Forbidden>(false, true, this) {
                    @Override
                    public void dataCallback(Forbidden responseInfo) {
                        view.requestDataFinish();
                        if (!checkCallbackData(responseInfo, true))
                            return;
                        if (responseInfo.getError() == 0) {
                            // List.remove(Object) removes the first element equal to the captured
                            // user, not the row index.
                            users.remove(user);
                            view.setEmptyState(users.isEmpty());
                        }
                        view.showToast(responseInfo.getError_reason());
                    }
                });
    }


    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Handles both list requests: on error 0 it clears the list if a new search began, stores the
     * response, appends its users and updates the empty state; otherwise it only shows the error
     * toast.
     */
    private RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP userListP) {
            view.requestDataFinish();
            if (!checkCallbackData(userListP, false)) {
                return;
            }
            if (userListP.getError() == 0) {
                // A non-null stored list means no new search started since the last response, so
                // the results are appended to the current rows.
                if (userListResponse.getUsers() == null) {
                    users.clear();
                }
                // Storing the response with its non-null users makes later callbacks append, until
                // search sets users to null again.
                userListResponse = userListP;
                if (userListP.getUsers() != null) {
                    users.addAll(userListP.getUsers());
                }
                view.setEmptyState(users.isEmpty());
            } else {
                view.showToast(userListP.getError_reason());
            }
        }
    };


    /**
     * Returns 0 when the list is null, so the adapter's getItemCount stays safe.
     */
    public int getUserCount() {
        return users == null ? 0 : users.size();
    }

    /**
     * 清除用户列表
     */
    public void clearUsers() {
        if (users != null) {
            users.clear();
        }
        if (userListResponse != null) {
            if (userListResponse.getUsers() != null) {
                userListResponse.getUsers().clear();
            }
            userListResponse = new UserListP();
        }
    }

    /**
     * Index-based removal that absorbs errors: on a list of two, position 5 throws
     * IndexOutOfBoundsException, which is caught and printed, and the list is unchanged.
     */
    public void removeFromList(List<?> list, int position) {
        if (list == null)
            return;
        try {
            list.remove(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


}
