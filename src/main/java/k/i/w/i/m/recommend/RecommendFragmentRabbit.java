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

    /** The list's url with the kept filter on it: "recommend?filtrate=real_person". */
    public static String filtered(String url) {
        String filtrate = SPManager.getInstance().getString("filtrate", "");
        return TextUtils.isEmpty(filtrate) ? url : url + "?filtrate=" + filtrate;
    }

    @Override
    public void refreshData() {
        presenter.setUrl(filtered(tabMenu == null ? "recommend" : tabMenu.getUrl()));
        super.refreshData();
    }
}
