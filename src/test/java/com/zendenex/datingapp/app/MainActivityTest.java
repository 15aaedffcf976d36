/*
 * Robolectric tests of MainActivity against the local servers. The first drives the launch screen
 * through the version fetch, a failed and a successful sign-in, a received room message and a
 * stop/start cycle. The second checks that endpoint URLs are built from HttpConfig.BASE_URL at
 * call time. Static settings are shared across tests, so a changed BASE_URL is put back.
 */
package com.zendenex.datingapp.app;

import static com.zendenex.datingapp.StandIns.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendenex.datingapp.R;
import com.zendenex.datingapp.StandIns;
import com.zendenex.datingapp.bean.VersionRecordBean;
import com.zendenex.datingapp.config.HttpConfig;
import com.zendenex.datingapp.im.adapter.ChatViewHolder;
import com.zendenex.datingapp.im.manager.IMManager;
import com.zendenex.datingapp.utils.CacheUtils;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.parts.Resourcepart;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSignsInAndShowsTheRoom() throws Exception {
        StandIns.start();
        // setup() runs create, start and resume, so the version fetch and onStart's presence task
        // are queued before any login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        await(() -> CacheUtils.getVersion() != null);
        // The cached body must parse as a VersionRecordBean whose downurl points at the file the
        // web API serves.
        assertEquals(HttpConfig.BASE_URL + StandIns.FILE, JSON.parseObject(CacheUtils.getVersion(), VersionRecordBean.class).getDownurl());

        ((EditText) activity.findViewById(R.id.usercode)).setText("alice");
        // The password field is still empty, so the login fails and a toast shows the error.
        activity.findViewById(R.id.sign_in).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        ((EditText) activity.findViewById(R.id.password)).setText(StandIns.PASSWORD);
        activity.findViewById(R.id.sign_in).performClick();
        // The room is joined by the presence change that signIn queues after login.
        await(() -> App.getCurrentUser() != null && App.getCurrentUser().getUsercode().equals("alice") && IMManager.getInstance().getGroupChat().isJoined());

        // A second account joins the same room under its user name, so the message arrives with
        // that name as its resource.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(StandIns.signIn("bob")).getMultiUserChat(IMManager.getInstance().getGroupChat().getRoom());
        room.join(Resourcepart.from("bob"));
        room.sendMessage("hello");
        ListView list = activity.findViewById(R.id.messages);
        // The listener posts to the UI thread, and await idles the looper until the row is added.
        await(() -> list.getAdapter().getCount() == 1);
        // A null convertView forces a new row and a new holder.
        ChatViewHolder holder = (ChatViewHolder) list.getAdapter().getView(0, null, list).getTag();
        assertEquals("bob", holder.name.getText().toString());
        // UnknownGroupUIMessage shows a plain text message as the fixed unknow_message text.
        assertEquals(activity.getString(R.string.unknow_message), ((TextView) holder.bubble.getChildAt(0)).getText().toString());

        // onStop queues the presence change that leaves the room, and start queues the one that
        // rejoins it.
        controller.pause().stop();
        await(() -> !IMManager.getInstance().getGroupChat().isJoined());
        controller.start();
        await(() -> IMManager.getInstance().getGroupChat().isJoined());
    }

    @Test
    public void endpointsFollowBaseUrl() {
        String old = HttpConfig.BASE_URL;
        // Port 1 is never contacted; only the string building is checked.
        HttpConfig.BASE_URL = "http://127.0.0.1:1/";
        assertEquals("http://127.0.0.1:1/loadversion.do", HttpConfig.getLoadVersionUrl());
        assertEquals("http://127.0.0.1:1/v3/post_glam.api", HttpConfig.postGlam());
        // Restores the value that other tests in the same JVM rely on.
        HttpConfig.BASE_URL = old;
    }
}
