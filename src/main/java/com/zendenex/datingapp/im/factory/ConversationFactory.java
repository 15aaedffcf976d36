/*
 * Each call makes a new, unbound conversation, and the caller still has to call fromSession on it.
 */
package com.zendenex.datingapp.im.factory;

import com.zendenex.datingapp.im.dwmessage.DWConversation;

public class ConversationFactory {

    public static DWConversation getUser(String userCode) {
        return new DWConversation(userCode);
    }
}
