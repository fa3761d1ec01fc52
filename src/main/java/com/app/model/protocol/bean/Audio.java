/*
 * Carries an audio clip's URL and its int duration, both read through getters with no setters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Audio extends BaseProtocol {
    public int duration;

    public int getDuration() { return duration; }
    public String audio_url;
    public String getAudio_url() { return audio_url; }
}
