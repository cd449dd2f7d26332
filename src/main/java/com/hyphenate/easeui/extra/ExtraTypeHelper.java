package com.hyphenate.easeui.extra;

import android.content.Context;

import org.json.JSONObject;

/**
 * Text shown for a message whose extension type has no row of its own.
 */
public class ExtraTypeHelper {

    private static final String KEY_DEFAULT = "default";

    /**
     * The extension's own default text, or a fixed notice when it carries none.
     */
    public static String getExtraDefault(JSONObject jo, Context context) {
        if (jo != null && jo.has(KEY_DEFAULT)) {
            return jo.optString(KEY_DEFAULT);
        }
        return "当前版本暂不支持此消息";
    }
}
