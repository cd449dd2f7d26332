/*
 * Fetches the gifts of one type at a store for the current user. The body holds the store id, gift
 * type and session user id, and GiftListParser turns the reply into the gift list passed to the
 * callback.
 */
package app.exchange.api;

import app.exchange.parser.GiftListParser;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询店铺礼品
 */
public class GiftsInStoreRequest extends SessionHttpTask {
    public int storeId;
    public int giftType; //礼品类型

    @Override
    public String getRequestUrl() {
        // Shares the "store/" prefix with the other store queries in this package.
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getGiftsInStore";
    }

    public GiftsInStoreRequest(ResponseCallback callback, int storeId, int giftType) {
        super(callback);
        this.storeId = storeId;
        this.giftType = giftType;
    }

    @Override
    public void onResponse(String json) {
        GiftListParser parser = new GiftListParser(json);
        parser.parse();
        notifyCallback(parser.getGiftList());
    }

    @Override
    public String getJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("storeId", storeId);
            // The gift type goes out under the plain key "type".
            json.put("type", giftType);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
            //do nothing
        }
        // A failed put leaves the later keys out, but the JSON built so far is still returned.
        return json.toString();
    }
}
