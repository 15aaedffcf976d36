/*
 * One received group message with its sender nickname and text. time is set when the object is
 * created, i.e. on receipt, not taken from the server.
 */
package com.zendenex.datingapp.im.db;

/**
 * One message of the group room.
 */
public class GroupMsg {
    public final String sender;
    public final String body;
    public final long time = System.currentTimeMillis();

    public GroupMsg(String sender, String body) {
        this.sender = sender;
        this.body = body;
    }
}
