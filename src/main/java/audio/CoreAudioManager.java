package audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.io.File;
import java.io.IOException;

import audio.AudioRecorderListener.RecordCallback;

/**
 * Plays one sound of the app's assets at a time through Android's MediaPlayer, and records one voice at a
 * time through its MediaRecorder (AAC, into a new file), with its progress every 100 ms.
 */
public class CoreAudioManager {
    private static final CoreAudioManager INSTANCE = new CoreAudioManager();
    private MediaPlayer player;
    private MediaRecorder recorder;
    private RecordCallback callback;
    private String recordPath;
    private long startedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 100);
            callback.onRecordProgress(SystemClock.elapsedRealtime() - startedAt, recorder.getMaxAmplitude());
        }
    };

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

    /** Records the microphone into a new file in dir; callback hears the start, the progress, and the end at stop, or the error. */
    public void startRecord(String dir, RecordCallback callback) {
        stop();
        this.callback = callback;
        recordPath = new File(dir, "voice_" + System.currentTimeMillis() + ".aac").getPath();
        try {
            recorder = newRecorder(recordPath);
        } catch (Exception e) {
            callback.onRecordError(e.getMessage());
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(recordPath);
        handler.postDelayed(progress, 100);
    }

    /** A MediaRecorder recording the microphone (AAC) into path; released when it cannot start. */
    public static MediaRecorder newRecorder(String path) throws IOException {
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            throw e;
        }
        return recorder;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Ends the recording: the callback gets its file and length in ms (0 when it holds no sound yet). */
    public void stop() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(progress);
        long duration = SystemClock.elapsedRealtime() - startedAt;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            duration = 0;
        }
        recorder.release();
        recorder = null;
        callback.onRecordFinished(recordPath, duration);
    }

    public void pause() {
        if (recorder != null) {
            recorder.pause();
        }
    }
}
