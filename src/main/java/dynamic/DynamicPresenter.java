package dynamic;

import android.text.TextUtils;

import app.net.api.ApiProvider;
import app.net.api.AppRequestApi;
import app.net.api.ServiceLocator;

import base.BasePresenter;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.LoveStoryListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.TopicSquare;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.TopicSquareP;
import com.app.router.AppRouter;

import java.util.ArrayList;
import java.util.List;

/** The feed: its pages, the header's love stories and topics, and the actions on a post or its author. */
public class DynamicPresenter extends BasePresenter {
    /** submitByType content types: toggle following, toggle the blacklist. */
    private static final int TYPE_FOLLOW = 1;
    private static final int TYPE_BLACK = 2;

    private final LikeStateListener iView;
    private final AppRequestApi api = ApiProvider.getWishApi();
    private final List<Dynamic> dynamics = new ArrayList<>();
    private final List<TopicSquare> topics = new ArrayList<>();
    private DynamicListP pageInfo = new DynamicListP();
    private LoveStoryListP loveStoryList = new LoveStoryListP();
    private String tabUrl;
    private boolean ready;

    public DynamicPresenter(LikeStateListener iView) {
        this.iView = iView;
    }

    @Override
    public LikeStateListener getIView() {
        return iView;
    }

    public AppRouter getNavigator() {
        return getRouter();
    }

    /** Opens the detail of the post at this data index; its like state comes back to the feed. */
    public void openDetail(int index) {
        UserForm form = new UserForm();
        form.dynamicid = String.valueOf(getDynamic(index).getId());
        getRouter().openDynamicDetail(form, index);
    }

    public Dynamic getDynamic(int index) {
        return index >= 0 && index < dynamics.size() ? dynamics.get(index) : null;
    }

    /** True once a first page is in. */
    public boolean isReady() {
        return ready;
    }

    public List<Dynamic> getDataList() {
        return dynamics;
    }

    public int getDataCount() {
        return dynamics.size();
    }

    public DynamicListP getPageInfo() {
        return pageInfo;
    }

    public LoveStoryListP getLoveStoryList() {
        return loveStoryList;
    }

    public List<TopicSquare> getTopics() {
        return topics;
    }

    /** Drops the cached first page of the selected tab, so the next load asks the server. */
    public void clearCache() {
        ServiceLocator.getNavigator().getValueOf("dynamictab", true);
    }

    public void setTabUrl(String url) {
        tabUrl = url;
    }

    /** Switches to another tab's feed; its rows replace the shown ones on the next load. */
    public void changeTabUrl(String url) {
        tabUrl = url;
        dynamics.clear();
        pageInfo = new DynamicListP();
    }

    public void loadFirstPage(String url) {
        DynamicListP first = new DynamicListP();
        first.url = TextUtils.isEmpty(tabUrl) ? url : tabUrl;
        load(first);
    }

    public void loadNextPage(String url) {
        if (pageInfo.isLastPaged()) {
            iView.requestDataFinish(true);
            return;
        }
        pageInfo.url = TextUtils.isEmpty(tabUrl) ? url : tabUrl;
        load(pageInfo);
    }

    /** A user's dynamics (the tab url's, else mine): the first page, the next page. */
    public void refresh() {
        loadFirstPage("url://m/users/dynamics?user_id=" + getCurrentUser().getId());
    }

    public void loadMore() {
        loadNextPage("url://m/users/dynamics?user_id=" + getCurrentUser().getId());
    }

    public void loadFromCache(DynamicListP cache) {
        showPage(cache);
    }

    private void load(DynamicListP request) {
        api.fetchDynamicList(request, new RequestDataCallback<DynamicListP>() {
            @Override
            public void dataCallback(DynamicListP reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    showPage(reply);
                } else {
                    iView.requestDataFinish(pageInfo.isLastPaged());
                    showReason(reply);
                }
            }
        });
    }

    private void showPage(DynamicListP page) {
        if (page.current_page <= 1) {
            dynamics.clear();
        }
        if (page.getDynamics() != null) {
            dynamics.addAll(page.getDynamics());
        }
        pageInfo = page;
        ready = true;
        iView.onDataChanged(dynamics.isEmpty(), -2);
    }

    /** Loads the header: love stories and topics. */
    public void refreshData() {
        ApiProvider.getImageApi().fetchLoveStories("dynamic", new RequestDataCallback<LoveStoryListP>() {
            @Override
            public void dataCallback(LoveStoryListP reply) {
                if (checkCallbackData(reply, false) && reply.isSuccess()) {
                    loveStoryList = reply;
                    iView.refreshHeader();
                }
            }
        });
        api.fetchTopicSquare("", new RequestDataCallback<TopicSquareP>() {
            @Override
            public void dataCallback(TopicSquareP reply) {
                topics.clear();
                if (checkCallbackData(reply, false) && reply.isSuccess() && reply.getTalks() != null) {
                    topics.addAll(reply.getTalks());
                }
                iView.onTopicsVisibilityChanged(topics.isEmpty());
            }
        });
    }

    /** Back on screen: the rows are redrawn, so like and follow states changed elsewhere show. */
    public void resume() {
        if (ready) {
            iView.onDataChanged(dynamics.isEmpty(), -1);
        }
    }

    /** Likes or unlikes the post at this data index; the server's count is shown. */
    public void like(int index) {
        Dynamic dynamic = getDynamic(index);
        if (dynamic == null) return;
        api.fetchLike(String.valueOf(dynamic.getId()), "dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like reply) {
                if (!checkCallbackData(reply, true) || !reply.isSuccess()) return;
                dynamic.setIs_like(reply.isIs_like());
                dynamic.setLike_num(reply.getLike_num());
                iView.onDataChanged(false, index);
                if (reply.isIs_like()) {
                    iView.playLikeAnimation(false, index);
                }
            }
        });
    }

    public void reportDynamic(int dynamicId, String userId) {
        ApiProvider.getDialogApi().sendReport(userId, String.valueOf(dynamicId), "dynamic", 0, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                showReason(reply);
            }
        });
    }

    public void changeFollow(User user) {
        toggle(user, TYPE_FOLLOW);
    }

    public void changeBlack(User user) {
        toggle(user, TYPE_BLACK);
    }

    /** Asks the server to toggle following or the blacklist of the user; on success the user shows the new state. */
    private void toggle(User user, int type) {
        api.submitByType(String.valueOf(user.getId()), type, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol reply) {
                if (checkCallbackData(reply, true) && reply.isSuccess()) {
                    if (type == TYPE_FOLLOW) {
                        boolean following = !user.isFollowing();
                        user.setFollowing(following);
                        for (Dynamic dynamic : dynamics) {   // the author's other posts show the same state
                            if (dynamic.getUser() != null && dynamic.getUser().getId() == user.getId()) {
                                dynamic.getUser().setFollowing(following);
                            }
                        }
                    } else {
                        user.setBlacking(!user.isBlacking());
                    }
                }
                showReason(reply);
            }
        });
    }

    private void showReason(BaseProtocol reply) {
        if (reply != null && !TextUtils.isEmpty(reply.getError_reason())) {
            iView.showToast(reply.getError_reason());
        }
    }
}
