/*
 * Stores one ItemKey as the device info parsed from a response.
 */
package app.model4;

import com.mireno.game.home.http.bean.ItemKey;
import netmodel.BaseResponse;

public class DeviceInfoHolder extends BaseResponse {

    private ItemKey deviceInfo;

    /**
     * The parameter is stored as-is with no null check, so null clears the value.
     */
    public void setDeviceInfo(final ItemKey uploadDeviceResult) {
        this.deviceInfo = uploadDeviceResult;
    }

    public ItemKey getDeviceInfo() {
        return deviceInfo;
    }
}
