/*
 * Keeps a selection over the paged join applications that the base presenter loads, and sends the
 * selected users' ids for review. The selection is a set of User objects kept apart from the list.
 * Single toggles, select-all and the removal after a successful review all work on that same set.
 */
package applylist;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;

import java.util.HashSet;
import java.util.Set;

import app.net.api.ApiProvider;
import exitnotice.ExitNoticePresenter;

/** The join applications, paged as notices, and the review of the selected ones. */
public class ApplyListPresenter extends ExitNoticePresenter {
    /**
     * Membership goes by User's equals and hashCode, as in any HashSet.
     */
    private final Set<User> selected = new HashSet<>();
    private boolean allSelected;

    public ApplyListPresenter(ApplyListView view) {
        super(view);
    }

    public boolean isSelected(User user) {
        return selected.contains(user);
    }

    public void toggleSelected(User user) {
        // remove returns false when the user was not selected, and only then is the user added.
        if (!selected.remove(user)) {
            selected.add(user);
        }
    }

    /** Selects every application shown, or none when all were selected. */
    public void toggleSelectAll() {
        // The flag alternates per call. The first call selects every item now shown and the next
        // clears them all; items loaded later are not added.
        allSelected = !allSelected;
        selected.clear();
        if (allSelected) {
            selected.addAll(getItems());
        }
        // The list is redrawn only after a page has arrived.
        if (getListResult() != null) {
            view.showData(getItems().isEmpty());
        }
    }

    public void clearSelection() {
        allSelected = false;
        selected.clear();
    }

    /** Agrees to ("1") or ignores ("2") the selected applications; the server's answer takes them off the list. */
    public void reviewSelected(String type) {
        if (selected.isEmpty()) {
            view.showToast("请选择申请");
            return;
        }
        // Ids go into a set, so each is sent once and their order in the comma list is not fixed;
        // users 7 and 9 give "7,9" or "9,7".
        Set<String> ids = new HashSet<>();
        for (User user : selected) {
            ids.add(String.valueOf(user.getId()));
        }
        // type must be a decimal number string, because it is parsed to an int.
        ApiProvider.getGiftApi().updateMember(TextUtils.join(",", ids), Integer.parseInt(type),
                new RequestDataCallback<BaseProtocol>(this) {
                    @Override
                    public void dataCallback(BaseProtocol p) {
                        if (!checkCallbackData(p, true)) {
                            return;
                        }
                        if (!p.isSuccess()) {
                            view.showToast(p.getError_reason());
                            return;
                        }
                        // On success the reviewed users leave the shown list. The view then clears
                        // its selection and redraws, shown as empty when none are left.
                        getItems().removeAll(selected);
                        ((ApplyListView) view).resetSelection();
                        view.showData(getItems().isEmpty());
                    }
                });
    }
}
