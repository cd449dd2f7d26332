/*
 * Looks up and drops SQLite tables by name and keeps a fixed list of the cart, discount and
 * pool-pond DAO table names. dropTables checks each name with tableExists first, so it only drops
 * tables that appear in sqlite_master.
 */
package app.db2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyneno.common.StringUtil;

import app.dao.CartDao;
import app.dao.DiscountDao;
import app.dao.PoolPondDao;

public class DbTables {
    /**
     * Filled once, when the class loads, from each DAO's getTableName().
     */
    private static String[] tableNames = new String[] {
            CartDao.getTableName(), DiscountDao.getTableName(), PoolPondDao.getTableName()
    };

    /**
     * Counts sqlite_master rows of type table whose name equals the trimmed argument, and returns
     * true only for a count above zero. A null or empty name skips the query. Any exception is
     * printed. Both cases give false.
     */
    public static boolean tableExists(SQLiteDatabase database, String tableName) {
        boolean exists = false;

        if (!StringUtil.isEmptyOrNull(tableName)) {
            try {
                Cursor cursor = database.rawQuery("select count(*) as c from sqlite_master"
                        + " where type ='table' and name =?",
                                                  new String[] {tableName.trim()});
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        exists = true;
                    }

                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return exists;
    }

    /**
     * Null and empty entries are skipped, as are names with no existing table. A null array throws
     * NullPointerException in the for-each loop.
     */
    public static void dropTables(SQLiteDatabase database, String[] tables) {
        for (String table : tables) {
            if (!StringUtil.isEmptyOrNull(table) && tableExists(database, table)) {
                database.execSQL("DROP TABLE " + table);
            }

        }

    }

    /**
     * Returns the same array instance on every call.
     */
    public static String[] getTableNames() {
        return tableNames;
    }
}
