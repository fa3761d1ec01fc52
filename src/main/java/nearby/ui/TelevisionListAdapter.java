/*
 * Binds the users held by NearbyPresenter to list rows. A user entry carrying banners becomes a
 * banner carousel, any other becomes a profile card, and the layout id doubles as the view type.
 * One ItemClickListener per holder routes taps to greeting, voice playback or opening the user.
 * Voice playback runs from loadAndPlayAudio through DownloadUtil and AudioLoadCallback to
 * AudioPlayRunnable, which resets the previous row and records currentHolder and playingPosition.
 * onViewDetachedFromWindow compares against playingPosition to stop the clip, and markItemRefresh
 * flags a user so that its next bind plays the greeting animation once.
 */
package nearby.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.adapter.BannerPagerAdapter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import svga.SvgaCallback;
import audio.AudioPlayer;
import base.ImageLoader;
import listener.ClickListener;
import media.MediaStateManager;
import time.TimeFormatter;

import com.ansen.shape.AnsenImageView;
import com.ansen.shape.AnsenTextView;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import k.i.w.i.m.nearby.R;

/**
 * <p>
 * 陌聊列表
 */
public class TelevisionListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    public NearbyPresenter controller;
    public FragmentActivity activity;
    public ImageLoader imageLoader;
    public AudioPlayer audioPlayer;
    /**
     * Row whose play animation was last started; resetAudioView restores it before another row
     * plays.
     */
    public BaseViewHolder currentHolder;
    /**
     * Adapter position of the playing row; it is -1 until the first playback.
     */
    public int playingPosition = -1;

    public TelevisionListAdapter(FragmentActivity activity, NearbyPresenter controller) {
        this.controller = controller;
        this.activity = activity;
        imageLoader = new ImageLoader();
        audioPlayer = new AudioPlayer();
    }

    public void stopAudio() {
        if (audioPlayer != null)
            audioPlayer.stop();
    }

    /**
     * 标记条目重新刷新数据
     */
    public void markItemRefresh(boolean force, int position) {
        User info = controller.getUser(position);
        if (info == null) {
            return;
        }
        // true makes the next bind of this row play the greeting animation and then clear the
        // flag; false lets the bind show is_ringed as the selected state. notifyItemChanged
        // requests that rebind.
        info.setNeedRefresh(force);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return controller.getUsers().size();
    }

    @Override
    public int getItemViewType(int position) {
        User model = controller.getUser(position);
        // Only a non-null user with at least one banner gets the banner layout; for example, an
        // empty banner list yields item_nearby.
        if (model != null && model.getBanners() != null && model.getBanners().size() > 0) {
            return R.layout.layout_banner_view_home;
        }
        return R.layout.item_nearby;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    // 视图类型即布局 id
    @Override
    public int getItemLayoutId(int viewType) {
        return viewType;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder serves the greeting button, the audio container and the whole
        // row; onNormalClick tells them apart by view id.
        ItemClickListener clickListener = new ItemClickListener(holder);
        holder.setClickListenerWithEffectAndEffect(R.id.rl_accost, clickListener);
        holder.setClickListenerWithEffectAndEffect(R.id.tv_audio_container, clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Handles taps for one holder and looks up the user from the position stored at bind time.
     */
    public class ItemClickListener extends ClickListener {
        public BaseViewHolder holder;

        public ItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // The position is read from holder.viewType, which bindItem overwrites with
            // the bound position.
            int position = holder.viewType;
            User model = controller.getUser(position);
            // A position with no user makes the tap a no-op.
            if (model == null) {
                return;
            }
            if (v.getId() == R.id.rl_accost) {//打招呼
                controller.accost(position);
            } else if (v.getId() == R.id.tv_audio_container) {
                // While MediaStateManager reports busy, the audio tap does nothing.
                if (MediaStateManager.getInstance().isBusy()) {
                    return;
                }

                // Only starts the download; playback begins later, when AudioLoadCallback receives
                // a non-empty path.
                loadAndPlayAudio(model.getAudio_url(), audioPlayer, holder);
            } else {
                // Any other id, including the row itself, opens the user at that position.
                controller.onUserClick(position);
            }
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User model = controller.getUser(position);

        if (model == null) {
            return;
        }
        int viewType = getItemViewType(position);
        if (viewType == R.layout.item_nearby) {
            holder.itemView.setTag(R.id.iv_avatar, position);
            holder.loadImage(R.id.iv_avatar, model.getAvatar_url());
            // 是否为新用户显示newbee标签
            holder.setVisibleOrInvisible(R.id.iv_news_user, model.isIs_new_user());
            holder.setTextOrGone(R.id.tv_nickname, model.getNickname());
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // on text it cannot parse; an empty value skips the call.
            if (!TextUtils.isEmpty(model.getNickname_color())) {
                holder.setTextColor(R.id.tv_nickname, Color.parseColor(model.getNickname_color()));
            }
            // The ID-card badge needs both the show flag and ID-card auth; the person badge needs
            // only real-person auth.
            holder.setVisibility(R.id.iv_real_name, model.isIs_show_id_card_icon() && model.isAuthIdCard() ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.iv_auth, model.isRealAuthPerson() ? View.VISIBLE : View.GONE);
            // Joins location, age, income, height and occupation with " | ", skipping empty parts
            // and putting no separator before the first part present. Example: empty location, age
            // "25", income "5k" and the rest empty gives "25岁 | 5k".
            StringBuilder infoBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(model.getLocation_text())) {
                infoBuilder.append(model.getLocation_text());
            }

            if (!TextUtils.isEmpty(infoBuilder) && !TextUtils.isEmpty(model.getAge())) {
                infoBuilder.append(" | ").append(model.getAge()).append("岁");
            } else {
                infoBuilder.append(!TextUtils.isEmpty(model.getAge()) ? model.getAge() + "岁" : "");
            }
            if (!TextUtils.isEmpty(infoBuilder) && !TextUtils.isEmpty(model.getIncome())) {
                infoBuilder.append(" | ").append(model.getIncome());
            } else {
                infoBuilder.append(!TextUtils.isEmpty(model.getIncome()) ? model.getIncome() : "");
            }

            if (!TextUtils.isEmpty(infoBuilder) && !TextUtils.isEmpty(model.getHeight_text())) {
                infoBuilder.append(" | ").append(model.getHeight_text());
            } else {
                infoBuilder.append(!TextUtils.isEmpty(model.getHeight_text()) ? model.getHeight_text() : "");
            }
            if (!TextUtils.isEmpty(infoBuilder) && !TextUtils.isEmpty(model.getOccupation())) {
                infoBuilder.append(" | ").append(model.getOccupation());
            } else {
                infoBuilder.append(!TextUtils.isEmpty(model.getOccupation()) ? model.getOccupation() : "");
            }
            holder.setTextIfNotNull(R.id.tv_location, infoBuilder);

            // A voice clip takes precedence: the monologue is hidden and the duration is shown.
            // Without a clip, the monologue, or else the description, fills tv_monologue, and with
            // neither both views are hidden.
            if (!TextUtils.isEmpty(model.getAudio_url())) {
                holder.setVisibility(R.id.tv_monologue, View.GONE);
                holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
                holder.setTextIfNotNull(R.id.tv_audio, TimeFormatter.formatDuration(model.getAudio_duration()));
            } else {
                if (!TextUtils.isEmpty(model.getMonologue())) {
                    holder.setVisibility(R.id.tv_audio_container, View.GONE);
                    holder.setTextOrGone(R.id.tv_monologue, model.getMonologue());
                } else if (!TextUtils.isEmpty(model.getDescription())) {
                    holder.setVisibility(R.id.tv_audio_container, View.GONE);
                    holder.setTextOrGone(R.id.tv_monologue, model.getDescription());
                } else {
                    holder.setVisibility(R.id.tv_audio_container, View.GONE);
                    holder.setVisibility(R.id.tv_monologue, View.GONE);
                }
            }
            SVGAImageView svgaAudioPlay = holder.findView(R.id.svga_audio_play);
            // The play view shows its placeholder on every bind, so a reused holder starts from
            // the idle image.
            svgaAudioPlay.setImageResource(R.mipmap.audio_play_placeholder);
            SVGAImageView svgaLiveStatus = holder.findView(R.id.iv_live_status);
            if (model.isLiving()) {
                svgaLiveStatus.setVisibility(View.VISIBLE);
                svgaLiveStatus.loadAsset("svga_living_home.svga");
            } else {
                svgaLiveStatus.setVisibility(View.GONE);
                // Stopping the animation and clearing the image keeps a reused holder from showing
                // a live badge for a user who is not live.
                svgaLiveStatus.stopAnimation(true);
                svgaLiveStatus.setImageDrawable(null);
            }
            SVGAImageView svgaTag = holder.findView(R.id.svga_tag);
            AnsenTextView tvName = holder.findView(R.id.tv_nickname);
            TagInfo tag = model.getTag();
            // A tag is loaded as SVGA or as a plain image according to its isSvga flag, and it
            // narrows the nickname to 3 ems instead of 7.
            if (tag != null) {
                svgaTag.setVisibility(View.VISIBLE);
                if (tag.isSvga()) {
                    svgaTag.loadSvga(tag.getTag_url());
                } else {
                    imageLoader.displayImage(tag.getTag_url(), svgaTag);
                }
                tvName.setMaxEms(3);
            } else {
                svgaTag.setVisibility(View.GONE);
                svgaTag.stopAnimation(true);
                svgaTag.setImageDrawable(null);
                tvName.setMaxEms(7);
            }
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setMaxLines(1);
            tvName.setSingleLine();

            // The flag is cleared before animating, so only the first bind after
            // markItemRefresh(true, ...) plays the animation; when it ends, the animation sets the
            // selected state itself.
            if (model.isNeedRefresh()) {
                model.setNeedRefresh(false);
                playAccostAnimation(holder);
            } else {
                holder.setSelectedState(R.id.iv_svga_container, model.isIs_ringed());
            }

            // An empty noble icon URL hides the badge; otherwise the icon is loaded and shown.
            if (TextUtils.isEmpty(model.getNoble_icon_url())) {
                holder.setVisibility(R.id.iv_noble, View.GONE);
            } else {
                holder.loadImage(R.id.iv_noble, model.getNoble_icon_url());
                holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            }

        } else if (viewType == R.layout.layout_banner_view_home) {
            com.youth.banner.Banner nestBanner = holder.findView(R.id.banner_home_top);
            setupBanner(nestBanner, model.getBanners());
        }
        // Reached for both layouts; a null user returns earlier and leaves both the position and
        // the tag from the previous bind.
        holder.viewType = position;
        holder.itemView.setTag(holder);
    }

    /**
     * 释放音频资源
     */
    public void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * <p>
     * 加载并播放音频
     */
    public final void loadAndPlayAudio(String url, AudioPlayer audioPlayer, BaseViewHolder holder) {
        // Each call builds a new AudioLoadCallback bound to this holder and the given player,
        // which plays once the download reports a path.
        DownloadUtil.load(url, new AudioLoadCallback(this, holder, audioPlayer));
    }

    /**
     * 查询音频是否正在播放
     *
     * @return true 正在播放<br/>false 未在播放
     */
    public boolean isAudioPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    /**
     * 播放打招呼的动画
     *
     * @param holder BaseViewHolder
     */
    public final void playAccostAnimation(BaseViewHolder holder) {
        SVGAImageView accostAnimation = holder.findView(R.id.svga_accost);
        AnsenTextView accostContainer = holder.findView(R.id.iv_svga_container);
        // The animation plays a single time and, when it finishes, marks the container selected
        // unless it already is; the other callbacks do nothing.
        accostAnimation.setCallback(new SvgaCallback() {
            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                if (!accostContainer.isSelected()) {
                    accostContainer.setSelected(true);
                }
            }

            @Override
            public void onStep(int currentFrame, double percentage) {

            }
        });
        accostAnimation.setLoops(1);
        accostAnimation.loadAsset("svag_dynamic_accost.svga");
    }

    public void setupBanner(com.youth.banner.Banner banner, List<Banner> banners) {
        // A missing view or an empty list returns early and leaves the banner's visibility as it
        // was.
        if (banner == null || banners == null || banners.size() == 0) {
            return;
        }
        BannerAdapter bannerAdapter = new BannerPagerAdapter(banners);
        // A banner bound before already has an adapter, and its lifecycle observer.
        boolean rebound = banner.getAdapter() != null;
        banner.setVisibility(View.VISIBLE);
        banner.setIntercept(true);
        banner.setAdapter(bannerAdapter);
        // The banner is tied to the activity's lifecycle, once per banner view, so that autoplay
        // follows it.
        if (!rebound) {
            banner.addBannerLifecycleObserver(activity);
        }
        banner.setIndicator(new CircleIndicator(activity));
        // Taps pass the banner item to onBannerClick, which ignores items without a redirect URL
        // and otherwise opens the URL through the app router.
        bannerAdapter.setOnBannerListener((OnBannerListener<Banner>) (data, position) -> onBannerClick(data, position));
    }

    private void onBannerClick(Banner data, int position) {
        if (data == null || TextUtils.isEmpty(data.getRedirect_url())) {
            return;
        }
        controller.getAppController().getRouter().openUrl(data.getRedirect_url());
    }

    public void resetAudioView() {
        // Only the row in currentHolder is touched, and with none set nothing happens. Each view
        // is null-checked before it is stopped, set to the placeholder or unselected.
        if (currentHolder != null) {
            SVGAImageView svgaPlay = currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView ivAudio = currentHolder.findView(R.id.iv_audio);
            if (svgaPlay != null) {
                svgaPlay.stopAnimation(true);
                svgaPlay.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (ivAudio != null) {
                ivAudio.setSelected(false);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // When the row that is playing leaves the screen, playback is stopped and the player
        // reset.
        if (holder.getAdapterPosition() == playingPosition) {
            // A holder that is no longer bound reports RecyclerView.NO_POSITION, which is -1 and
            // so equals playingPosition before any playback; the isPlaying check keeps that case
            // from stopping anything.
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.stop();
                audioPlayer.reset();
            }
        }
    }
}
