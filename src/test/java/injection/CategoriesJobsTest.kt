/*
 * Starts the real activity on home through AppStart, switches to the Categories tab and acts on
 * its rows, toolbar menu, row popup menus and dialogs. Results are checked both by navigation
 * destination names and by the component's content and catalogue repositories. openCategories
 * seeds the category list before the start and by default answers the first-visit hint. row
 * scrolls a category into view so its holder is bound, and dialogView reaches dialogs through the
 * nav host's child fragments. Every action is followed by settle, and started, which
 * openCategories assigns, is stopped after each test.
 */
package injection

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.category.CreateCategoryUseCase
import app.usecase.quotes.CreateYourQuoteUseCase
import categorylist.CategoriesAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.appbar.MaterialToolbar
import com.norsavan.affirmations.R
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.StandInPlayStore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.widget.PopupMenu

/**
 * The categories screen as a user meets it: the app started from its launcher intent with
 * onboarding done (categories 10, 36 and 44 free, 36 and 44 selected), the Categories tab of the bottom
 * navigation, its rows, menus and dialogs; results read from the app's own stores.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The application's own generated component, so these repositories are the ones the running
     * screens read and write.
     */
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent
    private val categories = component.contentRepository()

    /**
     * Assigned only in openCategories; stop() reads it, so every test has to reach openCategories.
     */
    private lateinit var started: AppStart

    /** A free user: no purchase left in the Play stand-in by an earlier test class. */
    @Before
    fun unpaid() = StandInPlayStore.resetForTest()

    @After
    fun stop() = started.stop()

    /**
     * Called after every click, text change or scroll so that posted work and navigation have run
     * before the next lookup or assertion.
     */
    private fun settle() = started.pass(2000)

    /**
     * Searches the activity's window only; dialog content lives elsewhere and needs dialogView.
     */
    private fun view(id: Int): View = started.controller.get().findViewById(id)

    /** Home, then the Categories tab; the select-categories hint is answered when [gotIt]. */
    private fun openCategories(gotIt: Boolean = true) {
        // As CategoryRulesTest shows, this list decides which built-in categories are unlocked,
        // not which are selected: after the start, c1 finds only 36 and 44 selected.
        categories.setSelectedCategoryIds(listOf(10, 36, 44))
        started = AppStart.onHome(44)
        view(R.id.nav_categories).performClick()
        settle()
        // The hint only appears on some visits; checking the destination first avoids looking up a
        // button that is not there.
        if (gotIt && started.destination() == "selectCategoriesDialogFragment") {
            dialogView(R.id.button_got_it).performClick()
            settle()
        }
    }

    /** A view of the dialog on top (dialogs live in their own windows). */
    private fun dialogView(id: Int): View {
        // single() fails unless the activity holds exactly one NavHostFragment.
        val host = started.controller.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The last child fragment is the most recently added one, the dialog over the tab.
        val top = host.childFragmentManager.fragments.last()
        return top.requireView().findViewById(id)
    }

    private fun list(): RecyclerView = view(R.id.recycler_view_categories) as RecyclerView

    /**
     * Names come from the adapter's submitted list, so rows that are not laid out yet are
     * included.
     */
    private fun names(): List<String> = (list().adapter as CategoriesAdapter).currentList.map { it.name }

    private fun row(name: String): View {
        val position = names().indexOf(name)
        // Fails with the name in the message rather than with a -1 position later.
        assertTrue("$name is listed", position >= 0)
        // Off-screen rows have no bound holder; scrolling and settling first keeps the lookup
        // below from returning null and failing on !!.
        list().scrollToPosition(position)
        settle()
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * single() also asserts that exactly one category has this id.
     */
    private fun nameOf(id: Int) = runBlocking { categories.getAllCategories().getOrThrow().single { it.id == id }.name }

    private fun selectedIds() = runBlocking { categories.getCategories().getOrThrow().map { it.id }.toSet() }

    private fun menuOf(name: String, item: Int) {
        val dots = row(name).findViewById<View>(R.id.image_view_dots)
        dots.performClick()
        // the row's popup menu (appcompat's), as its click listener holds it; the user picks [item]
        val listener = shadowOf(dots).onClickListener
        // Reads every declared field of the click listener and keeps the one PopupMenu it
        // captured; this fails if there is none or more than one.
        val popup = listener.javaClass.declaredFields.map { it.isAccessible = true; it.get(listener) }.filterIsInstance<PopupMenu>().single()
        // Runs the item's action as if the user had picked it from the popup.
        popup.menu.performIdentifierAction(item, 0)
        settle()
    }

    @Test
    fun theFirstVisitShowsTheSelectHintUntilGotIt() {
        openCategories(gotIt = false)
        assertEquals("selectCategoriesDialogFragment", started.destination())
        dialogView(R.id.button_got_it).performClick()
        settle()
        assertEquals("nav_categories", started.destination())
        // Answering the hint is persisted, so the repository no longer asks for it to be shown.
        assertFalse(runBlocking { component.appStateRepository().isShowSelectCategoryHintDialog() }.getOrThrow())
    }

    @Test
    fun c1ListsSelectsAndFiltersCategories() {
        openCategories()
        val health = nameOf(10)
        assertTrue(names().containsAll(listOf(health, nameOf(36), nameOf(44))))
        // 10 is listed but not yet selected.
        assertEquals(setOf(36, 44), selectedIds())

        // Tapping an unlocked, unselected row selects it, and the pick appears as a chip in the
        // picked-categories group.
        row(health).performClick()
        settle()
        assertEquals(setOf(10, 36, 44), selectedIds())
        val chips = view(R.id.chip_group_picked_categories) as ChipGroup
        assertTrue((0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() }.contains(health))

        (view(R.id.edit_text_search) as TextView).text = health
        settle()
        assertEquals(listOf(health), names())
    }

    @Test
    fun c2ALockedCategoryLeadsToTheSubscriptionScreen() {
        openCategories()
        // The first locked category in the repository's order; tapping it opens the subscription
        // screen without selecting it.
        val locked = runBlocking { categories.getAllCategories().getOrThrow().first { it.isLocked } }
        row(locked.name).performClick()
        settle()
        assertEquals("subscriptionFragment", started.destination())
        assertFalse(locked.id in selectedIds())
    }

    @Test
    fun c3AFreeUserCreatesOneOwnCategoryThenMeetsTheLimit() {
        openCategories()
        (view(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.action_create_category, 0)
        settle()
        assertEquals("createCategoryDialogFragment", started.destination())
        (dialogView(R.id.edit_text_new_category_name) as TextView).text = "Work"
        dialogView(R.id.button_save_category).performClick()
        settle()
        assertEquals("nav_categories", started.destination())
        // After saving, the new category is the only own category stored, and it is listed on
        // screen.
        assertEquals(listOf("Work"), runBlocking { categories.getUserCategories().getOrThrow().map { it.name } })
        assertTrue("Work" in names())

        (view(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.action_create_category, 0)
        settle()
        assertEquals("categoriesLimitReachedDialogFragment", started.destination())
    }

    @Test
    fun c4RenamesAnOwnCategory() {
        // Created through the use case before the start, so the row is already there when the list
        // first loads.
        runBlocking { CreateCategoryUseCase(categories).run(CreateCategoryUseCase.Params("Work")) }
        openCategories()
        menuOf("Work", R.id.action_edit)
        assertEquals("editCategoryDialogFragment", started.destination())
        val field = dialogView(R.id.edit_text_category_name) as TextView
        // The edit dialog opens prefilled with the current name.
        assertEquals("Work", field.text.toString())
        field.text = "Career"
        dialogView(R.id.button_save_category).performClick()
        settle()
        assertEquals("nav_categories", started.destination())
        assertEquals(listOf("Career"), runBlocking { categories.getUserCategories().getOrThrow().map { it.name } })
        assertTrue("Career" in names())
    }

    @Test
    fun c5DeletesAnOwnCategoryAndItsQuotesAfterConfirmation() {
        runBlocking {
            val id = CreateCategoryUseCase(categories).run(CreateCategoryUseCase.Params("Work")).getOrThrow().categoryId
            // One own quote tagged only with the new category, so deleting the category should
            // take it too.
            component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("I finish what I start.", "", arrayOf(id)))
        }
        openCategories()
        menuOf("Work", R.id.action_delete)
        assertEquals("confirmationDialogFragment", started.destination())
        dialogView(R.id.button_primary).performClick()
        settle()
        assertEquals("nav_categories", started.destination())
        assertTrue(runBlocking { categories.getUserCategories().getOrThrow() }.isEmpty())
        // The confirmed delete also removes the category's quotes: the own-quotes list ends empty.
        assertTrue(runBlocking { component.catalogRepository().getYourQuotes().getOrThrow() }.isEmpty())
        assertFalse("Work" in names())
    }

    @Test
    fun c6AnEmptyCategoryLeadsToCreatingAQuoteAndIsEnabledAfterwards() {
        // A freshly created own category has no quotes yet.
        val id = runBlocking { CreateCategoryUseCase(categories).run(CreateCategoryUseCase.Params("Work")).getOrThrow().categoryId }
        openCategories()
        row("Work").performClick()
        settle()
        assertEquals("categoryEmptyDialogFragment", started.destination())
        // Tapping an empty category opens the empty dialog and leaves it unselected.
        assertFalse(id in selectedIds())

        dialogView(R.id.button_add_quote).performClick()
        settle()
        assertEquals("createQuoteFragment", started.destination())
        // The category id travels to the create screen as the pendingCategoryId argument.
        assertEquals(id, started.navController.currentBackStackEntry!!.arguments!!.getInt("pendingCategoryId"))

        // what the create-quote screen hands back after saving a quote in that category
        started.navController.popBackStack()
        val host = started.controller.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // Posted on the nav host's child fragment manager with the request key and bundle key the
        // categories screen reacts to.
        host.childFragmentManager.setFragmentResult("categories_fragment_request_key", bundleOf("created_quote_category_id_key" to id))
        settle()
        // Only after that result is the category selected.
        assertTrue(id in selectedIds())
    }

    @Test
    fun c7TheThirdVisitAsksForFeedback() {
        openCategories()
        // openCategories was the first visit; two more round trips through Home make this the
        // third.
        repeat(2) {
            view(R.id.nav_home).performClick()
            settle()
            view(R.id.nav_categories).performClick()
            settle()
        }
        assertEquals("feedbackFragment", started.destination())
    }
}
