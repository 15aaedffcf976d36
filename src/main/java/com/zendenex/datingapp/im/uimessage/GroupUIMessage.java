/*
 * Base for drawing one group message into a ChatViewHolder. initRow stores the holder that setDesc
 * writes to, fills in the sender and empties the bubble, so setDesc works only after it.
 * Subclasses implement showMessage, getSummary and save.
 */
package com.zendenex.datingapp.im.uimessage;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import com.zendenex.datingapp.im.adapter.ChatViewHolder;
import com.zendenex.datingapp.im.adapter.ChatroomAdapter;
import com.zendenex.datingapp.im.db.GroupMsg;

/**
 * 群聊消息的显示
 */
public abstract class GroupUIMessage {
    protected GroupMsg message;
    /**
     * Set by initRow; calling setDesc before it throws a NullPointerException.
     */
    private ChatViewHolder holder;

    /**
     * Readies the row for this message: its sender and an empty bubble.
     */
    protected void initRow(ChatViewHolder holder) {
        this.holder = holder;
        holder.name.setText(message.sender);
        // Rows are recycled, so views added for the row's previous message must be removed.
        holder.bubble.removeAllViews();
    }

    protected ViewGroup getBubbleView(ChatViewHolder holder) {
        return holder.bubble;
    }

    protected void setDesc(String desc) {
        holder.desc.setText(desc);
    }

    protected void showStatus(ChatViewHolder holder) {
        // Follows the device's 12- or 24-hour setting, e.g. 14:05 or 2:05 PM for the receipt time.
        holder.status.setText(DateFormat.getTimeFormat(holder.status.getContext()).format(message.time));
    }

    public abstract void showMessage(ChatViewHolder holder, Context context, ChatroomAdapter.ReplyChatEvent replyChatEvent);

    public abstract String getSummary();

    public abstract void save();
}
