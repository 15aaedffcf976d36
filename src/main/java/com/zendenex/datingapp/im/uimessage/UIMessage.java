/*
 * Base for drawing a one-to-one DWMessage into a ChatViewHolder. The default showMessage only
 * fills in the sender and empties the bubble, and subclasses add content. initRow must run before
 * setDesc, since it stores the holder that setDesc writes to. getSummary reads a string through
 * App.getInstance(), so it needs the Application to have been created.
 */
package com.zendenex.datingapp.im.uimessage;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import com.zendenex.datingapp.R;
import com.zendenex.datingapp.app.App;
import com.zendenex.datingapp.im.adapter.ChatViewHolder;
import com.zendenex.datingapp.im.dwmessage.DWMessage;

/**
 * 单聊消息的显示
 */
public abstract class UIMessage {
    protected DWMessage message;
    private ChatViewHolder holder;

    public DWMessage getMessage() {
        return message;
    }

    /**
     * Readies the row for this message: its sender and an empty bubble.
     */
    protected void initRow(ChatViewHolder holder, Context context) {
        this.holder = holder;
        // from is null for messages built by the system-message subclasses, which set only type
        // and to, so the name view shows no text.
        holder.name.setText(message.from);
        // A recycled row may still hold the views of its previous message.
        holder.bubble.removeAllViews();
    }

    protected ViewGroup getBubbleView(ChatViewHolder holder, Context context) {
        return holder.bubble;
    }

    protected void setDesc(String desc) {
        holder.desc.setText(desc);
    }

    protected void showStatus(ChatViewHolder holder) {
        holder.status.setText(DateFormat.getTimeFormat(holder.status.getContext()).format(message.time));
    }

    /**
     * A system message shows its sender and an empty bubble; other kinds override this.
     */
    public void showMessage(ChatViewHolder holder, Context context) {
        initRow(holder, context);
    }

    public String getSummary() {
        return App.getInstance().getString(R.string.summary_system);
    }

    /**
     * Nothing is stored by default.
     */
    public void save() {
    }
}
