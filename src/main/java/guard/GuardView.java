package guard;

import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.User;

import mvp.BaseView;

/** A guard list: a page arrived, a guard's menu, the server's answer to a removal. */
public interface GuardView extends BaseView {

    void onDataLoaded(boolean hasData);

    void showUserMenu(User user);

    void showRemoveResult(GuardRemove result, String type);
}
