/*
 * Looks up the four views of a chat row once, so ChatroomAdapter can keep the holder in the row's
 * tag and reuse it when the row is recycled instead of calling findViewById again.
 */
package com.zendenex.datingapp.im.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendenex.datingapp.R;

/**
 * The views of one chat row (R.layout.item_chat).
 */
public class ChatViewHolder {
    public final TextView name;
    public final ViewGroup bubble;
    public final TextView desc;
    public final TextView status;

    public ChatViewHolder(View row) {
        name = row.findViewById(R.id.name);
        bubble = row.findViewById(R.id.bubble);
        desc = row.findViewById(R.id.desc);
        status = row.findViewById(R.id.status);
    }
}
