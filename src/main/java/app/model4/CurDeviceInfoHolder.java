/*
 * Keeps the latest non-null current-device info from a response.
 */
package app.model4;

import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import netmodel.BaseResponse;

public class CurDeviceInfoHolder extends BaseResponse {

    private CurDeviceInformationInfo curDeviceInfo;

    public void setCurDeviceInfo(final CurDeviceInformationInfo curDeviceInfo) {
        // A null argument is ignored, so the previous value stays. The getter returns null only
        // until a non-null value is set.
        if (curDeviceInfo != null)
            this.curDeviceInfo = curDeviceInfo;
    }

    public CurDeviceInformationInfo getCurDeviceInfo() {
        return curDeviceInfo;
    }

}
