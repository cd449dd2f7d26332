/*
 * Bus payload that pairs a ValueHolder int value with a DeviceCombosBean. The bean stays null
 * until setDeviceCombos is called.
 */
package app.payload;

import com.mireno.game.home.http.bean.DeviceCombosBean;

import eventbus.ValueHolder;

public class DeviceCombosHolder extends ValueHolder {

    private DeviceCombosBean deviceCombos;

    public DeviceCombosHolder(int value) {
        super(value);
    }

    public DeviceCombosBean getDeviceCombos() {
        return deviceCombos;
    }

    public void setDeviceCombos(DeviceCombosBean deviceCombos) {
        this.deviceCombos = deviceCombos;
    }

}
