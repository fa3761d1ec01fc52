/*
 * The presenter calls these methods to show loaded data, changed rows, dialogs and server errors,
 * and the message adapter reports taps through onMessageClick.
 */
package chatcore;

import android.view.View;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.RedPacketProgress;
import com.app.model.protocol.bean.User;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import mvp.BaseView;

/** The one-to-one chat screen as its presenter and message list drive it. */
public interface ChatView extends BaseView {

    /**
     * Called once abilities are fetched; isVideo comes unchanged from requestConversation.
     */
    void showAbilityDialog(AbilitiesP abilitiesP, boolean isVideo);

    void clearInput();

    void updateTitle(User user);

    void handleInterAction(InterAction interAction);

    void scrollToBottom();

    void hideReplyList(boolean isInputShow);

    void setChatHint(Chat chat);

    void onVisibleChanged(boolean isVisible);

    void onViewReady();

    void setBanners(List<Banner> banners);

    void setRedPacketProgress(RedPacketProgress progress);

    void hideGuides();

    void handleSendError(int msgId);

    void notifyMessageChanged(int index);

    void onMessageClick(View view, int position);

    void scrollMessages(boolean force, boolean scrollToBottom);

    void closeGiftView();

    /**
     * sealType is the server's feed status, or -1 when the reply is missing or failed.
     */
    void showMoreMenu(int sealType);

    /**
     * Can fire twice: once when the quick replies load, and again after the user loads if replies
     * were already there.
     */
    void getQuickRepliesSuccess();

    void openUserInfo(int position);

    void hideFollowLayoutIfShown();

    void onMessageSendFailed(String message);

    void onAudioLoaded(int position);

    void onUserUpdated(User user);

    void onReplyRequest(ChatMsgDM model);

    void showLoveTreeTip(LoveTree loveTree);

    /**
     * Polling appends new messages at the end, while older pages from loadMoreMessages go in at
     * position 0.
     */
    void onRangeInserted(int positionStart, int itemCount);

    void onDataChanged(boolean loadMore);

    /**
     * index is the message position that was passed to grabRedPacket.
     */
    void onRedPacketClick(RedPacket redPacket, int index);

    void onUserLoaded(User user);

    void addFastReplyMessage(ChatMsgDM message);

    void onRefresh(RefreshLayout refreshLayout);
}
