/*
 * Holds one chat message: its id, room id, text content, sender nickname, an input placeholder,
 * and a set of boolean flags giving the message's kind and whether the current user sent it.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Chat extends BaseProtocol {
    public String id;
    /**
     * room_id is the only field here without a getter; it is read directly.
     */
    public String room_id;
    public String content;
    public String nickname;
    /**
     * The kind flags are independent booleans; nothing here keeps them exclusive, so a message can
     * carry several at once or none.
     */
    public boolean audio;
    public String chat_placeholder;
    public boolean gameDice;
    public boolean gameFinger;
    public boolean gift;
    public boolean image;
    public boolean redPacket;
    public boolean selfSend;
    public boolean text;
    public boolean tip;

    public String getId() { return id; }
    public String getContent() { return content; }
    public String getNickname() { return nickname; }
    public boolean isAudio() { return audio; }
    public String getChat_placeholder() { return chat_placeholder; }
    public boolean isGameDice() { return gameDice; }
    public boolean isGameFinger() { return gameFinger; }
    public boolean isGift() { return gift; }
    public boolean isImage() { return image; }
    public boolean isRedPacket() { return redPacket; }
    public boolean isSelfSend() { return selfSend; }
    public boolean isText() { return text; }
    public boolean isTip() { return tip; }
}
