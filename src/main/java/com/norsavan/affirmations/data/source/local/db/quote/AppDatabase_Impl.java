/*
 * Builds the SQLite open helper for the shipped content database at schema version 7 and hands out
 * one DAO of each kind. The RoomOpenHelper delegate creates the quotes, categories and
 * quote_background tables plus the identity table. When the database is checked, it compares the
 * tables on disk against the expected columns. It also forwards create, open and
 * destructive-migration events to the registered callbacks. onOpen stores the database and starts
 * invalidation tracking over the same three tables that clearAllTables empties, while each DAO
 * getter builds its DAO lazily against this database and caches it.
 */
package com.norsavan.affirmations.data.source.local.db.quote;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.quotes.dao.BackgroundDao;
import app.quotes.dao.BackgroundDaoImpl;
import app.quotes.dao.CategoryDao;
import app.quotes.dao.CategoryDaoImpl;
import app.quotes.dao.QuoteDao;
import app.quotes.dao.QuoteDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * DAO caches written once under the lock in their getters; volatile so a thread reading them
     * outside the lock sees a fully built instance.
     */
    private volatile BackgroundDao _backgroundDao;

    private volatile CategoryDao _categoryDao;

    private volatile QuoteDao _quoteDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The first hash must equal the one written into room_master_table below, because
        // RoomOpenHelper compares the stored identity hash on open and throws when it matches
        // neither this one nor the second, alternative hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Nullability here must agree with onValidateSchema: only the ids and the category
                // name are NOT NULL, so changing one place alone makes validation fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `quotes` (`id` INTEGER NOT NULL, `text` TEXT, `categoryNames` TEXT, `categoryIds` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `quote_background` (`id` INTEGER NOT NULL, `name` TEXT, `path` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row, so running creation again after a
                // destructive drop overwrites the hash instead of adding one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c1e0f0a3d4b5e2f7a8b9c0d1e2f3a4b')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only the three content tables are dropped; room_master_table stays and its row
                // is replaced when createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `quotes`");
                db.execSQL("DROP TABLE IF EXISTS `categories`");
                db.execSQL("DROP TABLE IF EXISTS `quote_background`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs once the tables exist in a new file; it creates nothing itself and only
                // notifies the callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker starts, and the tracker before the
                // callbacks, so a callback that queries already has invalidation in place.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each column gives name, type, NOT NULL flag and primary-key position (1 for id,
                // 0 otherwise); TableInfo.equals compares them with what is read from disk, and
                // the first table that differs returns a failure naming its entity with both
                // descriptions.
                final HashMap<String, TableInfo.Column> _columnsQuotes = new HashMap<String, TableInfo.Column>(4);
                _columnsQuotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuotes.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuotes.put("categoryNames", new TableInfo.Column("categoryNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuotes.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoQuotes = new TableInfo("quotes", _columnsQuotes, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingQuotes = TableInfo.read(db, "quotes");
                // For example, a quotes table on disk whose text column were NOT NULL would differ
                // here, and opening would throw instead of continuing.
                if (!_infoQuotes.equals(_existingQuotes)) {
                    return new RoomOpenHelper.ValidationResult(false, "quotes(app.quotes.entity.QuoteEntity).\n"
                            + " Expected:\n" + _infoQuotes + "\n"
                            + " Found:\n" + _existingQuotes);
                }
                final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(3);
                _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCategories = TableInfo.read(db, "categories");
                if (!_infoCategories.equals(_existingCategories)) {
                    return new RoomOpenHelper.ValidationResult(false, "categories(app.quotes.entity.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                final HashMap<String, TableInfo.Column> _columnsQuoteBackground = new HashMap<String, TableInfo.Column>(3);
                _columnsQuoteBackground.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuoteBackground.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuoteBackground.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoQuoteBackground = new TableInfo("quote_background", _columnsQuoteBackground, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingQuoteBackground = TableInfo.read(db, "quote_background");
                if (!_infoQuoteBackground.equals(_existingQuoteBackground)) {
                    return new RoomOpenHelper.ValidationResult(false, "quote_background(app.quotes.entity.BackgroundEntity).\n"
                            + " Expected:\n" + _infoQuoteBackground + "\n"
                            + " Found:\n" + _existingQuoteBackground);
                }
                // Reached only when all three tables match; column order does not matter because
                // the columns are kept in a map keyed by name.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6c1e0f0a3d4b5e2f7a8b9c0d1e2f3a4b", "b7d2c4e6f8a0b1c3d5e7f9a1b3c5d7e9");
        // The configured name is the file that is opened, and the callback is how the delegate
        // above is reached at create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches just the three content
        // tables, and queries observing them are refreshed after writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quotes", "categories", "quote_background");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before anything is deleted.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `quotes`");
            _db.execSQL("DELETE FROM `categories`");
            _db.execSQL("DELETE FROM `quote_background`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file so that VACUUM can shrink it; VACUUM cannot run inside a transaction, so it is
            // skipped while an outer one is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BackgroundDao.class, BackgroundDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(QuoteDao.class, QuoteDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Both auto-migration hooks are empty, so every version step comes from migrations added
        // when the database is built.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public BackgroundDao getQuoteBackgroundDao() {
        // Double-checked locking: the unlocked read returns the cached DAO quickly, and the
        // repeated null check under the lock makes two first callers share one instance; the other
        // two getters work the same way.
        if (_backgroundDao != null) {
            return _backgroundDao;
        }
        synchronized (this) {
            if (_backgroundDao == null) {
                _backgroundDao = new BackgroundDaoImpl(this);
            }
            return _backgroundDao;
        }
    }

    @Override
    public CategoryDao getCategoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        }
        synchronized (this) {
            if (_categoryDao == null) {
                _categoryDao = new CategoryDaoImpl(this);
            }
            return _categoryDao;
        }
    }

    @Override
    public QuoteDao getQuoteDao() {
        if (_quoteDao != null) {
            return _quoteDao;
        }
        synchronized (this) {
            if (_quoteDao == null) {
                _quoteDao = new QuoteDaoImpl(this);
            }
            return _quoteDao;
        }
    }
}
