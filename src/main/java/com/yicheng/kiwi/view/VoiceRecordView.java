/*
 * Records while the view is held down and hands the take to the listener. Press starts a recorder
 * writing to a new file in the cache, if the listener allows recording. Release finishes the take:
 * if it is shorter than the minimum the file is deleted and the listener is told, otherwise the
 * listener gets the path and the length. Cancel stops recording, deletes the file and reports the
 * cancel. A delayed task ends the take at the maximum length.
 */
package com.yicheng.kiwi.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;

import audio.CoreAudioManager;
import voice.LoadingDialog;

/** Hold to record a voice (MediaRecorder, AAC into the cache); letting go ends the take, which goes to the listener. */
public class VoiceRecordView extends AppCompatTextView {

    private LoadingDialog listener;
    private MediaRecorder recorder;
    private String filePath;
    private long startedAt;
    private long recordingTime;
    private int maxAudioTime = 15000;
    private int minAudioTime = 3000;
    /**
     * Posted when recording starts, so a take held past maxAudioTime ends as if released.
     */
    private final Runnable stopAtMax = this::finishRecording;

    public VoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setVoiceListener(LoadingDialog listener) {
        this.listener = listener;
    }

    public void setMaxAudioTime(int ms) {
        maxAudioTime = ms;
    }

    public void setMinAudioTime(int ms) {
        minAudioTime = ms;
    }

    /** The shortest take kept, in ms. */
    public int getShortTime() {
        return minAudioTime;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With no listener, or one that refuses, pressing records nothing, and release then
            // does nothing because no recorder exists.
            if (listener != null && listener.canRecord()) {
                startRecording();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            finishRecording();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRecording();
            deleteFile();
            if (listener != null) listener.onRecordCancel();
        }
        return true;
    }

    private void startRecording() {
        // The previous take's file is deleted first, so at most one recorded file is kept.
        deleteFile();
        filePath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac").getPath();
        try {
            recorder = CoreAudioManager.newRecorder(filePath);
        } catch (Exception e) {
            // On failure there is no file and no recorder, so isRecording stays false.
            filePath = null;
            if (listener != null) listener.onRecordError(e.getMessage());
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        recordingTime = 0;
        // With the default of 15000 ms, a take ends by itself after 15 seconds.
        postDelayed(stopAtMax, maxAudioTime);
    }

    /** Ends the take: too short ones are dropped, others go to the listener. */
    private void finishRecording() {
        if (!isRecording()) return;
        stopRecording();
        // With the default of 3000 ms, a 2500 ms take is deleted and the listener gets 3 seconds
        // as the minimum.
        if (recordingTime < minAudioTime) {
            deleteFile();
            if (listener != null) listener.onRecordTooShort(minAudioTime / 1000);
        } else if (listener != null) {
            listener.onRecordFinished(filePath, recordingTime);
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void pauseRecording() {
        if (recorder != null) recorder.pause();
    }

    public void stopRecording() {
        if (recorder == null) return;
        removeCallbacks(stopAtMax);
        // The length is measured before stop, because stop can throw.
        recordingTime = SystemClock.elapsedRealtime() - startedAt;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // A failed stop counts as zero length, so finishRecording treats the take as too short
            // and deletes it.
            recordingTime = 0;
        }
        // The recorder is released and set to null even when stop failed.
        release();
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void deleteFile() {
        if (filePath != null) new File(filePath).delete();
        filePath = null;
        recordingTime = 0;
        // Every delete tells the listener to reset, including the one at the start of each new
        // take.
        if (listener != null) listener.onRecordReset();
    }

    public String getRecordingFilePath() {
        return filePath;
    }

    /** The last take's length in ms. */
    public long getRecordingTime() {
        return recordingTime;
    }

    public boolean hasRecordedFile() {
        // True only for a kept take: a file path and a length above zero.
        return filePath != null && recordingTime > 0;
    }
}
