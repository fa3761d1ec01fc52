package chatcore;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatMsgListP;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserDynamic;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import app.net.api.ChatApi;
import base.BasePresenter;
import callsdk.CallService;
import k.i.w.i.R;
import menu.MenuItem;

/**
 * One-to-one chat with the user of the UserForm: the user, the messages (a page at first, older ones on
 * pull, newer ones by polling while the chat is shown), sending, quick replies and banners, calls, and
 * the conversation's settings (remark, pin, follow, blacklist, feeds).
 */
public class ChatPresenter extends BasePresenter {
    /** submitByType content types: following, blacklist. */
    private static final int TYPE_FOLLOW = 1;
    private static final int TYPE_BLACK = 2;
    private static final long POLL_MILLIS = 3000;

    private final ChatView view;
    private final ChatApi api = ApiProvider.getChatApi();
    private final List<ChatMsgDM> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            syncStatus();
            handler.postDelayed(this, POLL_MILLIS);
        }
    };
    private UserForm userForm;
    private User otherUser;
    private QuickReplyListP quickReplies;
    private AbilitiesP abilities;
    private boolean chatVisible;
    private boolean syncing;
    private boolean syncAgain;
    private boolean supportLoveTree;

    public ChatPresenter(ChatView view) {
        this.view = view;
    }

    @Override
    public ChatView getIView() {
        return view;
    }

    public void setUserForm(UserForm userForm) {
        this.userForm = userForm;
    }

    public int getOtherUserId() {
        return userForm == null ? 0 : userForm.userid;
    }

    public User getOtherUser() {
        return otherUser;
    }

    public List<ChatMsgDM> getMessages() {
        return messages;
    }

    public ChatMsgDM getMessage(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    /** The image messages sent up to the time createdAt. */
    public List<ChatMsgDM> getImageMessages(long createdAt) {
        List<ChatMsgDM> images = new ArrayList<>();
        for (ChatMsgDM msg : messages) {
            if (msg.isImage() && msg.getCreated_at() <= createdAt) {
                images.add(msg);
            }
        }
        return images;
    }

    /** Rows below the messages (the footer adapter's). */
    public int getExtraItemCount() {
        return 0;
    }

    public List<QuickReply> getQuickReplies() {
        return quickReplies == null || quickReplies.getQuick_replies() == null ? new ArrayList<>() : quickReplies.getQuick_replies();
    }

    public QuickReplyListP getQuickReplyConfig() {
        return quickReplies;
    }

    /** No client config is loaded in this build. */
    public ClientConfigP getClientConfig() {
        return null;
    }

    /** The input's menu panel: the call entry, images, the camera, gifts and red packets. */
    public List<MenuItem> getMenus() {
        List<MenuItem> menus = new ArrayList<>();
        menus.add(new MenuItem(getRouter().getAppContext().getString(R.string.chat_menu_call), "conversation", -1));
        menus.add(new MenuItem(getRouter().getAppContext().getString(R.string.chat_menu_image), "image", -1));
        menus.add(new MenuItem(getRouter().getAppContext().getString(R.string.chat_menu_camera), "camera", -1));
        menus.add(new MenuItem(getRouter().getAppContext().getString(R.string.chat_menu_gift), "gift", -1));
        menus.add(new MenuItem(getRouter().getAppContext().getString(R.string.chat_menu_red_packet), "send_redpacket", -1));
        return menus;
    }

    public DialogButton getDialogButton(String type) {
        if (abilities != null && abilities.getDialog() != null) {
            for (DialogButton button : abilities.getDialog()) {
                if (TextUtils.equals(type, button.getType())) {
                    return button;
                }
            }
        }
        return null;
    }

    public void setChatVisible(boolean visible) {
        chatVisible = visible;
    }

    public void setSupportLoveTree(boolean support) {
        supportLoveTree = support;
    }

    // ----- loading

    /** The user, then the latest messages. */
    public void loadData() {
        messages.clear();
        view.scrollToBottom();
        api.getChatUser(getOtherUserId(), new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (!succeeded(user)) {
                    return;
                }
                otherUser = user;
                view.onUserLoaded(user);
                if (quickReplies != null) {
                    view.getQuickRepliesSuccess();
                }
            }
        });
        syncStatus();
    }

    /** The banners and quick replies. */
    public void loadExtraData() {
        ApiProvider.getImageApi().fetchBanners("chat", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP reply) {
                if (reply != null && reply.isSuccess()) {
                    view.setBanners(reply.getBanners());
                }
            }
        });
        api.getQuickReplies(String.valueOf(getOtherUserId()), "", new RequestDataCallback<QuickReplyListP>() {
            @Override
            public void dataCallback(QuickReplyListP reply) {
                if (reply != null && reply.isSuccess()) {
                    quickReplies = reply;
                    view.getQuickRepliesSuccess();
                }
            }
        });
    }

    /** Fetches the messages newer than the last one shown. */
    public void syncStatus() {
        if (syncing || getOtherUserId() == 0) {
            syncAgain = syncing;
            return;
        }
        syncing = true;
        final int chatWith = getOtherUserId();
        String after = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getId();
        api.getMessages(chatWith, after, "", new RequestDataCallback<ChatMsgListP>() {
            @Override
            public void dataCallback(ChatMsgListP reply) {
                syncing = false;
                if (syncAgain) {
                    syncAgain = false;
                    syncStatus();
                }
                if (chatWith != getOtherUserId() || reply == null || !reply.isSuccess() || reply.getMessages() == null) {
                    return;
                }
                int start = messages.size();
                for (ChatMsgDM msg : reply.getMessages()) {
                    if (messages.isEmpty() || Long.parseLong(msg.getId()) > Long.parseLong(messages.get(messages.size() - 1).getId())) {
                        messages.add(msg);
                    }
                }
                if (messages.size() > start) {
                    view.onRangeInserted(start, messages.size() - start);
                    view.scrollToBottom();
                }
            }
        });
    }

    /** The chat is shown again: its conversation is read, and new messages are fetched. */
    public void checkUnread() {
        ChatListDM chat = ChatListDM.findByUserId(getOtherUserId());
        if (chat != null && chat.getUnReadCount() > 0) {
            chat.resetUnReadCount();
        }
        syncStatus();
    }

    /** While the chat is shown, its new messages are polled. */
    public void onViewResume(boolean firstResume) {
        chatVisible = true;
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, POLL_MILLIS);
    }

    public void onPause() {
        chatVisible = false;
        handler.removeCallbacks(poll);
    }

    public void release() {
        handler.removeCallbacks(poll);
    }

    /** A page of the messages before the first one shown. */
    public void loadMoreMessages() {
        if (messages.isEmpty()) {
            view.requestDataFinish();
            return;
        }
        final int chatWith = getOtherUserId();
        api.getMessages(chatWith, "", messages.get(0).getId(), new RequestDataCallback<ChatMsgListP>() {
            @Override
            public void dataCallback(ChatMsgListP reply) {
                view.requestDataFinish();
                if (chatWith != getOtherUserId() || !checkCallbackData(reply, true) || reply.getMessages() == null) {
                    return;
                }
                messages.addAll(0, reply.getMessages());
                view.onRangeInserted(0, reply.getMessages().size());
            }
        });
    }

    // ----- sending

    public void sendTextMessage(String content) {
        sendText(content, "text");
    }

    public void sendQuickReply(QuickReply reply) {
        sendText(reply.getContent(), "quick_reply");
    }

    public void sendEmoticon(EmoticonImage emoticon) {
        sendText(emoticon.getContent(), "emoticon");
    }

    /** Sends content as a message of type; an empty text is not sent. The server's refusal is shown. */
    public void sendText(String content, String type) {
        send(content, type, String.valueOf(System.currentTimeMillis()), null);
    }

    /** time: the client's clock, or a voice message's seconds; next runs once the server stored it. */
    private void send(String content, String type, String time, Runnable next) {
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return;
        }
        api.sendChatRequest(String.valueOf(getOtherUserId()), content, type, time,
                new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol reply) {
                        if (!checkCallbackData(reply, true)) {
                            return;
                        }
                        if (!reply.isSuccess()) {
                            view.onMessageSendFailed(reply.getError_reason());
                            return;
                        }
                        syncStatus();
                        if (next != null) {
                            next.run();
                        }
                    }
                });
    }

    /** Uploads the recording at path, then sends its address as a voice message of its seconds (duration in ms). */
    public void sendAudio(String path, long duration) {
        upload(path, "audio", String.valueOf(duration / 1000), null);
    }

    /** One at a time, each once the one before is stored, so that they are stored in the order picked. */
    public void sendImages(List<LocalMedia> images) {
        if (!images.isEmpty()) {
            upload(images.get(0).getPath(), "image", String.valueOf(System.currentTimeMillis()), () -> sendImages(images.subList(1, images.size())));
        }
    }

    /** Uploads the image at path, then sends its address as an image message. */
    public void sendCustomImage(String path, String name) {
        upload(path, "image", String.valueOf(System.currentTimeMillis()), null);
    }

    private void upload(String path, String type, String time, Runnable next) {
        ApiProvider.getImageApi().uploadProgress(path, "chat", (url, reply) -> {
            if (TextUtils.isEmpty(url)) {
                view.showToast((String) reply.get("error_reason"));
            } else {
                send(url, type, time, next);
            }
        }, null);
    }

    /** Quick voice replies and games: not in this build yet. */
    public void addQuickAudioReply(String messageId, int duration, String audioUrl, String content) {
    }

    /** The red packet of the message at position as the server holds it, to open. */
    public void grabRedPacket(final int position) {
        ApiProvider.getImageApi().fetchRedPacketByCode(messages.get(position).getId(), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket reply) {
                if (succeeded(reply)) {
                    view.onRedPacketClick(reply, position);
                }
            }
        });
    }

    /** Opens the red packet of the message at position: the server credits its diamonds to the user. */
    public void receiveRedPacket(RedPacket redPacket, final int position) {
        final ChatMsgDM msg = messages.get(position);
        ApiProvider.getImageApi().fetchRedPacketDetail(msg.getId(), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket reply) {
                if (succeeded(reply)) {
                    msg.red_packet = reply;
                    view.notifyMessageChanged(position);
                    showReason(reply);
                }
            }
        });
    }

    public void startGame(int type) {
    }

    public void liftUser() {
    }

    /** The server keeps no typing state: the input's start, end and typing are not reported. */
    public void notifyInputStart(String type) {
    }

    public void notifyInputEnd(String type) {
    }

    public void notifyTyping() {
    }

    public void updateInputState(int state) {
    }

    /** The input opens its menu panel itself. */
    public void openMenu() {
    }

    public void showNewestFeed(UserDynamic dynamic) {
    }

    // ----- calls

    /** The calls the user can ask for, shown as a choice with their price. */
    public void requestConversation(final boolean isVideo) {
        api.getAbilities(getOtherUserId(), new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP reply) {
                if (!succeeded(reply)) {
                    return;
                }
                abilities = reply;
                view.showAbilityDialog(reply, isVideo);
            }
        });
    }

    /** Asks the server for a call; once allowed the call service calls the user, else the refusal is shown. */
    public void requestCall(final String type) {
        api.requestCall(getOtherUserId(), type, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (succeeded(reply)) {
                    CallService.getInstance().call(getOtherUserId(), type);
                }
            }
        });
    }

    // ----- the conversation's settings

    public void updateRemark(String remark) {
        api.updateRemark(getOtherUserId(), remark, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (!succeeded(user)) {
                    return;
                }
                otherUser = user;
                view.onUserUpdated(user);
            }
        });
    }

    public void toggleTop(final ChatListDM chat) {
        api.toggleTop(getOtherUserId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess() && chat != null) {
                    chat.status = chat.getStatus() == 1 ? 0 : 1;
                    chat.save();
                }
                showReason(reply);
            }
        });
    }

    public void toggleFollow() {
        toggle(TYPE_FOLLOW);
    }

    public void toggleBlack() {
        toggle(TYPE_BLACK);
    }

    /** Asks the server to toggle following or the blacklist; on success the user shows the new state. */
    private void toggle(final int type) {
        if (otherUser == null) {
            return;
        }
        final User user = otherUser;
        ApiProvider.getWishApi().submitByType(String.valueOf(user.getId()), type, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    if (type == TYPE_FOLLOW) {
                        user.setFollowing(!user.isFollowing());
                        view.hideFollowLayoutIfShown();
                    } else {
                        user.setBlacking(!user.isBlacking());
                    }
                }
                showReason(reply);
            }
        });
    }

    /** The more-menu, with the feed entry as the server says (1: the feeds are shown, 0: hidden). */
    public void requestFeedSealStatus() {
        api.getFeedSealStatus(getOtherUserId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP reply) {
                view.showMoreMenu(reply != null && reply.isSuccess() ? reply.getStatus() : -1);
            }
        });
    }

    public void setFeedForbidden(int status) {
        api.setFeedForbidden(getOtherUserId(), status, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                showReason(reply);
            }
        });
    }

    public void openIntimacyUrl(String url) {
        getRouter().openUrl(url);
    }

    public void openLoveTree() {
        if (supportLoveTree && otherUser != null && otherUser.getLove_tree_tag() != null) {
            getRouter().openUrl(otherUser.getLove_tree_tag().getClient_url());
        }
    }

    /** True when the reply arrived and is a success; else the failure is shown. */
    private boolean succeeded(BaseProtocol reply) {
        if (!checkCallbackData(reply, true)) {
            return false;
        }
        if (!reply.isSuccess()) {
            view.showToast(reply.getError_reason());
        }
        return reply.isSuccess();
    }

    private void showReason(BaseProtocol reply) {
        if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
            view.showToast(reply.getError_reason());
        }
    }
}
