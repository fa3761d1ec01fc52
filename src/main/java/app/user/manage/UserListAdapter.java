/*
 * Binds the presenter's user list into rows showing avatar, nickname, age and level badges. It
 * turns clicks into actions: the operation button asks for confirmation and then calls
 * presenter.removeManager or forbidUser, while a row tap opens UserActionDialog. userType decides
 * the button label and action, so setSearchParams should run before rows bind. The clicked
 * position travels as a view tag into the listener, then as the dialog's string payload back into
 * onConfirm.
 */
package app.user.manage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ansen.shape.AnsenTextView;
import com.app.dialog.ConfirmDialog;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.live.R;

import base.ImageLoader;
import listener.ClickListener;
import userdialog.UserActionDialog;

/**
 * 通用用户列表模板
 *
 */
public class UserListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Holds the list the adapter shows; count and items are read from it by position on each bind.
     */
    private UserManagePresenter presenter;
    private String keyword;
    private Context activityContext;
    private ConfirmDialog confirmDialog;
    private ImageLoader imageLoader;
    /**
     * Compared against "banned" and "manger". Null or any other value leaves the button label
     * empty and makes an operation click do nothing.
     */
    private String userType;
    /**
     * Set by the constructor and overwritten by setSearchParams; only forwarded to
     * UserActionDialog.
     */
    private boolean removable;
    /**
     * Created lazily for the first tapped user and reused afterwards, with later users passed in
     * through setUser.
     */
    private UserActionDialog actionDialog;

    public UserListAdapter(Context context, UserManagePresenter presenter, boolean removable) {
        this.presenter = presenter;
        activityContext = context;
        imageLoader = new ImageLoader();
        this.removable = removable;
    }

    /**
     * Only stores the values and does not rebind rows itself. Rows bound earlier keep their old
     * button label until they are bound again.
     */
    public void setSearchParams(String keyword, String userType, boolean removable) {
        this.userType = userType;
        this.keyword = keyword;
        this.removable = removable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mab_kiwi;
    }



    @Override
    public void bindItem(final BaseViewHolder holder, final int position) {
        final User user = presenter.getUser(position);
        // getUser returns null for a position outside the list, and then the row is left as it
        // was.
        if (user == null) {
            return;
        }
        imageLoader.loadImage(user.getAvatar_url(),
                holder.getImageView(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setTextIfNotNull(R.id.tv_nickname, user.getNickname());
        // "banned" shows "解除" and "manger" shows "撤销". Any other type gives an empty label.
        holder.setTextIfNotNull(R.id.atv_operation, isBanned() ? "解除" : isManager() ? "撤销" : "");
        final AnsenTextView age = holder.findView(R.id.tv_age);
        holder.setTextIfNotNull(R.id.tv_age, user.getAge());
        // The age field's visibility follows whether the age text is empty.
        holder.setVisibleOrInvisible(R.id.tv_age, !TextUtils.isEmpty(user.getAge()));
        age.setSelected(user.isMan(), true);
        holder.getLevelView(R.id.lv_fortune_level).setLevel(user.getFortune_level_info());
        holder.getLevelView(R.id.lv_live_level).setLevel(user.getLive_level_info());
        holder.getLevelView(R.id.lv_noble).setLevel(user.getNoble_icon_url());
        // The row and its operation button share one listener and both carry the position;
        // onNormalClick tells them apart by view id.
        holder.setItemClickListener(itemClickListener, position);
        holder.setTaggedClickListener(R.id.atv_operation, itemClickListener, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getUserCount();
    }

    /**
     * The position is passed as a string payload, for example row 4 as "4", and onConfirm parses
     * it back. An empty title selects the constructor without a title argument.
     */
    private void showConfirmDialog(String title, String msg, int position) {
        if (TextUtils.isEmpty(title)) {
            confirmDialog = new ConfirmDialog(context, msg,
                    String.valueOf(position), confirmListener);
        } else {
            confirmDialog = new ConfirmDialog(context, title,
                    msg, String.valueOf(position), confirmListener);
        }
        confirmDialog.setMessage(msg);
        confirmDialog.setCancelText("再想想");
        confirmDialog.show();
    }

    /**
     * The user object reaches the constructor only on first creation; id, room and removable are
     * refreshed through setUser on every call.
     */
    private void showActionDialog(final int userId, final String roomId,
                                  final boolean removable, final int nobleLevel, User user) {
        if (actionDialog == null) {
            actionDialog = new UserActionDialog(activityContext, user);
        }
        actionDialog.setNobleLevel(nobleLevel);
        actionDialog.setUser(userId,roomId,removable);
        actionDialog.show();
    }


    //列表的点击事件处理
    private ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onNormalClick(View view) {
            //每个item点击
            int position = (Integer) view.getTag(view.getId());
            User user = presenter.getUser(position);
            if (view.getId() == R.id.atv_operation) {
                //根据类型执行不同操作
                if (isManager()) {
                    showConfirmDialog("", "您确定要撤销该场控吗？",
                            position);
                } else if (isBanned()) {
                    // The user may be missing if the list changed after binding, so a generic
                    // title without a nickname is used.
                    if (user == null) {
                        showConfirmDialog("您确定恢复此用户发言吗？",
                                "恢复后，此用户可以继续在房间发言",
                                position);
                    } else {
                        showConfirmDialog("您确定将" + user.getNickname() + "恢复发言吗？",
                                "恢复后，此用户可以继续在房间发言",
                                position);
                    }
                }
            }else{
                if(user!=null) {
                    // The search keyword is passed in the roomId parameter.
                    showActionDialog(user.getId(), keyword, removable, user.getNoble_level(), user);
                }
            }

        }
    };

    private ConfirmDialog.Callback confirmListener = new ConfirmDialog.Callback() {
        @Override
        public void onClose(String message) {

        }
        @Override
        public void onConfirm(String title, String message) {
            // -1 serves as the "no valid position" marker. An unparsable payload keeps it, and
            // nothing is sent.
            int position = -1;
            try {
                position = Integer.parseInt(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (position == -1) {
                return;
            }
            //点击确定的操作分类，发送请求取消管理员和解除禁言
            if (isManager()) {
                // The presenter looks up the user at this position when called and does nothing if
                // the position is now out of range.
                presenter.removeManager(position);
            } else if (isBanned()) {
                presenter.forbidUser(position);
            }

        }
    };

    private boolean isBanned() {
        return TextUtils.equals(userType, "banned");
    }

    private boolean isManager() {
        return TextUtils.equals(userType, "manger");
    }
}
