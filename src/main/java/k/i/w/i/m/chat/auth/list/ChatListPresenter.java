package k.i.w.i.m.chat.auth.list;

import app.net.api.ApiProvider;

import base.BasePresenter;

import chatlist.ChatListView;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatListP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.PurviewNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list: the conversations of the local table, refreshed from the server's list; delete
 * on the server and locally; the menu, permission notice and assistant banners for the view.
 */
public class ChatListPresenter extends BasePresenter {

    /** Which list the fragment shows. */
    public enum ChatListSource {
        MAIN, ASSISTANT, FAMILY
    }

    private final ChatListView view;
    private final List<ChatListDM> chats = new ArrayList<>();
    private ChatListSource source = ChatListSource.MAIN;

    public ChatListPresenter(ChatListView view) {
        this.view = view;
    }

    @Override
    public ChatListView getIView() {
        return view;
    }

    public void setSource(ChatListSource source) {
        this.source = source == null ? ChatListSource.MAIN : source;
    }

    public boolean isAssistantMode() {
        return source == ChatListSource.ASSISTANT;
    }

    public boolean isFamilyMode() {
        return source == ChatListSource.FAMILY;
    }

    public int getChatCount() {
        return chats.size();
    }

    public ChatListDM getChatItem(int position) {
        return position >= 0 && position < chats.size() ? chats.get(position) : null;
    }

    /** Shows the stored conversations at once, then stores and shows the server's list. */
    public void loadChatList() {
        showStored();
        ApiProvider.getChatApi().getChatList(new RequestDataCallback<ChatListP>() {
            @Override
            public void dataCallback(ChatListP reply) {
                if (checkCallbackData(reply, true)) {
                    if (reply.isSuccess() && reply.getChats() != null) {
                        ChatListDM.replaceAll(reply.getChats());
                        showStored();
                    } else {
                        view.showToast(reply.getError_reason());
                    }
                }
                view.requestDataFinish();
            }
        });
    }

    /** Shows the stored conversations (as a chat opened meanwhile left them: read, pinned, renamed). */
    public void showStored() {
        chats.clear();
        chats.addAll(ChatListDM.findAll());
        view.refreshData(false);
    }

    /** The whole list comes in one reply: there is no further page. */
    public void loadMore() {
        view.requestDataFinish();
    }

    /** Deletes the conversation on the server, then from the local table and the list. */
    public void deleteChat(final ChatListDM chat) {
        ApiProvider.getChatApi().deleteChat(chat.getUserId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (!checkCallbackData(reply, true)) {
                    return;
                }
                if (!reply.isSuccess()) {
                    view.showToast(reply.getError_reason());
                    return;
                }
                chat.delete();
                chats.remove(chat);
                view.refreshData(false);
            }
        });
    }

    public void refreshMenu() {
        ApiProvider.getChatApi().getMenuList(new RequestDataCallback<MenuListP>() {
            @Override
            public void dataCallback(MenuListP reply) {
                if (reply != null && reply.isSuccess()) {
                    view.onMenuLoaded(reply);
                }
            }
        });
    }

    /** Reports the permission state (1 = all granted) and notification state; the server may answer a notice. */
    public void updatePermissionStatus(int status, int notify) {
        ApiProvider.getImageApi().fetchPurviewNotify(status, notify, new RequestDataCallback<PurviewNotify>() {
            @Override
            public void dataCallback(PurviewNotify reply) {
                if (reply != null && reply.isSuccess()) {
                    view.onPurviewNotify(reply);
                }
            }
        });
    }

    /** The assistant's banners. */
    public void loadAssistantData() {
        ApiProvider.getImageApi().fetchBanners("assistant", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP reply) {
                if (reply != null && reply.isSuccess() && reply.getBanners() != null) {
                    view.onBannersLoaded(reply.getBanners());
                }
            }
        });
    }

    public void reloadAssistantData() {
        loadAssistantData();
    }

    /** The whole list is shown at once: scrolling loads nothing. */
    public void onScrollUp(int lastVisiblePosition) {
    }

    public void onScrollDown(int lastVisiblePosition) {
    }
}
