package media;

import android.content.Context;
import android.media.AudioManager;

import com.app.model.RuntimeData;

/** Whether the device's audio is taken by a call, so that nothing else starts playing or calling. */
public class MediaStateManager {
    private static final MediaStateManager INSTANCE = new MediaStateManager();

    public static MediaStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isBusy() {
        AudioManager audio = (AudioManager) RuntimeData.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        int mode = audio.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
