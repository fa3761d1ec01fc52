package familylist;

import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;

import java.util.List;

import mvp.BaseView;

/** The family home: my family's card or the no-family card, the banners and the tabs of families. */
public interface LoadingDialog extends BaseView {

    void showNoFamily();

    void showFamilyInfo(Family family);

    void onBannersLoaded(List<Banner> list, String type);

    void onTabsLoaded(FamilyListP familyListP);

    void onSignInSuccess(Family family);

    void loadMoreFamilies();
}
