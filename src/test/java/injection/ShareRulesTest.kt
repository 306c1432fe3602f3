/*
 * Calls the repositories and use cases behind sharing, wallpapers, feedback, NPS and the in-app
 * review directly on a new AppComponent. It checks what reaches the platform: the clipboard,
 * started intents, MediaStore rows, wallpaper bitmaps and Backendless tables. Every suspend call
 * goes through settle, and rows reads a Backendless table back. Before each test, backendHere
 * points the backendless.root system property at that test's temporary folder, and backendGone
 * clears it afterwards. MediaRows and RecordingWallpapers keep what the code writes to the media
 * store and the wallpaper service, so the tests can read it.
 */
package injection

import android.app.Activity
import android.app.WallpaperManager
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import app.motivation.model.ContentSection
import app.motivation.model.Quote
import com.backendless.Backendless
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.backendless.async.callback.AsyncCallback
import com.backendless.exceptions.BackendlessFault
import com.backendless.persistence.DataQueryBuilder
import exceptions.NoActivityException
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import usecase.UseCase
import usecase.result.ResultUseCase
import wallpaper.DeleteWallpaperUseCase
import wallpaper.DownloadWallpaperUseCase

/**
 * The rules under the share sheet, the wallpaper dialog, feedback, NPS and the in-app review, on the
 * repositories the app's component builds. Suspend calls run unconfined on the test's (main) thread
 * and the main looper is idled until they finish, so nothing blocks the looper that Play review's
 * tasks and the clipboard answer on.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ShareRulesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new AppComponent built on the application, separate from the one the application
     * generated.
     */
    private val component = AppComponent(app)

    @Before
    fun backendHere() {
        System.setProperty("backendless.root", folder.root.path)
    }

    @After
    fun backendGone() {
        System.clearProperty("backendless.root")
    }

    /**
     * Runs the block and returns its value. A failure inside the block is caught by runCatching
     * and rethrown by getOrThrow.
     */
    private fun <T> settle(block: suspend () -> T): T {
        var outcome: Result<T>? = null
        // Unconfined starts the block on this thread, where it runs up to its first suspension.
        // Callbacks posted to the main looper resume it during the idles below.
        CoroutineScope(Dispatchers.Unconfined).launch { outcome = runCatching { block() } }
        // Idles the main looper up to 100 times while no outcome exists. If none arrives by then,
        // outcome!! throws NullPointerException.
        repeat(100) { if (outcome == null) shadowOf(Looper.getMainLooper()).idle() }
        return outcome!!.getOrThrow()
    }

    private fun imageFile(): File = File(folder.root, "quote.jpg").apply {
        // A 40 by 20 blue JPEG. Its width of 40 is what the wallpaper test checks on the recorded
        // bitmap.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun copiedTextIsOnTheClipboardAndSharingGoesThroughTheChooserOrTheNamedApp() {
        val share = component.uriRepository()
        // settle returns the repository's own Result, so isSuccess refers to the copy itself.
        assertTrue(settle { share.copyText("I am calm") }.isSuccess)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("I am calm", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val image = Uri.parse("content://com.norsavan.affirmations.provider/images/shared_image.jpg")
        assertTrue(settle { share.shareImage(image) }.isSuccess)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The chooser wraps an ACTION_SEND intent that carries the given image URI as its stream.
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        // No WhatsApp here: the share fails and the store page of WhatsApp opens instead.
        assertTrue(settle { share.shareWithWhatsapp(image) }.exceptionOrNull() is NoActivityException)
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun aSavedImageBecomesAFinishedRowInDownloads() {
        // Registers MediaRows under the MediaStore authority, so inserts into the downloads
        // collection land in its in-memory rows.
        val media = Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
        val written = ByteArrayOutputStream()
        // MediaRows answers the first insert with the collection URI plus "/1". Registering an
        // output stream for that URI captures the bytes the repository writes there.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), written)
        val image = imageFile()
        assertTrue(settle { component.uriRepository().saveImage(image.path) }.isSuccess)
        val row = media.rows.single()
        assertEquals("image/jpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // IS_PENDING ends at 0, so an update after the insert cleared it. MediaRows.update applies
        // that update to row 1.
        assertEquals(0, row.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        // The display name must be mt_ followed by digits and .jpg.
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("mt_\\d+\\.jpg")))
        assertTrue(image.readBytes().contentEquals(written.toByteArray()))
    }

    @Test
    fun aScreenshotOfALaidOutQuoteIsSharedThroughTheFileProvider() {
        // layout gives the view a 300 by 120 size. The second TextView below is never laid out,
        // and createScreenshot must reject it with IllegalStateException.
        val view = TextView(app).apply { text = "I am calm"; layout(0, 0, 300, 120) }
        val quote = Quote(1, "I am calm", "", intArrayOf(), arrayOf(), false, false)
        val item = settle { component.viewRepository().createScreenshot(view, quote) }.getOrThrow()
        assertEquals("I am calm", item.quote)
        assertEquals("content://com.norsavan.affirmations.provider/images/shared_image.jpg", item.uri.toString())
        assertTrue(File(item.path).length() > 0)

        val unlaid = TextView(app)
        assertTrue(settle { component.viewRepository().createScreenshot(unlaid, quote) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    @Config(shadows = [RecordingWallpapers::class])
    fun theWallpaperGoesToTheScreenAskedForAndNeedsThePermission() {
        RecordingWallpapers.set.clear()
        val path = imageFile().path
        // The use cases the wallpaper dialog's home and lock buttons run (SetWallpaperViewModel).
        val home = DownloadWallpaperUseCase(component.wallpaperRepository()) as ResultUseCase<UseCase.Params, Unit>
        val lock = DeleteWallpaperUseCase(component.wallpaperRepository()) as ResultUseCase<UseCase.Params, Unit>
        shadowOf(app).denyPermissions("android.permission.SET_WALLPAPER")
        val denied = settle { lock.execute(DeleteWallpaperUseCase.DeleteWallpaperParams(path)) }
        // denied.toString() is the assertion's message, so a failure shows what was returned
        // instead of a SecurityException.
        assertTrue(denied.toString(), denied.exceptionOrNull() is SecurityException)

        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER")
        assertTrue(settle { lock.execute(DeleteWallpaperUseCase.DeleteWallpaperParams(path)) }.isSuccess)
        assertTrue(settle { home.execute(DownloadWallpaperUseCase.DownloadWallpaperParams(path)) }.isSuccess)
        // Each use case wrote its own screen flag: DeleteWallpaperUseCase the lock screen,
        // DownloadWallpaperUseCase the home screen.
        assertEquals(setOf(WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM), RecordingWallpapers.set.keys)
        assertEquals(40, RecordingWallpapers.set[WallpaperManager.FLAG_SYSTEM]!!.width)
    }

    @Test
    fun feedbackIsAskedAfterThreeOpensUntilSent() {
        val feedback = component.notificationRepository()
        // Two opens leave feedback not yet due. The third makes it due for CATEGORIES, but not for
        // FAVOURITES.
        repeat(2) { settle { feedback.incrementCategoryScreenOpens() } }
        assertFalse(settle { feedback.needToShowFeedback(ContentSection.CATEGORIES) }.getOrThrow())
        settle { feedback.incrementCategoryScreenOpens() }
        assertTrue(settle { feedback.needToShowFeedback(ContentSection.CATEGORIES) }.getOrThrow())
        assertFalse(settle { feedback.needToShowFeedback(ContentSection.FAVOURITES) }.getOrThrow())

        // Sending stores one Feedback row holding the given email. After that, feedback is no
        // longer due for CATEGORIES.
        assertTrue(settle { feedback.sendFeedback("reader@example.org") }.isSuccess)
        assertEquals(listOf("reader@example.org"), rows("Feedback").map { it["email"] })
        assertFalse(settle { feedback.needToShowFeedback(ContentSection.CATEGORIES) }.getOrThrow())
    }

    @Test
    fun theScoreAndItsReasonAreStoredAndAStoredFlagDecidesTheDialog() {
        val nps = component.preferenceRepository()
        // The stored flag alone decides the answer: it reads back false after setting false, and
        // true after setting true.
        settle { nps.setShowNetPromoterScoreDialog(false) }
        assertFalse(settle { nps.shouldShowNetPromoterScoreDialog() }.getOrThrow())
        settle { nps.setShowNetPromoterScoreDialog(true) }
        assertTrue(settle { nps.shouldShowNetPromoterScoreDialog() }.getOrThrow())

        assertTrue(settle { nps.sendNetPromoterScore(9) }.isSuccess)
        assertTrue(settle { nps.sendNetPromoterScoreFeedback("calmer mornings") }.isSuccess)
        // One NPS row holds the score 9, and one NPS_Feedback row holds the reason.
        assertEquals(listOf(9), rows("NPS").map { it["score"] })
        assertEquals(1, rows("NPS_Feedback").size)
    }

    @Test
    fun reviewIsAskedFromTheFourthOpeningAndOnlyUntilRated() {
        val settings = component.appConfigSettings()
        val review = component.activityRepository()
        // A plain, set-up Activity is enough to pass to launchReview.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With lastSyncTime at 3, launchReview fails with ValidationException. At 4 it goes on to
        // the review request.
        settings.lastSyncTime = 3
        assertTrue(settle { review.launchReview(activity) }.exceptionOrNull() is app.errors.ValidationException)
        settings.lastSyncTime = 4
        // From the fourth opening Play's review service is asked; this host has no Play Store.
        val asked = settle { review.launchReview(activity) }.exceptionOrNull() as ReviewException
        // The request reaches the review manager, which fails with PLAY_STORE_NOT_FOUND here. That
        // failure leaves isAppRated false.
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, asked.errorCode)
        assertFalse(settings.isAppRated)
        // Once rated, launchReview fails with StorageException instead.
        settings.setAppRated(true)
        assertTrue(settle { review.launchReview(activity) }.exceptionOrNull() is app.errors.StorageException)
    }

    /**
     * Returns whatever the callback stored in found. A fault throws AssertionError carrying the
     * fault's message. The page size of Int.MAX_VALUE asks for every row in one page.
     */
    private fun rows(table: String): List<Map<*, *>> {
        var found: List<Map<*, *>> = emptyList()
        Backendless.Data.of(table).find(DataQueryBuilder.create().setPageSize(Int.MAX_VALUE), object : AsyncCallback<List<Map<*, *>>> {
            override fun handleResponse(response: List<Map<*, *>>) { found = response }
            override fun handleFault(fault: BackendlessFault) = throw AssertionError(fault.message)
        })
        return found
    }

    /** MediaStore's part the host plays under Robolectric: its rows, kept in memory. */
    class MediaRows : ContentProvider() {
        /**
         * Rows in insertion order: index i holds the row inserted (i+1)th.
         */
        val rows = mutableListOf<ContentValues>()

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values)
            // Returns the collection URI with the 1-based row number appended. For example, the
            // first insert gives "…/1", which update turns back into index 0.
            return Uri.withAppendedPath(uri, rows.size.toString())
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            // The 1-based number in the URI's last segment picks the row. A URI whose last segment
            // is not a number throws.
            rows[uri.lastPathSegment!!.toInt() - 1].putAll(values)
            return 1
        }
        /**
         * Delete removes nothing, and query and getType answer null.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
    }
}

/**
 * The wallpaper service as the host plays it: the bitmap set per screen flag. (Robolectric 4.18.1's
 * own wallpaper shadow cannot load on SDK 35: it names an SDK 36 class.)
 */
@Implements(WallpaperManager::class)
class RecordingWallpapers {
    companion object {
        /**
         * Kept in the companion, so it is shared across instances and tests, and each test that
         * uses it clears it first. A later bitmap for the same flag replaces the earlier one.
         */
        val set = mutableMapOf<Int, Bitmap>()
    }

    @Implementation
    protected fun setBitmap(bitmap: Bitmap, crop: Rect?, allowBackup: Boolean, which: Int): Int {
        // Records the bitmap under the screen flag it was set for and returns 1.
        set[which] = bitmap
        return 1
    }
}
