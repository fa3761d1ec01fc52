package home;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;

import java.util.List;

import mvp.BaseView;

/** The normal flavour's home tab: top menus, TV news, the user lists' tabs and the matches. */
public interface YuanFenView extends BaseView {

    void onSpeedReady(String type);

    /** The first page of the recommend list with the tabs, or null when it could not be had. */
    void onUserListLoaded(UserListP userListP);

    /** Shows the birthday cake and the profile guide as the config and the user tell. */
    void refreshCakeAndGuide();

    void showHomeGuide();

    /** Asks to end the match under way; action names it ("close_throw_ball" ...). */
    void showCloseDialog(String action, String content);

    void onTelevisionsLoaded();

    int getCurrentFragmentIndex();

    void showTopMenus(List<TabMenu> items);

    void onTopMenuClick(TabMenu item);

    void reInitFragments(List<TabMenu> items);
}
