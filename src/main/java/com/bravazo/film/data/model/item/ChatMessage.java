package com.bravazo.film.data.model.item;

/**
 * One chat or forum message: who sent it, the text, their image, its type and when, in ms.
 */
public class ChatMessage {
    private String uid, user, msg, img, type;
    /**
     * This is a long because a count in ms overflows an int after about 24.8 days.
     */
    private long messageTime;

    /**
     * There are no setters. To change a message, build a new one.
     */
    public ChatMessage(String uid, String user, String msg, String img, String type, long messageTime) {
        this.uid = uid;
        this.user = user;
        this.msg = msg;
        this.img = img;
        this.type = type;
        this.messageTime = messageTime;
    }

    public String getUid() {
        return uid;
    }

    public String getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public long getMessageTime() {
        return messageTime;
    }
}
