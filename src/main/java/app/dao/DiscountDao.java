/*
 * Keeps a list of recharge offers in one SQLite table, each row holding a combo id, coin amount,
 * money price, store id and discount. Coins, money and discount are stored as text and converted
 * on read: coins become a long, money a double, and the discount goes through AppUtil.toBigDecimal
 * into RechargeCombo's string field. The two list methods return the same rows and differ only in
 * their ORDER BY, and deleteAll empties the table. The constructor registers the instance that
 * getInstance returns, and GameDatabase builds one when it is created.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.GameDatabase;
import app.strings.Titled;
import app.ui.dialog.AppUtil;

import app.model2.RechargeCombo;

import java.util.ArrayList;

public class DiscountDao implements Titled {
    private static final String tableName = "dicount_Info";
    private static final String comboIdColumn = "combos_id";
    private static final String rechargeCoinsColumn = "recharge_coins";
    private static final String rechargeMoneyColumn = "recharge_money";
    private static final String storeIdColumn = "store_id";
    private static final String discountColumn = "discount";
    private static final String alreadyAddColumn = "alderyAdd";
    private final GameDatabase databaseHelper;

    private static DiscountDao instance = null;
    public static String getTableName() {
        return tableName;
    }

    public DiscountDao(GameDatabase helper) {
        databaseHelper = helper;
        // Overwrites the shared static, so the latest instance wins.
        DiscountDao.instance = this;
    }

    public static DiscountDao getInstance() {
        return instance;
    }

    /**
     * Values are stored as given and nothing checks that the strings are numeric. Both list
     * methods parse them, however, and throw NumberFormatException on text such as "abc".
     */
    public void insert(int comboId, String rechargeCoins, String rechargeMoney, int storeId, String discount) {
        ContentValues values = new ContentValues();
        values.put(comboIdColumn, comboId);
        values.put(rechargeCoinsColumn, rechargeCoins);
        values.put(rechargeMoneyColumn, rechargeMoney);
        values.put(storeIdColumn, storeId);
        values.put(discountColumn, discount);
        SQLiteDatabase db = writableDb();
        db.insert(tableName, null, values);
    }


    /**
     * Returns every offer with the lowest discount first, and among equal discounts the larger
     * coin amounts first; the list is empty when the table is.
     */
    public ArrayList listByCoins() {
        String[] columns = { comboIdColumn, rechargeCoinsColumn, rechargeMoneyColumn, storeIdColumn, discountColumn };
        ArrayList list = new ArrayList<RechargeCombo>();
        SQLiteDatabase db = readableDb();
        // Sorting casts the text columns to numbers: coins "1000" comes
        // before "500" in this DESC order, and discount "9" before "10".
        Cursor cursor = db.query(tableName, columns, null, null, null, null, "CAST(discount AS REAL) ASC , CAST(" + rechargeCoinsColumn + " AS INTEGER) DESC");
        while (cursor.moveToNext() == true) {
            RechargeCombo combos = new RechargeCombo();
            combos.setComboId(cursor.getInt(0));
            // Long.parseLong rejects decimals, so a stored coins value such as "12.5" throws here,
            // as does a null column.
            long coins = Long.parseLong((cursor.getString(1)));
            combos.setCoins(coins);
            // Double.parseDouble reads "20.00" and "20" alike; a null column makes it throw
            // NullPointerException.
            double money = Double.parseDouble(cursor.getString(2));
            combos.setMoney(money);
            combos.setStoreId(cursor.getInt(3));
            String discount = cursor.getString(4);
            combos.setDiscount(AppUtil.toBigDecimal(discount));
            list.add(combos);
        }
        cursor.close();
        return list;
    }

    /**
     * Same rows and parsing as listByCoins, but offers with equal discounts are ordered by price,
     * cheapest first.
     */
    public ArrayList listByMoney() {
        String[] columns = { comboIdColumn, rechargeCoinsColumn, rechargeMoneyColumn, storeIdColumn, discountColumn };
        ArrayList list = new ArrayList<RechargeCombo>();
        SQLiteDatabase db = readableDb();
        // Money is compared as a number, so "20.00" comes before "100.00" in this ASC order.
        Cursor cursor = db.query(tableName, columns, null, null, null, null, "CAST(discount AS REAL) ASC , CAST(" + rechargeMoneyColumn + " AS REAL) ASC");
        while (cursor.moveToNext() == true) {
            RechargeCombo combos = new RechargeCombo();
            combos.setComboId(cursor.getInt(0));
            long coins = Long.parseLong((cursor.getString(1)));
            combos.setCoins(coins);
            double money = Double.parseDouble(cursor.getString(2));
            combos.setMoney(money);
            combos.setStoreId(cursor.getInt(3));
            String discount = cursor.getString(4);
            combos.setDiscount(AppUtil.toBigDecimal(discount));
            list.add(combos);
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes every row; true if any was removed, false on an already empty table.
     */
    public boolean deleteAll() {
        SQLiteDatabase db = writableDb();
        int result = db.delete(tableName, null, null);
        return result != 0;
    }

    /**
     * The three amount columns are varchar(12), which is why both list methods CAST them in ORDER
     * BY to sort them as numbers.
     */
    @Override
    public String createTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ");
        sb.append(tableName);
        sb.append(" (");
        sb.append("_id integer primarykey auto_increment,");
        sb.append(comboIdColumn);
        sb.append("         INT,");
        sb.append(rechargeCoinsColumn);
        sb.append("    varchar(12),");
        sb.append(rechargeMoneyColumn);
        sb.append("    varchar(12),");
        sb.append(storeIdColumn);
        sb.append("          INT,");
        sb.append(discountColumn);
        sb.append("          varchar(12)");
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
