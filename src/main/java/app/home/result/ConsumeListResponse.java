/*
 * Turns a consumption-record reply into a RecordListHolder. The error message and code are copied
 * first, and only on code 0 does loadRecords read totalCount from ret_module and build one
 * CouponDetail per element of the data array. The inherited json field is the cursor that getInt,
 * getString and getDouble read from, so each step re-points it before reading.
 */
package app.home.result;

import com.mireno.game.home.http.bean.CouponDetail;

import app.model4.RecordListHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class ConsumeListResponse extends JsonResponse {

    private static final String TOTAL_COUNT_KEY = "totalCount";
    private static final String DATA_KEY = "data";
    private static final String END_TIME_KEY = "endtime";
    private static final String PHONE_KEY = "phone";
    private static final String AMOUNT_KEY = "amount";
    private static final String IN_TIME_KEY = "intime";

    private RecordListHolder response = new RecordListHolder();

    @Override
    public BaseResponse getResult() {
        return getResponse();
    }

    public ConsumeListResponse(String json) {
        super(json);
    }

    @Override
    public void parse() {
        response.setErrMsg(getErrorMsg());
        response.setErrorCode(getErrorCode());
        if(response.getErrorCode()==0) {
            loadRecords();
        }
    }

    private void loadRecords() {
        json = getJSONObject("ret_module");
        response.setCount(getInt(TOTAL_COUNT_KEY));
        JSONArray array = getJSONArray(DATA_KEY);
        try {
            for (int i = 0; i < array.length(); i++) {
                // Pointing the cursor at element i makes the following get calls read that
                // record's keys; after the loop json is left on the last element.
                json = array.getJSONObject(i);
                CouponDetail record = new CouponDetail();
                record.setTitle(getString(END_TIME_KEY));
                record.setEndTime(getString(PHONE_KEY));
                record.setPrice(getDouble(AMOUNT_KEY));
                record.setStartTime(getString(IN_TIME_KEY));
                response.addItem(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RecordListHolder getResponse() {
        return response;
    }
}
