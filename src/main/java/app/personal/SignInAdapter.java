/*
 * Renders the daily sign-in list held by SignInPresenter as RecyclerView cells. Each cell shows
 * the entry's name, a one-character day label and its icon in two image views, inside a container
 * styled by sign-in status. The position decides which of the two image views is visible.
 */
package app.personal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.ansen.shape.AnsenConstraintLayout;
import com.app.model.protocol.bean.SignIn;
import com.app.util.DisplayHelper;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.person.R;

import base.ImageLoader;

public class SignInAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public SignInPresenter presenter;
    public ImageLoader imageLoader;

    public SignInAdapter(SignInPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImageLoader(-1);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        SignIn signIn = presenter.getSignIn(position);
        // getSignIn checks bounds, so a position past the loaded list yields null and the cell is
        // left unbound.
        if (signIn == null) return;

        // 标题
        holder.setTextIfNotNull(R.id.tv_name, signIn.getName());

        // 取日期文案的第二个字符作为天数显示
        String dayText = signIn.getDay_text();
        if (!TextUtils.isEmpty(dayText)) {
            // Only the second character of day_text is used, so "X5" becomes "5".
            holder.setTextIfNotNull(R.id.tv_day, String.valueOf(dayText.charAt(1)));
        }
        container = (AnsenConstraintLayout) holder.findView(R.id.acl_container);

        // 两张图片背景
        imageLoader.displayImage(signIn.getIcon(), holder.getImageView(R.id.iv_image));
        imageLoader.displayImage(signIn.getIcon(), holder.getImageView(R.id.iv_big_img));

        if (container != null) {
            int status = signIn.getStatus();

            // Status 1 shows the done tag with no outline, 2 shows a pending cell with a 1dp
            // outline, and any other value falls to default.
            switch (status) {
                default:
                    //状态未知
                    container.setStrokeWidth(0);
                    holder.setVisibleOrInvisible(R.id.iv_sign_tag, false);
                    holder.setVisibleOrInvisible(R.id.tv_day, true);
                    container.setSolidColor(Color.parseColor("#0f7B508E"));
                    break;
                case 1:
                    //已完成
                    container.setStrokeWidth(0);
                    holder.setVisibleOrInvisible(R.id.iv_sign_tag, true);
                    holder.setVisibleOrInvisible(R.id.iv_unsign_tag, false);
                    holder.setVisibleOrInvisible(R.id.tv_day, false);
                    break;
                case 2:
                    //未完成
                    container.setStrokeColor(Color.parseColor("#B772FF"));
                    container.setSolidColor(Color.parseColor("#F8E7FF"));
                    container.setStrokeWidth(DisplayHelper.dp2px(1));
                    holder.setVisibleOrInvisible(R.id.iv_sign_tag, false);
                    holder.setVisibleOrInvisible(R.id.tv_day, true);
                    break;
            }
            container.resetBackground();
        }

        // 前6项显示iv_image，其余显示大图
        if (position <= 5) { //0 1 2 3 4 5
            holder.setVisibility(R.id.iv_image, View.VISIBLE);
            holder.setVisibility(R.id.iv_big_img, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.iv_image, View.INVISIBLE);
            holder.setVisibility(R.id.iv_big_img, View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getSignInCount();
    }

    /**
     * Reassigned at the start of each bindItem, so outside a bind it refers to the most recently
     * bound cell.
     */
    public AnsenConstraintLayout container;


    @Override
    public int getLayoutId() {
        return R.layout.item_sign_in_kiwi;
    }

}
