/*
 * Declares what the message-list presenter calls on its screen. It covers connection-state tips,
 * loaded banners and menus, notices, and row actions such as opening a chat or showing its
 * options.
 */
package chatlist;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.PurviewNotify;

import java.util.List;

import mvp.BaseView;

/** The message list as its presenter sees it. */
public interface ChatListView extends BaseView {
    void hideWsTip(int type);

    void onBannersLoaded(List<Banner> banners);

    void onChatItemClick(ChatListDM chatItem);

    void onInterAction(InterAction bean);

    void onMenuLoaded(MenuListP payload);

    void onPurviewNotify(PurviewNotify notify);

    void onOnlineMatching(OnlineMatching matching);

    void onSecretlySee(ChatListDM item);

    void checkActivityUseable();

    void refreshMenuIfNeeded();

    /** The presenter's list changed: rebind the rows. */
    void refreshData(boolean onlyMenu);

    /**
     * ChatListAdapter calls this on a row's long press, and calls onChatItemClick on a tap.
     */
    void showChatOptions(ChatListDM chatItem);

    void showWsConnecting();

    void showWsError();
}
