/*
 * Receives the result of a voice-clip download for one list row and, when the path is not empty,
 * posts an AudioPlayRunnable on the row's play animation view to start playback.
 */
package nearby.ui;

import android.text.TextUtils;

import app.ui.adapter.BaseViewHolder;
import audio.AudioPlayer;
import callback.ActionCallback;
import com.alibaba.fastjson.JSONObject;

import com.ansen.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import k.i.w.i.m.nearby.R;

public class AudioLoadCallback implements ActionCallback {
    public final AudioPlayer audioPlayer;
    public final BaseViewHolder holder;
    public final TelevisionListAdapter adapter;

    public AudioLoadCallback(TelevisionListAdapter adapter, BaseViewHolder holder, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = holder;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onAction(String path, JSONObject response) {
        // An empty or null path leaves the row untouched.
        if (!TextUtils.isEmpty(path)) {
            final SVGAImageView svgaPlay = holder.findView(R.id.svga_audio_play);
            final AnsenImageView ivAudio = holder.findView(R.id.iv_audio);
            // Posting runs the playback on the view's UI thread queue, after the current work
            // finishes.
            svgaPlay.post(new AudioPlayRunnable(this, svgaPlay, path, ivAudio));
        }
    }
}
