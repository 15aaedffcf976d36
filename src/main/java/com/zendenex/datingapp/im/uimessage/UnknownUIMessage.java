/*
 * Renders a one-to-one chat row for a DWMessage whose type this client cannot parse, with the same
 * fixed notice, system summary and empty save as the group version. Tapping the bubble reads the
 * cached version record and opens its store link, else starts its download, else opens the Play
 * Store page for this app. Here initRow and getBubbleView also take the context.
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
import com.zendenex.datingapp.im.dwmessage.DWMessage;
import com.zendenex.datingapp.service.TaskManager;
import com.zendenex.datingapp.utils.CacheUtils;
import com.zendenex.datingapp.utils.SystemUtils;

/**
 * 不支持的消息类型.<br>
 * 如果该版本客户端不支持该消息，则解析为{@link UnknownUIMessage}<br>
 */
public class UnknownUIMessage extends UIMessage {
	private static final String TAG = "UnknownMessage";
	private boolean isDownloading;
	/**
	 * Keeps the DWMessage as received.
	 */
	public UnknownUIMessage(DWMessage message) {
		this.message=message;
	}

	@Override
	public void showMessage(ChatViewHolder holder, Context context) {
		// Row setup comes first so the bubble fetched below belongs to this row.
		initRow(holder,context);
		TextView textView = new TextView(context);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTextColor(context.getResources().getColor(R.color.white));
		textView.setText(R.string.unknow_message);

		setDesc(context.getString(R.string.from_transg));
		getBubbleView(holder,context).addView(textView);
		showStatus(holder);
		setBubbleClickEvent(holder,context);
	}

	@Override
	public String getSummary() {
		return App.getInstance().getString(R.string.summary_system);
	}

	@Override
	public void save() {}


	/**
	 *  点击气泡：打开商店地址、下载新版本或打开应用商店
	 */
	private void setBubbleClickEvent(ChatViewHolder holder, Context context) {

		getBubbleView(holder,context).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty cached version string, a null parse result or a record with neither
				// link all fall back to the Play Store page.
				String version= CacheUtils.getVersion();
				if (!TextUtils.isEmpty(version)){
					VersionRecordBean DataBean= JSON.parseObject(version, VersionRecordBean.class);
					if (DataBean!=null){
						// The context must be a BaseActivity for OpenPlay; the store link wins
						// over a download link.
						if (!android.text.TextUtils.isEmpty(DataBean.getStoreurl())) {
							((BaseActivity) context).OpenPlay(DataBean.getStoreurl());
						} else if (!android.text.TextUtils.isEmpty(DataBean.getDownurl())) {
							// The download gets the record's name and file md5 along with the
							// link.
							TaskManager.StartDownloadSrvice(DataBean.getDownurl(), DataBean.getName(), DataBean.getFilemd5());
						}else {
							openPlayStore(context);
						}
					}else {
						openPlayStore(context);
					}
				}else {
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
