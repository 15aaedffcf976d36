/*
 * Builds a DWMessage of type TYPE_MATCH addressed to the given user, leaving from null.
 */
package com.zendenex.datingapp.im.uimessage;

import com.zendenex.datingapp.im.dwmessage.DWMessage;

/**
 * 系统消息：配对成功
 */
public class MatchUIMessage extends UIMessage {

    public MatchUIMessage(String userCode) {
        this.message = new DWMessage(DWMessage.TYPE_MATCH, userCode);
    }
}
