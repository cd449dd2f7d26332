/*
 * Result model for the nearby store list. totalCount is stored as the response sends it, and
 * stores drops duplicates by equals, so totalCount need not equal the list size.
 */
package app.model3;

import com.mireno.game.games.http.bean.NearbyGameInfoBean;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class StoreListData extends BaseResponse {
	private int totalCount;
	private List stores = new ArrayList();
	
	public int getTotalCount(){
		return totalCount;
	}
	
	public void setTotalCount(int totalCount){
		this.totalCount = totalCount;
	}
	
	public List getStores(){
		return stores;
	}
	
	public void addStore(NearbyGameInfoBean storeInfo){
		if(!stores.contains(storeInfo)){
			stores.add(storeInfo);
		}
	}
}
