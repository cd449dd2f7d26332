/*
 * Response holder for a flow number and a flow count; FlowNoParser sets only the flow number, so
 * the count stays 0 there.
 */
package app.recharge.model;

import netmodel.BaseResponse;

public class FlowData extends BaseResponse {
	private String flowNo ;
	private int flowCount ;

	public int getFlowCount() {
		return flowCount;
	}

	public void setFlowCount(int flowCount) {
		this.flowCount = flowCount;
	}

	public String getFlowNo() {
		return flowNo;
	}

	public void setFlowNo(String flowno) {
		this.flowNo = flowno;
	}
	
	

}
