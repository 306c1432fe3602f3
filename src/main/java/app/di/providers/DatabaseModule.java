/*
 * Builds the two local databases and hands out their DAOs. provideQuoteDatabase opens
 * "content-db", seeded from the asset "content.db", with five quote migrations that step the
 * schema from version 2 to 7; provideUserPreferencesDatabase opens "user-preferences-db" with four
 * migrations from 2 to 6. Each migration subclass keeps its SQL in final fields set in its
 * constructor and passes the statements to database.w in a fixed order inside a(). The DAO methods
 * hold no state and each returns one accessor of a database built here; the provider classes reach
 * them through the static instance.
 */
package app.di.providers;

import a1.v_2;

import android.content.Context;
import android.database.Cursor;

import app.data.dao.BackgroundImageDao;
import app.data.dao.BackgroundStateDao;
import app.data.dao.CategoryStateDao;
import app.data.dao.ItemDao;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderDao2;
import app.data.dao.ReminderStore;
import app.data.dao.UserCategoryDao;
import app.quotes.dao.BackgroundDao;
import app.quotes.dao.CategoryDao;
import app.quotes.dao.QuoteDao;

import b1.b_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;
import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

import e1.j_2;

import java.util.Iterator;
import java.util.List;

public final class DatabaseModule {
  /**
   * Adds is_deleted to FavoriteQuote; a NOT NULL column added to a table that has rows needs the
   * DEFAULT 0, so existing favorites get 0 instead of the ALTER failing.
   */
  public static final class PreferencesMigration2To3 extends b_2 {
    private final String addIsDeletedColumnSql;

    PreferencesMigration2To3() {
      super(2, 3);
      addIsDeletedColumnSql = "ALTER TABLE FavoriteQuote ADD COLUMN is_deleted INTEGER NOT NULL DEFAULT 0;";
    }

    @Override
    public void a(final j_2 database) {
      database.w(addIsDeletedColumnSql);
    }
  }

  /**
   * Creates the empty tables your_quotes and user_categories; nothing is copied into them, and a
   * table already present under either name would make its plain CREATE TABLE fail.
   */
  public static final class PreferencesMigration3To4 extends b_2 {
    private final String createUserCategoriesSql;
    private final String createYourQuotesSql;

    PreferencesMigration3To4() {
      super(3, 4);
      createYourQuotesSql = "CREATE TABLE your_quotes(id INTEGER NOT NULL,text TEXT NOT NULL,author TEXT NOT NULL,categoriesIds TEXT NOT NULL,inFavorite INTEGER NOT NULL,date INTEGER NOT NULL,is_deleted INTEGER NOT NULL,PRIMARY KEY(id))";
      createUserCategoriesSql = "CREATE TABLE user_categories(categoryId INTEGER NOT NULL,name TEXT NOT NULL,icon TEXT,PRIMARY KEY(categoryId))";
    }

    @Override
    public void a(final j_2 database) {
      database.w(createYourQuotesSql);
      database.w(createUserCategoriesSql);
    }
  }

  /**
   * Creates background_images_versions, in which largeBackgroundVersion and largeFileName may be
   * null while the small version and file name may not, so a row can record only a small image.
   */
  public static final class PreferencesMigration4To5 extends b_2 {
    private final String createBackgroundImagesVersionsSql;

    PreferencesMigration4To5() {
      super(4, 5);
      createBackgroundImagesVersionsSql = "CREATE TABLE background_images_versions(id INTEGER NOT NULL,backgroundId INTEGER NOT NULL,largeBackgroundVersion INTEGER,smallBackgroundVersion INTEGER NOT NULL,largeFileName TEXT,smallFileName TEXT NOT NULL,PRIMARY KEY(id))";
    }

    @Override
    public void a(final j_2 database) {
      database.w(createBackgroundImagesVersionsSql);
    }
  }

  /**
   * Creates reminders and temporary_reminders with the same columns, types and primary key, column
   * for column, so a row of one has exactly the shape of the other.
   */
  public static final class PreferencesMigration5To6 extends b_2 {
    private final String createRemindersSql;
    private final String createTemporaryRemindersSql;

