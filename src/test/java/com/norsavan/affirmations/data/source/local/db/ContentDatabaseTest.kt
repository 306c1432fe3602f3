/*
 * Opens the content database through DatabaseModule and checks both the shipped content and an
 * upgrade from a hand-built version-2 file. The first test reads categories, quotes and
 * backgrounds through their DAOs and checks lookups by id. The second writes an old schema and
 * rows with plain SQLite and sets the version to 2. It then lets provideQuoteDatabase open and
 * migrate the file before reading the rows back.
 */
package com.norsavan.affirmations.data.source.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.di.providers.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun shippedContentOpensWithEveryCategoryTheCodeNamesAndQuotesInEach() = runBlocking {
        val db = DatabaseModule.instance.provideQuoteDatabase(context)
        val categories = db.getCategoryDao().getAllCategories()
        val ids = categories.map { it.id }.toSet()
        // the defaults, the onboarding areas' categories and the two "popular" names
        assertTrue(ids.containsAll(listOf(36, 44, 35, 10, 23, 32, 27, 48, 38, 53)))
        assertTrue(categories.map { it.name }.containsAll(listOf("General", "Love")))

        val quotes = db.getQuoteDao().getAllQuotes()
        // Every category needs at least three quotes listing its id; the failure message names the
        // category and its count.
        categories.forEach { category ->
            val inCategory = quotes.count { it.categoryIds!!.contains(category.id) }
            assertTrue("${category.name} has $inCategory quotes", inCategory >= 3)
        }
        // A quote linked to two categories must carry a name for each one.
        val twoCategories = quotes.first { it.categoryIds!!.size == 2 }
        assertEquals(2, twoCategories.categoryNames!!.size)
        // Ids 44, 36, 36 and 999 give 36 and 44 once each, in ascending order, with the unknown
        // 999 left out.
        assertEquals(listOf(36, 44), db.getCategoryDao().getCategoriesByIds(listOf(44, 36, 36, 999)).map { it.id })
        // Quotes also come back in id order, not in the order requested.
        assertEquals(listOf(1, 2), db.getQuoteDao().getQuotesByIds(listOf(2, 1)).map { it.id })

        val backgrounds = db.getQuoteBackgroundDao()
        assertEquals("bg_8", backgrounds.getBackgroundById(12)!!.path)
        // The shipped backgrounds yield no maximum id for this query.
        assertNull(backgrounds.getMaxIdInRange())
        db.close()
    }

    @Test
    fun version2ContentKeepsItsRowsThroughMigrationsTo7() = runBlocking {
        // The file is placed where provideQuoteDatabase is expected to open "content-db", so that
        // the open migrates this file instead of creating a new one.
        val file = context.getDatabasePath("content-db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE theme (id INTEGER NOT NULL, name TEXT, PRIMARY KEY(id))")
            old.execSQL("CREATE TABLE quote_background (id INTEGER NOT NULL, name TEXT, path TEXT, themeId INTEGER, PRIMARY KEY(id))")
            old.execSQL("CREATE TABLE quotes (id INTEGER NOT NULL, text TEXT, categoryId INTEGER, categoryName TEXT, PRIMARY KEY(id))")
            old.execSQL("CREATE TABLE categories (id INTEGER NOT NULL, name TEXT, icon TEXT, groupId INTEGER, PRIMARY KEY(id))")
            old.execSQL("CREATE TABLE category_group (id INTEGER NOT NULL, name TEXT, PRIMARY KEY(id))")
            old.execSQL("INSERT INTO quote_background VALUES (3, 'bg_3', 'bg_3', 1)")
            // SQL doubles the apostrophe to escape it. The text must come back with one apostrophe
            // and both double quotes intact.
            old.execSQL("INSERT INTO quotes VALUES (5, 'It''s a \"good\" day', 44, 'Joy')")
            // Quote 629 is there to be removed: after migration only quote 5 remains.
            old.execSQL("INSERT INTO quotes VALUES (629, 'gone in 7', 44, 'Joy')")
            old.execSQL("INSERT INTO categories VALUES (44, 'Joy', NULL, 1)")
            // The user version of 2 is what makes the open run the migrations from version 2.
            old.version = 2
        }

        val db = DatabaseModule.instance.provideQuoteDatabase(context)
        val quotes = db.getQuoteDao().getAllQuotes()
        assertEquals(listOf(5), quotes.map { it.id })
        assertEquals("It's a \"good\" day", quotes[0].text)
        // The old single categoryId 44 becomes a one-element id list.
        assertEquals(listOf(44), quotes[0].categoryIds!!.toList())
        // 4 -> 5 keeps the category row; the fixed renames of 3 -> 4 name it "Find Joy"
        assertEquals("Find Joy", db.getCategoryDao().getAllCategories().single().name)
        // 5 -> 6 adds background 12
        assertEquals(listOf(3, 12), db.getQuoteBackgroundDao().getAllBackgrounds().map { it.id })
        assertNotNull(db.getQuoteBackgroundDao().getBackgroundById(3))
        db.close()
    }
}
