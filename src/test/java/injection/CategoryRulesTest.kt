/*
 * Exercises the content repository and category use cases directly on a fresh component. The tests
 * cover how the id list given to setSelectedCategoryIds decides which built-in categories are
 * unlocked, that the last selected category can't be deselected, and how own categories get ids
 * and unique names. A last test checks that the edit dialog's view model stores a rename requested
 * before its load has finished. Only that last test drives the main looper, idling it until the
 * rename is stored or 5 s have passed.
 */
package injection

import android.os.Looper
import app.category.CreateCategoryUseCase
import app.category.LoadCategoryUseCase
import app.category.UpdateCategoryNameUseCase
import com.norsavan.affirmations.ui.categories.dialog.editCategory.EditCategoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The category rules as the app component builds them: ContentRepository (CategoryRepositoryImpl)
 * over the shipped content database, the user-preferences database and the category prefs.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryRulesTest {
    private val component = AppComponent(RuntimeEnvironment.getApplication())
    private val repository = component.contentRepository()

    @Test
    fun aFreeUserOpensOnlyTheFreeBuiltInCategories() = runBlocking {
        val all = repository.getAllCategories().getOrThrow().associateBy { it.id }
        // the default free ids (the onboarding areas' categories) are open, the rest locked
        assertFalse(all.getValue(44).isLocked)
        assertTrue(all.values.any { it.isLocked })

        // The list replaces the default free ids: afterwards only 36 is unlocked, and 44, open
        // before, is locked.
        repository.setSelectedCategoryIds(listOf(36))
        val unlocked = repository.getUnlockedCategories().getOrThrow().map { it.id }
        assertEquals(listOf(36), unlocked)
        assertTrue(repository.getAllCategories().getOrThrow().single { it.id == 44 }.isLocked)
    }

    @Test
    fun theOnlySelectedCategoryCannotBeDeselected() = runBlocking {
        // updateCategorySelected sets the flag without checks. updateCategorySelection applies the
        // rule and returns a failure while 44 is the only selected category.
        repository.updateCategorySelected(44, true)
        assertTrue(repository.updateCategorySelection(44, false).isFailure)
        assertTrue(repository.updateCategorySelection(36, true).isSuccess)
        // Once 36 is also selected, 44 can be dropped, leaving 36 alone.
        assertTrue(repository.updateCategorySelection(44, false).isSuccess)
        assertEquals(listOf(36), repository.getCategories().getOrThrow().map { it.id })
    }

    @Test
    fun ownCategoriesAreCreatedOnceByNameRenamedAndRemoved() = runBlocking {
        // Own ids start at 201. The later "Work" fails as a duplicate of " Work ", so the name is
        // compared after trimming. The next distinct name gets 202.
        val created = CreateCategoryUseCase(repository).run(CreateCategoryUseCase.Params(" Work ")).getOrThrow()
        assertEquals(201, created.categoryId)
        assertTrue(CreateCategoryUseCase(repository).run(CreateCategoryUseCase.Params("Work")).isFailure)
        assertEquals(202, CreateCategoryUseCase(repository).run(CreateCategoryUseCase.Params("Calm")).getOrThrow().categoryId)

        UpdateCategoryNameUseCase(repository).run(UpdateCategoryNameUseCase.Params(201, "Career"))
        // Sorted for a stable order: "Career" comes before "Calm" descending because 'r' follows
        // 'l'.
        assertEquals(listOf("Career", "Calm"), repository.getUserCategories().getOrThrow().map { it.name }.sortedDescending())

        repository.removeCategory(201)
        // Removing 201 leaves only 202 among the own categories.
        assertEquals(listOf(202), repository.getUserCategories().getOrThrow().map { it.categoryId })
    }

    /** A rename saved in the edit dialog before its list of names has loaded is stored. */
    @Test
    fun aRenameSavedBeforeTheNamesHaveLoadedIsStored() {
        val id = runBlocking { CreateCategoryUseCase(repository).run(CreateCategoryUseCase.Params("Work")).getOrThrow().categoryId }
        val dialog = EditCategoryViewModel(component.context(), LoadCategoryUseCase(repository), UpdateCategoryNameUseCase(repository),
            component.getAllCategoriesUseCase(), component.setCurrentScreenUseCase(), component.logEventUseCase())
        dialog.loadCategory(id)
        // Called straight after loadCategory with no wait, so the load may still be running when
        // the save is made.
        dialog.saveCategory("Career")
        fun names() = runBlocking { repository.getUserCategories().getOrThrow().map { it.name } }
        val until = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms, idling the main looper each pass so posted work runs; the 10 ms
        // sleep lets background threads make progress.
        while (names() != listOf("Career") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Career"), names())
    }
}
