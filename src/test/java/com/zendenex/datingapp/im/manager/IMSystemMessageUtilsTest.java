/*
 * Tests IMSystemMessageUtils with the app logged in as one account and a second account watching.
 * The first test sets presence codes and checks what reaches the room and the watcher's roster. It
 * also checks that nothing is sent without a connection, or for setPresence(4) after
 * setPresence(5). The second test checks that a system message arrives as DWMessage JSON while
 * connected, and that after a disconnect it is dropped without an exception.
 */
package com.zendenex.datingapp.im.manager;

import static com.zendenex.datingapp.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.zendenex.datingapp.StandIns;
import com.zendenex.datingapp.app.App;
import com.zendenex.datingapp.bean.UserBean;
import com.zendenex.datingapp.im.dwmessage.DWMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IMSystemMessageUtilsTest {
    private XMPPTCPConnection observer;

    @Before
    public void signIn() throws Exception {
        StandIns.start();
        // The watcher account whose roster and incoming chats the tests read.
        observer = StandIns.signIn("bob");
        // Logs the app in through IMManager so IMSystemMessageUtils uses this connection, then
        // records the current user as MainActivity does after login.
        IMManager.getInstance().login("carol", StandIns.PASSWORD);
        App.setCurrentUser(new UserBean("carol"));
    }

    @Test
    public void presenceReachesTheRoomAndContacts() throws Exception {
        AbstractXMPPConnection connection = IMManager.getInstance().getConnection();
        Roster roster = Roster.getInstanceFor(observer);
        AtomicInteger sent = new AtomicInteger();
        // Counts every presence the app's connection sends.
        connection.addPresenceInterceptor(presence -> sent.incrementAndGet(), presence -> true);
        // Nulls the private field to act as if nobody is logged in; setPresence must then return
        // without sending or throwing.
        ReflectionHelpers.setField(IMManager.getInstance(), "connection", null);
        IMSystemMessageUtils.setPresence(0);
        ReflectionHelpers.setField(IMManager.getInstance(), "connection", connection);
        assertEquals(0, sent.get());

        // Must join the room before returning, since the next line asserts without waiting.
        IMSystemMessageUtils.setPresence(0);
        assertTrue(IMManager.getInstance().getGroupChat().isJoined());
        IMSystemMessageUtils.setPresence(2);
        // The watcher sees the app's full address in do-not-disturb mode after setPresence(2).
        await(() -> roster.getPresenceResource(connection.getUser()).getMode() == Presence.Mode.dnd);
        IMSystemMessageUtils.setPresence(5);
        // setPresence(5) leaves the room before it returns.
        assertTrue(!IMManager.getInstance().getGroupChat().isJoined());
        await(() -> !roster.getPresenceResource(connection.getUser()).isAvailable());
        int before = sent.get();
        IMSystemMessageUtils.setPresence(4);
        // No presence may go out for 4 right after 5.
        assertEquals(before, sent.get());
        IMSystemMessageUtils.setPresence(1);
        // setPresence(1) rejoins the room, checked with await.
        await(() -> IMManager.getInstance().getGroupChat().isJoined());
        // Leaves the room so later tests start outside it.
        IMSystemMessageUtils.setPresence(5);
    }

    @Test
    public void systemMessagesGoOnlyWhileSignedIn() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        // Collects the bodies of one-to-one messages from any sender.
        ChatManager.getInstanceFor(observer).addIncomingListener((from, message, chat) -> received.add(message.getBody()));

        IMSystemMessageUtils.SendMatch("bob");
        await(() -> received.size() == 1);
        // The body is the JSON of a DWMessage, as DWConversation.sendMessage produces it.
        assertEquals(DWMessage.TYPE_MATCH, JSON.parseObject(received.get(0), DWMessage.class).type);

        // A short reply timeout keeps any call that waits on the closed connection from stalling
        // the test.
        IMManager.getInstance().getConnection().setReplyTimeout(500);
        IMManager.getInstance().getConnection().disconnect();
        IMSystemMessageUtils.SendRequestAlbum("bob");
        // Waits long enough for a stray message to arrive before checking that none did.
        Thread.sleep(500);
        assertEquals(1, received.size());
    }
}
