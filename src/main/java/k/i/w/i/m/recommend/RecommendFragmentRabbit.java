package k.i.w.i.m.recommend;

import android.text.TextUtils;

import com.app.model.protocol.bean.TabMenu;
import com.app.util.SPManager;

import k.i.w.i.m.recommend_auth.RecommendFragmentRabbitAuth;

/** The recommend tab of the home tab (the auth flavour's), loaded with the filter's choice. */
public class RecommendFragmentRabbit extends RecommendFragmentRabbitAuth {

    public static RecommendFragmentRabbit newInstance(TabMenu tabMenu) {
        RecommendFragmentRabbit fragment = new RecommendFragmentRabbit();
        fragment.setParams(tabMenu);
        return fragment;
    }

    @Override
    public void refreshData() {
        // the filter rides on the list's url: "recommend?filtrate=real_person"
        String filtrate = SPManager.getInstance().getString("filtrate", "");
        String url = tabMenu == null ? "recommend" : tabMenu.getUrl();
        presenter.setUrl(TextUtils.isEmpty(filtrate) ? url : url + "?filtrate=" + filtrate);
        super.refreshData();
    }
}
