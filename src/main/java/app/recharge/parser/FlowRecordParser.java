/*
 * Turns a flow-record response into a FlowRecordListData. After the error fields are copied, and
 * only when the code is 0, each element of the ret_module array becomes a FlowRecord with create
 * time, reason, device id, amount and flow number. The record is added unless an equal one is
 * already held.
 */
package app.recharge.parser;

import app.recharge.model.FlowRecordListData;
import com.mireno.game.recharge.http.bean.FlowRecord;
import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;

public class FlowRecordParser extends JsonResponse {
	private FlowRecordListData flowRecordData ;
	private static final String amountKey = "amount";
	private static final String flowNoKey = "flow_no";
	private static final String deviceIdKey = "device_id";
	private static final String reasonKey = "reason";
	private static final String createTimeKey = "create_time";

	public FlowRecordParser(String content){
		super(content);
		flowRecordData = new FlowRecordListData();
	}
	
	@Override
	public BaseResponse getResult() {
		return getFlowRecords();
	}

	@Override
	public void parse() {
		flowRecordData.setErrMsg(getErrorMsg());
		flowRecordData.setErrorCode(getErrorCode());
		if(flowRecordData.getErrorCode() ==0){
			parseRecords();
		}
	}

	private void parseRecords(){
		JSONArray array = getJSONArray("ret_module");
		try{
			for(int i=0;i<array.length();i++){
				// json now points at the element, so every get call below reads that record's
				// keys.
				json = array.getJSONObject(i);
				FlowRecord record = new FlowRecord();
				record.setCreateTime(getString(createTimeKey));
				record.setReason(getString(reasonKey));
				record.setDeviceId(getInt(deviceIdKey));
				record.setAmount(getInt(amountKey));
				record.setFlowNo(getString(flowNoKey));
				flowRecordData.addRecord(record);
			}
		}catch(JSONException e){
			// Records added before a failing element are kept.
			e.printStackTrace();
		}
	}
	
	public FlowRecordListData getFlowRecords(){
		return flowRecordData;
	}
}
