/*
 * Parses the recharge-page response into RechargeData. parse copies the error fields and, when the
 * code is 0, moves json to ret_module. parseCombos then reads the scalar fields and both combo
 * arrays before walking them, since each loop repoints json at the current element. Regular combos
 * go to combos and displayCombos, and VIP combos go to vipCombos and combos.
 */
package app.recharge.parser;

import app.recharge.model.RechargeData;
import com.mireno.game.recharge.http.bean.RechargeCombo;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class RechargeParser extends JsonResponse {
	private RechargeData rechargeData;
	
	private static final String combosKey = "combos";
	private static final String addressKey = "address";
	private static final String avatarKey = "avatar";
	private static final String isVipKey = "isVip";
	private static final String vipCombosKey = "vipCombos";
	private static final String combosIdKey = "combos_id";
	private static final String rechargeCoinsKey = "recharge_coins";
	private static final String rechargeMoneyKey = "recharge_money";
	private static final String storeIdKey = "store_id";
	private static final String chargeAmountKey = "chargeAmount";
	private static final String isShowKey = "isShow";
	
	public RechargeParser(String content){
		super(content);
		rechargeData = new RechargeData();
	}
	
	@Override
	public BaseResponse getResult(){
		return rechargeData;
	}
	
	@Override
	public void parse(){
		rechargeData.setErrMsg(getErrorMsg());
		rechargeData.setErrorCode(getErrorCode());
		if(rechargeData.getErrorCode() ==0){
			json = getJSONObject("ret_module");
			parseCombos();
		}
	}
	
	private void parseCombos(){
		rechargeData.setAddress(getString(addressKey));
		rechargeData.setAvatar(getString(avatarKey));
		rechargeData.setIsVip(getInt(isVipKey));
		rechargeData.setChargeAmount(getDouble(chargeAmountKey));
		// isShow has to be set before the loop, which checks it when handling the first combo.
		rechargeData.setIsShow(getInt(isShowKey));
		JSONArray comboArray = getJSONArray(combosKey);
		JSONArray vipComboArray = getJSONArray(vipCombosKey);
		try{
			for(int i=0;i<comboArray.length();i++){
				RechargeCombo combo = new RechargeCombo();
				
				json = comboArray.getJSONObject(i);
				combo.setComboId(getInt(combosIdKey));
				combo.setRechargeCoins(getLong(rechargeCoinsKey));
				combo.setRechargeMoney(getDouble(rechargeMoneyKey));
				combo.setStoreId(getInt(storeIdKey));
				// Every parsed combo starts unselected.
				combo.setSelected(0);
				// the first combo is only kept when isShow is set
				if(i!=0){
					rechargeData.addCombo(combo);
					rechargeData.addDisplayCombo(combo);
				}else if(rechargeData.getIsShow() != 0){
					rechargeData.addCombo(combo);
					rechargeData.addDisplayCombo(combo);
				}
			}
			for(int i=0;i<vipComboArray.length();i++){
				RechargeCombo combo = new RechargeCombo();
				json = vipComboArray.getJSONObject(i);
				combo.setComboId(getInt(combosIdKey));
				combo.setRechargeCoins(getLong(rechargeCoinsKey));
				combo.setRechargeMoney(getDouble(rechargeMoneyKey));
				combo.setStoreId(getInt(storeIdKey));
				combo.setSelected(0);
				rechargeData.addVipCombo(combo);
				// Appending VIP combos to combos after the regular ones makes combos the merged
				// list; a VIP combo equal to a regular one is not added twice.
				rechargeData.addCombo(combo);
			}
		}catch(JSONException e){
			// A bad element ends parsing there, so a failure in the regular array also leaves
			// vipCombos empty.
			e.printStackTrace();
		}
	}
	
	public RechargeData getRechargeData(){
		return rechargeData;
	}
}
