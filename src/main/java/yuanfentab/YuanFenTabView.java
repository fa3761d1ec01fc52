package yuanfentab;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;

import java.util.List;

import mvp.BaseView;

/** The auth-flavour home tab: the first user list and the tabs it names. */
public interface YuanFenTabView extends BaseView {

    /** The first page of the recommend list with the tabs, or null when it could not be had. */
    void onUserListLoaded(UserListP userListP);

    void reInitFragments(List<TabMenu> tabMenus);

    int getCurrentFragmentIndex();
}
