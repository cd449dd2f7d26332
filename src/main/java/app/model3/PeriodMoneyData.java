/*
 * Holds the single JackpotInfoBean built by PeriodMoneyParser, and it stays null when the response
 * reports an error.
 */
package app.model3;

import com.mireno.game.games.http.bean.JackpotInfoBean;

import netmodel.BaseResponse;

public class PeriodMoneyData extends BaseResponse {

	private JackpotInfoBean info;
	
	public JackpotInfoBean getInfo() {
		return info;
	}
	
	public void setInfo(JackpotInfoBean info) {
		this.info = info;
	}
}
