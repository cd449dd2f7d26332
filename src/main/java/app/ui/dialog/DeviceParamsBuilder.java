package app.ui.dialog;

import com.mireno.game.home.http.bean.DeviceInformationBean;

import java.util.HashMap;

public class DeviceParamsBuilder {

    /**
     * The keys of getDevInfoByDevNo that name the device the screen shows: its device_no, and its
     * store_id for a store's recharge code, which names no device.
     */
    public static HashMap<String, Object> buildDeviceParams(DeviceInformationBean deviceInfo) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (deviceInfo != null && deviceInfo.getCurDeviceInfo() != null) {
            params.put("device_no", deviceInfo.getCurDeviceInfo().getDevice_no());
            params.put("store_id", deviceInfo.getCurDeviceInfo().getStore_id());
        }
        return params;
    }
}
