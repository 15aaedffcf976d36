package com.zendenex.datingapp.im.uimessage;

import android.content.Context;

import com.zendenex.datingapp.R;
import com.zendenex.datingapp.app.App;
import com.zendenex.datingapp.im.adapter.ChatViewHolder;
import com.zendenex.datingapp.im.dwmessage.DWMessage;

/**
 * 系统消息：配对成功
 */
public class MatchUIMessage extends UIMessage {

    public MatchUIMessage(String userCode) {
        this.b = new DWMessage(DWMessage.TYPE_MATCH, userCode);
    }

    @Override
    public void showMessage(ChatViewHolder holder, Context context) {
        b(holder, context);
    }

    @Override
    public String getSummary() {
        return App.getInstance().getString(R.string.summary_system);
    }

    @Override
    public void save() {
    }
}
