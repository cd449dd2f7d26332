/*
 * Holds a count and a NamedAmountBean summary from a response.
 */
package app.model4;

import com.mireno.game.home.http.bean.NamedAmountBean;
import netmodel.BaseResponse;

public class SummaryHolder extends BaseResponse {

	private int count;

	/**
	 * Starts as an empty bean, and setSummary ignores null, so getSummary never returns null.
	 */
	private NamedAmountBean summary = new NamedAmountBean();

	public int getCount() {
		return count;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public NamedAmountBean getSummary() {
		return summary;
	}

	public void setSummary(final NamedAmountBean summary) {
		if (summary != null)
			this.summary = summary;
	}



}
