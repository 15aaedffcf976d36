/*
 * Process-wide holder of the chat connection and the group room object. login builds a TCP
 * connection from AppConfig, connects and authenticates, then keeps the connection and looks up
 * the group room on the conference service. Other classes read both through the singleton. login
 * blocks on the network, so it must run off the main thread.
 */
package com.zendenex.datingapp.im.manager;

import com.zendenex.datingapp.config.AppConfig;

import java.net.InetAddress;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.impl.JidCreate;

public class IMManager {
    //群聊房间名(conference服务上)
    public static final String GROUP_ROOM = "group";
    private static final IMManager instance = new IMManager();
    /**
     * Null until the first successful login, and replaced on each later one.
     */
    private AbstractXMPPConnection connection;
    private MultiUserChat groupChat;

    public static IMManager getInstance() {
        return instance;
    }

    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    public MultiUserChat getGroupChat() {
        return groupChat;
    }

    /**
     * Connects to AppConfig.OPENFIRE_NAME:OPENFIRE_PORT and logs in; the group room is joined
     * when the presence goes online.
     */
    public void login(String usercode, String password) throws Exception {
        // The host name is resolved while the configuration is built, so an unknown name fails
        // before any connection attempt.
        XMPPTCPConnection xmppConnection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(AppConfig.OPENFIRE_NAME)
                .setHostAddress(InetAddress.getByName(AppConfig.OPENFIRE_NAME))
                .setPort(AppConfig.OPENFIRE_PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                .setUsernameAndPassword(usercode, password)
                .build());
        // connect() and then login(). Either one throws on failure and leaves both fields as they
        // were.
        xmppConnection.connect().login();
        connection = xmppConnection;
        // Only a handle: getMultiUserChat does not join the room.
        groupChat = MultiUserChatManager.getInstanceFor(xmppConnection)
                .getMultiUserChat(JidCreate.entityBareFrom(GROUP_ROOM + "@conference." + AppConfig.OPENFIRE_NAME));
    }
}
