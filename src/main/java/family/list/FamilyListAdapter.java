/*
 * Binds the presenter's family rows to a RecyclerView, using layout resource IDs as view types so
 * each row is a plain family card, a ranked card or a banner carousel. The presenter owns the
 * list, including a banner placeholder entry, and getItemCount, getItemViewType and bindItem all
 * read it by position. One click listener per holder, made in onViewHolderCreated, looks the
 * family up again at click time and routes through the presenter's router. Family cards take their
 * join button from the server's button_info or, without it, from the family's join, tourist and
 * voice-room flags.
 */
package family.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ansen.shape.AnsenTextView;
import com.app.adapter.BannerNested;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TagInfo;
import com.app.svga.AutoSvgaImageView;
import com.app.util.DisplayHelper;
import com.app.views.FrameAvatarView;
import com.app.views.LevelView;
import com.draviria.family.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.ui.adapter.BannerPagerAdapter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import base.ImageLoader;
import listener.ClickListener;

import java.util.List;

public class FamilyListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Created per adapter and used in bindItem for tag images that are not SVGA.
     */
    public ImageLoader imageLoader;
    /**
     * Host passed to the banner's lifecycle observer and indicator in bindBanners.
     */
    public FragmentActivity activity;
    /**
     * Data source: the row count, view types and bound rows are all read from it by position.
     */
    public FamilyListPresenter presenter ;

    public FamilyListAdapter(FragmentActivity activity, FamilyListPresenter presenter) {
        this.presenter = presenter;
        this.activity = activity ;
        imageLoader = new ImageLoader();
    }



    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Fills one row from the presenter's family at this position; with no family (position out of
     * range) the row is hidden instead of bound. Both card layouts share the same view IDs, so one
     * block binds them, and any other type is bound as the banner row.
     */
    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Family family = presenter.getFamily(position);
        if (family == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        int viewType = this.getItemViewType(position);

        if (viewType == R.layout.item_family_recommend_adapter||viewType == R.layout.item_family_recommend_rank_adapter){
            holder.itemView.setVisibility(View.VISIBLE);
            FrameAvatarView ivAvatar = holder.findView(R.id.iv_avatar);
            ivAvatar.showAvatar(family.getAvatar_url(), R.mipmap.icon_default_avatar, family.getAvatar_frame_url(), false);

            holder.setTextIfNotNull(R.id.tv_name, family.getName());
            holder.setTextIfNotNull(R.id.tv_member_num, family.getUser_num() + "人");
            holder.setTextIfNotNull(R.id.tv_active_num, family.getActive_score_text());
            holder.setTextIfNotNull(R.id.tv_active, family.getRank_text());
            holder.setTextIfNotNull(R.id.tv_detail, family.getDescriptions());

            // Only the first ten positions get a rank number, shown 1-based: position 0 shows 1 in
            // its own color, positions 1 and 2 get their own colors, and positions 3 to 9 share
            // one; from position 10 on the badge is hidden.
            if (presenter.isShowRank() && position < 10) {
                holder.setVisibility(R.id.tv_rank, View.VISIBLE);
                holder.setTextIfNotNull(R.id.tv_rank, String.valueOf(position + 1));
                if (position == 0) {
                    holder.setTextColor(R.id.tv_rank, 0xFFFFC05B);
                } else if (position == 1) {
                    holder.setTextColor(R.id.tv_rank, 0xFF99AED3);
                } else if (position == 2) {
                    holder.setTextColor(R.id.tv_rank, 0xFFCD9F6B);
                } else {
                    holder.setTextColor(R.id.tv_rank, 0xFFB8B8B8);
                }
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                holder.setVisibility(R.id.tv_rank, View.INVISIBLE);
            }


            holder.itemView.setTag(family);

            // A layout without the level view gets null here and skips the level.
            LevelView  levelView = holder.getLevelView(R.id.levelView) ;
            if (levelView!=null){
                levelView.setLevel(family.getLevel_info());
            }

            AutoSvgaImageView tag = holder.findView(R.id.svga_tag);

            TagInfo tagInfo = family.getTag();


            // An SVGA tag is played as an animation; any other tag URL is loaded as a still image
            // into the same view.
            if (tagInfo != null) {
                holder.setVisibility(R.id.svga_tag, View.VISIBLE);
                if (tagInfo.isSvga()) {
                    tag.loadSvga(tagInfo.getTag_url());
                } else {
                    imageLoader.displayImage(tagInfo.getTag_url(), tag);
                }
            } else {
                // With no tag, the animation is stopped and the drawable cleared so a recycled row
                // shows nothing from an earlier family.
                holder.setVisibility(R.id.svga_tag, View.INVISIBLE);
                tag.stopAnimation(true);
                tag.setImageDrawable(null);
            }

            Button info = family.getButton_info();

                // The voice-room icon shows only when the status is exactly 1; any other value
                // hides it.
                if (family.getVoice_room_status() == 1) {
                    holder.setVisible(R.id.iv_voice_room_status, true);
                    holder.loadLocalImage(R.id.iv_voice_room_status, R.mipmap.iocn_voice_room_status);
                }else{
                    holder.setVisible(R.id.iv_voice_room_status, false);
                }


                // Button choice, first match wins: server button_info, then already joined or
                // tourists allowed (chat), then a live voice room with visitor pattern status 1
                // (voice), else join. Example: a joined family without button_info gets chat even
                // when its voice room is live.
                AnsenTextView tvJoin = holder.findView(R.id.tv_join);
                if (info != null) {
                    // Each server color is applied only when non-empty, so a missing one keeps the
                    // view's current value; Color.parseColor throws IllegalArgumentException on a
                    // string it cannot parse.
                    if (!TextUtils.isEmpty(info.getText_color())) {
                        tvJoin.setTextColor(Color.parseColor(info.getText_color()));
                    }

                    if (!TextUtils.isEmpty(info.getStart_color())) {
                        tvJoin.setStartColor(Color.parseColor(info.getStart_color()));
                    }

                    if (!TextUtils.isEmpty(info.getEnd_color())) {
                        tvJoin.setEndColor(Color.parseColor(info.getEnd_color()));
                    }

                    if (!TextUtils.isEmpty(info.getStroke_color())) {
                        tvJoin.setStrokeColor(Color.parseColor(info.getStroke_color()));
                        // The 0.5dp stroke width is set only together with a stroke color.
                        tvJoin.setStrokeWidth(DisplayHelper.dp2px(0.5f));
                    }

                    tvJoin.setText(info.getContent());
                    tvJoin.resetBackground();
                } else if (family.isIs_join()) {
                    bindJoinButton(tvJoin, "chat");
                } else if (family.isIs_supported_tourist()) {
                    //允许游客则进入聊天
                    bindJoinButton(tvJoin, "chat");
                } else if (family.getVoice_room_status() == 1 && family.getVisitor_pattern_status() == 1) {
                    //进入语音
                    bindJoinButton(tvJoin, "voice");
                } else {
                    bindJoinButton(tvJoin, "join");
                }
        }else{
            // A banner row is the presenter's placeholder Family, whose only content is its banner
            // list.
            BannerNested bannerNested = holder.findView(R.id.banner_home_top);
            bindBanners(bannerNested,family.getBanners());
        }
    }


    /**
     * One instance serves both the row and its join button; it resolves the family at click time
     * instead of holding it from bind time, so it follows the row after moves and rebinds.
     */
    public class ItemClickListener extends ClickListener {
        public BaseViewHolder holder;
        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // getAdapterPosition gives -1 when the holder has no position, and getFamily returns
            // null for it, so such a click does nothing.
            Family family = presenter.getFamily(holder.getAdapterPosition());
            if (family == null) {
                return;
            }
            Button info = family.getButton_info();
            // The join button follows the server's button_info when there is one; otherwise it,
            // like the row, opens the family.
            if (v.getId() == R.id.tv_join && info != null) {
                presenter.getRouter().openUrl(info.getClient_url());
            } else {
                presenter.getRouter().openFamilyChat(family);
            }
        }
    }

    /**
     * Runs once per created holder, so the listener is attached once and rebinding never replaces
     * it.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        ItemClickListener itemClickListener = new ItemClickListener(holder);
        // The same listener instance goes on the join button and the row; onNormalClick tells them
        // apart by view ID.
        holder.setClickListenerWithEffectAndEffect(R.id.tv_join, itemClickListener);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * Counts the presenter's list as it is, so the banner placeholder counts as one row.
     */
    @Override
    public int getItemCount() {
        return presenter.getFamilyList().size();
    }


    /**
     * Outside rank mode, a family with a non-empty banner list gets the banner layout and any
     * other, including a null family for an out-of-range position, gets the plain card.
     */
    @Override
    public int getItemViewType(int position) {
        Family family =  presenter.getFamily(position);


        // Rank mode returns the rank layout for every position; the presenter puts no banner
        // placeholder in a ranked list.
        if(presenter.isShowRank()){
            return R.layout.item_family_recommend_rank_adapter;
        }

        if (family != null&&family.getBanners()!=null&&family.getBanners().size()>0){
            return R.layout.layout_banner_view_home;
        }

        return R.layout.item_family_recommend_adapter;
    }

    /**
     * The view type is already a layout ID, so it is returned unchanged as the row's layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return viewType;
    }




    /**
     * 绑定一组 banner 数据
     */
    public void bindBanners(BannerNested bannerLayout, List<Banner> banners) {

        // A missing view or an empty list returns early and leaves the view's visibility as it
        // was.
        if (bannerLayout == null || banners == null || banners.size() == 0) return;

        // A new pager adapter is built on every bind, so the view shows the list passed in.
        BannerAdapter microAdapter = new BannerPagerAdapter(banners);
        // A banner bound before already has an adapter, and its lifecycle observer.
        boolean rebound = bannerLayout.getAdapter() != null;

        bannerLayout.setVisibility(View.VISIBLE);
        bannerLayout.setIntercept(true);
        bannerLayout.setAdapter(microAdapter);
        // Ties the banner's lifecycle to the hosting activity, once per banner view.
        if (!rebound) {
            bannerLayout.addBannerLifecycleObserver(activity);
        }
        bannerLayout.setIndicator(new CircleIndicator(activity));

        // Page clicks go to onBannerClick with the clicked banner and its page position.
        microAdapter.setOnBannerListener((OnBannerListener<Banner>) (data, position) -> onBannerClick(data, position));
    }


    /**
     * Opens the banner's redirect URL through the app controller's router; a null banner or an
     * empty URL is ignored, and the position is not used.
     */
    private void onBannerClick(Banner data, int position) {
        if (data == null) {
            return;
        }
if (data==null|| TextUtils.isEmpty(data.getRedirect_url())){
    return;
}
        presenter.getAppController().getRouter().openUrl(data.getRedirect_url());
    }


    /**
     * 设置按钮
     */
    public void bindJoinButton(AnsenTextView tvJoin, String type) {
        // Recognised types are "join", "chat" and "voice". Any other value only reapplies the
        // current styles through resetBackground. "voice" sets a gradient and no stroke.
        if (TextUtils.equals("join", type)) {
            // join and chat differ only in text color, stroke color and label: both use equal
            // white start and end colors with a 0.5dp stroke.
            tvJoin.setTextColor(Color.parseColor("#FD6EA0"));
            tvJoin.setStartColor(Color.parseColor("#FFFFFF"));
            tvJoin.setEndColor(Color.parseColor("#FFFFFF"));
            tvJoin.setStrokeColor(Color.parseColor("#FD6EA0"));
            tvJoin.setStrokeWidth(DisplayHelper.dp2px(0.5f));
            tvJoin.setText("申请加入");
        } else if (TextUtils.equals("chat", type)) {
            tvJoin.setTextColor(Color.parseColor("#9485FD"));
            tvJoin.setStartColor(Color.parseColor("#FFFFFF"));
            tvJoin.setEndColor(Color.parseColor("#FFFFFF"));
            tvJoin.setStrokeColor(Color.parseColor("#9485FD"));
            tvJoin.setStrokeWidth(DisplayHelper.dp2px(0.5f));
            tvJoin.setText("进入聊天");
        } else if (TextUtils.equals("voice", type)) {
            // voice is the only style with different start and end colors, and its zero stroke
            // width removes a stroke left by an earlier join or chat style.
            tvJoin.setTextColor(Color.parseColor("#994BFE"));
            tvJoin.setStartColor(Color.parseColor("#176D8AFC"));
            tvJoin.setEndColor(Color.parseColor("#17A722FF"));
            tvJoin.setStrokeWidth(0);
            tvJoin.setText("进入语音");
        }
        tvJoin.resetBackground();
    }
}
