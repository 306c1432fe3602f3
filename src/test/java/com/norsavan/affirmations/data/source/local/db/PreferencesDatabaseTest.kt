/*
 * Opens the user-preferences database through DatabaseModule and round-trips rows through its
 * DAOs. The first test covers FavoriteQuote rows and Post rows, including updates and deletes by
 * id. The second covers reminders and the two selection-state tables. The third writes a version-2
 * file with plain SQLite, which provideUserPreferencesDatabase must migrate with its rows kept and
 * its newer tables usable.
 */
package com.norsavan.affirmations.data.source.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.di.providers.DatabaseModule
import app.entity.BackgroundStateEntity
import app.entity.CategoryStateEntity
import app.entity.FavoriteQuote
import app.motivation.model.NotificationTime
import app.motivation.model.Reminder
import app.motivation.model.Weekday
import app.post.FavoriteUpdate
import app.post.HistoryInsertParams
import app.post.Post
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun historyFavouritesAndOwnQuotesAreKeptAndSoftDeleted() = runBlocking {
        val db = DatabaseModule.instance.provideUserPreferencesDatabase(context)
        val history = db.yourQuoteDao()
        // Quote 7 has only its first flag set and quote 8 only its second, so getAllOrdered and
        // getAllCached each return one of them.
        history.insert(FavoriteQuote(7, true, false, false))
        history.insert(FavoriteQuote(8, false, true, false))
        assertEquals(listOf(7), history.getAllOrdered().map { it.quoteId })
        assertEquals(listOf(8), history.getAllCached().map { it.quoteId })
        // Setting the first flag on quote 8 must read back as inFavorite.
        history.update(FavoriteQuote(8, true, true, false))
        assertTrue(history.getById(8)!!.inFavorite)
        // After deleteById(7), a lookup by id finds nothing and getAll lists only 8.
        history.deleteById(7)
        assertNull(history.getById(7))
        assertEquals(listOf(8), history.getAll().map { it.quoteId })

        // temporaryReminderDao holds Post rows here. On an empty table, getMaxId returns a row
        // whose id is null rather than no row.
        val own = db.temporaryReminderDao()
        assertNull(own.getMaxId()!!.id)
        // update adds both posts, as the lookups below find them.
        own.update(Post(5001, "Mine", "Me", arrayOf(36, 44), false, Date(1000)))
        own.update(Post(5002, "Also mine", "", arrayOf(9), false, Date(2000)))
        // insertItem for id 5001 replaces its text and keeps the category ids and date it is
        // given.
        own.insertItem(HistoryInsertParams(5001, "Mine, edited", "Me", arrayOf(36, 44), Date(1000)))
        // Only 5002 gets a FavoriteUpdate with true, and only 5002 comes back from getActive.
        own.insert(FavoriteUpdate(5002, true))
        assertEquals(listOf(5002), own.getActive()!!.map { it.id })
        val first = own.getById(5001)!!
        assertEquals(listOf(36, 44), first.categoryIds.toList())
        assertEquals("Mine, edited", first.text)
        assertEquals(Date(1000), first.date)
        // Once 5001 is deleted, the remaining post is also the one with the maximum id.
        own.deleteById(5001)
        assertEquals(listOf(5002), own.getAll()!!.map { it.id })
        assertEquals(5002, own.getMaxId()!!.id)
        db.close()
    }

    @Test
    fun remindersAndSelectionStateRoundTrip() = runBlocking {
        val db = DatabaseModule.instance.provideUserPreferencesDatabase(context)
        // 8 × 3,600,000 = 28,800,000 ms and 20 × 3,600,000 = 72,000,000 ms after the epoch, which
        // is 08:00 and 20:00 UTC on its first day.
        val start = Calendar.getInstance().apply { timeInMillis = 8 * 3600_000L }
        val end = Calendar.getInstance().apply { timeInMillis = 20 * 3600_000L }
        // Both times carry the text "08:00"; only their flags and calendars differ.
        val reminder = Reminder(1, "Morning", true, sortedSetOf<Weekday>(Weekday.Monday, Weekday.Friday),
            NotificationTime(start, "08:00", true), NotificationTime(end, "08:00", false), 3, false, true, false, intArrayOf(36, 44))
        // userCategoryDao stores reminders here. Saving two lets the enabled filter and the delete
        // be checked.
        val reminders = db.userCategoryDao()
        reminders.saveReminder(reminder)
        reminders.saveReminder(Reminder(2, "Off", false, sortedSetOf<Weekday>(Weekday.Sunday),
            NotificationTime(start, "08:00", true), NotificationTime(end, "08:00", false), 1, false, false, false, intArrayOf(10)))
        val stored = reminders.getAllReminders().first { it.id == 1 }
        // The weekday set and the category ids must come back intact.
        assertEquals(sortedSetOf<Weekday>(Weekday.Monday, Weekday.Friday), stored.selectedDays)
        assertEquals(listOf(36, 44), stored.categoriesIds.toList())
        // Only reminder 1 is enabled, so the first emission of observeEnabledReminders lists it
        // alone.
        assertEquals(listOf(1), reminders.observeEnabledReminders().first().map { it.id })
        reminders.deleteReminder(1)
        assertEquals(listOf(2), reminders.getAllReminders().map { it.id })

        // categoryStateDao takes BackgroundStateEntity rows. Of 3 and 4, only 3 is selected, so
        // getSelected returns it.
        val backgrounds = db.categoryStateDao()
        backgrounds.insert(BackgroundStateEntity(3, true))
        backgrounds.insert(BackgroundStateEntity(4, false))
        assertEquals(3, backgrounds.getSelected()!!.id)
        val categories = db.backgroundStateDao()
        categories.insert(CategoryStateEntity(36, true))
        // The update overwrites the row inserted just before, setting selected to false.
        categories.update(CategoryStateEntity(36, false))
        assertFalse(categories.getById(36)!!.selected)
        db.close()
    }

    @Test
    fun version2PreferencesKeepTheirRowsThroughMigrationsTo6() = runBlocking {
        // The file sits where provideUserPreferencesDatabase is expected to open
        // "user-preferences-db", so the open migrates it rather than creating a new one.
        val file = context.getDatabasePath("user-preferences-db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE FavoriteQuote (quoteId INTEGER NOT NULL, inFavorite INTEGER NOT NULL, displayedAsNotification INTEGER NOT NULL, PRIMARY KEY(quoteId))")
            old.execSQL("CREATE TABLE BackgroundState (id INTEGER NOT NULL, selected INTEGER NOT NULL, PRIMARY KEY(id))")
            old.execSQL("CREATE TABLE category_state (categoryId INTEGER NOT NULL, selected INTEGER NOT NULL, PRIMARY KEY(categoryId))")
            // The old FavoriteQuote row has three columns; after migration it must read back with
            // its fourth flag false.
            old.execSQL("INSERT INTO FavoriteQuote VALUES (12, 1, 0)")
            old.execSQL("INSERT INTO category_state VALUES (44, 1)")
            // A version of 2 makes the open run every migration from there.
            old.version = 2
        }

        val db = DatabaseModule.instance.provideUserPreferencesDatabase(context)
        // The row must equal one whole FavoriteQuote, so every field either keeps its old value or
        // takes the expected new one.
        assertEquals(listOf(FavoriteQuote(12, true, false, false)), db.yourQuoteDao().getAll())
        // The category_state row 44, stored with selected 1, is still selected.
        assertEquals(listOf(44), db.backgroundStateDao().getSelected().map { it.categoryId })
        // tables added by 3 -> 4 and 5 -> 6 are usable
        assertTrue(db.temporaryReminderDao().getAll()!!.isEmpty())
        assertTrue(db.userCategoryDao().getAllReminders().isEmpty())
        db.close()
    }
}
