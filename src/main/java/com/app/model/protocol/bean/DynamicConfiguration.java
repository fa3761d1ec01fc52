/*
 * Holds publishing limits as ints: the number of images, and audio and video durations, each with
 * a minimum counterpart.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class DynamicConfiguration extends BaseProtocol {
    /**
     * No unit is fixed here, and nothing checks that a minimum stays below its matching duration.
     */
    public int audio_duration;
    public int image_num;
    public int min_audio_duration;
    public int min_video_duration;
    public int video_duration;

    public int getAudio_duration() { return audio_duration; }
    public int getImage_num() { return image_num; }
    public int getMin_audio_duration() { return min_audio_duration; }
    public int getMin_video_duration() { return min_video_duration; }
    public int getVideo_duration() { return video_duration; }
}
