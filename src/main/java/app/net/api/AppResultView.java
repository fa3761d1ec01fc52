/*
 * Declares what a view must handle when results arrive. Every method returns void, and most take
 * nothing, a single model bean to render, or a String or int to show. The two setters instead
 * register RoomActions callbacks on the view. The interface keeps no state; which method runs, and
 * when, is up to its caller.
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

public interface AppResultView {
    /**
     * Receives only a String objName, not a Dynamic bean.
     */
    void showDynamicDetail(String objName);

    void onBaseAck();

    void onUserListUpdated();

    void onRefreshDone();

    void onMedalsLoaded();

    void showEmptyPlaceholder();

    void onQueryDone();

    void showEmptyState();

    void onBaseAck2();

    void onUserLoaded();

    void showIdle();

    void onIdCardSent();

    /**
     * Pairs a Family with an int offset; showGreetFamily, showFamilyB, showFamilyC,
     * showFamilyPanel and showFamily take the Family alone.
     */
    void showFamilyAt(Family family, int offset0);

    void showNameText(String flag);

    void showGuardUpdate(String resultUrl);

    void showGreetFamily(Family family);

    void onOperationDone();

    void showRealPersonAuth(RealPersonAuth realPersonAuthP);

    void showRealPersonStatus(String profileServer);

    void showCommentResult(String profileServer);

    void refreshList();

    void showUpgradeHint();

    void showInteraction(InterAction interAction);

    void onDynamicLoaded();

    void resetPage();

    /**
     * showUserProfile, showUserSettings and showUserCard also take a single User, so the name
     * decides how it is presented.
     */
    void showUser(User object);

    void showForm(Form object);

    void showNotice(String scene);

    void onUpdateDone();

    void onFastWordsLoaded();

    void hideKeyboard();


    void clearInput();

    void onTopicLoaded();

    void onUserListAlt();

    void showIndexedItem(int offset1);

    void showFamilyB(Family family);

    void showHint(String str);

    void showLoadingDone();

    void onUserCallbackDone();

    /**
     * Takes a RoomActions.OnSuccessCallback, while setResultListener below takes the separate
     * OnResultCallback type, so the two are registered independently.
     */
    void setOnSuccessListener(RoomActions.OnSuccessCallback successOnClickListener);

    void setResultListener(RoomActions.OnResultCallback resultCallback);

    /**
     * Carries both a String and a boolean flag in one call.
     */
    void showToggle(String str, boolean b);

    void showLikeCount(int codeVal);

    void showAd(AdBean bean);

    void showGreetChecked();

    void showMedalsNotice(String profileServer);

    /**
     * One of six methods taking only a UserForm, along with showUserForm, showUserFormB,
     * showUserFormDetail, showUserFormAlt and showUserForm2; the shared signature leaves the name
     * to pick the behaviour.
     */
    void showUserFormEdit(UserForm userForm);

    void showInteractionByName(InterAction interAction);

    void openPopup();

    void showTopicSquare(TopicSquare obj);

    void showFamilyVoiceRoom(FamilyVoiceRoomP familyVoiceRoomP);

    /**
     * The int comes first and the String second, the reverse of showUserOptionAt's int-then-String
     * pairing… both put the int first, unlike showToggle.
     */
    void showBaseWithId(int offset2, String profileServer);

    void showWarning(String str);

    void showAbilities(String profileServer);

    void showGroupChatDetail(GroupChat o);

    void showUserForm(UserForm userForm);

    void clearCache();

    void onFishesLoaded();

    void showThrowBallDialog(ThrowBallDialogInfo throwBallDialogInfo);

    void showUserFormB(UserForm userForm);

    void showPlaceholder();

    void showUserFormDetail(UserForm userForm);

    void showMapResult(String propCode);

    void onIdCardUploaded();

    void hideLoading();

    void showRoom(Room object);

    void onDynamicListLoaded();

    void onSignActionDone();

    void showUserFormAlt(UserForm userForm);

    void showLoadingIndicator();

    void finishSession();

    void onGreetChecked();

    void onLoadError();

    void showUserForm2(UserForm userForm);

    /**
     * showShare below takes the same ShareParam type.
     */
    void showShareAlt(ShareParam shareParam);

    void showUserProfile(User object);

    void showNick(String nick);

    void showFamilyC(Family mFamily);

    void showFamilyPanel(Family object);

    void showFamily(Family family);

    void showVoiceRoom(VoiceRoomBaseP voiceRoomBaseP);

    /**
     * Takes an int in place of the UserOptionP that showUserOption takes, with the same nameOk
     * String after it.
     */
    void showUserOptionAt(int offset3, String nameOk);

    void showShare(ShareParam shareParam);

    void showLiveRoom(LiveRoomP liveRoomP);

    void showUserOption(UserOptionP object, String nameOk);

    void hideGroupChat();

    void showGiftAt(int offset4);

    void showUserCard(User user);

    void showFinishState();

    void showGeneralResult(String profileServer);

    void showUserSettings(User object);

    void onBaseNoArg();

    void onGeneralSuccess();

    void showGroupChat(GroupChat object);

    void showDialog();

    void showHint2(String msg);

    void showSignInCount(int offset5);

    void onBaseSuccess();

    void dismissDialog();

    void resetState();

    void showMessage(String profileServer);

    /**
     * title and message are both Strings ahead of the int type, so their order must match the
     * declaration.
     */
    void showMessageWithType(String title, String message, int type);

    void showPluginUpdate(String serverUrl);

    void onAlbumLoaded();

    void showCount(int offset6);

    void onLoginSuccess();

    void showVideoForm(VideoForm videoForm);

    void hideGiftList();

    void closeDetail();

    void onUserUpdated();

    void onActionDone();

    void onRequestFinished();
}
