/*
 * Base for reply parsers: the constructor parses the text into a JSONObject, subclasses implement
 * parse and getResult, and typed getters read single keys. If the text is not valid JSON, the
 * stack trace is printed, json stays null and every getter returns its default instead of
 * throwing.
 */
package json;

import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据解析对象基类
 */
public abstract class JsonResponse {

    /**
     * 结果码
     */
    public static final String KEY_CODE = "ret_code";
    /**
     * 错误消息
     */
    public static final String KEY_ERROR_MSG = "ret_msg";

    public static final String KEY_MODULE = "ret_module";

    /**
     * Null when parsing failed; each getter checks this before reading.
     */
    protected JSONObject json = null;

    public JsonResponse(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 解析json,实现解析json协议
     */
    public abstract void parse();

    /**
     * 获取错误码
     *
     * @return 结果码
     */
    public final int getErrorCode() {
        // ret_code is read with the default -1, so a missing or non-numeric code, or unparsable
        // text, gives -1.
        return getInt(KEY_CODE);
    }

    /**
     * 获取错误信息
     *
     * @return 错误信息
     */
    public final String getErrorMsg() {
        return getString(KEY_ERROR_MSG);
    }

    /**
     * 解析后得到的结果数据
     *
     * @return BaseResponse
     */
    public abstract BaseResponse getResult();

    /**
     * Missing keys and values that org.json cannot turn into a number give -1; numeric strings
     * such as "12" are converted.
     */
    public int getInt(String key) {
        int ret = -1;
        if (json != null) {
            ret = json.optInt(key, -1);
        }
        return ret;
    }

    public int getInt(String key, int defaultValue) {
        int ret = defaultValue;
        if (json != null) {
            ret = json.optInt(key, defaultValue);
        }
        return ret;
    }

    /**
     * Explicit JSON null reaches here as the text "null", so both that and a real "null" string
     * come back as null, as do missing keys.
     */
    public String getString(String key) {
        String ret = null;
        if (json != null) {
            ret = json.optString(key, null);
            if (ret != null && ret.equals("null")) {
                ret = null;
            }
        }
        return ret;
    }

    public Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        Boolean ret = defaultValue;
        if (json != null) {
            ret = json.optBoolean(key, defaultValue);
        }
        return ret;
    }

    public double getDouble(String key) {
        double ret = 0d;
        if (json != null) {
            // Missing or non-numeric values give 0.0 here, unlike the integer getters, which give
            // -1.
            ret = json.optDouble(key, 0d);
        }
        return ret;
    }

    public long getLong(String key) {
        long ret = -1;
        if (json != null) {
            ret = json.optLong(key, -1);
        }
        return ret;
    }

    public byte getByte(String key) {
        byte ret = -1;
        if (json != null) {
            // The int is narrowed to a byte, keeping only its low eight bits: 300 becomes 44, and
            // 200 becomes -56.
            ret = (byte) json.optInt(key, -1);
        }
        return ret;
    }

    public JSONArray getJSONArray(String key) {
        JSONArray ret = null;
        if (json != null) {
            ret = json.optJSONArray(key);
        }
        return ret;
    }

    public JSONObject getJSONObject(String key) {
        JSONObject ret = null;
        if (json != null) {
            ret = json.optJSONObject(key);
        }
        return ret;
    }

    public Object getObject(String key) {
        Object ret = null;
        if (json != null) {
            ret = json.opt(key);
        }
        return ret;
    }

}
