/*
 * Result model for the city/store list response. The parser fills totalCount, couponCount and a
 * store list next to the inherited error fields.
 */
package app.model3;

import com.mireno.game.games.http.GameCityBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class CityListData extends BaseResponse {
	
	private int totalCount;
	
	private int couponCount;
	
	private List stores = new ArrayList();

	public int getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}
	
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	public int getTotalCount(){
		return totalCount;
	}
	
	public List getStores(){
		return stores;
	}
	
	/**
	 * Skips a bean already present by equals, so a duplicate in one response is stored once.
	 */
	public void addStore(GameCityBean bean){
		if(!this.stores.contains(bean)){
			stores.add(bean);
		}
	}
}
