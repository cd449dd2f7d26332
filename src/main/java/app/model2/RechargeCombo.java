/*
 * Plain holder for one recharge offer as DiscountDao's list methods build it, with coins as a
 * long, money as a double and the discount as a string.
 */
package app.model2;

public class RechargeCombo {
	private int comboId;
	/**
	 * DiscountDao's list methods never set this field or alreadyAdded, so in the combos they build
	 * both stay 0.
	 */
	private int rechargeId;
	private long coins;
	private double money;
	private int storeId;
	private int alreadyAdded;
	private String discount;
	public int getComboId() {
		return comboId;
	}
	public void setComboId(int comboId) {
		this.comboId = comboId;
	}
	public int getRechargeId() {
		return rechargeId;
	}
	public void setRechargeId(int rechargeId) {
		this.rechargeId = rechargeId;
	}
	public long getCoins() {
		return coins;
	}
	public void setCoins(long coins) {
		this.coins = coins;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public int getStoreId() {
		return storeId;
	}
	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
	public int getAlreadyAdded() {
		return alreadyAdded;
	}
	public void setAlreadyAdded(int alreadyAdded) {
		this.alreadyAdded = alreadyAdded;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	/**
	 * Stores the decimal with toPlainString, so a value of 1E+1 is kept as "10" rather than in
	 * exponent form; a null argument throws NullPointerException.
	 */
	public void setDiscount(java.math.BigDecimal discount) {
		this.discount = discount.toPlainString();
	}
}
