/*
 * Plays a downloaded voice clip for one row: it clears the previous row's play state, records this
 * row in the adapter, and then plays the clip with the row's animation and icon.
 */
package nearby.ui;

import com.ansen.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class AudioPlayRunnable implements Runnable {
    public final String path;
    public final SVGAImageView view;
    public final AnsenImageView icon;
    public final AudioLoadCallback callback;

    public AudioPlayRunnable(AudioLoadCallback callback, SVGAImageView view, String path, AnsenImageView icon) {
        this.callback = callback;
        this.view = view;
        this.path = path;
        this.icon = icon;
    }

    @Override
    public void run() {
        // 重置动画
        callback.adapter.resetAudioView();
        // 播放当前播放点击的view
        callback.adapter.currentHolder = callback.holder;
        // playingPosition lets onViewDetachedFromWindow stop this clip. currentHolder, set just
        // above, must change only after resetAudioView has cleared the old row, since that method
        // reads it.
        callback.adapter.playingPosition = callback.holder.getAdapterPosition();
        callback.audioPlayer.play(view.getContext(), "file://" + path, view, icon, "dynamic_audio_play.svga");
    }
}