    PreferencesMigration5To6() {
      super(5, 6);
      createRemindersSql = "CREATE TABLE reminders(id INTEGER NOT NULL,name TEXT NOT NULL,enabled INTEGER NOT NULL,selectedDays TEXT NOT NULL,startTime INTEGER NOT NULL,endTime INTEGER NOT NULL,frequency INTEGER NOT NULL,includeImage INTEGER NOT NULL,includeYourQuotes INTEGER NOT NULL,includeFavoriteQuotes INTEGER NOT NULL,categoriesIds TEXT NOT NULL,PRIMARY KEY(id))";
      createTemporaryRemindersSql = "CREATE TABLE temporary_reminders(id INTEGER NOT NULL,name TEXT NOT NULL,enabled INTEGER NOT NULL,selectedDays TEXT NOT NULL,startTime INTEGER NOT NULL,endTime INTEGER NOT NULL,frequency INTEGER NOT NULL,includeImage INTEGER NOT NULL,includeYourQuotes INTEGER NOT NULL,includeFavoriteQuotes INTEGER NOT NULL,categoriesIds TEXT NOT NULL,PRIMARY KEY(id))";
    }

    @Override
    public void a(final j_2 database) {
      database.w(createRemindersSql);
      database.w(createTemporaryRemindersSql);
    }
  }

  /**
   * Drops theme and rebuilds quote_background with only id, name and path: any other column of the
   * old table is lost, and id becomes a NOT NULL primary key, so a null or repeated id would make
   * the copy fail.
   */
  public static final class QuoteMigration2To3 extends b_2 {
    private final String copyQuoteBackgroundSql;
    private final String createQuoteBackgroundCopySql;
    private final String dropQuoteBackgroundSql;
    private final String dropThemeSql;
    private final String renameQuoteBackgroundCopySql;

    QuoteMigration2To3() {
      super(2, 3);
      dropThemeSql = "DROP TABLE theme";
      createQuoteBackgroundCopySql = "CREATE TABLE quote_background_copy(id INTEGER NOT NULL, name TEXT,path TEXT,PRIMARY KEY(id))";
      copyQuoteBackgroundSql = "INSERT INTO quote_background_copy SELECT id, name, path FROM quote_background";
      dropQuoteBackgroundSql = "DROP TABLE quote_background";
      renameQuoteBackgroundCopySql = "ALTER TABLE quote_background_copy RENAME TO quote_background";
    }

    @Override
    public void a(final j_2 database) {
      // The copy must be created and filled before the old table is dropped, and renamed only
      // after the drop frees the name quote_background; in any other order rows are lost or the
      // rename clashes.
      database.w(dropThemeSql);
      database.w(createQuoteBackgroundCopySql);
      database.w(copyQuoteBackgroundSql);
      database.w(dropQuoteBackgroundSql);
      database.w(renameQuoteBackgroundCopySql);
    }
  }

  /**
   * Moves each quote from a single categoryId and categoryName pair into the text columns
   * categoryIds and categoryNames, rebuilds quotes without the old pair, then applies a fixed list
   * of data corrections.
   */
  public static final class QuoteMigration3To4 extends b_2 {
    private final String addCategoryIdsSql;
    private final String addCategoryNamesSql;
    /**
     * Applied in list order after the rebuild; the entries update quote texts and categories,
     * rename or delete categories and delete quotes. Lists put ';' between names and ',' between
     * ids, e.g. "Affirmations;Positivity" with "11,53" for quote 1082.
     */
    private final List<String> categoryUpdateSqls;
    private final String copyQuotesSql;
    private final String createQuotesCopySql;
    private final String dropQuotesSql;
    private final String renameQuotesCopySql;

