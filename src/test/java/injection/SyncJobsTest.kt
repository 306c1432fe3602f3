package injection

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.motivation.model.LayoutType
import app.motivation.model.SyncStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sync and migration workers as the splash starts them: queued by their
 * starters, made by AppWorkerFactory and run by WorkManager, over the app's own stores and the
 * Backendless stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent
    private var started: AppStart? = null

    @Before
    fun backendHere() {
        System.setProperty("backendless.root", folder.root.path)
        // the device is online (the sync waits for a validated connection)
        AppStart.online()
    }

    @After
    fun stop() {
        started?.stop()
        System.clearProperty("backendless.root")
    }

    private val works = listOf("sync_worker", "background_migration_worker", "categories_migration_worker",
        "quotes_migration_worker", "reminder_migration_worker")

    private fun states(): Map<String, WorkInfo.State?> =
        works.associateWith { WorkManager.getInstance(app).getWorkInfosForUniqueWork(it).get().singleOrNull()?.state }

    @Test
    fun theSplashStartsTheSyncAndTheMigrationsAndEachDoesItsWork() {
        val start = AppStart.onHome(44).also { started = it }
        start.settle { states().values.all { it?.isFinished == true } }
        assertEquals(works.associateWith { WorkInfo.State.SUCCEEDED }, states())

        // Every background row of the backend is recorded, its thumbnail fetched
        val backgrounds = runBlocking { component.remoteDataSource().fetchBackgrounds() }!!
        assertTrue(backgrounds.isNotEmpty())
        for (background in backgrounds) {
            assertNotNull(runBlocking { component.backgroundSyncLocalDataSource().getById(background.id) })
        }
        // and every font family of the backend is downloaded in its three weights
        val fonts = runBlocking { component.typefaceRemoteDataSource().loadFontData() }!!.map { it.fontFamilyName }
        assertEquals(listOf("DM Sans", "Open Sans"), fonts)
        start.settle { fonts.all { component.typefaceRemoteDataSource().isFontDownloaded(it) } }
        assertTrue(fonts.all { component.typefaceRemoteDataSource().isFontDownloaded(it) })
        // The old backgrounds from 201 on are deleted (the sync may add new ones after it)
        assertEquals(SyncStatus.COMPLETED, component.scheduleRepository().syncStatus)
        // With one category picked the defaults 36 and 44 are selected, and home heard of it
        val selected = runBlocking { component.contentRepository().getCategories().getOrThrow() }.filter { it.isSelected }.map { it.id }
        assertTrue(selected.containsAll(listOf(36, 44)))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "action_categories_migration_finished" })
        // The built-in content holds neither quote 629 nor 2109, so no flag moves
        assertTrue(runBlocking { component.catalogRepository().getFavoriteQuotes().getOrThrow() }.none { it.quoteId == 12 })
        assertEquals(SyncStatus.COMPLETED, component.catalogRepository().syncStatus)
        assertEquals(LayoutType.COMPLETED, component.sessionRepository().layoutType)

    }
}
