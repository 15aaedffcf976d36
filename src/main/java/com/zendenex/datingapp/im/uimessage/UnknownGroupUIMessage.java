/*
 * Renders a group chat row for a message type this client cannot parse, showing a fixed notice in
 * the bubble and the system summary text in conversation lists. save does nothing, so these rows
 * are only shown. Tapping the bubble steers the user toward a newer build: the cached version
 * record's store link, else its download link, else the Play Store page for this app's package.
 */
package com.zendenex.datingapp.im.uimessage;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendenex.datingapp.R;
import com.zendenex.datingapp.app.App;
import com.zendenex.datingapp.app.BaseActivity;
import com.zendenex.datingapp.bean.VersionRecordBean;
import com.zendenex.datingapp.im.adapter.ChatViewHolder;
import com.zendenex.datingapp.im.adapter.ChatroomAdapter;
import com.zendenex.datingapp.im.db.GroupMsg;
import com.zendenex.datingapp.service.TaskManager;
import com.zendenex.datingapp.utils.CacheUtils;
import com.zendenex.datingapp.utils.SystemUtils;

/**
 * 不支持的消息类型.<br>
 * 如果该版本客户端不支持该消息，则解析为{@link UnknownGroupUIMessage}<br>
 */
public class UnknownGroupUIMessage extends GroupUIMessage {
    private static final String TAG = "UnknownMessage";
    private boolean isDownloading;

    /**
     * Keeps the GroupMsg as received so the row still carries its sender and status data.
     */
    public UnknownGroupUIMessage(GroupMsg message) {
        super();
        this.message=message;
    }

    @Override
    public void showMessage(ChatViewHolder holder, Context context, ChatroomAdapter.ReplyChatEvent replyChatEvent) {
        initRow(holder);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setText(R.string.unknow_message);

        setDesc(context.getString(R.string.from_transg));
        getBubbleView(holder).addView(textView);
        showStatus(holder);
        setBubbleClickEvent(holder,context);
    }

    @Override
    public String getSummary() {
        return App.getInstance().getString(R.string.summary_system);
    }

    @Override
    public void save() {
    }


    /**
     * 点击气泡：打开商店地址、下载新版本或打开应用商店
     */
    private void setBubbleClickEvent(ChatViewHolder holder, Context context) {

        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached version is a JSON string parsed by fastjson; an empty string, a null
                // parse result or a record with neither link all end at the Play Store page.
                String version = CacheUtils.getVersion();
                if (!TextUtils.isEmpty(version)) {
                    VersionRecordBean DataBean = JSON.parseObject(version, VersionRecordBean.class);
                    if (DataBean != null) {
                        if (!TextUtils.isEmpty(DataBean.getStoreurl())) {
                            ((BaseActivity) context).OpenPlay(DataBean.getStoreurl());
                        } else if (!TextUtils.isEmpty(DataBean.getDownurl())) {
                            // A download passes the record's name and file md5 with the link; the
                            // store link wins when both are set.
                            TaskManager.StartDownloadSrvice(DataBean.getDownurl(), DataBean.getName(), DataBean.getFilemd5());
                        } else {
                            openPlayStore(context);
                        }
                    } else {
                        openPlayStore(context);
                    }
                } else {
                    openPlayStore(context);
                }
            }
        });

    }

    /**
     * Builds the Play Store details link from the running app's package name.
     */
    private void openPlayStore(Context context) {
        String url = "https://play.google.com/store/apps/details?id=" + SystemUtils.getAppPackageName(context);
        ((BaseActivity) context).OpenPlay(url);
    }

}
