package analytics

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import app.download.DownloadUtils
import app.remote.RemoteDataSource
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The sync's image downloads (E8): the backend's file URL goes to DownloadManager with the app's
 * thumbnails folder as destination; the host (Robolectric's DownloadManager, which fetches nothing) is
 * played by copying the file:// URL to the destination and setting the status.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadDataSourceTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val remote = RemoteDataSource()
    private val downloads = DownloadDataSource(remote, context)
    private val manager = context.getSystemService(DownloadManager::class.java)

    @Before
    fun backendHere() {
        System.setProperty("backendless.root", folder.root.path)
        // DownloadManager takes only http(s) URLs; this host name is never contacted (the host copies).
        System.setProperty("backendless.url", BACKEND)
    }

    @After
    fun backendGone() {
        System.clearProperty("backendless.root")
        System.clearProperty("backendless.url")
    }

    @Test
    fun aThumbnailReachesTheThumbnailsFolderAndItsStateIsRead() = runBlocking {
        val synced = remote.fetchBackgrounds().single { it.id == 2 }
        val item = downloads.downloadRecord(4, synced.smallFileName)
        val request = shadowOf(shadowOf(manager).getRequest(item.id))
        request.status = DownloadManager.STATUS_RUNNING
        assertTrue(downloads.isEmailRegistered("background_2"))
        assertNull(DownloadUtils.getDownloadedPath(manager, item.id))

        File(folder.root, request.uri.toString().removePrefix(BACKEND)).copyTo(File(URI(request.destination.toString())))
        request.status = DownloadManager.STATUS_SUCCESSFUL
        val thumbnail = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "thumbnails/" + synced.smallFileName)
        assertEquals(File(folder.root, "affirmations-local/local-api-key/files/backgrounds/small/" + synced.smallFileName).length(), thumbnail.length())
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, DownloadUtils.queryStatus(manager, item.id))
        assertFalse(downloads.isEmailRegistered("background_2"))
        assertTrue(downloads.checkRemoteUpdate(item.id))
        assertNull(DownloadUtils.getDownloadStatus(manager, item.id + 1))
    }

    private companion object {
        const val BACKEND = "https://backendless.test"
    }
}
