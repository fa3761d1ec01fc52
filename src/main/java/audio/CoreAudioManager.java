package audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.app.model.RuntimeData;
import com.app.util.MLog;

/** Plays one sound of the app's assets at a time through Android's MediaPlayer. */
public class CoreAudioManager {
    private static final CoreAudioManager INSTANCE = new CoreAudioManager();
    private MediaPlayer player;

    public static CoreAudioManager instance() {
        return INSTANCE;
    }

    /** Plays the asset, looped or once, at the volume (0 to 1). */
    public void play(String asset, boolean loop, int volume) {
        release();
        player = new MediaPlayer();
        try (AssetFileDescriptor fd = RuntimeData.getInstance().getContext().getAssets().openFd(asset)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(loop);
            player.setVolume(volume, volume);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            MLog.e("CoreAudioManager", "cannot play " + asset + ": " + e);
            release();
        }
    }

    public void stopPlay() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
