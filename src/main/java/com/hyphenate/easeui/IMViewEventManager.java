package com.hyphenate.easeui;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.cyneno.common.StringUtil;

/**
 * Passes the chat views' events on to the app's listener.
 */
public class IMViewEventManager implements EaseChatFragment.EaseChatFragmentHelper {

    private static IMViewEventManager instance;

    private IEaseViewEventListener listener;

    private IMViewEventManager() {
    }

    public static synchronized IMViewEventManager getInstance() {
        if (instance == null) {
            instance = new IMViewEventManager();
        }
        return instance;
    }

    public void setListener(IEaseViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * A click on a user's avatar in the chat; chat user names are the app's numeric user ids.
     */
    public void onAvatarClick(String username) {
        if (listener != null && !StringUtil.isEmptyOrNull(username)) {
            try {
                listener.onHeadViewClick(Integer.parseInt(username));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
