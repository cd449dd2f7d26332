/*
 * Parses a store detail reply into a StoreDetail. The error fields are copied first. Only for
 * error code 0 does parseStore read the store id, coupon and coin counts, photo URLs, name and
 * address from ret_module. The label and count fields of StoreDetail are never set here and keep
 * their defaults.
 */
package app.exchange.parser;

import app.exchange.model.StoreDetail;
import com.mireno.game.games.http.bean.NearbyGameInfoBean;
import json.JsonResponse;
import netmodel.BaseResponse;

public class StoreDetailParser extends JsonResponse {
    private static final String STORE_ID_KEY = "store_id";
    private static final String COUPONS_KEY = "coupons";
    private static final String COINS_KEY = "coins";
    private static final String PHOTO_URLS_KEY = "photo_urls";
    private static final String NAME_KEY = "name";
    private static final String ADDR_KEY = "addr";


    private StoreDetail result = new StoreDetail();

    public StoreDetailParser(String ret) {
        super(ret);
    }

    @Override
    public BaseResponse getResult() {
        return getStoreDetail();
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());
        if(result.getErrorCode() == 0) {
            parseStore();
        }
    }

    /**
     * Builds a new NearbyGameInfoBean from ret_module and swaps it in. If parsing is skipped on error, the
     * empty NearbyGameInfoBean from StoreDetail remains.
     */
    private void parseStore() {
        // json must point at ret_module before the six getters below run, because every store key
        // is read from that object.
        json = getJSONObject("ret_module");
        NearbyGameInfoBean store = new NearbyGameInfoBean();
        store.setStoreId(getInt(STORE_ID_KEY));
        store.setCoupons(getInt(COUPONS_KEY));
        store.setCoins(getInt(COINS_KEY));
        store.setPhotoUrls(getString(PHOTO_URLS_KEY));
        store.setName(getString(NAME_KEY));
        store.setAddr(getString(ADDR_KEY));
        result.setStore(store);
    }

    public StoreDetail getStoreDetail() {
        return result;
    }
}
