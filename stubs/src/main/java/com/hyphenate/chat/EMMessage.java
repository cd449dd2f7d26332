/*
 * Stand-in for the Hyphenate IM SDK's EMMessage (see EMClient): one chat message, its direction,
 * its sender, its read and delivered flags and its extension attributes.
 */
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    private final Direct direct;
    private final String from;
    private boolean acked;
    private boolean delivered;
    private final HashMap<String, Object> attributes = new HashMap<String, Object>();

    public EMMessage(Direct direct, String from) {
        this.direct = direct;
        this.from = from;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** The attribute as a JSON object (a string attribute is parsed), or null if absent or not JSON. */
    public JSONObject getJSONObjectAttribute(String key) {
        Object value = attributes.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }
}
