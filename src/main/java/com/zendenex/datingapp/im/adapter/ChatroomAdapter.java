/*
 * ListView adapter over a list of group messages that it shares with its caller. The caller adds
 * to the list and calls notifyDataSetChanged, and each row is drawn by the message's own
 * showMessage.
 */
package com.zendenex.datingapp.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendenex.datingapp.R;
import com.zendenex.datingapp.im.uimessage.GroupUIMessage;

import java.util.List;

/**
 * 群聊消息列表
 */
public class ChatroomAdapter extends BaseAdapter {
    private final Context context;
    private final List<GroupUIMessage> list;

    public interface ReplyChatEvent {
    }

    public ChatroomAdapter(Context context, List<GroupUIMessage> list) {
        this.context = context;
        // Kept by reference, not copied, so additions the caller makes appear on the next layout.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag, so only a new row is inflated and
        // tagged.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false);
            convertView.setTag(new ChatViewHolder(convertView));
        }
        // GroupUIMessage.initRow clears the bubble, so a message that calls it does not show
        // content left by the row's previous message.
        list.get(position).showMessage((ChatViewHolder) convertView.getTag(), context, null);
        return convertView;
    }
}
