/*
 * View contract that lets the presenter switch the empty-list display on or off after each list
 * change.
 */
package app.user.manage;

import mvp.BaseView;

public interface UserManageView extends BaseView {
    void setEmptyState(boolean empty);
}
