/*
 * Builds and opens the device's SQLite database for UserPreferencesDatabase through Room. It
 * creates, drops and validates eight tables at schema version 6, tells the invalidation tracker
 * which tables to watch, wipes all rows on request and hands out one lazily built DAO per
 * accessor. createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite open
 * helper, and the delegate's callbacks run when the file is created, opened, migrated or rebuilt.
 * The DAO accessors share this database instance and guard creation with double-checked locking on
 * this object.
 */
package com.norsavan.affirmations.data.source.local.db.preferences;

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

import app.data.dao.BackgroundImageDao;
import app.data.dao.BackgroundImageDaoImpl;
import app.data.dao.BackgroundStateDao;
import app.data.dao.BackgroundStateDaoImpl;
import app.data.dao.CategoryStateDao;
import app.data.dao.CategoryStateDaoImpl;
import app.data.dao.FavoriteQuoteDaoImpl;
import app.data.dao.ItemDao;
import app.data.dao.ReminderDao2;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderDaoImpl;
import app.data.dao.ReminderStore;
import app.data.dao.TemporaryReminderDaoImpl;
import app.data.dao.UserCategoryDao;
import app.data.dao.UserCategoryDaoImpl;
import app.data.dao.YourQuoteDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserPreferencesDatabase_Impl extends UserPreferencesDatabase {
    /**
     * Holds one cached DAO per accessor, created on first use. The fields are volatile so a thread
     * that reads a non-null value outside the lock sees a fully built object.
     */
    private volatile BackgroundImageDao _favoriteQuoteDao;

    private volatile BackgroundStateDao _categoryStateDao;

    private volatile CategoryStateDao _backgroundStateDao;

    private volatile ItemDao _yourQuoteDao;

    private volatile ReminderDao _userCategoryDao;

    private volatile ReminderStore _backgroundImageVersionsDao;

    private volatile UserCategoryDao _reminderDao;

    private volatile ReminderDao2 _temporaryReminderDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 6 is the schema version. Room compares it with the file's stored version to decide
        // whether to create, migrate or simply open the database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // These column types and NOT NULL marks must agree with the expected columns in
                // onValidateSchema. Room checks the schema after migrations, and any mismatch
                // there stops the database from opening.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteQuote` (`quoteId` INTEGER NOT NULL, `inFavorite` INTEGER NOT NULL, `displayedAsNotification` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`quoteId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundState` (`id` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_state` (`categoryId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `your_quotes` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `author` TEXT NOT NULL, `categoriesIds` TEXT NOT NULL, `inFavorite` INTEGER NOT NULL, `date` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // icon is the only column in this table without NOT NULL, and onValidateSchema
                // expects it with notNull false to match.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_categories` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`categoryId`))");
                // largeBackgroundVersion and largeFileName may be null, while the small-image
                // version and file name may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `background_images_versions` (`id` INTEGER NOT NULL, `backgroundId` INTEGER NOT NULL, `largeBackgroundVersion` INTEGER, `smallBackgroundVersion` INTEGER NOT NULL, `largeFileName` TEXT, `smallFileName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // reminders and temporary_reminders are declared with identical columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `selectedDays` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `includeImage` INTEGER NOT NULL, `includeYourQuotes` INTEGER NOT NULL, `includeFavoriteQuotes` INTEGER NOT NULL, `categoriesIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `temporary_reminders` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `selectedDays` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `includeImage` INTEGER NOT NULL, `includeYourQuotes` INTEGER NOT NULL, `includeFavoriteQuotes` INTEGER NOT NULL, `categoriesIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps the schema identity hash. Room reads it back on open and
                // compares it with the first hash passed to the RoomOpenHelper below, so the
                // string inserted here must equal that argument.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed key keeps a single row, so re-creating the tables
                // rewrites the hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f9a6b2c8d1e4f7a0b5c9d2e6f1a4b8c')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs when Room rebuilds the schema destructively. Room follows this with
                // createAllTables, so any table removed here must also be created there. None of
                // the tables has foreign keys, so the drop order does not matter.
                db.execSQL("DROP TABLE IF EXISTS `FavoriteQuote`");
                db.execSQL("DROP TABLE IF EXISTS `BackgroundState`");
                db.execSQL("DROP TABLE IF EXISTS `category_state`");
                db.execSQL("DROP TABLE IF EXISTS `your_quotes`");
                db.execSQL("DROP TABLE IF EXISTS `user_categories`");
                db.execSQL("DROP TABLE IF EXISTS `background_images_versions`");
                db.execSQL("DROP TABLE IF EXISTS `reminders`");
                db.execSQL("DROP TABLE IF EXISTS `temporary_reminders`");
                // Callbacks are told only after every table is gone. The list is read once into a
                // local and may be null when no callbacks were registered.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs the registered callbacks' onCreate once the file's schema has been created.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is assigned first because the invalidation tracker and the callbacks
                // below reach the open database through this instance.
                mDatabase = db;
                // Sets up the tracker's bookkeeping on this connection, so that later writes to
                // the watched tables reach observers.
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
                // Clears any full-text-search sync triggers before migrations change the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each table is described by its expected columns. The arguments are the name, the
                // SQL type, notNull, the primary-key position (1 for the single key column, 0
                // otherwise), the default value and the origin. TableInfo.read builds the same
                // description from the file, and equals compares the two.
                final HashMap<String, TableInfo.Column> _columnsFavoriteQuote = new HashMap<String, TableInfo.Column>(4);
                _columnsFavoriteQuote.put("quoteId", new TableInfo.Column("quoteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteQuote.put("inFavorite", new TableInfo.Column("inFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteQuote.put("displayedAsNotification", new TableInfo.Column("displayedAsNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteQuote.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoFavoriteQuote = new TableInfo("FavoriteQuote", _columnsFavoriteQuote, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingFavoriteQuote = TableInfo.read(db, "FavoriteQuote");
                // The first table that differs ends validation. The message gives the table name,
                // the model class in parentheses, and both descriptions, so a missing or retyped
                // column shows as the gap between Expected and Found.
                if (!_infoFavoriteQuote.equals(_existingFavoriteQuote)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoriteQuote(app.entity.FavoriteQuote).\n"
                            + " Expected:\n" + _infoFavoriteQuote + "\n"
                            + " Found:\n" + _existingFavoriteQuote);
                }
                // BackgroundState has two non-null integer columns, with id as the key.
                final HashMap<String, TableInfo.Column> _columnsBackgroundState = new HashMap<String, TableInfo.Column>(2);
                _columnsBackgroundState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackgroundState.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoBackgroundState = new TableInfo("BackgroundState", _columnsBackgroundState, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingBackgroundState = TableInfo.read(db, "BackgroundState");
                if (!_infoBackgroundState.equals(_existingBackgroundState)) {
                    return new RoomOpenHelper.ValidationResult(false, "BackgroundState(app.entity.BackgroundStateEntity).\n"
                            + " Expected:\n" + _infoBackgroundState + "\n"
                            + " Found:\n" + _existingBackgroundState);
                }
                // In category_state, categoryId is the key and selected is a non-null integer.
                final HashMap<String, TableInfo.Column> _columnsCategoryState = new HashMap<String, TableInfo.Column>(2);
                _columnsCategoryState.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoryState.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCategoryState = new TableInfo("category_state", _columnsCategoryState, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCategoryState = TableInfo.read(db, "category_state");
                if (!_infoCategoryState.equals(_existingCategoryState)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_state(app.entity.CategoryStateEntity).\n"
                            + " Expected:\n" + _infoCategoryState + "\n"
                            + " Found:\n" + _existingCategoryState);
                }
                // your_quotes expects seven columns; text, author and categoriesIds are non-null
                // TEXT, and the rest are non-null INTEGER.
                final HashMap<String, TableInfo.Column> _columnsYourQuotes = new HashMap<String, TableInfo.Column>(7);
                _columnsYourQuotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYourQuotes.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYourQuotes.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYourQuotes.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYourQuotes.put("inFavorite", new TableInfo.Column("inFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYourQuotes.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYourQuotes.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoYourQuotes = new TableInfo("your_quotes", _columnsYourQuotes, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingYourQuotes = TableInfo.read(db, "your_quotes");
                if (!_infoYourQuotes.equals(_existingYourQuotes)) {
                    return new RoomOpenHelper.ValidationResult(false, "your_quotes(app.post.Quote).\n"
                            + " Expected:\n" + _infoYourQuotes + "\n"
                            + " Found:\n" + _existingYourQuotes);
                }
                // icon is expected with notNull false, matching its CREATE statement. A file where
                // icon was declared NOT NULL would fail this check.
                final HashMap<String, TableInfo.Column> _columnsUserCategories = new HashMap<String, TableInfo.Column>(3);
                _columnsUserCategories.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserCategories.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoUserCategories = new TableInfo("user_categories", _columnsUserCategories, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingUserCategories = TableInfo.read(db, "user_categories");
                if (!_infoUserCategories.equals(_existingUserCategories)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_categories(app.entity.UserCategoryEntity).\n"
                            + " Expected:\n" + _infoUserCategories + "\n"
                            + " Found:\n" + _existingUserCategories);
                }
                final HashMap<String, TableInfo.Column> _columnsBackgroundImagesVersions = new HashMap<String, TableInfo.Column>(6);
                _columnsBackgroundImagesVersions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackgroundImagesVersions.put("backgroundId", new TableInfo.Column("backgroundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Only the two large-image columns are nullable. Changing the nullability of any
                // column in a migration makes equals fail for this table.
                _columnsBackgroundImagesVersions.put("largeBackgroundVersion", new TableInfo.Column("largeBackgroundVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackgroundImagesVersions.put("smallBackgroundVersion", new TableInfo.Column("smallBackgroundVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackgroundImagesVersions.put("largeFileName", new TableInfo.Column("largeFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackgroundImagesVersions.put("smallFileName", new TableInfo.Column("smallFileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoBackgroundImagesVersions = new TableInfo("background_images_versions", _columnsBackgroundImagesVersions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingBackgroundImagesVersions = TableInfo.read(db, "background_images_versions");
                if (!_infoBackgroundImagesVersions.equals(_existingBackgroundImagesVersions)) {
                    return new RoomOpenHelper.ValidationResult(false, "background_images_versions(app.entity.BackgroundImageVersionsEntity).\n"
                            + " Expected:\n" + _infoBackgroundImagesVersions + "\n"
                            + " Found:\n" + _existingBackgroundImagesVersions);
                }
                // Both reminder tables expect the same eleven columns.
                final HashMap<String, TableInfo.Column> _columnsReminders = new HashMap<String, TableInfo.Column>(11);
                _columnsReminders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("selectedDays", new TableInfo.Column("selectedDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("includeImage", new TableInfo.Column("includeImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("includeYourQuotes", new TableInfo.Column("includeYourQuotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("includeFavoriteQuotes", new TableInfo.Column("includeFavoriteQuotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminders.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoReminders = new TableInfo("reminders", _columnsReminders, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingReminders = TableInfo.read(db, "reminders");
                if (!_infoReminders.equals(_existingReminders)) {
                    // The model named in the message is the same one given for temporary_reminders
                    // below.
                    return new RoomOpenHelper.ValidationResult(false, "reminders(app.motivation.model.Reminder).\n"
                            + " Expected:\n" + _infoReminders + "\n"
                            + " Found:\n" + _existingReminders);
                }
                // These are the same expected columns as for reminders, so a migration that
                // changes one of the two tables must change the other to keep both valid.
                final HashMap<String, TableInfo.Column> _columnsTemporaryReminders = new HashMap<String, TableInfo.Column>(11);
                _columnsTemporaryReminders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("selectedDays", new TableInfo.Column("selectedDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("includeImage", new TableInfo.Column("includeImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("includeYourQuotes", new TableInfo.Column("includeYourQuotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("includeFavoriteQuotes", new TableInfo.Column("includeFavoriteQuotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemporaryReminders.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoTemporaryReminders = new TableInfo("temporary_reminders", _columnsTemporaryReminders, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingTemporaryReminders = TableInfo.read(db, "temporary_reminders");
                if (!_infoTemporaryReminders.equals(_existingTemporaryReminders)) {
                    return new RoomOpenHelper.ValidationResult(false, "temporary_reminders(app.motivation.model.Reminder).\n"
                            + " Expected:\n" + _infoTemporaryReminders + "\n"
                            + " Found:\n" + _existingTemporaryReminders);
                }
                // Reached only when all eight tables match; the null means there is no error
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3f9a6b2c8d1e4f7a0b5c9d2e6f1a4b8c", "9e4d2a7b1c6f3e8d5a0b7c2f9e4d1a6b");
        // Passes the configured file name and the RoomOpenHelper callback to the open-helper
        // factory taken from the builder's configuration. A null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text-search shadow tables and no views, so both maps are empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker watches exactly these eight table names. A new table must be added here, or
        // observers will not hear about writes to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteQuote", "BackgroundState", "category_state", "your_quotes", "user_categories", "background_images_versions", "reminders", "temporary_reminders");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The eight deletes commit together, or none of them is kept if one throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `FavoriteQuote`");
            _db.execSQL("DELETE FROM `BackgroundState`");
            _db.execSQL("DELETE FROM `category_state`");
            _db.execSQL("DELETE FROM `your_quotes`");
            _db.execSQL("DELETE FROM `user_categories`");
            _db.execSQL("DELETE FROM `background_images_versions`");
            _db.execSQL("DELETE FROM `reminders`");
            _db.execSQL("DELETE FROM `temporary_reminders`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even when a delete failed, and the cleanup below still
            // runs.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file before VACUUM.
            // The cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while one is still
            // open, for example when clearAllTables runs within an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces, and each value is the converter list of the class the
        // matching accessor builds. For example, ItemDao maps to FavoriteQuoteDaoImpl, which
        // yourQuoteDao creates, and ReminderDao2 maps to YourQuoteDaoImpl, which
        // temporaryReminderDao creates.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BackgroundImageDao.class, BackgroundImageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BackgroundStateDao.class, BackgroundStateDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CategoryStateDao.class, CategoryStateDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ItemDao.class, FavoriteQuoteDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReminderStore.class, TemporaryReminderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserCategoryDao.class, UserCategoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReminderDao2.class, YourQuoteDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, and the list below is empty too, so every schema
        // change from an older version has to come through the migrations given to the builder.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    /**
     * Once the DAO exists it is read without locking. Otherwise the null check is repeated inside
     * the lock on this object, so two threads racing here never construct two instances. Under
     * this accessor the DAO is a BackgroundImageDaoImpl.
     */
    @Override
    public BackgroundImageDao favoriteQuoteDao() {
        if (_favoriteQuoteDao != null) {
            return _favoriteQuoteDao;
        }
        synchronized (this) {
            if (_favoriteQuoteDao == null) {
                _favoriteQuoteDao = new BackgroundImageDaoImpl(this);
            }
            return _favoriteQuoteDao;
        }
    }

    @Override
    public BackgroundStateDao categoryStateDao() {
        // Follows the same double-checked pattern and builds a BackgroundStateDaoImpl.
        if (_categoryStateDao != null) {
            return _categoryStateDao;
        }
        synchronized (this) {
            if (_categoryStateDao == null) {
                _categoryStateDao = new BackgroundStateDaoImpl(this);
            }
            return _categoryStateDao;
        }
    }

    @Override
    public CategoryStateDao backgroundStateDao() {
        // Follows the same pattern and builds a CategoryStateDaoImpl.
        if (_backgroundStateDao != null) {
            return _backgroundStateDao;
        }
        synchronized (this) {
            if (_backgroundStateDao == null) {
                _backgroundStateDao = new CategoryStateDaoImpl(this);
            }
            return _backgroundStateDao;
        }
    }

    @Override
    public ItemDao yourQuoteDao() {
        // Follows the same pattern; the instance built here is a FavoriteQuoteDaoImpl, typed as
        // ItemDao.
        if (_yourQuoteDao != null) {
            return _yourQuoteDao;
        }
        synchronized (this) {
            if (_yourQuoteDao == null) {
                _yourQuoteDao = new FavoriteQuoteDaoImpl(this);
            }
            return _yourQuoteDao;
        }
    }

    @Override
    public ReminderDao userCategoryDao() {
        // Follows the same pattern and builds a ReminderDaoImpl.
        if (_userCategoryDao != null) {
            return _userCategoryDao;
        }
        synchronized (this) {
            if (_userCategoryDao == null) {
                _userCategoryDao = new ReminderDaoImpl(this);
            }
            return _userCategoryDao;
        }
    }

    @Override
    public ReminderStore backgroundImageVersionsDao() {
        // Follows the same pattern; the instance built here is a TemporaryReminderDaoImpl, typed
        // as ReminderStore.
        if (_backgroundImageVersionsDao != null) {
            return _backgroundImageVersionsDao;
        }
        synchronized (this) {
            if (_backgroundImageVersionsDao == null) {
                _backgroundImageVersionsDao = new TemporaryReminderDaoImpl(this);
            }
            return _backgroundImageVersionsDao;
        }
    }

    @Override
    public UserCategoryDao reminderDao() {
        // Follows the same pattern and builds a UserCategoryDaoImpl.
        if (_reminderDao != null) {
            return _reminderDao;
        }
        synchronized (this) {
            if (_reminderDao == null) {
                _reminderDao = new UserCategoryDaoImpl(this);
            }
            return _reminderDao;
        }
    }

    @Override
    public ReminderDao2 temporaryReminderDao() {
        // Follows the same pattern; the instance built here is a YourQuoteDaoImpl, typed as
        // ReminderDao2.
        if (_temporaryReminderDao != null) {
            return _temporaryReminderDao;
        }
        synchronized (this) {
            if (_temporaryReminderDao == null) {
                _temporaryReminderDao = new YourQuoteDaoImpl(this);
            }
            return _temporaryReminderDao;
        }
    }
}
