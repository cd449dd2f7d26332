package app.ui.dialog;

import com.mireno.game.home.http.bean.DeviceInformationBean;

import java.util.HashMap;

public class DeviceParamsBuilder {

    /** The keys of getDevInfoByDevNo that name the device the screen shows: its device_no. */
    public static HashMap<String, Object> buildDeviceParams(DeviceInformationBean deviceInfo) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (deviceInfo != null && deviceInfo.getCurDeviceInfo() != null) {
            params.put("device_no", deviceInfo.getCurDeviceInfo().getDevice_no());
        }
        return params;
    }
}
