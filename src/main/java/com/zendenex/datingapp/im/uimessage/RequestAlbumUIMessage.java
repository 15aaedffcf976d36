/*
 * Builds a DWMessage of type TYPE_REQUEST_ALBUM addressed to the given user, leaving from unset.
 */
package com.zendenex.datingapp.im.uimessage;

import com.zendenex.datingapp.im.dwmessage.DWMessage;

/**
 * 系统消息：请求查看私密相册
 */
public class RequestAlbumUIMessage extends UIMessage {

    public RequestAlbumUIMessage(String userCode) {
        this.message = new DWMessage(DWMessage.TYPE_REQUEST_ALBUM, userCode);
    }
}
