package audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ansen.shape.AnsenImageView;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;

/** Plays one voice clip at a time through Android's MediaPlayer, with its row's animation and icon. */
public class AudioPlayer {
    private MediaPlayer player;
    private SVGAImageView animation;
    private AnsenImageView icon;

    /** Stops what plays, then plays url; the animation (asset) runs and the icon is selected meanwhile, where given. */
    public void play(Context context, String url, SVGAImageView animation, AnsenImageView icon, String asset) {
        stop();
        this.animation = animation;
        this.icon = icon;
        player = new MediaPlayer();
        try {
            player.setDataSource(context, Uri.parse(url));
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> stop());
            player.prepareAsync();
        } catch (Exception e) {
            MLog.e("AudioPlayer", "cannot play " + url + ": " + e);
            stop();
            return;
        }
        if (icon != null) {
            icon.setSelected(true);
        }
        if (animation != null) {
            animation.loadAsset(asset);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (animation != null) {
            animation.stopAnimation(true);
            animation = null;
        }
        if (icon != null) {
            icon.setSelected(false);
            icon = null;
        }
    }

    /** Ready for the next clip (stop leaves nothing behind). */
    public void reset() {
        stop();
    }
}
