/*
 * Tests the row shown for an unrecognised message and what a tap on its bubble does, which depends
 * on the cached version record. With a storeurl the tap opens that address, and with an empty
 * storeurl it starts DownloadService with the record's downurl, name and filemd5. With no record,
 * a group row opens a Play Store page. start() sets the storeurl the web API puts in the record,
 * then launches MainActivity so the record is fetched and cached, and returns a holder over a
 * fresh item_chat row.
 */
package com.zendenex.datingapp.im.uimessage;

import static com.zendenex.datingapp.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendenex.datingapp.R;
import com.zendenex.datingapp.StandIns;
import com.zendenex.datingapp.app.MainActivity;
import com.zendenex.datingapp.bean.VersionRecordBean;
import com.zendenex.datingapp.config.IntentExtraDataKeyConfig;
import com.zendenex.datingapp.im.adapter.ChatViewHolder;
import com.zendenex.datingapp.im.adapter.ChatroomAdapter;
import com.zendenex.datingapp.im.db.GroupMsg;
import com.zendenex.datingapp.im.dwmessage.DWMessage;
import com.zendenex.datingapp.service.DownloadService;
import com.zendenex.datingapp.utils.CacheUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnknownUIMessageTest {
    private MainActivity activity;

    /** The launcher, once its version record (with the given storeurl) is cached. */
    private ChatViewHolder start(String storeurl) throws Exception {
        StandIns.start();
        // Set before the activity is built, because the record is fetched in onCreate.
        StandIns.web.storeurl = storeurl;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> CacheUtils.getVersion() != null);
        // Inflated without a parent, since the message only needs the holder's views.
        return new ChatViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_chat, null));
    }

    @Test
    public void showsTheFixedTextAndOpensTheStoreUrl() throws Exception {
        ChatViewHolder holder = start("https://store.example/app");
        // An empty DWMessage, so its type matches none of the known kinds.
        UnknownUIMessage message = new UnknownUIMessage(new DWMessage());
        message.showMessage(holder, activity);
        assertEquals(activity.getString(R.string.unknow_message), ((TextView) holder.bubble.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.from_transg), holder.desc.getText().toString());
        // The summary is the one inherited from UIMessage.
        assertEquals(activity.getString(R.string.summary_system), message.getSummary());
        holder.bubble.performClick();
        // The tap starts an ACTION_VIEW activity whose data is the storeurl.
        assertEquals("https://store.example/app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tapWithOnlyDownurlStartsTheDownload() throws Exception {
        // An empty storeurl takes the download path.
        ChatViewHolder holder = start("");
        new UnknownUIMessage(new DWMessage()).showMessage(holder, activity);
        holder.bubble.performClick();
        VersionRecordBean record = JSON.parseObject(CacheUtils.getVersion(), VersionRecordBean.class);
        // The service is started on the Application, as TaskManager does.
        Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(record.getDownurl(), download.getStringExtra(IntentExtraDataKeyConfig.DATA));
        assertEquals(record.getName(), download.getStringExtra(IntentExtraDataKeyConfig.SELECT_KEY_STRING));
        assertEquals(record.getFilemd5(), download.getStringExtra(IntentExtraDataKeyConfig.FILE_MD5));
    }

    @Test
    public void groupRowWithoutRecordOpensThePlayStore() throws Exception {
        start("");
        // Removes the cached record, so getVersion() returns null.
        CacheUtils.setVersion(null);
        ListView list = activity.findViewById(R.id.messages);
        // A singleton list is enough because the adapter only reads it.
        list.setAdapter(new ChatroomAdapter(activity, Collections.singletonList(new UnknownGroupUIMessage(new GroupMsg("bob", "?")))));
        ChatViewHolder holder = (ChatViewHolder) list.getAdapter().getView(0, null, list).getTag();
        assertEquals("bob", holder.name.getText().toString());
        assertEquals(activity.getString(R.string.unknow_message), ((TextView) holder.bubble.getChildAt(0)).getText().toString());
        holder.bubble.performClick();
        // Without a record, the tap falls back to a Play Store details page.
        assertEquals("https://play.google.com/store/apps/details?id=com.zendenex.transgapp", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
