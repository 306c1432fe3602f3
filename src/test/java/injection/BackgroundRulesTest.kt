/*
 * Checks the default background catalogue, a failed upload and a saved text appearance through the
 * repositories of an AppComponent built from the Robolectric application. Each test runs the
 * suspending repository calls inside runBlocking and asserts on the Result values they return.
 */
package injection

import android.graphics.Color
import android.view.Gravity
import app.motivation.model.BackgroundSource
import app.motivation.model.Font
import app.motivation.model.TextAppearance
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the backgrounds and the text-appearance editor rest on, through the component's
 * repositories: which backgrounds are free, an upload that fails, what the editor saves.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built directly from the application here, while the screen-driving tests take the
     * application's generated component.
     */
    private val component = AppComponent(app)

    @Test
    fun withoutASubscriptionOnlyTheDefaultAndTheFirstImagesAreFree() = runBlocking {
        val all = component.scheduleRepository().getQuoteBackgrounds().getOrThrow()
        // The ids come in the repository's listing order, which is not sorted by id.
        assertEquals(listOf(8, 6, 7, 2, 3, 4, 5, 9, 10, 12), all.map { it.backgroundId })
        // Without a subscription only 6, 2 and 3 are unlocked.
        assertEquals(listOf(6, 2, 3), all.filterNot { it.isLocked }.map { it.backgroundId })
        assertEquals(listOf(6), all.filter { it.isSelected }.map { it.backgroundId })
        // Index 3 of the order above is background 2, so its drawable is the one named after it.
        assertEquals(BackgroundSource.BackgroundByName("bg_2_small"), all[3].quoteDrawable)
    }

    /** The upload's copy and selection: BackgroundJobsTest. A picture that can't be read fails and changes nothing. */
    @Test
    fun anUnreadablePictureIsNotUploaded() = runBlocking {
        val repository = component.scheduleRepository()
        // This content URI can't be read here, so upload returns a failed Result.
        assertFalse(repository.upload("content://media/external/images/media/42").isSuccess)
        // The selection stays on 6, the default selected in the first test.
        assertEquals(6, repository.getSelectedQuoteBackground().getOrThrow().backgroundId)
    }

    @Test
    fun theEditorSavesTheTextAppearance() = runBlocking {
        val repository = component.imageRepository()
        val before = repository.getTextAppearance().getOrThrow()
        val font = Font("Open Sans", Font.FontWeight.Bold, true)
        // Only the downloadable typeface is kept from before. Colour, size 32, auto size off, top
        // and end alignment and universal colour on are all replaced.
        repository.saveTextAppearance(TextAppearance(before.downloadableTypeface, font, Color.RED, 32, false,
            Gravity.TOP, Gravity.END, true, 0))

        // Read back through getTextAppearance, so the assertions check what was stored, not the
        // object that was passed in.
        val after = component.imageRepository().getTextAppearance().getOrThrow()
        assertEquals(listOf(Color.RED, 32, Gravity.TOP, Gravity.END), listOf(after.hexColor, after.textSize, after.verticalAlignment, after.horizontalAlignment))
        assertEquals(listOf(false, true), listOf(after.isAutoSize, after.isUseUniversalColor))
        assertEquals(listOf("Open Sans", Font.FontWeight.Bold), listOf(after.font.name, after.font.weight))
    }
}
