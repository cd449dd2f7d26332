/*
 * Pairs one device combo with one coin-insertion bean so both travel together as a single
 * Serializable list item. DirectInvestEquipUseCoinItem reads the combo for its text, and the coin
 * bean for its colors and background.
 */
package com.mireno.game.equipment.bean;

import com.mireno.game.home.bean.UserPutCoinBean;
import com.mireno.game.home.http.bean.DeviceCombosBean;

import java.io.Serializable;

public class DirectInvestEquipMealBean  implements Serializable {

    /**
     * Both fields start null, and the binding item dereferences both without checks, so set both
     * before the item is bound.
     */
    private DeviceCombosBean mDeviceCombosBean ;
    private UserPutCoinBean mUserPutCoinBean ;

    public DeviceCombosBean getDeviceCombosBean() {
        return mDeviceCombosBean;
    }

    public void setDeviceCombosBean(DeviceCombosBean deviceCombosBean) {
        mDeviceCombosBean = deviceCombosBean;
    }

    public UserPutCoinBean getUserPutCoinBean() {
        return mUserPutCoinBean;
    }

    public void setUserPutCoinBean(UserPutCoinBean userPutCoinBean) {
        mUserPutCoinBean = userPutCoinBean;
    }

    @Override
    public String toString() {
        return "DirectInvestEquipMealBean{" +
                "mDeviceCombosBean=" + mDeviceCombosBean +
                ", mUserPutCoinBean=" + mUserPutCoinBean +
                '}';
    }
}
