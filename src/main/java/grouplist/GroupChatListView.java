package grouplist;

import com.app.model.protocol.FamilyListP;

import mvp.BaseView;

/** The group-chat square: the strip of groups and the family tabs. */
public interface GroupChatListView extends BaseView {
    void onDataChanged(boolean isRefresh);

    void showFamilyList(FamilyListP p);
}
