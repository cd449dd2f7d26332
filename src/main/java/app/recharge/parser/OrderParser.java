/*
 * Builds OrderData from an order response, copying the error fields and, when the code is 0,
 * reading ret_module into a new TitledText.
 */
package app.recharge.parser;

import app.model.TitledText;
import app.recharge.model.OrderData;
import json.JsonResponse;
import netmodel.BaseResponse;

public class OrderParser extends JsonResponse {
	private OrderData orderData ;
	
	private static final String outTradeNoKey = "out_trade_no";
	private static final String orderStringKey = "orderString";
	
	public OrderParser(String content){
		super(content);
		orderData = new OrderData();
	}

	@Override
	public BaseResponse getResult() {
		return getOrderData();
	}

	@Override
	public void parse() {
		orderData.setErrMsg(getErrorMsg());
		orderData.setErrorCode(getErrorCode());
		if(orderData.getErrorCode()==0){
			json = getJSONObject("ret_module");
			TitledText order = new TitledText();
			// orderString goes in the subtitle and out_trade_no in the title; if the code is not
			// 0, the empty default order stays.
			order.setSubtitle(getString(orderStringKey));
			order.setTitle(getString(outTradeNoKey));
			orderData.setOrder(order);
		}
	}
	
	public OrderData getOrderData(){
		return orderData;
	}
}
