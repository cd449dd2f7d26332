/*
 * Parses a flow-number response into FlowData, copying the error fields and, only when the code is
 * 0, the flowno string.
 */
package app.recharge.parser;

import app.recharge.model.FlowData;
import json.JsonResponse;
import netmodel.BaseResponse;

public class FlowNoParser extends JsonResponse {
	private FlowData flowNoData ;
	private static final String flowNoKey = "flowno";
	
	public FlowNoParser(String content){
		super(content);
		flowNoData = new FlowData();
	}

	@Override
	public BaseResponse getResult() {
		return getFlowNoData();
	}

	@Override
	public void parse() {
		flowNoData.setErrMsg(getErrorMsg());
		flowNoData.setErrorCode(getErrorCode());
		if(flowNoData.getErrorCode()==0){
			// Read straight from the top-level object, as json is not moved to ret_module here.
			flowNoData.setFlowNo(getString(flowNoKey));
		}
	}
	
	public FlowData getFlowNoData(){
		return flowNoData;
	}
}
