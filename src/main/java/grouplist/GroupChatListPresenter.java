/*
 * Loads two separate things for the group square. refresh replaces the whole GroupChatListP and
 * calls onDataChanged(true). loadGroups fetches the family tabs and passes them to the view
 * without keeping them. A failed or unsuccessful reply changes nothing and tells the view nothing.
 */
package grouplist;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.GroupChatListP;

import app.net.api.ApiProvider;
import base.BasePresenter;
import mvp.BaseView;

/** The square: refresh() loads the groups of the strip, loadGroups() the family tabs below it. */
public class GroupChatListPresenter extends BasePresenter {
    private final GroupChatListView view;
    /**
     * Starts as an empty object, so the adapter can read it before the first refresh succeeds.
     */
    private GroupChatListP data = new GroupChatListP();

    public GroupChatListPresenter(GroupChatListView view) {
        this.view = view;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public GroupChatListP getData() {
        return data;
    }

    public void refresh() {
        ApiProvider.getAppService().updateGroup(null, "", new RequestDataCallback<GroupChatListP>(this) {
            @Override
            public void dataCallback(GroupChatListP p) {
                if (checkCallbackData(p, true) && p.isSuccess()) {
                    data = p;
                    view.onDataChanged(true);
                }
            }
        });
    }

    public void loadGroups() {
        ApiProvider.getGiftApi().fetchFamilyList(new FamilyListP(), new RequestDataCallback<FamilyListP>(this) {
            @Override
            public void dataCallback(FamilyListP p) {
                if (checkCallbackData(p, true) && p.isSuccess()) {
                    view.showFamilyList(p);
                }
            }
        });
    }
}
