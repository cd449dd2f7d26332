/*
 * Plain holder for one cart row, filled column by column by CartDao.listByUserShop; its setters do
 * no checks, so each field keeps exactly what the row held.
 */
package app.model2;

public class CartItem {
	private int userId;
	private int shopId;
	private int giftId;//gift_id
	private int giftCount;//gift_count

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}
}
