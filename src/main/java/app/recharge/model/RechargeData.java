/*
 * Holds a recharge-page response: charge amount, address, avatar, VIP and show flags, and four
 * combo lists. Each list grows through its own add method, which drops a combo equal to one
 * already present, and its getter returns a copy. RechargeParser fills combos, displayCombos and
 * vipCombos. The fields are public as well as exposed through getters.
 */
package app.recharge.model;

import com.mireno.game.recharge.http.bean.RechargeCombo;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class RechargeData extends BaseResponse {
	public double chargeAmount;
	public String address;
	public String avatar;
	public int isVip;
	/**
	 * RechargeParser reads this to decide whether the first regular combo is kept; 0 drops it.
	 */
	public int isShow;
	
	public List allCombos = new ArrayList();
	/**
	 * RechargeParser adds both regular and VIP combos here, so this is the merged list.
	 */
	public List combos  = new ArrayList();
	public List vipCombos = new ArrayList();
	public List displayCombos = new ArrayList();
	

	public double getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getIsVip() {
		return isVip;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public void addAllCombo(RechargeCombo combo){
		if(!allCombos.contains(combo)){
			allCombos.add(combo);
		}
	}
	public List getAllCombos(){
		return new ArrayList(allCombos);
	}
	
	public void addCombo(RechargeCombo combo){
		if(!combos.contains(combo)){
			combos.add(combo);
		}
	}
	public List getCombos(){
		return new ArrayList(combos);
	}
	
	
	public void addVipCombo(RechargeCombo combo){
		if(!vipCombos.contains(combo)){
			vipCombos.add(combo);
		}
	}
	public List getVipCombos(){
		return new ArrayList(vipCombos);
	}
	
	public void addDisplayCombo(RechargeCombo combo){
		if(!displayCombos.contains(combo)){
			displayCombos.add(combo);
		}
	}
	public List getDisplayCombos(){
		return new ArrayList(displayCombos);
	}

}
