/*
 * Requests exchange codes for a list of gifts at a store. getJson builds the body from the gift
 * list, the store id and the session token and user id, and getRequestUrl points to get_draw_code
 * under the v1 path. onResponse parses the reply with ExchangeCodeParser and passes the code to
 * the callback.
 */
package app.exchange.api;

import app.exchange.parser.ExchangeCodeParser;

import com.mireno.game.exchange.http.bean.UserRXchageGiftInfo;
import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取兑换码
 */
public class DrawCodeRequest extends SessionHttpTask {
    public int storeId;
    /**
     * Raw list; every element must be a UserRXchageGiftInfo, or getJson throws ClassCastException.
     */
    public List gifts;

    public DrawCodeRequest(ResponseCallback callback, int storeId, List gifts) {
        super(callback);
        this.storeId = storeId;
        this.gifts = gifts;
    }

    @Override
    public void onResponse(String json) {
        ExchangeCodeParser parser = new ExchangeCodeParser(json);
        parser.parse();
        notifyCallback(parser.getExchangeCode());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "get_draw_code";
    }

    @Override
    public String getJson() {

        final JSONObject json = new JSONObject();
        try {

            JSONArray jarry = new JSONArray();
            // Example: one gift with count 2 and id 7 gives
            // "gifts":[{"gift_count":2,"gift_id":7}]; an empty list sends an empty array.
            for (int i = 0; i < gifts.size(); i++) {
                JSONObject jobject = new JSONObject();
                UserRXchageGiftInfo gift = (UserRXchageGiftInfo) gifts.get(i);
                jobject.put("gift_count", gift.getGift_count());
                jobject.put("gift_id", gift.getGift_id());
                jarry.put(jobject);
            }

            json.put("gifts", jarry);
            json.put("store_id", storeId);
            json.put("token", UserSession.getInstance().getToken());
            json.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
            //do nothing
        }
        // If a put fails, the remaining keys are skipped and the partly filled object is still
        // returned.
        return json.toString();
    }
}
