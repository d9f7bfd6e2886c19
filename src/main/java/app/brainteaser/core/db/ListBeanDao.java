/*
 * Maps ListBean to the LIST_BEAN table for greenDAO. Properties gives each field's ordinal and
 * column, createTable makes the table, bindValues writes an entity into a statement, and
 * readEntity reads it back from a cursor at the same ordinals. The id is the row key; a bean saved
 * without one gets the row id SQLite assigns, which updateKeyAfterInsert copies back into the
 * bean.
 */
package app.brainteaser.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norladex.brainteaser.bean.ListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.*;
import org.greenrobot.greendao.internal.DaoConfig;

public class ListBeanDao extends AbstractDao<ListBean, Long> {

    public static final String TABLENAME = "LIST_BEAN";

    public static class Properties {
        /**
         * Ordinals match the cursor offsets in readEntity and are one less than the bind indexes
         * in bindValues; Collect is stored as an integer column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Answer = new Property(2, String.class, "answer", false, "ANSWER");
        public final static Property Collect = new Property(3, boolean.class, "collect", false, "COLLECT");
    }

    public ListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LIST_BEAN\" (\"_id\" INTEGER PRIMARY KEY ,"
                + "\"CONTENT\" TEXT,\"ANSWER\" TEXT,\"COLLECT\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListBean entity) {
        // Clearing first means any null field stays unbound and is written as NULL, not as a value
        // left over from the previous entity.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getContent() != null) {
            stmt.bindString(2, entity.getContent());
        }
        if (entity.getAnswer() != null) {
            stmt.bindString(3, entity.getAnswer());
        }
        // Collect is never null: true binds 1 and false binds 0, matching the NOT NULL column.
        stmt.bindLong(4, entity.getCollect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ListBean readEntity(Cursor cursor, int offset) {
        ListBean entity = new ListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setContent(cursor.getString(offset + 1));
        entity.setAnswer(cursor.getString(offset + 2));
        // Any non-zero stored value reads back as true.
        entity.setCollect(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allowing updates is what lets update() write back a toggled collect flag.
        return true;
    }
}
