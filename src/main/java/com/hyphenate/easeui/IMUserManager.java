package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.parser.EvaluateParser;
import com.hyphenate.easeui.parser.UserInfoParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the name and avatar of each chat user, taken from the messages they send.
 */
public class IMUserManager implements EaseUI.EaseUserProfileProvider {

    private static IMUserManager instance;

    private final Map<String, UserInfoParser> users = new HashMap<String, UserInfoParser>();

    private IMUserManager() {
    }

    public static synchronized IMUserManager getInstance() {
        if (instance == null) {
            instance = new IMUserManager();
        }
        return instance;
    }

    /**
     * Stores the sender's info carried in the message's extension; a message without it changes
     * nothing.
     */
    public synchronized void updateUserInfo(String userId, EMMessage message) {
        if (userId == null || message == null) {
            return;
        }
        UserInfoParser info = new UserInfoParser(EvaluateParser.getExtraJsonObj(message));
        if (info.getNick() != null || info.getHeadUrl() != null) {
            users.put(userId, info);
        }
    }

    public synchronized UserInfoParser getUserInfo(String userId) {
        return users.get(userId);
    }
}
