/*
 * Wraps the PayParams of a payment-sign response; the constructor's default instance and a setter
 * that ignores null keep getPayParams from returning null.
 */
package app.recharge.model;

import com.mireno.game.recharge.http.bean.PayParams;

import netmodel.BaseResponse;

public class PaySignData extends BaseResponse {
	private PayParams payParams ;
	
	public PaySignData(){
		payParams = new PayParams();
	}
	
	public void setPayParams(PayParams payParams) {
		if(payParams!=null){
			this.payParams = payParams;
		}
	}
	public PayParams getPayParams() {
		return payParams;
	}
}
