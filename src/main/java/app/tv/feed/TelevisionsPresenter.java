/*
 * Presenter for three television feeds: top, hot and mine. Each feed pairs a TelevisionsListP with
 * a list kept for the view. Every request posts the feed's TelevisionsListP, and a successful
 * reply replaces it, so the next call sends the latest reply back to the API. A refresh sets that
 * object's televisions to null, which tells the callback to clear its list, while load-more keeps
 * the previous reply so new items are appended. The top feed also stores the first item's id per
 * user in SPManager and sends it on the next refresh. Sharing first uploads a photo, then posts
 * the returned URL.
 */
package app.tv.feed;

import com.alibaba.fastjson.JSONObject;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.TelevisionsListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.SPManager;

import app.net.api.ApiProvider;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

import kotlin.text.StringsKt;

import callback.ActionCallback;

import media.MediaTypes;

public final class TelevisionsPresenter extends BasePresenter {
    public final TelevisionsView view;
    /**
     * One paging state per feed. Each is replaced by the feed's callback on every successful
     * reply.
     */
    public TelevisionsListP topData = new TelevisionsListP();
    public TelevisionsListP hotData = new TelevisionsListP();
    public TelevisionsListP mineData = new TelevisionsListP();
    /**
     * Holds the last normalised value written by saveLastId; readLastId reads from SPManager, not
     * from this field.
     */
    public String lastId = "";
    /**
     * These lists are cleared and refilled in place, so the view always receives the same list
     * instances.
     */
    public final List<Televisions> topList = new ArrayList<>();
    public final List<Televisions> hotList = new ArrayList<>();
    public final List<Televisions> mineList = new ArrayList<>();

    /**
     * Replaces the whole top list on each success. The first item's id is saved before copying, so
     * an empty reply clears the list but leaves the stored id as it was. A null list leaves both
     * the list and the view untouched.
     */
    public final RequestDataCallback<TelevisionsListP> topCallback = new RequestDataCallback<TelevisionsListP>(this) {
        @Override
        public void dataCallback(TelevisionsListP reply) {
            if (TelevisionsPresenter.this.checkCallbackData(reply, false)) {
                if (reply.isSuccess()) {
                    topData = reply;
                    List<Televisions> list = reply.getTelevisions();
                    if (list != null) {
                        if (!list.isEmpty()) {
                            saveLastId(String.valueOf(CollectionsKt.first(list).getId()));
                        }
                        topList.clear();
                        topList.addAll(list);
                        view.showTopTelevisions(topList);
                    }
                    return;
                }
                view.showToast(reply.getError_reason());
            }
        }
    };
    public final RequestDataCallback<TelevisionsListP> hotCallback = new RequestDataCallback<TelevisionsListP>(this) {
        @Override
        public void dataCallback(final TelevisionsListP reply) {
            if (TelevisionsPresenter.this.checkCallbackData(reply, false)) {
                if (reply.isSuccess()) {
                    // A null list here means refreshHot just ran, so the old items are dropped.
                    // Example: refresh gets 10 items, giving 10; a load-more that gets 10 more
                    // gives 20.
                    if (hotData.getTelevisions() == null) {
                        hotList.clear();
                    }
                    hotData = reply;
                    if (reply.getTelevisions() != null) {
                        hotList.addAll(reply.getTelevisions());
                    }
                } else {
                    view.showToast(reply.getError_reason());
                }
                // The view is refreshed even after a failed reply, showing the items already held.
                view.showMoreTelevisions(hotList);
            }
        }
    };
    /**
     * Uses the same refresh-versus-append rule as hotCallback, driven by mineData's televisions
     * being null.
     */
    public final RequestDataCallback<TelevisionsListP> mineCallback = new RequestDataCallback<TelevisionsListP>(this) {
        @Override
        public void dataCallback(final TelevisionsListP reply) {
            if (TelevisionsPresenter.this.checkCallbackData(reply, false)) {
                if (reply.isSuccess()) {
                    if (mineData.getTelevisions() == null) {
                        mineList.clear();
                    }
                    mineData = reply;
                    if (reply.getTelevisions() != null) {
                        mineList.addAll(reply.getTelevisions());
                    }
                } else {
                    view.showToast(reply.getError_reason());
                }
                view.showMoreTelevisions(mineList);
            }
        }
    };

