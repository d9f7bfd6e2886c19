/*
 * Builds the greenDAO session over an opened database, wiring one ListBeanDao and registering it
 * for ListBean so the session's generic calls find it.
 */
package app.brainteaser.core.db;

import com.norladex.brainteaser.bean.ListBean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final ListBeanDao listBeanDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig config = new DaoConfig(db, ListBeanDao.class);
        // Session scope means loading the same id twice returns one cached object until it is
        // detached, which is why the tests call detachAll before reading.
        config.initIdentityScope(IdentityScopeType.Session);
        listBeanDao = new ListBeanDao(config, this);
        registerDao(ListBean.class, listBeanDao);
    }

    public ListBeanDao getListBeanDao() {
        return listBeanDao;
    }
}
