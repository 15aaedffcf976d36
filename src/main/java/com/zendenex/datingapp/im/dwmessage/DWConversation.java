/*
 * One-to-one conversation with a user on the current chat connection. fromSession must run after
 * login and before sendMessage, because it binds the chat that sendMessage uses. Each message goes
 * out as the fastjson JSON of a DWMessage in the chat body.
 */
package com.zendenex.datingapp.im.dwmessage;

import com.alibaba.fastjson.JSON;
import com.zendenex.datingapp.im.manager.IMManager;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jxmpp.jid.impl.JidCreate;

/**
 * The conversation with one user.
 */
public class DWConversation {
    private final String userCode;
    private Chat chat;

    public DWConversation(String userCode) {
        this.userCode = userCode;
    }

    /**
     * False before any login, while getConnection() is still null.
     */
    public boolean isAuthenticated() {
        AbstractXMPPConnection connection = IMManager.getInstance().getConnection();
        return connection != null && connection.isAuthenticated();
    }

    /**
     * Binds this conversation to the current session's one-to-one chat with the user.
     */
    public void fromSession() {
        AbstractXMPPConnection connection = IMManager.getInstance().getConnection();
        chat = ChatManager.getInstanceFor(connection).chatWith(
                JidCreate.entityBareFromOrThrowUnchecked(userCode + "@" + connection.getXMPPServiceDomain()));
    }

    public void sendMessage(DWMessage message) {
        try {
            // A send while disconnected is printed and dropped, not rethrown to the caller.
            chat.send(JSON.toJSONString(message));
        } catch (SmackException.NotConnectedException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
