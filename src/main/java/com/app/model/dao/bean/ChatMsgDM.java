package com.app.model.dao.bean;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.RedPacket;

/**
 * One message of a one-to-one chat as the server stores it: sender, receiver, type ("text", "emoticon",
 * "quick_reply", "topic", "fast_word", "audio", "image", "red_packet", "gift", "dialog_video",
 * "dialog_audio"), its text and time; status 2 once the server holds it.
 */
public class ChatMsgDM {
    public String id;
    public int sender_id;
    public int receiver_id;
    public String type;
    public String content;
    public long created_at;
    public int status;
    public Image image;
    public Audio audio;
    public RedPacket red_packet;

    /** An image message's picture. */
    public static class Image {
        public String big_url;

        public String getBig_url() { return big_url; }
    }

    public String getId() { return id; }
    public int getSender_id() { return sender_id; }
    public String getContent() { return content; }
    public long getCreated_at() { return created_at; }
    public int getStatus() { return status; }
    public Image getImage() { return image; }
    public Audio getAudio() { return audio; }
    public RedPacket getRedPacket() { return red_packet; }

    public boolean isAudio() { return "audio".equals(type); }
    public boolean isImage() { return "image".equals(type); }
    public boolean isGift() { return "gift".equals(type); }
    public boolean isRedPacket() { return "red_packet".equals(type); }
    public boolean isDialogVideo() { return "dialog_video".equals(type); }
    public boolean isDialogAudio() { return "dialog_audio".equals(type); }

    /** Sent by the signed-in user. */
    public boolean isSelfSend() {
        return RuntimeData.getInstance().getUserId() == sender_id;
    }
}
