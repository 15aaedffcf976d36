/*
 * Builds a DWMessage of type TYPE_ACCEPT_ALBUM addressed to the given user, leaving from null.
 */
package com.zendenex.datingapp.im.uimessage;

import com.zendenex.datingapp.im.dwmessage.DWMessage;

/**
 * 系统消息：同意查看私密相册
 */
public class AcceptAlbumUIMessage extends UIMessage {

    public AcceptAlbumUIMessage(String userCode) {
        this.message = new DWMessage(DWMessage.TYPE_ACCEPT_ALBUM, userCode);
    }
}
