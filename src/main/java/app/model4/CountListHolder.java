/*
 * Holds a count and a list of NearStoreInfo entries, with duplicates skipped.
 */
package app.model4;

import com.mireno.game.home.http.bean.NearStoreInfo;
import netmodel.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CountListHolder extends BaseResponse {

	private List items = new ArrayList();

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public List getItems() {
		return items;
	}

	/**
	 * Membership uses equals, so two store objects that compare equal are stored only once.
	 */
	public void addItem(final NearStoreInfo item) {
		if (!this.items.contains(item))
			this.items.add(item);
	}

}
