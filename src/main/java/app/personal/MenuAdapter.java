/*
 * Binds the personal page's menu entries, held by a SignInPresenter, into RecyclerView rows, using
 * either the top menu list or the regular one as chosen by a constructor flag. bindItem looks up
 * the entry for a position, stores it in the row's tag, loads its icon and sets a red-dot badge.
 * The per-holder click listener reads that tag back, records per-user seen state through
 * SPManager, then opens the entry's URL or shows its tip. The presenter's checks read the keys the
 * listener writes, so a tapped entry's badge hides once its row rebinds.
 */
package app.personal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AppMenu;
import com.app.svga.SVGAImageView;
import com.app.util.SPManager;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.HashMap;

import k.i.w.i.m.person.R;

import listener.ClickListener;

import base.ImageLoader;

public class MenuAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public SignInPresenter presenter;
    public ImageLoader imageLoader;
    /**
     * Set once in the constructor; it selects top_menus versus menus for the count, the item
     * lookup and the row layout, so one adapter instance never mixes the two lists.
     */
    public boolean isTopMenu;//是否顶部大功能区，

    public MenuAdapter(SignInPresenter presenter, boolean isTopMenu) {
        this.presenter = presenter;
        imageLoader = new ImageLoader(-1);
        this.isTopMenu = isTopMenu;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        //先取出AppMenu再做相关处理
        AppMenu menu;
        if (isTopMenu) {
            menu = presenter.getTopMenu(position);
        } else {
            menu = presenter.getMenu(position);
        }

        // getMenu and getTopMenu return null when the user has not loaded or lacks that list;
        // binding then stops without touching the row.
        if (menu == null) return;

        //以menu_title为key把AppMenu存到itemView的tag中，点击时取出
        holder.itemView.setTag(R.id.menu_title, menu);

        //数据填充
        SVGAImageView iv = (SVGAImageView) holder.findView(R.id.menu_icon);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        iv.setLayoutParams(params);

        String icon_url = menu.getIcon_url();
        if (icon_url.contains(".svga")) {
            //地址包含.svga则按svga加载
            iv.loadSvga(icon_url);
        } else {
            //不是svga则是普通图片
            imageLoader.displayImage(menu.getIcon_url(), holder.getImageView(R.id.menu_icon));
        }
        holder.setTextIfNotNull(R.id.menu_title, menu.getTitle());
        //已点击则隐藏，未点击显示小红点

        if (TextUtils.equals("url://m/products/bills", menu.getUrl())) {
            if (presenter.isBillsClicked()) {
                holder.setVisibility(R.id.tv_unread_count, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_unread_count, View.VISIBLE);
            }
        } else if (TextUtils.equals("url://m/invitation", menu.getUrl())) {
            if (presenter.isInvitationClicked()) {
                holder.setVisibility(R.id.tv_unread_count, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_unread_count, View.VISIBLE);
            }
        } else if (TextUtils.equals(menu.getUrl(), "url://m/tasks?refresh=1")) {
            // For tasks the badge comes back each day, because the presenter reports shown only
            // when the time stored on the last tasks click is nonzero and falls on today.
            if (presenter.isRedPacketGuideShown()) {
                holder.setVisibility(R.id.tv_unread_count, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_unread_count, View.VISIBLE);
            }
        } else if (TextUtils.equals(menu.getUrl(), "url://m/products/mount")) {
            if (presenter.isMountClicked()) {
                holder.setVisibility(R.id.tv_unread_count, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_unread_count, View.VISIBLE);
            }
        } else if (TextUtils.equals(menu.getUrl(), "url://m/users/my_noble")) {
            if (presenter.isNobleClicked()) {
                holder.setVisibility(R.id.tv_unread_count, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_unread_count, View.VISIBLE);
            }
        } else {
            //其他菜单按warning_status决定是否显示小红点
            holder.setVisibility(R.id.tv_unread_count,
                    menu.getWarning_status() == 1 ? View.VISIBLE : View.GONE);
        }
        holder.setTextOrGone(R.id.tv_description, menu.getDescription());

    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener is made per created holder and reads the menu from the tag at click time,
        // so a recycled holder always acts on the entry bound last.
        holder.itemView.setOnClickListener(new MenuClickListener(holder));
    }

    /**
     * Handles a tap in two steps: first it marks the tapped entry as seen under a fixed prefix
     * plus the current user's id, then it either navigates or shows a tip.
     */
    public class MenuClickListener extends ClickListener {

        public BaseViewHolder holder;

        public MenuClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View view) {
            AppMenu menu = (AppMenu) holder.itemView.getTag(R.id.menu_title);
            String uid;
            //账单
            if (TextUtils.equals(menu.getUrl(), "url://m/products/bills")) {
                // Keys include the user id, so each account has its own seen state; for example,
                // user 42 tapping bills writes m_products_bills_hasclick42 = true.
                uid = "m_products_bills_hasclick" + presenter.getCurrentUser().getId();
                SPManager.getInstance().putBoolean(uid, true);
            }
            //邀请
            else if (TextUtils.equals(menu.getUrl(), "url://m/invitation")) {
                uid = "m_invitation" + presenter.getCurrentUser().getId();
                SPManager.getInstance().putBoolean(uid, true);
            }
            //任务
            else if (TextUtils.equals(menu.getUrl(), "url://m/tasks?refresh=1")) {
                uid = "last_show_redpacket_guide_time" + presenter.getCurrentUser().getId();
                // Tasks stores a timestamp instead of a flag, and isRedPacketGuideShown compares
                // that timestamp with today.
                SPManager.getInstance().putLong(uid, System.currentTimeMillis());
            }
            //座驾
            else if (TextUtils.equals(menu.getUrl(), "url://m/products/mount")) {
                uid = "m_products_mount" + presenter.getCurrentUser().getId();
                SPManager.getInstance().putBoolean(uid, true);
            }
            //贵族
            else if (TextUtils.equals(menu.getUrl(), "url://m/users/my_noble")) {
                uid = "m_users_my_noble" + presenter.getCurrentUser().getId();
                SPManager.getInstance().putBoolean(uid, true);
            }

            // An entry with no URL does not navigate; its tip, if present, is shown as a toast,
            // and with neither nothing happens.
            if (TextUtils.isEmpty(menu.getUrl())) {

                if (!TextUtils.isEmpty(menu.getTip())) {
                    presenter.getIView().showToast(menu.getTip());
                }

            } else {
                // Tracking runs before openWeex, so a tapped diamond URL is recorded before
                // navigation starts.
                trackRechargeUrl(menu.getUrl());
                presenter.openWeex(menu.getUrl());
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that getTopMenu or getMenu index into; before
        // loadUser succeeds both are empty lists, which gives zero rows.
        if (isTopMenu) {
            return presenter.getTopMenus().size();
        }
        return presenter.getMenus().size();
    }

    @Override
    public int getLayoutId() {
        if (isTopMenu) {
            return R.layout.item_personal_top_menu_kiwi;
        } else {
            return R.layout.item_personal_menu_kiwi;
        }
    }


    public final void trackRechargeUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        // The check uses contains instead of equals, so URLs with extra path or query text after
        // the diamond prefix are tracked too.
        if (url.contains("url://m/products/diamond")) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("recharge_id", RuntimeData.getInstance().getUserId());
            RuntimeData.getInstance().addStatisticalEvent("manual_recharge", map);
        }
    }
}
