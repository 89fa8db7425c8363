/*
 * Per-user storage bundle: a SharedPreferences helper whose file name is the user id as text, and
 * the database manager for that user. Both are obtained once, in the constructor. The two manager
 * getters return the same instance.
 */
package vchat.common.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;

import vchat.common.greendao.DbManager;

public class StorageContext {
	private long userId;
	private SPUtils spUtils;
	private DbManager dbManager;

	public StorageContext(long userId) {
		this.userId = userId;

		this.spUtils = SPUtils.getInstance(String.valueOf(userId));
		this.dbManager = DbManager.getInstance(KlCore.getApplicationContext(), userId);
	}

	public DbManager getCurManager() {
		return dbManager;
	}

	public DbManager getDbManager() {
		return dbManager;
	}

	public SPUtils getSpUtils() {
		return spUtils;
	}

	public long getUserId() {
		return userId;
	}
}
