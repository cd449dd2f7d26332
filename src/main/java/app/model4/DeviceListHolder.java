/*
 * Holds a device list and a single DeviceInformationBean from a response.
 */
package app.model4;

import com.mireno.game.home.http.bean.DeviceInformationBean;
import netmodel.BaseResponse;

import java.util.List;

public class DeviceListHolder extends BaseResponse {

    /**
     * Stays null until setDevices is called. The list passed in is stored by reference.
     */
    private List devices;

    private DeviceInformationBean device;

    public List getDevices() {
        return devices;
    }

    public void setDevices(final List devices) {
        this.devices = devices;
    }

    public void setDevice(final DeviceInformationBean device) {
        // Null is ignored, keeping the last non-null device.
        if (device != null)
            this.device = device;
    }

    public DeviceInformationBean getDevice() {
        return device;
    }



}