    public TelevisionsPresenter(TelevisionsView iView) {
        this.view = iView;
    }

    @Override
    public TelevisionsView getIView() {
        return this.view;
    }

    public final String readLastId() {
        SPManager spManager = SPManager.getInstance();
        User user = getCurrentUser();
        // The key is per user, and an empty string is returned when nothing has been stored.
        return spManager.getString("TELEVISIONS_KEY_" + user.getId(), "");
    }

    public final void saveLastId(String id) {
        // Null, blank, or the word "null" in any letter case becomes ""; for example " Null " is
        // stored as "". Any other value is stored untrimmed.
        this.lastId = (id == null || StringsKt.equals(StringsKt.trim(id).toString(), "null", true) || StringsKt.trim(id).toString().length() <= 0) ? "" : id;
        SPManager spManager = SPManager.getInstance();
        User user = getCurrentUser();
        spManager.putString("TELEVISIONS_KEY_" + user.getId(), this.lastId);
    }

    public final void refreshTop() {
        // This is an alias, not a copy, so clearing televisions also clears them on topData itself
        // before the request.
        TelevisionsListP postTopData = this.topData;
        postTopData.setTelevisions(null);
        MLog.d("devtag", "postTopData lastId:" + readLastId());
        ApiProvider.getImageApi().fetchTelevisionsByName(postTopData, readLastId(), this.topCallback);
    }

    public final void refreshHot() {
        TelevisionsListP postHotData = this.hotData;
        postHotData.setTelevisions(null);
        ApiProvider.getImageApi().updateTelevisions(postHotData, "", this.hotCallback);
    }

    public final void loadMoreHot() {
        TelevisionsListP postHotData = this.hotData;
        // On the last page no request is sent, and the view is just told that loading has
        // finished.
        if (postHotData.isLastPaged()) {
            this.view.requestDataFinish();
        } else {
            ApiProvider.getImageApi().updateTelevisions(postHotData, "", this.hotCallback);
        }
    }

    public final void refreshMine() {
        TelevisionsListP postMineData = this.mineData;
        postMineData.setTelevisions(null);
        ApiProvider.getImageApi().fetchTelevisionsPage(postMineData, this.mineCallback);
    }

    public final void loadMoreMine() {
        TelevisionsListP postMineData = this.mineData;
        if (postMineData.isLastPaged()) {
            this.view.requestDataFinish();
        } else {
            ApiProvider.getImageApi().fetchTelevisionsPage(postMineData, this.mineCallback);
        }
    }

    public final boolean isLastPaged(String key) {
        // An unrecognised key returns true.
        switch (key) {
            case "top_scroll_key":
                return this.topData.isLastPaged();
            case "hot_key":
                return this.hotData.isLastPaged();
            case "mine_key":
                return this.mineData.isLastPaged();
            default:
                return true;
        }
    }

    public final void doShare(String text, String mediaUrl) {
        // Publishes the text with the uploaded media URL. Every outcome ends in a showMessage
        // call: the success text, the server's error reason, or the failure text when
        // checkCallbackData rejects the reply.
        ApiProvider.getWishApi().fetchDynamicDetail(0, text, "", "", "", mediaUrl, MediaTypes.getMediaType(""), new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic dynamic) {
                if (TelevisionsPresenter.this.checkCallbackData(dynamic, true)) {
                    if (dynamic.isSuccess()) {
                        view.showMessage("分享成功");
                    } else {
                        view.showMessage(dynamic.getError_reason());
                    }
                } else {
                    view.showMessage("分享失败");
                }
            }
        });
    }

    public final void shareTelevision(final String msg, String photoId) {
        // A null or empty photo id fails at once, with no upload.
        if (photoId == null || photoId.length() == 0) {
            view.showMessage("分享失败");
            return;
        }
        ApiProvider.getImageApi().uploadProgress(photoId, "feed", new ActionCallback() {
            @Override
            public final void onAction(String url, JSONObject jsonPayload) {
                // The upload's URL is checked with the same null, blank or "null" rule as
                // saveLastId before it is shared.
                if (url == null || StringsKt.equals(StringsKt.trim(url).toString(), "null", true) || StringsKt.trim(url).toString().length() <= 0) {
                    view.showMessage("分享失败");
                } else {
                    doShare(msg, url);
                }
            }
        }, null);
    }
}
