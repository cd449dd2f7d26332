package com.hyphenate.easeui.parser;

import com.hyphenate.chat.EMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the evaluation message's extension JSON (attribute "em_apns_ext"): the order, who is
 * evaluated, and whether the evaluation is done.
 */
public class EvaluateParser {

    private static final String KEY_EXTRA = "em_apns_ext";
    private static final String KEY_EVALUATE = "isEvaluate";
    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_CONSUMER = "isConsumer";
    private static final String KEY_SCENE_TYPE = "sceneType";
    private static final String KEY_SEX = "sex";

    private final JSONObject json;
    private final UserInfoParser userInfo;
    private boolean evaluate;

    public EvaluateParser(JSONObject jo) {
        json = jo == null ? new JSONObject() : jo;
        userInfo = new UserInfoParser(json);
        evaluate = json.optBoolean(KEY_EVALUATE, false);
    }

    /**
     * The message's extension JSON; an empty object when it has none.
     */
    public static JSONObject getExtraJsonObj(EMMessage message) {
        JSONObject jo = message.getJSONObjectAttribute(KEY_EXTRA);
        return jo == null ? new JSONObject() : jo;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Writes the evaluation flag back into the JSON and returns it, to be stored in the message.
     */
    public JSONObject async() {
        try {
            json.put(KEY_EVALUATE, evaluate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getOrderId() {
        return json.optString(KEY_ORDER_ID);
    }

    public UserInfoParser getUserInfo() {
        return userInfo;
    }

    public boolean isConsumer() {
        return json.optBoolean(KEY_CONSUMER, false);
    }

    public int getSceneType() {
        return json.optInt(KEY_SCENE_TYPE);
    }

    public int getSex() {
        return json.optInt(KEY_SEX);
    }
}
