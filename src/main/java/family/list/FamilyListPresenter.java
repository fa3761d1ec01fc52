/*
 * Holds the family list screen's state and requests: the rows the adapter reads, the banners for
 * the carousel row, and listData, the last page response passed back into every fetch. refresh
 * nulls listData's families to mark a first page; the callback then clears the rows, appends the
 * new ones and may insert a banner placeholder, while loadMore appends further pages until the
 * last one. Banners must be loaded before a refresh for the placeholder to appear, since it is
 * inserted only on a first page. Results reach the view as empty state, toasts and the end of
 * loading.
 */
package family.list;

import app.net.api.ApiProvider;
import app.net.api.FamilyApi;
import app.net.api.SystemApi;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TabMenu;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

import mvp.BaseView;

public class FamilyListPresenter extends BasePresenter {




    public FamilyListView view;
    /**
     * Filled by loadBanners and given to the placeholder row.
     */
    public   List<Banner> banners;
    /**
     * Rows shown by the adapter, with at most one banner placeholder, inserted at index 3.
     */
    public List<Family> families;
    /**
     * Last page response; refresh nulls its families as a first-page marker, and each fetch
     * receives it.
     */
    public FamilyListP listData;
    /**
     * When its URL is non-empty, fetches go through the keyed request with that URL.
     */
    public TabMenu tabMenu ;




    RequestDataCallback<BaseProtocol> homeImageCallback = new RequestDataCallback<BaseProtocol>() {
        @Override
        public void dataCallback(BaseProtocol baseProtocol) {
            super.dataCallback(baseProtocol);
            if (checkCallbackData(baseProtocol, false)) {
                view.showToast(baseProtocol.getError_reason());
            }
        }
    };


    @Override
    public BaseView getIView() {
        return view;
    }


    /**
     * The lists and listData start non-null, so the adapter and loadMore can read them before any
     * response.
     */
    public FamilyListPresenter(FamilyListView view) {
        familyRequester = ApiProvider.getGiftApi() ;
        bannerRequester  = ApiProvider.getImageApi() ;
        this.view = view;
        listData = new FamilyListP();
        banners = new ArrayList<>() ;
        families = new ArrayList<>() ;
    }

    public void setTabMenu(TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    public FamilyListP getCurrentListData() {
        return listData;
    }

    /**
     * 处理家族列表数据
     */
    public void handleFamilyList(FamilyListP familyListP) {
        // A null families field in the held data marks a first page (refresh() nulls it): the list
        // is cleared and then refilled.
        if (familyListP == null) return;
        setExpiredAt(familyListP.getExpired_at());
        boolean isRefresh = listData != null && listData.getFamilies() == null;
        if (isRefresh) {
            families.clear();
        }
        this.listData = familyListP;
        if (familyListP.getFamilies() != null) {
            families.addAll(familyListP.getFamilies());
        }

        // The banner placeholder goes in at index 3, the fourth row, only on a first page out of
        // rank mode and only when more than three families exist. Example: 10 families gives 11
        // rows, with the banner at position 3.
        if (banners.size() > 0 && families.size() > 3 && isRefresh && !familyListP.isIs_show_rank()) {
            Family family = new Family();
            family.setBanners(banners);
            families.add(3, family);
        }


        // The placeholder needs more than three families, so it never on its own hides the empty
        // state.
        view.showEmptyState(families.isEmpty());
    }

    /**
     * Ends the view's loading state; called for every family response and when loadMore finds the
     * last page.
     */
    public void onRequestFinish() {
        view.requestDataFinish();
    }


    /**
     * Receives both refresh and loadMore pages; its first-page check depends on refresh having
     * nulled listData's families before sending the request.
     */
    public RequestDataCallback<FamilyListP> familyCallback = new RequestDataCallback<FamilyListP>() {
        @Override
        public void dataCallback(FamilyListP familyListP) {
            super.dataCallback(familyListP);
            // Called before any check, so loading also ends on a failed response.
            onRequestFinish();
            boolean isRefresh = false; // 是否是下拉刷新
            if (checkCallbackData(familyListP, false)) {
                if (familyListP.isSuccess()) {
                    if (listData != null && listData.getFamilies() == null) {
                        isRefresh = true;
                        families.clear();
                    }
                    listData = familyListP;
                    if (familyListP.getFamilies() != null) {
                        families.addAll(familyListP.getFamilies());
                    }

                    // The placeholder is inserted only on refresh, so later pages do not add
                    // another one, and not in rank mode, where it would take a rank.
                    if (banners.size() > 0 && families.size() > 3&&isRefresh&&!familyListP.isIs_show_rank()) {
                        Family family = new Family();
                        family.setBanners(banners);
                        families.add(3, family);
                    }

                    view.showEmptyState(families.isEmpty());
                } else {
                    // On failure the rows stay as they were.
                    view.showToast(familyListP.getError_reason());
                }
            }
        }
    };

    // list  data source
    public FamilyApi familyRequester;
    public SystemApi bannerRequester;



    /**
     * 获取家族banner接口！
     */
    public void loadBanners() {

        bannerRequester.fetchBanners("family", new RequestDataCallback<BannerListP>(this){
            @Override
            public void dataCallback(BannerListP bannerListP) {
                // A rejected response or a nonzero error code ends here without telling the view.
                if (!checkCallbackData(bannerListP, true) || bannerListP.getError() != 0) {
                    return;
                }
                // A successful response replaces the stored banners entirely.
                if (bannerListP.isSuccess()) {
                    banners.clear();
                    banners.addAll(bannerListP.getBanners());
                }
                //通知view刷新页面
                view.onBannersLoaded();
            }
        });
    }


    public List<Family> getFamilyList() {
        return families;
    }

    /**
     * Returns null for any position outside the list, such as -1 from an unbound holder.
     */
    public Family getFamily(int position) {
        if (families == null || position < 0 || position >= families.size()) {
            return null;
        }
        return families.get(position);
    }

    public boolean isShowRank() {
        // False until a held response has is_show_rank set.
        return listData != null && listData.isIs_show_rank();
    }

    //下拉刷新
    public void refresh() {
        // Nulling families marks the next response as a first page; with listData null, the next
        // response would be appended instead.
        if (listData != null) {
            listData.setFamilies(null);
        }

        view.showProgress();
        // Keyed fetch when the tab has a URL, otherwise the default list; loadMore makes the same
        // choice.
        if (tabMenu != null && !TextUtils.isEmpty(tabMenu.getUrl())) {
            familyRequester.fetchFamilyListByKey("",tabMenu.getUrl(), listData, familyCallback);
        } else {
            familyRequester.fetchFamilyList(listData, familyCallback);
        }
    }

    //上拉加载
    public void loadMore() {
        // On the last page no request is sent and only the loading state is ended.
        if (listData.isLastPaged()) {
            onRequestFinish();
        } else {
            if (tabMenu != null && !TextUtils.isEmpty(tabMenu.getUrl())) {
                familyRequester.fetchFamilyListByKey("",tabMenu.getUrl(), listData, familyCallback);
            } else {

                familyRequester.fetchFamilyList(listData, familyCallback);
            }
        }
    }


}
