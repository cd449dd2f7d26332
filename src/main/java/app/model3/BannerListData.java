/*
 * Collects the banner entries parsed from a response next to the inherited BaseResponse error
 * fields, and skips any banner the list already contains by equals.
 */
package app.model3;

import com.mireno.game.games.http.bean.GameImageInfo;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class BannerListData extends BaseResponse {
	
	private List banners = new ArrayList();
	
	public List getBanners(){
		return banners;
	}
	
	public void addBanner(GameImageInfo bannerInfo){
		if(!banners.contains(bannerInfo)){
			banners.add(bannerInfo);
		}
	}

}
