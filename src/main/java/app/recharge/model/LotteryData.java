/*
 * Plain holder for the values LotteryParser reads: a count, a title, a url and an isLottery int,
 * each left at 0 or null until its setter runs.
 */
package app.recharge.model;

import netmodel.BaseResponse;

public class LotteryData extends BaseResponse {
	private int lotteryCount ;
	private String title ;
	private String url ;
	private int isLottery ;
	
	public int getIsLottery() {
		return isLottery;
	}
	public void setIsLottery(int isLottery) {
		this.isLottery = isLottery;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getLotteryCount() {
		return lotteryCount;
	}
	public void setLotteryCount(int lotteryCount) {
		this.lotteryCount = lotteryCount;
	}

}
