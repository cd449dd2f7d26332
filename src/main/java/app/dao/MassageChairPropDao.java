/*
 * Records user and store id pairs for the massage chair prop in a two-column SQLite table, one row
 * per insert. insert adds a pair, exists checks one, and deleteAll empties the table. The
 * constructor sets the static instance that getInstance returns, so the DAO built by
 * GameDatabase's field initializer becomes the shared one.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.GameDatabase;
import app.strings.Described;

public class MassageChairPropDao implements Described {
    private static final String tableName = "tbl_massage_chair_prop";
    private static final String userIdColumn = "user_id";
    private static final String storeIdColumn = "storeId";

    private final GameDatabase databaseHelper;
    private static MassageChairPropDao instance = null;

    @Override
    public String createTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ");
        sb.append(tableName);
        sb.append(" (");
        sb.append("_id integer primarykey auto_increment,");
        sb.append(storeIdColumn);
        sb.append("  INT,");
        sb.append(userIdColumn);
        sb.append("   INT");
        sb.append(")");
        return sb.toString();
    }

    public static String getTableName() {
        return tableName;
    }

    public MassageChairPropDao(GameDatabase databaseHelper) {
        this.databaseHelper = databaseHelper;
        instance = this;
    }

    public static MassageChairPropDao getInstance() {
        return instance;
    }

    /**
     * No duplicate check: inserting the same pair twice gives two rows, and exists still just
     * answers true.
     */
    public void insert(int userId, int storeId) {
        ContentValues values = new ContentValues();
        values.put(storeIdColumn, storeId);
        values.put(userIdColumn, userId);
        SQLiteDatabase db = writableDb();
        db.insert(getTableName(), null, values);
    }

    /**
     * The WHERE already fixes storeId, so the value read back equals the argument. Any match with
     * a nonzero storeId gives true, while storeId 0 gives false even when a row exists.
     */
    public boolean exists(int userId, int storeId) {
        String[] columns = { storeIdColumn };
        String where = String.format("%s=%d and %s=%d", userIdColumn, userId, storeIdColumn, storeId);
        SQLiteDatabase db = readableDb();
        Cursor cursor = db.query(getTableName(), columns, where, null, null, null, null, null);
        boolean exists = false;
        boolean hasRow = cursor.moveToNext();
        if (hasRow == true) {
            String currentStoreId = cursor.getString(0);
            exists = !("0".equals(currentStoreId));
        }
        cursor.close();
        return exists;
    }

    /**
     * True if at least one row was removed, false on an empty table.
     */
    public boolean deleteAll() {
        SQLiteDatabase db = writableDb();
        int result = db.delete(getTableName(), null, null);
        return result != 0;
    }

    private SQLiteDatabase readableDb() {
        return databaseHelper.getReadableDatabase();
    }

    private SQLiteDatabase writableDb() {
        return databaseHelper.getWritableDatabase();
    }
}
