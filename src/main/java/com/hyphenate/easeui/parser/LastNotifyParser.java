/*
 * Parses the reply that holds the latest notification for each category into a LastNotifyResponse.
 * When the error code is 0, the shared json field is pointed at ret_module. Each element of
 * noteMsgList then gets its turn in json, so the inherited getters read that element. Items of
 * type 0, 1 and 3 are kept, and a later item of the same type replaces an earlier one. Each
 * category the list lacks gets an empty placeholder. The three items are passed to
 * addFirstNotifyItem in the order actor, system, order.
 */
package com.hyphenate.easeui.parser;

import com.hyphenate.easeui.model.LastNotifyResponse;
import com.hyphenate.easeui.model.LastSystemNotify;

import json.JsonResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询最后一条通知到解析器
 */
public class LastNotifyParser extends JsonResponse {
    private static final String KEY_MESSAGE_LIST = "noteMsgList";
    private static final String KEY_MESSAGE_TYPE = "type";
    private static final String KEY_LAST_MESSAGE = "alerts";
    private static final String KEY_MESSAGE_COUNT = "num";
    private static final String KEY_LAST_TIME = "time";

    private LastNotifyResponse result = new LastNotifyResponse();

    public LastNotifyParser(String jsonString) {
        super(jsonString);
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());

        if (result.getErrorCode() == 0) {
            // Reassigning the inherited json field makes the getJSONArray call below read inside
            // ret_module instead of the top-level reply.
            json = getJSONObject("ret_module");

            parseNotifyItems(getJSONArray(KEY_MESSAGE_LIST));
        }
    }

    private void parseNotifyItems(JSONArray notifyItems) {
        // An absent or empty list returns before any placeholders are added, so the result then
        // holds no items at all.
        if (notifyItems == null || notifyItems.length() == 0) {
            return;
        }

        LastSystemNotify systemNotify = null;
        LastSystemNotify orderNotify = null;
        LastSystemNotify actorNotify = null;
        try {
            for (int i = 0; i < notifyItems.length(); ++i) {
                // Replacing json with the current element makes getLong, getString, getInt and
                // getByte below read that element's fields.
                json = (JSONObject) notifyItems.get(i);

                LastSystemNotify item = new LastSystemNotify();
                item.setLastTime(getLong(KEY_LAST_TIME));
                item.setLastNotify(getString(KEY_LAST_MESSAGE));
                item.setUnReadedCount(getInt(KEY_MESSAGE_COUNT));
                item.setType(getByte(KEY_MESSAGE_TYPE));

                // 0: system, 1: order, 3: actor
                if (item.getType() == 0) {
                    systemNotify = item;
                } else if (item.getType() == 1) {
                    orderNotify = item;
                } else if (item.getType() == 3) {
                    actorNotify = item;
                }
            }
        } catch (JSONException e) {
            // A JSON error ends the loop early. Categories already read keep their items, and the
            // others fall back to placeholders below.
            e.printStackTrace();
        }

        // Once the list is non-empty, exactly three items are always added, one per category. A
        // missing category gets an empty item that carries only its type.
        if (actorNotify == null) {
            actorNotify = new LastSystemNotify();
            actorNotify.setType((byte) 3);
        }

        result.addFirstNotifyItem(actorNotify);

        if (systemNotify == null) {
            systemNotify = new LastSystemNotify();
            systemNotify.setType((byte) 0);
        }

        result.addFirstNotifyItem(systemNotify);

        if (orderNotify == null) {
            orderNotify = new LastSystemNotify();
            orderNotify.setType((byte) 1);
        }

        result.addFirstNotifyItem(orderNotify);
    }

    @Override
    public LastNotifyResponse getResult() {
        return result;
    }
}
