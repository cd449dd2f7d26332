/*
 * Parses a record list into an EntryListHolder. After the error fields are copied, a zero code
 * leads to reading totalCount and the data array from ret_module, and each array element becomes
 * one PriceTitleBean. The inherited json field acts as a shared cursor: it is moved first to
 * ret_module and then to each element in turn, so every getter reads from whichever object it
 * points at.
 */
package app.home.result;

import org.json.JSONArray;
import org.json.JSONException;

import app.model4.EntryListHolder;
import com.mireno.game.home.http.bean.PriceTitleBean;
import json.JsonResponse;
import netmodel.BaseResponse;

public class AccountRecordListParser extends JsonResponse{

    private EntryListHolder recordListResult = new EntryListHolder();

    @Override
    public BaseResponse getResult() {
        return getRecordListResult();
    }

    public AccountRecordListParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        recordListResult.setErrMsg(getErrorMsg());
        recordListResult.setErrorCode(getErrorCode());
        if (recordListResult.getErrorCode() == 0) {
            parseRecordList();
        }
    }
    /*******************************
     *  充值列表部分
     ********************************/

    private static final String TOTAL_COUNT_FIELD_KEY = "totalCount";
    private static final String DATA_FIELD_KEY = "data";
    private static final String AMOUNT_KEY = "amount";
    private static final String LAST_UPDATE_TIME_KEY = "last_update_time";
    private static final String STATUS_FIELD_KEY = "status";


    private void parseRecordList() {
        //获取充值记录列表
        this.parseRetModule();
        // The count comes from the totalCount field, not from the array length, so it is set even
        // if the loop below stops early.
        recordListResult.setCount(this.getInt(TOTAL_COUNT_FIELD_KEY));
        // The array is fetched while json still points at ret_module; once the loop starts, json
        // is an element and this lookup would no longer reach the array.
        JSONArray jsonArray = this.getJSONArray(DATA_FIELD_KEY);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException when element i is not an object; the catch
                // then ends the whole loop and keeps the beans already added.
                json = jsonArray.getJSONObject(i);
                PriceTitleBean rechange = new PriceTitleBean();
                rechange.setPrice(this.getDouble(AMOUNT_KEY));
                // last_update_time fills the title and status fills the subtitle, both read as
                // strings.
                rechange.setTitle(this.getString(LAST_UPDATE_TIME_KEY));
                rechange.setSubtitle(this.getString(STATUS_FIELD_KEY));
                recordListResult.addItem(rechange);
            }//解析完成
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public EntryListHolder getRecordListResult() {
        return recordListResult;
    }


}
