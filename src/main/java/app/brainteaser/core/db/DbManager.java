/*
 * Holds the app context and lazily opens one shared database session; init must run before
 * getDaoSession, which uses the stored context.
 */
package app.brainteaser.core.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public final class DbManager {

    private static Context context;
    private static DaoSession daoSession;

    public static synchronized void init(Context appContext) {
        context = appContext;
        // Dropping the cached session makes the next getDaoSession open the database again under
        // the new context, as happens when a fresh Application starts.
        daoSession = null;
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            Database db = new StandardDatabase(context.openOrCreateDatabase("brainteaser.db", Context.MODE_PRIVATE, null));
            ListBeanDao.createTable(db, true);
            daoSession = new DaoSession(db);
        }
        return daoSession;
    }
}
