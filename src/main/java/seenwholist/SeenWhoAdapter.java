/*
 * Renders a presenter-owned list of users. Each row shows the avatar, nickname, age with optional
 * intimacy text, an action button, and a voice button when the user has an audio URL. In blacklist
 * mode the action reads as remove-from-blacklist, otherwise as follow or unfollow. Clicks go
 * through one guarded listener per row to the presenter, except voice, which this adapter plays
 * itself with a single MediaPlayer that each new play replaces.
 */
package seenwholist;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.R;
import listener.ClickListener;

/**
 * The rows of a user list: avatar, nickname, age (and intimacy), the follow or remove button, and
 * the user's voice intro, which one player plays, one at a time.
 */
public class SeenWhoAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private final SeenWhoPresenter presenter;
    private MediaPlayer player;

    public SeenWhoAdapter(SeenWhoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seen_who_kiwi;
    }

    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        final User user = presenter.getUser(position);
        holder.imageLoader.loadImage(user.getAvatar_url(), holder.getImageView(R.id.iv_avatar),
                BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setTextIfNotNull(R.id.tv_nickname, user.getNickname());
        // For example, age 23 gives "23岁"; with intimacy info, its text is appended after " · ".
        String info = user.getAge() + "岁";
        if (user.getIntimacy_info() != null) {
            info += " · " + user.getIntimacy_info().getIntimacy_text();
        }
        holder.setTextIfNotNull(R.id.tv_info, info);
        holder.setTextIfNotNull(R.id.tv_action, context.getString(presenter.isBlacklist() ? R.string.remove_black_list
                : user.isFollowing() ? R.string.cancel_follow : R.string.follow));
        // The button is selected only for a followed user outside blacklist mode, so a blacklist
        // row never looks selected.
        holder.setSelectedState(R.id.tv_action, !presenter.isBlacklist() && user.isFollowing());
        holder.setVisible(R.id.tv_voice, !TextUtils.isEmpty(user.getAudio_url()));
    }

    /** One listener a row, so that its fast-click guard holds across the row's rebinds. */
    @Override
    public void onViewHolderCreated(final BaseViewHolder holder) {
        ClickListener listener = new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                // The position is read at click time rather than captured at bind, so moves since
                // binding are respected. A negative value means the row is no longer in the
                // adapter, and the click is dropped.
                int at = holder.getAdapterPosition();
                if (at < 0) {
                    return;
                }
                // Three views share this listener. Anything that is neither the action nor the
                // voice button is the row itself, which opens the user.
                if (v.getId() == R.id.tv_action) {
                    presenter.onUserAction(at);
                } else if (v.getId() == R.id.tv_voice) {
                    play(presenter.getUser(at).getAudio_url());
                } else {
                    presenter.openUser(at);
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.findView(R.id.tv_action).setOnClickListener(listener);
        holder.findView(R.id.tv_voice).setOnClickListener(listener);
    }

    /** Plays the voice intro at url, in place of the one playing. */
    private void play(String url) {
        // The previous player is released first, so only one intro plays at a time. If setting the
        // source throws, the new player is released too, leaving player null.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            // Playback starts only when asynchronous preparation completes, so preparing does not
            // block the calling thread.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public boolean isRunning() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (isRunning()) {
            // stop keeps the player object; release is still needed to free it, and a later play
            // builds a new one regardless.
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
