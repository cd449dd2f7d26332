/*
 * Holds the custom permission string under which push messages for this package are received.
 */
package com.mireno.game;

public final class PermissionConstants {

    /**
     * 通过该permission 接收Push自定义消息
     */
    public static final class PushPermission {
        public static final String PUSH_MESSAGE_PERMISSION = "com.mireno.game.permission.JPUSH_MESSAGE";

    }

}
