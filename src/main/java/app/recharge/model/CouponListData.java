/*
 * Holds a response's error fields and a coupon list that skips coupons equal to one already added;
 * getCoupons hands out a copy.
 */
package app.recharge.model;

import com.mireno.game.recharge.http.bean.BarginCoupons;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class CouponListData extends BaseResponse {
	private List coupons = new ArrayList();
	
	public void addCoupon(BarginCoupons coupon){
		if(!coupons.contains(coupon)){
			coupons.add(coupon);
		}
	}
	public List getCoupons(){
		return new ArrayList(coupons);
	}
}
