/*
 * Static accessors that hand out the network API objects. Each returns what one impl class's
 * getInstance() gives, typed as an interface from this package, so callers reach every API through
 * these methods instead of naming impl classes. getSessionApi is the exception: it goes through
 * the navigator inherited from ServiceLocator.
 */
package app.net.api;

import impl.ChatApiImpl;
import impl.DialogApiImpl;
import impl.GroupChatApiImpl;
import impl.ImageApiImpl;
import impl.LiveApiImpl;
import impl.LiveRoomApiImpl;
import impl.RecommendApiImpl;
import impl.SearchApiImpl;
import impl.ThirdPartyApiImpl;
import impl.UserApiImpl;
import impl.VoiceRoomApiImpl;
import impl.WishApiImpl;

public class ApiProvider extends ServiceLocator {

    /**
     * Hands out ChatApiImpl's instance as a FamilyApi, so callers see only FamilyApi's methods.
     */
    public static FamilyApi getGiftApi() {
        return ChatApiImpl.getInstance();
    }

    public static AppRequestApi getWishApi() {
        return WishApiImpl.getInstance();
    }

    public static VoiceRoomApi getVoiceRoomApi() {
        return VoiceRoomApiImpl.getInstance();
    }

    public static SystemApi getImageApi() {
        return ImageApiImpl.getInstance();
    }

    public static LiveRoomApi getLiveRoomApi() {
        return LiveRoomApiImpl.getInstance();
    }

    public static DialogApi getDialogApi() {
        return DialogApiImpl.getInstance();
    }

    public static GroupChatApi getAppService() {
        return GroupChatApiImpl.getInstance();
    }

    public static UserApi getRecommendApi() {
        return RecommendApiImpl.getInstance();
    }

    public static RedPacketApi getLiveApi() {
        return LiveApiImpl.getInstance();
    }

    public static ChatApi getChatApi() {
        return SearchApiImpl.getInstance();
    }

    public static GiftApi getThirdPartyApi() {
        return ThirdPartyApiImpl.getInstance();
    }

    /**
     * Casts the navigator's user API to UserApiImpl, so any other implementation there throws
     * ClassCastException here.
     */
    public static UserApiImpl getSessionApi() {
        return (UserApiImpl) ServiceLocator.getNavigator().getUserApi();
    }
}