    QuoteMigration3To4() {
      super(3, 4);
      addCategoryNamesSql = "ALTER TABLE quotes ADD COLUMN categoryNames TEXT";
      addCategoryIdsSql = "ALTER TABLE quotes ADD COLUMN categoryIds TEXT";
      createQuotesCopySql = "CREATE TABLE quotes_copy (id INTEGER NOT NULL, text TEXT, categoryNames TEXT, categoryIds TEXT, PRIMARY KEY(id))";
      copyQuotesSql = "INSERT INTO quotes_copy SELECT id, text, categoryNames, categoryIds FROM quotes";
      dropQuotesSql = "DROP TABLE quotes";
      renameQuotesCopySql = "ALTER TABLE quotes_copy RENAME TO quotes";
      categoryUpdateSqls = kotlin.collections.CollectionsKt.listOf(new String[] { "UPDATE quotes SET categoryNames = \"Positivity\", categoryIds = \"53\" WHERE id IS 9", "UPDATE quotes SET categoryNames = \"Positivity\", categoryIds = \"53\" WHERE id IS 10", "UPDATE quotes SET categoryNames = \"Positivity\", categoryIds = \"53\" WHERE id IS 26", "UPDATE quotes SET categoryNames = \"Affirmations;Positivity\", categoryIds = \"11,53\" WHERE id IS 1082", "UPDATE quotes SET categoryNames = \"Positivity\", categoryIds = \"53\" WHERE id IS 2670", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 1120", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 1127", "UPDATE quotes SET categoryNames = \"Affirmations;Positive Thoughts\", categoryIds = \"11,52\" WHERE id IS 1128", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 1129", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 33", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 34", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 39", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 42", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 105", "UPDATE quotes SET categoryNames = \"Positive Thoughts\", categoryIds = \"52\" WHERE id IS 229", "UPDATE quotes SET categoryNames = \"Positivity\", categoryIds = \"53\" WHERE id IS 968", "UPDATE quotes SET text = \"Good work, sincerity and discipline speak for themselves.\" WHERE id IS 3034", "UPDATE quotes SET text= \"Capture your dreams and your life becomes full. You can, because you think you can.\" WHERE id IS 1471", "UPDATE quotes SET text= \"Believing in fate produces fate. Believing in freedom will create infinite possibilities.\" WHERE id IS 1489", "UPDATE quotes SET text= \"Be a 'blue sky thinker' and dream big.\" WHERE id IS 3051", "UPDATE quotes SET text= \"Dream big and love to find ways to be an explorer.\" WHERE id IS 3062", "UPDATE quotes SET text= \"Disruption starts with committing to excellence and taking a stand\" WHERE id IS 3135", "UPDATE quotes SET text= \"Family means putting your arms around each other and being there. Remove 'to us'\" WHERE id IS 370", "UPDATE quotes SET text= \"No quality time is as special as quality time with your family.\" WHERE id IS 1607", "UPDATE quotes SET text= \"The noblest spirit is most strongly attracted by the love of glory\" WHERE id IS 3318", "UPDATE quotes SET text= \"There is no good time. All times are valid.\" WHERE id IS 1775", "UPDATE quotes SET text= \"Fundamental honesty is the keystone of business\" WHERE id IS 1890", "UPDATE quotes SET text= \"The next best thing to solving a problem is finding some humor in it.\" WHERE id IS 1974", "UPDATE quotes SET text= \"Be inspired to keep hustling and chasing your dreams.\" WHERE id IS 3590", "UPDATE quotes SET text= \"Loyalty and friendship should trump politics.\" WHERE id IS 3881", "UPDATE quotes SET text= \"Try to promote positivity on a global scale.\" WHERE id IS 3954", "UPDATE quotes SET text= \"I want to share peace, love, and positivity.\" WHERE id IS 3956", "UPDATE quotes SET text= \"Greet anyone who comes into your home with positivity and peace.\" WHERE id IS 3960", "UPDATE quotes SET text= \"Always go for simplicity.\" WHERE id IS 4075", "UPDATE quotes SET text= \"Know that there is luxury in simplicity.\" WHERE id IS 4080", "UPDATE quotes SET text= \"If you have only one smile in you, give it to the people you love.\" WHERE id IS 2536", "UPDATE quotes SET text= \"Anybody that smiles automatically looks better.\" WHERE id IS 4112", "UPDATE quotes SET text= \"Anything is possible if you have the mindset and the will and desire to do it and put the time in.\" WHERE id IS 463", "UPDATE quotes SET text= \"Trust is like a mirror, you can fix it if it's broken, but you can still see the crack in its reflection.\" WHERE id IS 424", "DELETE FROM categories WHERE id IS 12", "UPDATE categories SET name = \"Self Care\" WHERE id IS 9", "UPDATE categories SET name = \"Overcoming Challenges\" WHERE id IS 16", "UPDATE categories SET name = \"Decisions\" WHERE id IS 19", "UPDATE categories SET name = \"Goals\" WHERE id IS 32", "UPDATE categories SET name = \"Grace\" WHERE id IS 34", "UPDATE categories SET name = \"Exercise\" WHERE id IS 35", "UPDATE categories SET name = \"Find Joy\" WHERE id IS 44", "UPDATE categories SET name = \"Live Your Best Life\" WHERE id IS 47", "UPDATE categories SET name = \"Self Love\" WHERE id IS 49", "UPDATE categories SET name = \"Positive Thoughts\" WHERE id IS 52", "UPDATE categories SET name = \"Keep it Simple\" WHERE id IS 56", "DELETE FROM quotes WHERE id IS 1516", "DELETE FROM quotes WHERE id IS 3089", "DELETE FROM quotes WHERE id IS 3200", "DELETE FROM quotes WHERE id IS 3212", "DELETE FROM quotes WHERE id IS 3226", "DELETE FROM quotes WHERE id IS 3266", "DELETE FROM quotes WHERE id IS 3276", "DELETE FROM quotes WHERE id IS 3334", "DELETE FROM quotes WHERE id IS 3366", "DELETE FROM quotes WHERE id IS 3373", "DELETE FROM quotes WHERE id IS 3263", "DELETE FROM quotes WHERE id IS 3304", "DELETE FROM quotes WHERE id IS 4216", "DELETE FROM quotes WHERE id IS 3142", "DELETE FROM quotes WHERE id IS 3548", "DELETE FROM quotes WHERE id IS 2294", "DELETE FROM quotes WHERE id IS 4022", "UPDATE quotes SET categoryNames = \"Depression\", categoryIds = \"20\" WHERE id IS 353", "UPDATE quotes SET categoryNames = \"Kindness\", categoryIds = \"45\" WHERE id IS 979" });
    }

