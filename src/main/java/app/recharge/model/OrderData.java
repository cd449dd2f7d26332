/*
 * Wraps one TitledText order; the constructor and the null-ignoring setter keep getOrder from
 * returning null.
 */
package app.recharge.model;

import app.model.TitledText;
import netmodel.BaseResponse;

public class OrderData extends BaseResponse {
	private TitledText order ;
	
	public OrderData(){
		order = new TitledText();
	}
	public void setOrder(TitledText order) {
		if(order!=null){
			this.order = order;
		}
	}
	public TitledText getOrder() {
		return order;
	}
}
