/*
 * Fills a TextInfoHolder from ret_module when the error code is 0: jackpotUrl becomes the title,
 * easterUrl the subtitle and easterCount the count.
 */
package app.home.result;

import app.model4.TextInfoHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

public class JackpotInfoParser extends JsonResponse {

    private TextInfoHolder jackpotResult = new TextInfoHolder();

    @Override
    public BaseResponse getResult() {
        return getJackpotResult();
    }

    public JackpotInfoParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        jackpotResult.setErrMsg(getErrorMsg());
        jackpotResult.setErrorCode(getErrorCode());
        if (jackpotResult.getErrorCode() == 0) {
            // On a non-zero code the title, subtitle and count are never set, so callers should
            // look only at the error fields.
            parseJackpot();
        }

    }
    /*******************************
     *  彩蛋信息部分
     ********************************/

    private static final String ACTIVITY_ID_KEY = "activityId";
    private static final String JACKPOT_URL_KEY = "jackpotUrl";
    private static final String EASTER_URL_KEY = "easterUrl";
    private static final String EASTER_COUNT_KEY = "easterCount";

    private void parseJackpot() { //彩蛋信息
        // Without this move, the three reads below would query the top-level reply object instead
        // of ret_module.
        this.parseRetModule();
        jackpotResult.setTitle(this.getString(JACKPOT_URL_KEY));
        jackpotResult.setSubtitle(this.getString(EASTER_URL_KEY));
        // easterCount is read as an int; the two URLs are read as strings.
        jackpotResult.setCount(this.getInt(EASTER_COUNT_KEY));

    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public TextInfoHolder getJackpotResult() {
        return jackpotResult;
    }


}
