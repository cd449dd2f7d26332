/*
 * Parses a consumption list into an AmountListHolder. On a zero error code it reads totalCount and
 * sum from ret_module as the holder's count and amount, then builds one ShopLocationBean for each
 * element of the data array. json is reassigned from ret_module to each element in turn, so the
 * holder-level reads must come before the loop.
 */
package app.home.result;

import org.json.JSONArray;
import org.json.JSONException;

import app.model4.AmountListHolder;
import com.mireno.game.home.http.bean.ShopLocationBean;
import json.JsonResponse;
import netmodel.BaseResponse;

public class ConsumeRecordListParser extends JsonResponse{

    private AmountListHolder consumeListResult = new AmountListHolder();

    @Override
    public BaseResponse getResult() {
        return getConsumeListResult();
    }

    public ConsumeRecordListParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        consumeListResult.setErrMsg(getErrorMsg());
        consumeListResult.setErrorCode(getErrorCode());
        if (consumeListResult.getErrorCode() == 0) {
            parseConsumeList();
        }
    }
    /*******************************
     *  消费记录部分
     ********************************/
    private static final String TOTAL_COUNT_CONSUME_KEY = "totalCount";
    private static final String SUM_KEY = "sum";
    private static final String DATA_CONSUME_KEY = "data";
    private static final String ACCEPT_TIME_KEY = "acepttime";
    private static final String PHONE_KEY = "phone";
    private static final String NAME_CONSUME_KEY = "name";


    private void parseConsumeList() {
        //获取消费列表
        this.parseRetModule();
        consumeListResult.setCount(this.getInt(TOTAL_COUNT_CONSUME_KEY));
        // Here sum is read at ret_module level as the total; the same key is read again inside the
        // loop from each element.
        consumeListResult.setAmount(this.getDouble(SUM_KEY));
        JSONArray jsonArray = this.getJSONArray(DATA_CONSUME_KEY);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element throws JSONException, which stops the loop; earlier items
                // stay in the holder.
                json = jsonArray.getJSONObject(i);
                ShopLocationBean shop = new ShopLocationBean();
                // By key: acepttime goes into the shop name, phone into the shop code, sum into
                // the distance and name into the address.
                shop.setShopName(this.getString(ACCEPT_TIME_KEY));
                shop.setShopCode(this.getString(PHONE_KEY));
                shop.setDistance(this.getDouble(SUM_KEY));  //用距离来接收消费金额
                shop.setAddress(this.getString(NAME_CONSUME_KEY));

                consumeListResult.addItem(shop);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public AmountListHolder getConsumeListResult() {
        return consumeListResult;
    }


}
