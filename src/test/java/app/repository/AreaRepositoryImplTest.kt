/*
 * Checks that AreaRepositoryImpl stores the selected areas through AreaPrefs, drops keys it does
 * not know, and offers only the happiness area while none are selected.
 */
package app.repository

import app.data.local.AreaLocalDataSource
import app.prefs.AreaPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AreaRepositoryImplTest {
    /**
     * A new repository per call makes each read go through the stored preferences rather than
     * state held by one instance.
     */
    private fun repository() = AreaRepositoryImpl(AreaLocalDataSource(AreaPrefs(RuntimeEnvironment.getApplication())))

    @Test
    fun pickedAreasAreStoredAndUnpickedFallBackToHappiness() = runBlocking {
        assertTrue(repository().getAreas().getOrThrow().isEmpty())
        assertEquals(listOf("happiness"), repository().getAllAreas().map { it.key })

        // "unknown" is dropped, so only health and wealth are read back.
        repository().updateSelectedAreas(setOf("health", "wealth", "unknown")).getOrThrow()
        assertEquals(listOf("health", "wealth"), repository().getAreas().getOrThrow().map { it.key })
        // After this selection, getAllItems returns five items.
        assertEquals(5, repository().getAllItems().getOrThrow().size)
    }
}
