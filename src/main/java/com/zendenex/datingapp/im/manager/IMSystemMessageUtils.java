/*
 * Turns an integer status code into an XMPP presence sent over the shared IMManager connection,
 * and keeps the group chat membership in step with it. Going online or choosing the chat mode also
 * joins the group chat under the user's own code as room nickname if not yet joined, while going
 * offline leaves it before announcing unavailability. The three Send methods each look up a
 * one-to-one conversation through ConversationFactory and send one system message type to that
 * user, only when the conversation reports it is authenticated.
 */
package com.zendenex.datingapp.im.manager;

import android.text.TextUtils;

import com.zendenex.datingapp.app.App;
import com.zendenex.datingapp.im.dwmessage.DWConversation;
import com.zendenex.datingapp.im.factory.ConversationFactory;
import com.zendenex.datingapp.im.uimessage.AcceptAlbumUIMessage;
import com.zendenex.datingapp.im.uimessage.MatchUIMessage;
import com.zendenex.datingapp.im.uimessage.RequestAlbumUIMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.muc.MucEnterConfiguration;
import org.jxmpp.jid.parts.Resourcepart;
import org.xutils.common.util.LogUtil;

public class IMSystemMessageUtils {

    /**
     * Only codes 0, 1, 2, 3 and 5 do anything; 4 and any other value fall to default and send
     * nothing. A null connection returns at once, and in each case a NotConnectedException or
     * InterruptedException is only printed, so callers never learn whether the presence went out.
     */
    public static void setPresence(int type) {
        AbstractXMPPConnection connection= IMManager.getInstance().getConnection();
        if (connection==null){
            return;
        }
        switch (type) {
            case 0:
                //在线
                try {
                    // Plain available presence with no mode set, unlike the chat, dnd and away
                    // variants below.
                    connection.sendStanza(new Presence(Presence.Type.available));
                    // 加入群聊
                    if (App.getCurrentUser() != null && !TextUtils.isEmpty(App.getCurrentUser().getUsercode()) && IMManager.getInstance().getGroupChat() != null) {
                        if (!IMManager.getInstance().getGroupChat().isJoined()) {
                            try {
                                // Here the join runs on the calling thread, so the caller waits
                                // for it. A join failure is only printed and the presence already
                                // sent stays.
                                MucEnterConfiguration.Builder enterConfigurationBuilder = IMManager.getInstance().getGroupChat().getEnterConfigurationBuilder(Resourcepart.from(App.getCurrentUser().getUsercode()));
                                // Asks the room not to replay earlier messages when entering.
                                enterConfigurationBuilder.requestNoHistory();
                                IMManager.getInstance().getGroupChat().join(enterConfigurationBuilder.build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    LogUtil.v("设置在线");
                } catch (SmackException.NotConnectedException | InterruptedException e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                //q me
                try {
                    Presence presence = new Presence(Presence.Type.available);
                    presence.setMode(Presence.Mode.chat);
                    connection.sendStanza(presence);
                    LogUtil.v("设置Q我吧");
                    if (App.getCurrentUser() != null && !TextUtils.isEmpty(App.getCurrentUser().getUsercode()) && IMManager.getInstance().getGroupChat() != null) {
                        if (!IMManager.getInstance().getGroupChat().isJoined()) {
                            // 加入群聊
                            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                            singleThreadExecutor.execute(() -> {
                                try {
                                    // The task reads the group chat and current user again when it
                                    // runs, not the values checked above.
                                    MucEnterConfiguration.Builder enterConfigurationBuilder = IMManager.getInstance().getGroupChat().getEnterConfigurationBuilder(Resourcepart.from(App.getCurrentUser().getUsercode()));
                                    enterConfigurationBuilder.requestNoHistory();
                                    IMManager.getInstance().getGroupChat().join(enterConfigurationBuilder.build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                }

                            });
                            // shutdown lets the queued join still run and then lets the thread
                            // end; each call builds its own executor.
                            singleThreadExecutor.shutdown();

                        }
                    }
                } catch (SmackException.NotConnectedException | InterruptedException e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                //busy
                try {
                    Presence presence = new Presence(Presence.Type.available);
                    presence.setMode(Presence.Mode.dnd);
                    connection.sendStanza(presence);
                    LogUtil.v("设置忙碌");
                } catch (SmackException.NotConnectedException | InterruptedException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                //leave
                try {
                    Presence presence = new Presence(Presence.Type.available);
                    presence.setMode(Presence.Mode.away);
                    connection.sendStanza(presence);
                    LogUtil.v("设置离开");
                } catch (SmackException.NotConnectedException | InterruptedException e) {
                    e.printStackTrace();
                }

                break;

            case 5:
                //离线
                try {
                    // Leaving the room comes before the unavailable presence, and a failed leave
                    // is ignored so the unavailable presence is still sent.
                    if (App.getCurrentUser() != null && !TextUtils.isEmpty(App.getCurrentUser().getUsercode()) && IMManager.getInstance().getGroupChat() != null) {
                        if (IMManager.getInstance().getGroupChat().isJoined()) {
                            //如果已加入群聊，则退出群聊
                            try {
                                IMManager.getInstance().getGroupChat().leave();
                            } catch (Exception ignored) {
                            }

                        }
                    }
                    connection.sendStanza(new Presence(Presence.Type.unavailable));
                    LogUtil.v("设置离线");
                } catch (SmackException.NotConnectedException | InterruptedException e) {
                    e.printStackTrace();
                }


                break;
            default:
                break;
        }

    }


    /**
     * If the conversation is not authenticated nothing is sent and the caller is not told;
     * otherwise fromSession is called on it before the request-album message goes out.
     */
    public static void SendRequestAlbum(String userCode){
        DWConversation conversation=ConversationFactory.getUser(userCode);

        if (conversation.isAuthenticated()){
            conversation.fromSession();
            conversation.sendMessage(new RequestAlbumUIMessage(userCode).getMessage());
        }

    }


    /**
     * Same lookup, check and send order as SendRequestAlbum, with an accept-album message.
     */
    public static void SendAcceptAlbum(String userCode){
        DWConversation conversation=ConversationFactory.getUser(userCode);
        if (conversation.isAuthenticated()){
            conversation.fromSession();
            conversation.sendMessage(new AcceptAlbumUIMessage(userCode).getMessage());
        }

    }


    /**
     * Same pattern again, sending a match message to the user.
     */
    public static void SendMatch(String userCode){
        DWConversation conversation=ConversationFactory.getUser(userCode);
        if (conversation.isAuthenticated()){
            conversation.fromSession();
            conversation.sendMessage(new MatchUIMessage(userCode).getMessage());
        }

    }

}
