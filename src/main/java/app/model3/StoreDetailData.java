/*
 * Carries one StoreMainPageBean from StoreDetailParser, and it stays null unless the response
 * error code is zero.
 */
package app.model3;

import app.bean.StoreMainPageBean;

import netmodel.BaseResponse;

public class StoreDetailData extends BaseResponse {
	
	private StoreMainPageBean storeDetail;

	public StoreMainPageBean getStoreDetail() {
		return storeDetail;
	}

	public void setStoreDetail(StoreMainPageBean storeDetail) {
		this.storeDetail = storeDetail;
	}
}
