package com.zendenex.datingapp.im.dwmessage;

/**
 * One one-to-one message; it travels as the JSON of this class in the body of a chat message, so
 * the receiving side reads its kind from type.
 */
public class DWMessage {
    public static final String TYPE_REQUEST_ALBUM = "requestAlbum";
    public static final String TYPE_ACCEPT_ALBUM = "acceptAlbum";
    public static final String TYPE_MATCH = "match";

    public String type;
    public String from;
    public String to;
    public long time = System.currentTimeMillis();

    public DWMessage() {
    }

    public DWMessage(String type, String to) {
        this.type = type;
        this.to = to;
    }
}
