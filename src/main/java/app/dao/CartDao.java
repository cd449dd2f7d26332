/*
 * Stores a per-user, per-shop gift cart in one SQLite table, each row holding a gift id and its
 * count. Every method reaches the database through the GameDatabase given to the constructor. Each
 * method builds its WHERE clause from the integer ids with String.format, so no query passes bound
 * arguments. The table has no unique constraint on the user, shop and gift triple, so
 * updateOrInsert counts matches before choosing between update and insert. Constructing an
 * instance replaces the static one that getInstance returns, which is null until GameDatabase
 * creates its DAOs.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.db.GameDatabase;
import app.model2.CartItem;
import app.strings.Labeled;

import java.util.ArrayList;

/**
 * 购物车数据表
 *
 */
public class CartDao implements Labeled {

	// 表的名称
	private static final String cartTable = "cartInfo";
	// 用户id字段属性名称
	private static final String userIdColumn = "user_id";
	// 店铺id字段属性名称
	private static final String shopIdColumn = "shop_id";
	// 礼物id字段属性名称
	private static final String giftIdColumn = "gift_id";
	// 礼物礼物票的字段属性名称
	private static final String giftCountColumn = "gift_count";

	// 数据库
	private final GameDatabase databaseHelper;
	private static CartDao instance = null;
	private static final String giftCostColumn = "gift_cost";

	public static  String getTableName() {
		return cartTable;
	}

	public CartDao(GameDatabase helper) {
		databaseHelper = helper;
		// Each new instance overwrites the shared static, so getInstance returns the one made most
		// recently, or null before any.
		instance = this;
	}

	public static CartDao getInstance() {
		return instance;
	}

	/**
	 * Appends a row without looking for an existing one with the same ids, so calling it twice for
	 * one gift leaves two rows.
	 */
	public void insert(int userId, int storeId, int giftId, int giftCount) {
		ContentValues values = new ContentValues();
		values.put(userIdColumn, userId);
		values.put(shopIdColumn, storeId);
		values.put(giftIdColumn, giftId);
		values.put(giftCountColumn, giftCount);
		SQLiteDatabase db = writableDb();
		db.insert(cartTable, null, values);
	}