    @Override
    public void a(final j_2 database) {
      // Holds the current row's text so its quoting can be normalized before it is written back.
      String text = null;
      // Both new columns must exist before the loop's UPDATE writes to them.
      database.w(this.addCategoryNamesSql);
      database.w(this.addCategoryIdsSql);
      // The loop reads text, categoryId, categoryName and id by name; getColumnIndexOrThrow throws
      // IllegalArgumentException if the old table lacks any of them.
      final Cursor quotesCursor = database.d0("SELECT * FROM quotes");
      try {
      // Move the single category of each quote into the new list columns and normalize its quoting
      while (quotesCursor.moveToNext()) {
        text = quotesCursor.getString(quotesCursor.getColumnIndexOrThrow("text"));
        // Example: a row with id 7, categoryId 20, categoryName Depression and text It''s "now"
        // gets categoryIds "20", categoryNames "Depression" and text It's ""now"": doubled single
        // quotes are collapsed and double quotes doubled so the text can sit inside the
        // double-quoted value.
        database.w("UPDATE quotes SET categoryIds = \"" + quotesCursor.getInt(quotesCursor.getColumnIndexOrThrow("categoryId")) + "\", " + "categoryNames = \"" + quotesCursor.getString(quotesCursor.getColumnIndexOrThrow("categoryName")) + "\", " + "text = \"" + kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(text, "''", "'", false), "\"", "\"\"", false) + "\" " + "WHERE id IS " + quotesCursor.getInt(quotesCursor.getColumnIndexOrThrow("id")));
      }
      } finally {
        // Closed in finally, so an exception from one of the UPDATEs still releases the cursor
        // before it leaves a().
        quotesCursor.close();
      }
      // The rebuild runs after the loop because it keeps only id, text, categoryNames and
      // categoryIds, so categoryId and categoryName, which the loop reads, are gone afterwards.
      database.w(this.createQuotesCopySql);
      database.w(this.copyQuotesSql);
      database.w(this.dropQuotesSql);
      database.w(this.renameQuotesCopySql);
      // The fixes run last so they reach the rebuilt quotes table; an UPDATE or DELETE whose id
      // matches no row changes nothing and does not fail.
      final Iterator<String> iterator = this.categoryUpdateSqls.iterator();
      while (iterator.hasNext()) {
        database.w(iterator.next());
      }
    }
  }

  /**
   * Rebuilds categories with only id, name and icon, now with name NOT NULL, so a category with a
   * null name would make the copy fail; category_group is dropped after the rebuild.
   */
  public static final class QuoteMigration4To5 extends b_2 {
    private final String copyCategoriesSql;
    private final String createCategoriesCopySql;
    private final String dropCategoriesSql;
    private final String dropCategoryGroupSql;
    private final String renameCategoriesCopySql;

    QuoteMigration4To5() {
      super(4, 5);
      createCategoriesCopySql = "CREATE TABLE categories_copy (id INTEGER NOT NULL, name TEXT NOT NULL, icon TEXT, PRIMARY KEY(id))";
      copyCategoriesSql = "INSERT INTO categories_copy SELECT id, name, icon FROM categories";
      dropCategoriesSql = "DROP TABLE categories";
      renameCategoriesCopySql = "ALTER TABLE categories_copy RENAME TO categories";
      dropCategoryGroupSql = "DROP TABLE category_group";
    }

    @Override
    public void a(final j_2 database) {
      database.w(createCategoriesCopySql);
      database.w(copyCategoriesSql);
      database.w(dropCategoriesSql);
      database.w(renameCategoriesCopySql);
      database.w(dropCategoryGroupSql);
    }
  }

  /**
   * Adds one background row with id 12 and both name and path bg_8; with the id primary key set up
   * by QuoteMigration2To3, a row already holding id 12 would make the insert fail.
   */
  public static final class QuoteMigration5To6 extends b_2 {
    private final String insertBackgroundSql;

    QuoteMigration5To6() {
      super(5, 6);
      insertBackgroundSql = "INSERT INTO quote_background (id, name, path) VALUES (12, \"bg_8\", \"bg_8\")";
    }

    @Override
    public void a(final j_2 database) {
      database.w(insertBackgroundSql);
    }
  }

  /**
   * Deletes quotes 629 and 2109; where either id is already absent, its DELETE affects no rows and
   * the step still succeeds.
   */
  public static final class QuoteMigration6To7 extends b_2 {
    private final String deleteFirstQuoteSql;
    private final String deleteSecondQuoteSql;

    QuoteMigration6To7() {
      super(6, 7);
      deleteFirstQuoteSql = "DELETE FROM quotes WHERE id IS 629";
      deleteSecondQuoteSql = "DELETE FROM quotes WHERE id IS 2109";
    }

    @Override
    public void a(final j_2 database) {
      database.w(deleteFirstQuoteSql);
      database.w(deleteSecondQuoteSql);
    }
  }

  /**
   * Single shared instance created at class load; the constructor is private, so provider classes
   * call the DAO methods through this field.
   */
  public static final DatabaseModule instance;

  static {
    instance = new DatabaseModule();
  }

  private DatabaseModule() {
    super();
  }

  /**
   * No DAO object is cached in this class; each call asks the database's accessor again, so any
   * reuse depends on that accessor.
   */
  public final BackgroundImageDao provideFavoriteQuoteDao(final UserPreferencesDatabase database) {
    return database.favoriteQuoteDao();
  }

  public final BackgroundDao provideQuoteTextDao(final AppDatabase database) {
    return database.getQuoteBackgroundDao();
  }

  public final BackgroundStateDao provideUserCategoryDao(final UserPreferencesDatabase database) {
    return database.categoryStateDao();
  }

  public final CategoryDao provideCategoryDao(final AppDatabase database) {
    return database.getCategoryDao();
  }

  public final CategoryStateDao provideReminderDao(final UserPreferencesDatabase database) {
    return database.backgroundStateDao();
  }

  public final ItemDao provideYourQuotesDao(final UserPreferencesDatabase database) {
    return database.yourQuoteDao();
  }

  /**
   * Opens content-db, which the builder fills from the asset content.db when no database file
   * exists yet. For a stored file at version 3 and a target of 7, migrations 3To4, 4To5, 5To6 and
   * 6To7 apply in that order. No fallback is set here, so an upgrade with no matching chain, such
   * as from version 1, is left to the builder's default.
   */
  public final AppDatabase provideQuoteDatabase(final Context context) {
    return (AppDatabase) v_2.a(context, AppDatabase.class, "content-db").createFromAsset("content.db")
        .addMigrations(new QuoteMigration2To3(), new QuoteMigration3To4(), new QuoteMigration4To5(), new QuoteMigration5To6(), new QuoteMigration6To7()).build();
  }

  /**
   * Opens user-preferences-db with no asset, so a fresh install starts from the schema the
   * database class declares; the four migrations only apply when an existing file is at version 2
   * to 5.
   */
  public final UserPreferencesDatabase provideUserPreferencesDatabase(final Context context) {
    return (UserPreferencesDatabase) v_2.a(context, UserPreferencesDatabase.class, "user-preferences-db")
        .addMigrations(new PreferencesMigration2To3(), new PreferencesMigration3To4(), new PreferencesMigration4To5(), new PreferencesMigration5To6()).build();
  }

  public final QuoteDao provideQuoteGroupDao(final AppDatabase database) {
    return database.getQuoteDao();
  }

  public final ReminderDao provideBackgroundDao(final UserPreferencesDatabase database) {
    return database.userCategoryDao();
  }

  public final ReminderStore provideSettingsDao(final UserPreferencesDatabase database) {
    return database.backgroundImageVersionsDao();
  }

  public final UserCategoryDao provideDailyQuoteDao(final UserPreferencesDatabase database) {
    return database.reminderDao();
  }

  public final ReminderDao2 provideNotificationDao(final UserPreferencesDatabase database) {
    return database.temporaryReminderDao();
  }
}
