/*
 * Binds each TabMenu into an item_top_menu row. The row shows the menu's title, or "匹配中" on the
 * menu whose action key equals the match under way. A click hands the menu to the presenter's
 * view. setMatchingAction only changes the field, so rows show the new state on their next bind.
 */
package home;

import android.text.TextUtils;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.yuanfen.R;
import listener.ClickListener;

/** The home tab's top menus; the one whose match is under way reads "匹配中". */
public class TopMenuAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private final List<TabMenu> menus;
    private final TelevisionListAdapter presenter;
    /** "video", "audio", "throw_ball_matchin" or "" (none). */
    private String matchingAction = "";

    public TopMenuAdapter(List<TabMenu> menus, TelevisionListAdapter presenter) {
        this.menus = menus;
        this.presenter = presenter;
    }

    public void setMatchingAction(String action) {
        matchingAction = action == null ? "" : action;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_top_menu;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final TabMenu menu = menus.get(position);
        // actionOf gives null for a menu without a key, so such a menu never matches. For example,
        // with matchingAction "audio", a fast-audio menu shows "匹配中" and the others keep their
        // titles.
        boolean matching = !TextUtils.isEmpty(matchingAction) && matchingAction.equals(actionOf(menu));
        holder.setTextIfNotNull(R.id.tv_top_menu, matching ? "匹配中" : menu.getTitle());
        // The presenter's view must be a YuanFenView, or the cast fails when the row is clicked.
        holder.findView(R.id.rl_top_menu).setOnClickListener(new ClickListener() {
            @Override
            public void onNormalClick(android.view.View v) {
                ((YuanFenView) presenter.getIView()).onTopMenuClick(menu);
            }
        });
    }

    private static String actionOf(TabMenu menu) {
        // The checks run in this order, so a menu that is both fast video and fast audio keys as
        // "video".
        if (menu.isFastVideo()) {
            return "video";
        }
        if (menu.isFastAudio()) {
            return "audio";
        }
        return menu.getUrl() != null && menu.getUrl().startsWith("app://dialogs/throw_ball") ? "throw_ball_matchin" : null;
    }
}
