/*
 * Drives both download sources end to end against files under a temporary folder. Each test queues
 * a download and checks the pending state, then idles the main looper so the download finishes. It
 * then checks the written file, the status, the broadcast and the bookkeeping.
 */
package analytics

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import app.download.DownloadUtils
import app.motivation.model.Font
import app.remote.RemoteDataSource
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The downloads of backgrounds and fonts: the backend's http file URL goes to
 * DownloadManager with the app's folder as destination; the host's download service fetches it from
 * the stand-in's file server when the main looper runs and broadcasts the completion.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadDataSourceTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val remote = RemoteDataSource()
    private val manager = context.getSystemService(DownloadManager::class.java)

    @Before
    fun backendHere() {
        // Points the backend at the temporary folder, so each test reads and writes under its own
        // root.
        System.setProperty("backendless.root", folder.root.path)
    }

    @After
    fun backendGone() {
        System.clearProperty("backendless.root")
    }

    @Test
    fun aThumbnailReachesTheThumbnailsFolderAndItsCompletionIsBroadcast() = runBlocking {
        val downloads = DownloadDataSource(remote, context)
        val completed = mutableListOf<Long>()
        // The receiver records every completion id, so the test can assert exactly one broadcast,
        // for this item.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                completed += intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
        val synced = remote.fetchBackgrounds().single { it.id == 2 }
        val item = downloads.downloadRecord(4, synced.smallFileName)
        // Before the looper runs, background_2 still counts as pending.
        assertTrue(downloads.isEmailRegistered("background_2"))

        shadowOf(Looper.getMainLooper()).idle()
        val thumbnail = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "thumbnails/" + synced.smallFileName)
        // The thumbnail must match the source file under the backend root in length; only lengths
        // are compared, not contents.
        assertEquals(File(folder.root, "affirmations-local/local-api-key/files/backgrounds/small/" + synced.smallFileName).length(), thumbnail.length())
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, DownloadUtils.queryStatus(manager, item.id))
        assertEquals(listOf(item.id), completed)
        assertFalse(downloads.isEmailRegistered("background_2"))
        // checkRemoteUpdate answers true only for the id that was queued; the next id gives false.
        assertTrue(downloads.checkRemoteUpdate(item.id))
        assertFalse(downloads.checkRemoteUpdate(item.id + 1))
    }

    @Test
    fun aFontFamilyIsDownloadedInItsThreeWeights() = runBlocking {
        val fonts = TypefaceRemoteDataSource(remote, context)
        // Queuing one family enqueues its three weights, which getFonts lists until they finish.
        fonts.setFontPath("Open Sans")
        assertEquals(3, fonts.getFonts().size)
        assertFalse(fonts.isFontDownloaded("Open Sans"))

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fonts.isFontDownloaded("Open Sans"))
        assertTrue(fonts.getFonts().isEmpty())
        fonts.loadTypeface(Font("Open Sans", Font.FontWeight.Bold, false))
        // runBlocking returns its last value; ending with Unit keeps the test method void, as
        // JUnit requires.
        Unit
    }
}
