/*
 * Parses nearby stores into a CountListHolder. On a zero error code it moves json to ret_module,
 * takes totalCount as the holder's count, then turns each element of the data array into a
 * NearStoreInfo with location, price, coin and activity fields. The json cursor moves to each
 * element in turn, so the count and the array must be read first.
 */
package app.home.result;

import org.json.JSONArray;
import org.json.JSONException;

import app.model4.CountListHolder;
import com.mireno.game.home.http.bean.NearStoreInfo;
import json.JsonResponse;
import netmodel.BaseResponse;

public class NearbyStoreListParser extends JsonResponse{

    private CountListHolder storeListResult = new CountListHolder();

    @Override
    public BaseResponse getResult() {
        return getStoreListResult();
    }

    public NearbyStoreListParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        storeListResult.setErrMsg(getErrorMsg());
        storeListResult.setErrorCode(getErrorCode());
        if (storeListResult.getErrorCode() == 0) {
            parseStoreList();
        }
    }
    /*******************************
     *  附近门店部分
     ********************************/

    private static final String TOTAL_COUNT_KEY = "totalCount";
    private static final String DATA_KEY = "data";
    private static final String DISTANCE_KEY = "distance";
    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";
    private static final String STORE_ID_KEY = "store_id";
    private static final String STORE_NAME_FIELD_KEY = "storename";
    private static final String STORE_PHOTO_KEY = "storephoto";
    private static final String FREE_COINS_KEY = "free_coins";
    private static final String PERCENT_KEY = "percent";
    private static final String LAST_DAYS_KEY = "lastdays";
    private static final String ACTIVITY_ID_FIELD_KEY = "activity_id";
    private static final String PRICE_FIELD_KEY = "price";
    private static final String LEAST_CONSUME_KEY = "least_consume";
    private static final String URL_KEY = "url";
    private static final String TYPE_KEY = "type";


    private void parseStoreList() {
        //获取门店列表
        this.parseRetModule();
        // The count is taken from totalCount rather than counted from the array, so it stays set
        // even if the loop stops early.
        storeListResult.setCount(this.getInt(TOTAL_COUNT_KEY));
        // The array is fetched before the loop moves json away from ret_module.
        JSONArray jsonArray = this.getJSONArray(DATA_KEY);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // A JSONException here, from a non-object element, aborts the remaining elements;
                // stores already added are kept.
                json = jsonArray.getJSONObject(i);
                NearStoreInfo storeInfo = new NearStoreInfo();
                // distance, percent and lastdays are read as doubles and narrowed to float, which
                // keeps only about seven significant digits; for example, 1234.56789 becomes about
                // 1234.5679.
                storeInfo.setDistance((float) this.getDouble(DISTANCE_KEY));
                storeInfo.setLatitude(this.getDouble(LATITUDE_KEY));
                storeInfo.setLongitude(this.getDouble(LONGITUDE_KEY));
                //设置均价和最低消费
                storeInfo.setUnitPrice(this.getDouble(PRICE_FIELD_KEY));
                // least_consume fills the max-price slot, while price fills the unit price.
                storeInfo.setMaxPrice(this.getDouble(LEAST_CONSUME_KEY));
                storeInfo.setStoreId(this.getInt(STORE_ID_KEY));
                // Keys and setters do not line up by name: type supplies maxCoins, activity_id the
                // sort index and url the address.
                storeInfo.setMaxCoins(this.getInt(TYPE_KEY));
                storeInfo.setStoreName(this.getString(STORE_NAME_FIELD_KEY));
                storeInfo.setStorePhoto(this.getString(STORE_PHOTO_KEY));
                storeInfo.setFreeCoins(this.getInt(FREE_COINS_KEY));
                storeInfo.setPercent((float) this.getDouble(PERCENT_KEY));
                storeInfo.setLastDays((float) this.getDouble(LAST_DAYS_KEY));
                storeInfo.setSortIndex(this.getInt(ACTIVITY_ID_FIELD_KEY));
                storeInfo.setAddress(this.getString(URL_KEY));
                storeListResult.addItem(storeInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public CountListHolder getStoreListResult() {
        return storeListResult;
    }


}
