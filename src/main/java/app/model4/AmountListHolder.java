/*
 * Holds a total amount, a count and a list of ShopLocationBean entries parsed from a response.
 */
package app.model4;

import com.mireno.game.home.http.bean.ShopLocationBean;
import netmodel.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AmountListHolder extends BaseResponse {

	private double amount;

	private int count;

	private List items = new ArrayList();

	public double getAmount() {
		return amount;
	}

	public void setAmount(final double amount) {
		this.amount = amount;
	}

	public int getCount() {
		return count;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	/**
	 * Returns the live list, so changes made by callers affect this holder.
	 */
	public List getItems() {
		return items;
	}

	/**
	 * Skips any item already present by equals, with a linear scan per add. Insertion order is
	 * kept.
	 */
	public void addItem(final ShopLocationBean item) {
		if (!this.items.contains(item))
			this.items.add(item);
	}


}
