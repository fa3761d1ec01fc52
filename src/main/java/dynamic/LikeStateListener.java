package dynamic;

import com.app.model.protocol.bean.Dynamic;

import mvp.BaseView;

/** The feed's view: rows changed, the header, the item menu and the like/accost animations. */
public interface LikeStateListener extends BaseView {

    void onDataChanged(boolean isEmpty, int position);

    void requestDataFinish(boolean isLastPage);

    void refreshHeader();

    void onTopicsVisibilityChanged(boolean hidden);

    void showDynamicMenu(Dynamic dynamic);

    void playLikeAnimation(boolean right, int position);

    void playAccostAnimation(boolean right, int position);
}
