/*
 * Reads one device slot status from ret_module into an ItemKey, stored on a DeviceInfoHolder, but
 * only when the reply's error code is 0.
 */
package app.home.result;

import app.model4.DeviceInfoHolder;
import com.mireno.game.home.http.bean.ItemKey;
import json.JsonResponse;
import netmodel.BaseResponse;

public class DeviceSlotStatusParser extends JsonResponse{

    private DeviceInfoHolder slotStatusResult = new DeviceInfoHolder();

    @Override
    public BaseResponse getResult() {
        return getSlotStatusResult();
    }

    public DeviceSlotStatusParser(String json) {
        super(json);
    }

    @Override
    public void parse() {
        slotStatusResult.setErrMsg(getErrorMsg());
        slotStatusResult.setErrorCode(getErrorCode());
        if (slotStatusResult.getErrorCode() == 0) {
            parseSlotStatus();
        }
    }

    /*******************************
     *  机台端槽位信息部分
     ********************************/
    private static final String DEVICE_NO_KEY = "device_no";
    private static final String SELECTED_NUM_KEY = "selected_num";
    private static final String SLOT_NUM_KEY = "slot_num";
    private static final String STATUS_KEY = "status";

    private void parseSlotStatus() {  //解析SlotStatus
        // Moves json into ret_module first so the four reads below see the nested keys rather than
        // the top-level reply.
        this.parseRetModule();
        ItemKey device = new ItemKey();
        // device_no fills the name, status the type code, selected_num the quantity and slot_num
        // the sequence; all except device_no are read as ints.
        device.setName(this.getString(DEVICE_NO_KEY));
        device.setTypeCode(this.getInt(STATUS_KEY));
        device.setQuantity(this.getInt(SELECTED_NUM_KEY));
        device.setSequence(this.getInt(SLOT_NUM_KEY));
        // The holder gets the ItemKey only after all four reads have returned; on a non-zero code
        // it is never set.
        slotStatusResult.setDeviceInfo(device);
    }

    private void parseRetModule() {
        json = getJSONObject("ret_module");
    }

    public DeviceInfoHolder getSlotStatusResult() {
        return slotStatusResult;
    }

}
