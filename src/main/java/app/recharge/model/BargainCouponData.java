/*
 * Holds the result of a bargain-coupon request: the trade number, the summed recharge money, and a
 * coupon list that the parser fills one coupon at a time, skipping any coupon equal to one already
 * held.
 */
package app.recharge.model;

import com.mireno.game.recharge.http.bean.BarginCoupons;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class BargainCouponData extends BaseResponse {
	private double sumRechargeMoney;
	private String outTradeNo ;
	private List coupons = new ArrayList();
	
	public void addCoupon(BarginCoupons coupon){
		if(!coupons.contains(coupon)){
			coupons.add(coupon);
		}
	}
	/**
	 * Returns a copy, so a caller that changes the returned list leaves the stored coupons as they
	 * are.
	 */
	public List getCoupons(){
		return new ArrayList(coupons);
	}
	public String getOutTradeNo() {
		return outTradeNo;
	}
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public double getSumRechargeMoney() {
		return sumRechargeMoney;
	}
	public void setSumRechargeMoney(double sumRechargeMoney) {
		this.sumRechargeMoney = sumRechargeMoney;
	}
}
