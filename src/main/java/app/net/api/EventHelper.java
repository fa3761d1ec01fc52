/*
 * Provides a final class of static hooks. Each hook takes an AppResultView, plus zero to three
 * more arguments, and does nothing: every one of the 102 method bodies is empty. No call reads,
 * stores or changes anything. So any of them can be called in any order, with any arguments, and
 * leaves the view and all other state as they were.
 */
package app.net.api;

import com.app.model.form.Form;
import com.app.model.form.UserForm;
import com.app.model.form.VideoForm;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AdBean;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyVoiceRoomP;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.model.protocol.bean.TopicSquare;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.VoiceRoomBaseP;

import app.net.api.RoomActions.OnSuccessCallback;
import room.RoomListener;

/**
 * Static no-op methods taking an {@link AppResultView}.
 */
public final class EventHelper {

    /**
     * Empty body. The view and the String are both ignored, so passing null for either raises
     * nothing.
     */
    public static void onPaymentsRequested(AppResultView view, String _i) {}
    public static void onPushConfigSet(AppResultView view) {}
    public static void onSessionCleared(AppResultView view) {}
    /**
     * Neither the UserOptionP nor the String is read. Null is accepted because nothing is
     * dereferenced.
     */
    public static void onOptionSelected(AppResultView view, UserOptionP _i, String _i2) {}
    /**
     * Nothing is displayed. The method returns at once without touching the view.
     */
    public static void showMap(AppResultView view) {}
    public static void showFamilyList(AppResultView view) {}
    public static void onMedalsLoaded(AppResultView view) {}
    public static void onIdCardSent(AppResultView view, ShareParam _i) {}
    public static void onUserListAlt(AppResultView view, Form _i) {}
    public static void showUserFormDetail(AppResultView view) {}
    public static void showMedals(AppResultView view) {}
    public static void onTokenText(AppResultView view) {}
    public static void showFamilyAt(AppResultView view) {}
    public static void onFastWordsLoaded(AppResultView view) {}
    public static void onUserCallbackDone(AppResultView view) {}
    public static void onFamilyLoaded(AppResultView view) {}
    public static void onIdCardCheck(AppResultView view) {}
    public static void onBaseSuccess(AppResultView view) {}
    public static void onEventDone(AppResultView view) {}
    public static void showCall(AppResultView view) {}
    public static void onAccountBound(AppResultView view, String _i) {}
    public static void onOperationDone(AppResultView view) {}
    public static void onUserUpdated(AppResultView view, String _i) {}
    public static void onShareChecked(AppResultView view) {}
    public static void onPersonTabShown(AppResultView view) {}
    public static void onNotifyChanged(AppResultView view, UserForm _i) {}
    public static void onTokenRefreshed(AppResultView view, Family _i) {}
    /**
     * Hides nothing; the Room argument is unused.
     */
    public static void hideList(AppResultView view, Room _i) {}
    public static void showInteraction(AppResultView view) {}
    public static void showThemes(AppResultView view) {}
    public static void onFamilyFetched(AppResultView view) {}
    public static void onRingSent(AppResultView view, ThrowBallDialogInfo _i) {}
    public static void onGroupChatChanged(AppResultView view, GroupChat _i) {}
    /**
     * The boolean is ignored like everything else, so true and false both lead to the same empty
     * result.
     */
    public static void showShare(AppResultView view, String _i, boolean _b) {}
    public static void showVoiceRoom(AppResultView view) {}
    public static void onDataSynced(AppResultView view) {}
    public static void onDynamicListLoaded(AppResultView view) {}
    public static void onSdkInitialized(AppResultView view, Family _i) {}
    public static void onThemesLoaded(AppResultView view) {}
    public static void showUserProfile(AppResultView view, VideoForm _i) {}
    public static void showRealPersonStatus(AppResultView view) {}
    public static void onCredentialsSaved(AppResultView view) {}
    public static void onGeneralSuccess(AppResultView view, UserForm _i) {}
    public static void showFamilyMember(AppResultView view, User _i) {}
    public static void showTopicSquare(AppResultView view, FamilyVoiceRoomP _i) {}
    public static void onVoiceRoomLoaded(AppResultView view, VoiceRoomBaseP _i) {}
    public static void onServiceStarted(AppResultView view, String _i) {}
    public static void onQueryDone(AppResultView view) {}
    public static void onUserChanged(AppResultView view, User _i) {}
    public static void onGiftLoaded(AppResultView view, AdBean _i) {}
    public static void onNetworkAvailable(AppResultView view) {}
    public static void onProtocolUrlsLoaded(AppResultView view) {}
    /**
     * The int gets no range check. Zero, negative and large values all reach the same empty body.
     */
    public static void onBoundChecked(AppResultView view, Family _i, int _ii) {}
    public static void onPrefSet(AppResultView view, int _ii, String _i2) {}
    public static void showVideoForm(AppResultView view, String _i) {}
    /**
     * Shares its name with AppNavigator.initConfig, but takes only the view and never calls into
     * AppNavigator. No config is set up here.
     */
    public static void initConfig(AppResultView view) {}
    public static void onFeedbackSubmitted(AppResultView view) {}
    /**
     * The OnSuccessCallback is never invoked. Code waiting on it will not be called back from this
     * method.
     */
    public static void onAlbumLoaded(AppResultView view, OnSuccessCallback _c) {}
    /**
     * The RoomListener is not kept. The class has no fields, so no later call can reach the
     * listener passed here.
     */
    public static void setRoomListener(AppResultView view, RoomListener _l) {}
    public static void onTokenRead(AppResultView view) {}
    public static void onPasswordReset(AppResultView view, Family _i) {}
    public static void onIdCardUploaded(AppResultView view, String _i) {}
    public static void onGreetChecked(AppResultView view, String _i) {}
    public static void showAd(AppResultView view) {}
    public static void onUserResolved(AppResultView view, User _i) {}
    public static void onLanguageSaved(AppResultView view, String _i) {}
    public static void showRealPersonAuth(AppResultView view, UserForm _i) {}
    public static void onBaseNoArg(AppResultView view, Family _i) {}
    public static void showAbilities(AppResultView view, UserForm _i) {}
    public static void onAliasSaved(AppResultView view, String _i) {}
    public static void onNotificationShown(AppResultView view) {}
    public static void onGeneralRequested(AppResultView view, String _i) {}
    public static void onDynamicLoaded(AppResultView view) {}
    /**
     * No task is started; the call returns immediately.
     */
    public static void startTask(AppResultView view) {}
    public static void onThirdPartyLoggedIn(AppResultView view, UserForm _i) {}
    public static void showLikeCount(AppResultView view, GroupChat _i) {}
    public static void showBaseWithId(AppResultView view) {}
    public static void showGeneralResult(AppResultView view) {}
    public static void onUserListUpdated(AppResultView view, LiveRoomP _i) {}
    public static void showLiveRoom(AppResultView view, RealPersonAuth _i) {}
    public static void onLoginSuccess(AppResultView view, String _i) {}
    public static void onSettingRemoved(AppResultView view, String _i) {}
    public static void onUserLoaded(AppResultView view, InterAction _i) {}
    public static void onPhoneChecked(AppResultView view) {}
    public static void onTopicLoaded(AppResultView view, InterAction _i) {}
    public static void showUserOptionAt(AppResultView view, int _ii) {}
    public static void showGreetFamily(AppResultView view, int _ii) {}
    public static void showForm(AppResultView view, TopicSquare _i) {}
    /**
     * Does no logout work. The view and any existing state stay exactly as they were before the
     * call.
     */
    public static void onLogout(AppResultView view) {}
    public static void onBaseAckAlt(AppResultView view, ShareParam _i) {}
    public static void onShared(AppResultView view) {}
    public static void onUserFormChanged(AppResultView view, UserForm _i) {}
    public static void showDynamicDetail(AppResultView view, int _ii) {}
    /**
     * The tab index is not read or checked, so any int is accepted.
     */
    public static void onTabSelected(AppResultView view, int _ii) {}
    public static void onCountChanged(AppResultView view, int _ii) {}
    public static void onUpdateChecked(AppResultView view) {}
    public static void onTokenSaved(AppResultView view, String _i) {}
    /**
     * Both the int and the String are discarded.
     */
    public static void showPluginUpdate(AppResultView view, int _ii, String _i2) {}
    public static void showMapResult(AppResultView view, Family _i) {}
    /**
     * Despite its name, no toast appears. All three extra arguments are ignored.
     */
    public static void showToast(AppResultView view, String _i, String _i2, int _ii) {}
    public static void showUserForm(AppResultView view, String _i) {}
    /**
     * Last of the hooks. Like all the others, it leaves the view untouched, so any update a caller
     * expects after this call must come from elsewhere.
     */
    public static void onUserUpdate(AppResultView view) {}
}
