/*
 * Parses the current device's details into a CurDeviceInfoHolder. When the error code is 0, json
 * is moved to ret_module and eleven keys are copied into one CurDeviceInformationInfo: seven as
 * ints (coins, ids, slot numbers, least coins, usage mode) and four as strings (device number,
 * type name, model and store names). getResult and getCurDeviceResult return the same holder.
 */
package app.home.result;

import com.mireno.game.home.http.bean.CurDeviceInformationInfo;

import app.model4.CurDeviceInfoHolder;
import json.JsonResponse;
import netmodel.BaseResponse;

public class CurDeviceInfoParser extends JsonResponse{

    /**
     * The holder exists from construction; before parse runs, or when the code is non-zero, its
     * device info is never set.
     */
    private CurDeviceInfoHolder curDeviceResult = new CurDeviceInfoHolder();

    @Override
    public BaseResponse getResult() {
        return getCurDeviceResult();
    }

    public CurDeviceInfoParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        curDeviceResult.setErrMsg(getErrorMsg());
        curDeviceResult.setErrorCode(getErrorCode());
        if (curDeviceResult.getErrorCode() == 0) {
            parseCurDeviceInfo();
        }
    }
    /*******************************
     *  当前机台端信息部分
     ********************************/

    private static final String COINS_KEY = "coins";
    private static final String DEVICE_NO_KEY = "device_no";
    private static final String STORE_ID_KEY = "store_id";
    private static final String USAGE_MODE_KEY = "usage_mode";
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String DEVICE_TYPENAME_KEY = "device_typename";
    private static final String STORE_NAME_KEY = "store_name";
    private static final String SLOT_NUM_KEY = "slot_num";
    private static final String MODEL_NAME_KEY = "model_name";
    private static final String SEL_SLOT_NUM_KEY = "selSlotNum";
    private static final String LEAST_COINS_KEY = "leastCoins";


    private void parseCurDeviceInfo() {  //解析当前机台端的信息
        // This call has to come first, because the getters below read keys from the inherited json
        // field, which at this point still refers to the whole reply.
        this.parseRetModule();
        CurDeviceInformationInfo curDeviceinfo = new CurDeviceInformationInfo();
        // Unlike DeviceComboParser, this method reads neither cost_per_coin, consume_type nor
        // comboId, so those values are never set on this bean.
        curDeviceinfo.setCoins(this.getInt(COINS_KEY));
        curDeviceinfo.setDevice_id(this.getInt(DEVICE_ID_KEY));
        curDeviceinfo.setDevice_no(this.getString(DEVICE_NO_KEY));
        curDeviceinfo.setDevice_typename(this.getString(DEVICE_TYPENAME_KEY));
        curDeviceinfo.setModel_name(this.getString(MODEL_NAME_KEY));
        curDeviceinfo.setStore_name(this.getString(STORE_NAME_KEY));
        curDeviceinfo.setSlot_num(this.getInt(SLOT_NUM_KEY));
        curDeviceinfo.setLeastCoins(this.getInt(LEAST_COINS_KEY));
        curDeviceinfo.setStore_id(this.getInt(STORE_ID_KEY));
        curDeviceinfo.setSelSlotNum(this.getInt(SEL_SLOT_NUM_KEY));
        curDeviceinfo.setUsage_mode(this.getInt(USAGE_MODE_KEY));
        // There is no try block here, so the bean reaches the holder only once all eleven reads
        // have returned.
        curDeviceResult.setCurDeviceInfo(curDeviceinfo);
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public CurDeviceInfoHolder getCurDeviceResult() {
        return curDeviceResult;
    }


}
