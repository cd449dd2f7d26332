/*
 * Holds a device time token string as a BaseResponse subtype; the token is null until set.
 */
package app.holder;

import netmodel.BaseResponse;

/**
 * 链接token holder
 */
public class DeviceTokenHolder extends BaseResponse {

    private String deviceTimeToken;

    public String getDeviceTimeToken() {
        return deviceTimeToken;
    }

    public void setDeviceTimeToken(String deviceTimeToken) {
        this.deviceTimeToken = deviceTimeToken;
    }
}