	/**
	 * Removes every row matching all three ids and returns true if at least one went, false when
	 * none matched.
	 */
	public boolean deleteGift(int userId, int shopId, int giftId) {
		String where = String.format("%s=%d and %s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId, giftIdColumn , giftId);
		SQLiteDatabase db = writableDb();
		int result = db.delete(cartTable, where, null);
		return result != 0;
	}

	/**
	 * Clears one user's whole cart in one shop, whatever the gifts; true only if any row was
	 * removed.
	 */
	public boolean deleteStoreCart(int userId, int shopId) {
		String where = String.format("%s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId);
		SQLiteDatabase db = writableDb();
		int result = db.delete(cartTable, where, null);
		return result != 0;
	}

	/**
	 * Reads only the first matching row. No row gives false, and a count stored as "0" gives
	 * false. Any other value gives true, including null, since "0".equals(null) is false.
	 */
	public boolean exists(int userId, int shopId, int giftId) {
		String[] columns = { giftCountColumn };
		String where = String.format("%s=%d and %s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId, giftIdColumn , giftId);
		SQLiteDatabase db = readableDb();
		Cursor cursor = db.query(cartTable, columns, where, null, null, null, null, null);
		boolean exists = false;
		boolean hasRow = cursor.moveToNext();
		if (hasRow == true) {
			String giftCount = cursor.getString(0);
			exists = !("0".equals(giftCount));
		}
		cursor.close();
		return exists;
	}

	/**
	 * A matching row is updated even when its count is 0; a new row is inserted only when none
	 * matches. The return is true after any insert, and after an update only if a row changed.
	 */
	public boolean updateOrInsert(int userId, int shopId, int giftId, int giftCount) {
		boolean success = true;
		// queryNumEntries counts the rows with all three ids; any positive count, even 2 for a
		// duplicated triple, takes the update branch.
		boolean exists = DatabaseUtils.queryNumEntries(readableDb(), cartTable, String.format("%s=%d and %s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId, giftIdColumn , giftId)) > 0;
		if (exists == true) {
			ContentValues values = new ContentValues();
			values.put(giftCountColumn, giftCount);
			String where = String.format("%s=%d and %s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId, giftIdColumn , giftId);
			SQLiteDatabase db = readableDb();
			// The update sets the count on every matching row, so success is true if any row was
			// changed.
			success = db.update(cartTable, values, where, null) != 0;
		} else {
			insert(userId, shopId, giftId, giftCount);
		}
		return success;
	}

	/**
	 * Returns an unchecked ArrayList of CartItem, one per matching row, and empty when the cart
	 * has none. No ORDER BY is given, so this query does not fix the order.
	 */
	public ArrayList listByUserShop(int userId, int shopId) {
		String[] columns = { userIdColumn, shopIdColumn, giftIdColumn, giftCountColumn };
		String where = String.format("%s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId);
		ArrayList list = new ArrayList<CartItem>();
		SQLiteDatabase db = readableDb();
		Cursor cursor = db.query(cartTable, columns, where, null, null, null, null);
		while (cursor.moveToNext() == true) {
			CartItem cart = new CartItem();
			// Indexes 0 to 3 follow the order of the columns array above, so reordering that array
			// means changing these reads too.
			cart.setUserId(cursor.getInt(0));
			cart.setShopId(cursor.getInt(1));
			cart.setGiftId(cursor.getInt(2));
			cart.setGiftCount(cursor.getInt(3));

			list.add(cart);
		}
		cursor.close();
		return list;
	}

	/**
	 * Returns 0 both when no row matches and when the stored count is 0, so callers cannot tell
	 * the two apart; only the first matching row is read.
	 */
	public int getGiftCount(int userId, int shopId, int giftId) {
		int result = 0;
		String[] columns = { giftCountColumn };
		String where = String.format("%s=%d and %s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId, giftIdColumn, giftId);
		SQLiteDatabase db = readableDb();
		Cursor cursor = db.query(cartTable, columns, where, null, null, null, null);
		boolean hasRow = cursor.moveToNext();
		if (hasRow == true) {
			result = cursor.getInt(0);
		}
		cursor.close();
		return result;
	}

	/**
	 * Runs the same query as getGiftCount and yields the same value for the same ids.
	 */
	public int findGiftCount(int userId, int shopId, int giftId) {
		int result = 0;
		String[] columns = { giftCountColumn };
		String where = String.format("%s=%d and %s=%d and %s=%d", userIdColumn, userId, shopIdColumn, shopId, giftIdColumn, giftId);
		SQLiteDatabase db = readableDb();
		Cursor cursor = db.query(cartTable, columns, where, null, null, null, null);
		boolean hasRow = cursor.moveToNext();
		if (hasRow == true) {
			result = cursor.getInt(0);
		}
		cursor.close();
		return result;
	}

	/**
	 * Builds the statement that GameDatabase.onCreate runs, with columns user_id, shop_id,
	 * gift_id, gift_cost and gift_count after _id; "if not exists" makes it a no-op when the table
	 * is already there.
	 */
	@Override
	public String createTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("create table if not exists ");
		sb.append(cartTable);
		sb.append(" (");
		sb.append("_id integer primarykey auto_increment,");
		sb.append(userIdColumn);
		sb.append("           INT,");

		sb.append(shopIdColumn);
		sb.append("           INT,");

		sb.append(giftIdColumn);
		sb.append("           INT,");

		sb.append(giftCostColumn);
		sb.append("         INT,");

		sb.append(giftCountColumn);
		sb.append("        INT");

		sb.append(")");
		return sb.toString();
	}

	private SQLiteDatabase readableDb() {
		return databaseHelper.getReadableDatabase();
	}

	private SQLiteDatabase writableDb() {
		return databaseHelper.getWritableDatabase();
	}
}
