/*
 * Tracks pool pond entries as user and store id pairs in their own SQLite table, with the same
 * columns and methods as the massage chair prop table. insert appends a pair, exists tests one,
 * and deleteAll clears everything. Creating an instance makes it the one getInstance returns,
 * which GameDatabase does through its field initializers.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.GameDatabase;
import app.strings.Titled;

public class PoolPondDao implements Titled {
    private static final String tableName = "pool_pond_db";
    private static final String userIdColumn = "user_id";
    private static final String storeIdColumn = "storeId";

    private final GameDatabase databaseHelper;
    private static PoolPondDao instance = null;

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

    public PoolPondDao(GameDatabase databaseHelper) {
        this.databaseHelper = databaseHelper;
        instance = this;
    }

    public static PoolPondDao getInstance() {
        return instance;
    }

    /**
     * Appends even when the pair is already stored.
     */
    public void insert(int userId, int storeId) {
        ContentValues values = new ContentValues();
        values.put(storeIdColumn, storeId);
        values.put(userIdColumn, userId);
        SQLiteDatabase db = writableDb();
        db.insert(getTableName(), null, values);
    }

    /**
     * Example: exists(7, 3) finds a row, reads storeId "3" and returns true; exists(7, 0) reads
     * "0" and returns false whether or not a row matched.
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
     * Reports whether any row was deleted.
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
