/*
 * Collects flow records parsed from a response, skipping any record equal to one already held.
 */
package app.recharge.model;

import com.mireno.game.recharge.http.bean.FlowRecord;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class FlowRecordListData extends BaseResponse {
	private List records = new ArrayList();
	
	public void addRecord(FlowRecord record){
		if(!records.contains(record)){
			records.add(record);
		}
	}
	/**
	 * Returns the live list, not a copy.
	 */
	public List getRecords(){
		return records;
	}
}
