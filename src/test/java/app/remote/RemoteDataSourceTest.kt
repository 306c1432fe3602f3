/*
 * Runs RemoteDataSource against a backend whose files sit under a temporary folder. The folder is
 * named through the backendless.root system property for the length of each test. The first test
 * fetches backgrounds and fonts and downloads their files over the URLs the data source builds.
 * The second sends feedback and a score and reads the stored rows back through the Backendless
 * data API.
 */
package app.remote

import app.motivation.model.Font
import com.backendless.Backendless
import com.backendless.async.callback.AsyncCallback
import com.backendless.exceptions.BackendlessFault
import com.backendless.persistence.DataQueryBuilder
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val remote = RemoteDataSource()

    @Before
    fun backendHere() {
        // System properties are JVM-wide, so the property is cleared after each test to keep this
        // folder from leaking into later ones.
        System.setProperty("backendless.root", folder.root.path)
    }

    @After
    fun backendGone() {
        System.clearProperty("backendless.root")
    }

    @Test
    fun backgroundsAndFontsComeFromTheBackendAndTheirFilesResolve() = runBlocking {
        val backgrounds = remote.fetchBackgrounds()
        assertEquals(listOf(1, 2, 3, 4, 5), backgrounds.map { it.id })
        backgrounds.forEach {
            // Both the small and the large file of every background must download with a non-empty
            // body from its built URL.
            assertTrue(URL(remote.buildSmallBackgroundUrl(it.smallFileName)).readBytes().isNotEmpty())
            assertTrue(URL(remote.buildLargeBackgroundUrl(it.largeFileName)).readBytes().isNotEmpty())
        }
        val fonts = remote.fetchFonts()
        assertTrue(fonts.any { it.fontFamilyName == "DM Sans" })
        val bold = remote.buildFontUrl(Font("DM Sans", Font.FontWeight.Bold, false))
        // The font URL points at a local HTTP server, and its body must be exactly as long as the
        // DM Sans weight-700 file under the folder.
        assertTrue(bold.startsWith("http://localhost:"))
        assertEquals(File(folder.root, "affirmations-local/local-api-key/files/fonts/DM_Sans_700.ttf").length(), URL(bold).readBytes().size.toLong())
    }

    @Test
    fun sentFeedbackAndScoresAreStoredInTheirTables() = runBlocking {
        remote.sendFeedback("reader@example.org")
        remote.submitNpsScore(9)
        assertEquals(listOf("reader@example.org"), rows("Feedback").map { it["email"] })
        assertEquals(listOf(9), rows("NPS").map { it["score"] })
    }

    /**
     * Page size Int.MAX_VALUE fetches the whole table in one page. found is returned right after
     * find, so the result relies on the callback having run by then; otherwise an empty list comes
     * back. A fault fails the test with its message.
     */
    private fun rows(table: String): List<Map<*, *>> {
        var found: List<Map<*, *>> = emptyList()
        Backendless.Data.of(table).find(DataQueryBuilder.create().setPageSize(Int.MAX_VALUE), object : AsyncCallback<List<Map<*, *>>> {
            override fun handleResponse(response: List<Map<*, *>>) { found = response }
            override fun handleFault(fault: BackendlessFault) = throw AssertionError(fault.message)
        })
        return found
    }
}
