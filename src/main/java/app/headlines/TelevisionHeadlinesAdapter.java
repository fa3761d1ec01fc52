/*
 * Binds Televisions items into headline rows whose layout and avatar sizing depend on the tab key
 * given at construction. getItemViewType returns a layout resource, and getLayoutId passes it
 * straight back as the layout to inflate. convertItem first uses isMissingAvatar to choose between
 * one enlarged avatar and two avatars, using pickAvatarUrl in the single-avatar case. It then
 * fills the background and main images, time, title, subtitle and the save/share selected state,
 * and wires save and share only on the mine tab.
 */
package app.headlines;

import android.view.View;
import android.view.ViewGroup;

import com.app.model.protocol.bean.Televisions;
import com.app.util.DisplayHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.BaseViewHolder;
import app.ui.adapter.TelevisionListAdapter;

import kotlin.text.StringsKt;

import z.y.c.televisions.R;

/**
 * 电视头条列表的适配器
 */
public final class TelevisionHeadlinesAdapter extends TelevisionListAdapter<Televisions,BaseViewHolder> {
    /**
     * Compared against the literals mine_key, hot_key and top_scroll_key. Any other value takes
     * the default branch everywhere.
     */
    public final String tabKey;

    public TelevisionHeadlinesAdapter(String key) {
        super();
        Intrinsics.checkNotNullParameter(key,"key");
        this.tabKey = key;
    }

    public final boolean isMineKey() {
        return Intrinsics.areEqual(this.tabKey, "mine_key");
    }

    public final boolean isHotKey() {
        return Intrinsics.areEqual(this.tabKey, "hot_key");
    }

    // 两个头像地址任意一个为空即视为缺少头像
    public final boolean isMissingAvatar(Televisions televisions) {
        CharSequence charSequence = televisions.getOther_avatar_url();
        // The other URL is checked first; for example, other "x" with avatar "" gives true. Unlike
        // pickAvatarUrl, whitespace or the text "null" counts as present here.
        if (charSequence != null && charSequence.length() != 0) {
            charSequence = televisions.getAvatar_url();
            if (charSequence != null && charSequence.length() != 0) {
                return false;
            }
        }
        return true;
    }


    @Override
    public int getItemViewType(int position) {
        // Hot and top-scroll tabs get item_normal_tv_headlines. Every other tab, including mine,
        // gets item_save_tv_headlines.
        return !this.isHotKey() && !this.isTopScrollKey() ? R.layout.item_save_tv_headlines : R.layout.item_normal_tv_headlines;
    }

    public final String pickAvatarUrl(Televisions media) {
        String avatarUrl = media.getAvatar_url();
        String url = null;
        // avatar_url wins when it is non-null, non-blank after trimming and not the word null in
        // any letter case. For example, " NULL " is rejected and the check falls through to
        // other_avatar_url.
        if ((avatarUrl != null && !StringsKt.equals(StringsKt.trim(avatarUrl).toString(), "null", true) && StringsKt.trim(avatarUrl).toString().length() > 0)) {
            url = media.getAvatar_url();
            return url;
        }
        String otherAvatarUrl = media.getOther_avatar_url();
        if (otherAvatarUrl != null && !StringsKt.equals(StringsKt.trim(otherAvatarUrl).toString(), "null", true) && StringsKt.trim(otherAvatarUrl).toString().length() > 0) {
            url = media.getOther_avatar_url();
        }

        // Stays null when neither URL passes, so callers must handle a null result.
        return url;
    }


    public final boolean isTopScrollKey() {
        return Intrinsics.areEqual(this.tabKey, "top_scroll_key");
    }

    @Override
    public void convertItem(BaseViewHolder helper, Televisions item, int position) {
        int width;
        int height;
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (isMissingAvatar(item)) {
            // The left avatar is gone, and the lone right avatar grows to 55dp.
            helper.setVisibility(R.id.iv_left_avatar, View.GONE);
            View findView = helper.findView(R.id.iv_right_avatar);
            Intrinsics.checkNotNullExpressionValue(findView, "holder.getView<View>(R.id.iv_right_avatar)");
            // dp2px turns density-independent units into pixels, so the 55dp square scales with
            // screen density.
            width = DisplayHelper.dp2px(55);
            height = DisplayHelper.dp2px(55);
            // The existing params are mutated and then set again, because setLayoutParams is what
            // makes the view apply the new size.
            ViewGroup.LayoutParams layoutParams = findView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            findView.setLayoutParams(layoutParams);
            // Skips loading when pickAvatarUrl rejects both URLs, for example when the only
            // non-empty one is the text "null".
            String avatarUrl = pickAvatarUrl(item);
            if (avatarUrl != null) {
                helper.loadImage(R.id.iv_right_avatar, avatarUrl);
            }
        } else {
            // VISIBLE is set explicitly because the missing-avatar branch sets GONE on the same
            // view id.
            helper.setVisibility(R.id.iv_left_avatar, View.VISIBLE);
            View findView;
            // With both avatars visible, the right one is 50dp on the mine tab and 45dp
            // elsewhere.
            if (isMineKey()) {
                findView = helper.findView(R.id.iv_right_avatar);
                Intrinsics.checkNotNullExpressionValue(findView, "holder.getView<View>(R.id.iv_right_avatar)");

                width = DisplayHelper.dp2px(50);
                height = DisplayHelper.dp2px(50);

                ViewGroup.LayoutParams layoutParams = findView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;

                findView.setLayoutParams(layoutParams);
            } else {
                findView = helper.findView(R.id.iv_right_avatar);
                Intrinsics.checkNotNullExpressionValue(findView, "holder.getView<View>(R.id.iv_right_avatar)");
                width = DisplayHelper.dp2px(45);
                height = DisplayHelper.dp2px(45);
                ViewGroup.LayoutParams layoutParams = findView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;

                findView.setLayoutParams(layoutParams);
            }

            // Both URLs are non-empty in this branch, so they load without pickAvatarUrl's checks.
            // other_avatar_url goes on the right and avatar_url on the left.
            helper.loadImage(R.id.iv_right_avatar, item.getOther_avatar_url());
            helper.loadImage(R.id.iv_left_avatar, item.getAvatar_url());
        }
        if (isMineKey()) {
            // bindSaveAndShare is inherited from TelevisionListAdapter.
            bindSaveAndShare(R.id.tv_save, R.id.tv_share);
        }

        helper.loadImage(R.id.iv_bottom_bg, item.getBg_url());
        helper.loadImage(R.id.iv_image, item.getImage_url());
        helper.setTextOrHide(R.id.tv_time, item.getShow_at_text());
        helper.setHtmlText2(R.id.tv_content, item.getTitle());
        helper.setHtmlText2(R.id.tv_desc, item.getSub_title());
        // Save and share both follow the one isHeadLines flag, so their selected states always
        // match.
        helper.setSelectedState(R.id.tv_save, item.isHeadLines());
        helper.setSelectedState(R.id.tv_share, item.isHeadLines());
    }

    // 视图类型本身就是布局 id
    @Override
    public int getLayoutId(int viewType) {
        return viewType;
    }
}
