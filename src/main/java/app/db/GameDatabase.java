/*
 * Opens game.db at version 3 and holds one of each DAO, whose creation also makes them the static
 * instances the DAOs hand out. onCreate runs each DAO's CREATE statement. onUpgrade drops the
 * tables DbTables lists and recreates them, so an upgrade discards stored data.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.dao.CartDao;
import app.dao.DiscountDao;
import app.dao.MassageChairPropDao;
import app.dao.PoolPondDao;
import app.db2.DbTables;

/**
 * 游戏数据库
 *
 */
public class GameDatabase extends SQLiteOpenHelper {

	// 数据库名字
	private static final String dbName = "game.db";
	// 数据库版本号
	private static final int dbVersion = 3;
	// 单例模式
	private static GameDatabase instance = null;

	/**
	 * Field initializers run after the SQLiteOpenHelper constructor returns, so each DAO gets this
	 * helper before any database is opened.
	 */
	private CartDao cartDao = new CartDao(this);
	private DiscountDao discountDao = new DiscountDao(this);
	private PoolPondDao poolPondDao = new PoolPondDao(this);
	private final MassageChairPropDao massageChairDao = new MassageChairPropDao(this);
	public GameDatabase(Context context) {
		super(context, dbName, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(cartDao.createTableSql());
		db.execSQL(discountDao.createTableSql());
		db.execSQL(poolPondDao.createTableSql());
		db.execSQL(massageChairDao.createTableSql());
	}

	public static GameDatabase getInstance(Context context) {
		// The context is used only on the first call; later calls return the existing helper
		// whatever context they pass.
		if (instance == null) {
			synchronized (GameDatabase.class) {
				if (instance == null) {
					instance = new GameDatabase(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Switches on the target version rather than the old one, so at version 3 every upgrade
		// takes case 3; a version outside 1 to 3 leaves the tables as they are.
		switch (newVersion) {
		case 1:
			DbTables.dropTables(db, DbTables.getTableNames());
			onCreate(db);
			break;
		case 2:
			DbTables.dropTables(db, DbTables.getTableNames());
			onCreate(db);
			break;
		case 3:
			DbTables.dropTables(db, DbTables.getTableNames());
			onCreate(db);
			break;
		}
	}
}
