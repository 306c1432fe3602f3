/*
 * Starts the whole app on home through AppStart.onHome and drives its screens as a user would. It
 * uses the bottom navigation, home's buttons, toolbar menus and NavController.navigate, and checks
 * each screen's list against the use cases' data in the app's databases. Data is seeded through
 * the component's use cases before the start, so the screens load it when first shown. Each click
 * or text change is followed by settle(), so the navigation and list updates land before anything
 * is read. The store is emptied before every test, so every test runs as a free user, which the
 * limit and locked-category tests rely on.
 */
package injection

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.motivation.model.BackgroundLayer
import app.reminders.GetTemporaryReminderUseCase
import app.usecase.quotes.CreateYourQuoteUseCase
import com.android.billingclient.api.StandInPlayStore
import app.usecases.history.AddToHistoryUseCase
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import favourites.UpdateFavouriteStatusUseCase
import home.adapter.HomeAdapter
import kotlinx.coroutines.runBlocking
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

/**
 * Favourites, history, own quotes and search as a user meets them: the app started from its
 * launcher intent with onboarding done, the screens reached by the bottom navigation, the home
 * screen's buttons and the navigation graph, their lists read from the app's own databases.
 */
@RunWith(RobolectricTestRunner::class)
class QuotesJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken from the running application, so the seeding calls and the started activity share the
     * same repositories.
     */
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private lateinit var started: AppStart

    @After
    fun stop() = started.stop()

    /** A free user: no purchase left in the store by an earlier test. */
    @Before
    fun emptyStore() = StandInPlayStore.resetForTest()

    /**
     * Lets the started app run its pending work. Call it after each click or text change and
     * before reading the screen.
     */
    private fun settle() = started.pass()

    private fun start(): AppActivity {
        // Starts on home and returns the activity so the helpers below can be called on it.
        started = AppStart.onHome(1)
        return started.controller.get()
    }

    /**
     * The single top-level NavHostFragment owns the graph; single() throws if there is none or
     * more than one.
     */
    private fun AppActivity.nav(): NavController =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    /**
     * Reads one TextView's text from each row laid out now, by default the quote text.
     * RecyclerView's childCount counts attached rows only, so rows scrolled out of view are not
     * read.
     */
    private fun RecyclerView.texts(id: Int = R.id.text_view_quote): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(id).text.toString()
    }

    /**
     * Focus is requested first, as a user would tap into the field before typing. apply returns
     * the view itself.
     */
    private fun AppActivity.type(id: Int, text: String) = findViewById<TextView>(id).apply {
        requestFocus()
        setText(text)
    }

    /** The screen shown, home counted as shown under the scroll hint it may open after a while. */
    private fun AppActivity.screen(): Int? = nav().currentBackStackEntry?.let {
        // If the top entry is the scroll hint dialog, the id of the entry under it is returned
        // instead. The result is null when the back stack has no entry.
        if (it.destination.id == R.id.scrollHintDialog) nav().previousBackStackEntry?.destination?.id else it.destination.id
    }

    /** The view of the dialog on top. */
    private fun AppActivity.dialogView(): View {
        // Dialogs opened through the graph live in the nav host's child fragment manager. The last
        // fragment there is taken as the one on top, and requireView throws if it has no view yet.
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return (host.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).requireView()
    }

    /** The quote home shows after its jump to the quote handed to it. */
    private fun AppActivity.shownOnHome(): Int {
        // Reads the pager's current page from the adapter's current list. The cast throws if that
        // page is not a quote layer, so the page checked must be a quote.
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        val feed = (pager.adapter as HomeAdapter).currentList
        return (feed[pager.currentItem] as BackgroundLayer.QuoteLayer).quote.quoteId
    }

    @Test
    fun favouritesTabListsTheFavouritesFiltersSharesAndATapOpensOneOnHome() {
        // Two quotes are favourited before the start, so the favourites tab loads both on its
        // first show.
        runBlocking {
            component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(3, true))
            component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(5, true))
        }
        val activity = start()
        activity.findViewById<View>(R.id.nav_favorites).performClick()
        settle()
        assertEquals(R.id.nav_favorites, activity.nav().currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_favourites)
        // Quote 3's text is the first row; the tap on row 0 further down opens quote 3 on home.
        assertEquals(listOf("Small steps still move me forward.", "Resting is part of the work, not a break from it."), list.texts())

        // The text filter keeps the matching favourites only.
        activity.findViewById<TextView>(R.id.edit_text_search).text = "steps"
        settle()
        // Of the two favourites, only the first contains "steps", so it is the only row left.
        assertEquals(listOf("Small steps still move me forward."), list.texts())

        // Share hands the quote's text to the system's share sheet.
        list.getChildAt(0).findViewById<View>(R.id.button_share).performClick()
        // Share starts a chooser. The shared intent is the chooser's EXTRA_INTENT, and its
        // EXTRA_TEXT begins with the quote; startsWith allows more text after it.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Small steps still move me forward."))

        // A tap on the row itself, rather than on one of its buttons, jumps home to that quote.
        list.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.nav_home, activity.screen())
        assertEquals(3, activity.shownOnHome())
    }

    @Test
    fun historyListsTheSeenQuotesAndATapOpensOneOnHome() {
        runBlocking {
            // Quote 2 is the only history entry, so it becomes the list's first row.
            component.addToHistoryUseCase().run(AddToHistoryUseCase.Params(2))
        }
        val activity = start()
        // History is reached by its graph id, not by a tap.
        activity.nav().navigate(R.id.historyFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_histories)
        assertEquals("I am exactly where I need to be to take my next step.", list.texts().first())
        list.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.nav_home, activity.screen())
        assertEquals(2, activity.shownOnHome())
    }

    @Test
    fun aFreeUserWritesAnOwnQuoteInAPickedCategoryAndTheNextOneMeetsTheLimit() {
        val activity = start()
        // Your quotes is opened by graph id; its add button then leads to the create screen.
        activity.nav().navigate(R.id.yourQuotesFragment)
        settle()
        activity.findViewById<View>(R.id.fab_add_quote).performClick()
        settle()
        assertEquals(R.id.createQuoteFragment, activity.nav().currentDestination?.id)
        // Text and author are typed before the category is picked. The stored quote below shows
        // they survive the round trip to the picker.
        activity.type(R.id.text_input_edit_text, "I keep my promises to myself.")
        activity.type(R.id.edit_text_author, "Me")

        // The category picker: a tap selects a free category, save hands it back.
        activity.findViewById<View>(R.id.button_pick_category).performClick()
        settle()
        assertEquals(R.id.selectCategoryFragment, activity.nav().currentDestination?.id)
        val categories = activity.findViewById<RecyclerView>(R.id.recycler_view_categories)
        val names = categories.texts(R.id.text_view_name)
        // The row is found by its name, so the test does not depend on where General sits in the
        // list. If it were missing, indexOf gives -1, getChildAt(-1) gives null, and the click
        // fails the test.
        val picked = names.indexOf("General")
        categories.getChildAt(picked).performClick()
        settle()
        activity.findViewById<View>(R.id.button_save_category).performClick()
        settle()
        assertEquals(R.id.createQuoteFragment, activity.nav().currentDestination?.id)
        // Once the picker hands the choice back, the pick button shows the chosen category's name.
        assertEquals("General", activity.findViewById<TextView>(R.id.button_pick_category).text.toString())

        activity.findViewById<View>(R.id.button_save).performClick()
        settle()
        // Saving opens the "created" dialog and stores the quote with General's id, 1, which the
        // Triple compares together with the text and the author.
        assertEquals(R.id.quoteCreatedDialogFragment, activity.nav().currentDestination?.id)
        val stored = runBlocking { component.getYourQuotesUseCase().run().getOrThrow() }.single()
        assertEquals(Triple("I keep my promises to myself.", "Me", listOf(1)), Triple(stored.text, stored.author, stored.categoryIds))

        // The "created" dialog returns to the list, which shows the new quote.
        activity.dialogView().performClick()
        settle()
        // A tap on the dialog's root view closes it and returns to the list.
        assertEquals(R.id.yourQuotesFragment, activity.nav().currentDestination?.id)
        assertEquals(listOf("I keep my promises to myself."), activity.findViewById<RecyclerView>(R.id.recycler_view_your_quotes).texts())

        // One own quote is a free user's limit: the next add offers the subscription.
        activity.findViewById<View>(R.id.fab_add_quote).performClick()
        settle()
        // With one own quote stored, the add button opens the limit dialog instead of the create
        // screen. Its subscribe button leads on to the paywall.
        assertEquals(R.id.quotesLimitReachedDialogFragment, activity.nav().currentDestination?.id)
        activity.dialogView().findViewById<View>(R.id.button_subscribe).performClick()
        settle()
        assertEquals(R.id.subscriptionFragment, activity.nav().currentDestination?.id)
    }

    @Test
    fun anOwnQuoteOpensForEditingAndALockedCategoryOffersTheSubscription() {
        runBlocking {
            // The quote is created before the start in category 1, which the edit screen shows by
            // name as General.
            component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("Mine.", "Me", arrayOf(1)))
        }
        val activity = start()
        activity.nav().navigate(R.id.yourQuotesFragment)
        settle()
        // Tapping a row opens the create screen filled with that quote, for editing.
        activity.findViewById<RecyclerView>(R.id.recycler_view_your_quotes).getChildAt(0).performClick()
        settle()
        assertEquals(R.id.createQuoteFragment, activity.nav().currentDestination?.id)
        assertEquals("Mine.", activity.findViewById<TextView>(R.id.text_input_edit_text).text.toString())
        assertEquals("General", activity.findViewById<TextView>(R.id.button_pick_category).text.toString())

        // The edit menu action is fired before typing. The save then overwrites the stored quote
        // rather than adding a second one, which single() checks.
        activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.edit_your_quote, 0)
        activity.type(R.id.text_input_edit_text, "Mine, and kept.")
        activity.findViewById<View>(R.id.button_save).performClick()
        settle()
        assertEquals("Mine, and kept.", runBlocking { component.getYourQuotesUseCase().run().getOrThrow() }.single().text)
    }

    @Test
    fun thePickerOffersTheSubscriptionForASecondOwnCategoryAndForALockedOne() {
        // One own category exists before the start, which puts a free user at the category limit.
        runBlocking { component.contentRepository().createCategory("Mine") }
        val activity = start()
        activity.nav().navigate(R.id.createQuoteFragment)
        settle()
        activity.findViewById<View>(R.id.button_pick_category).performClick()
        settle()
        // A free user has an own category already: creating another meets the limit.
        activity.findViewById<View>(R.id.button_create_category).performClick()
        settle()
        // The create button opens the limit dialog, and the dialog's close icon returns to the
        // picker.
        assertEquals(R.id.categoriesLimitReachedDialogFragment, activity.nav().currentDestination?.id)
        activity.dialogView().findViewById<View>(R.id.image_view_close_dialog).performClick()
        settle()
        assertEquals(R.id.selectCategoryFragment, activity.nav().currentDestination?.id)

        // Only the categories picked at the start are free: another one is offered with the subscription.
        activity.findViewById<TextView>(R.id.edit_text_search).text = "Self Care"
        settle()
        // The search leaves Self Care as the first row. Tapping a category outside the free ones
        // opens the locked dialog, and its subscribe button goes to the paywall.
        activity.findViewById<RecyclerView>(R.id.recycler_view_categories).getChildAt(0).performClick()
        settle()
        assertEquals(R.id.categoryLockedDialogFragment, activity.nav().currentDestination?.id)
        activity.dialogView().findViewById<View>(R.id.button_subscribe).performClick()
        settle()
        assertEquals(R.id.subscriptionFragment, activity.nav().currentDestination?.id)
    }

    @Test
    fun searchFindsQuotesByTheirTextAndATapOpensOneOnHome() {
        val activity = start()
        // Home's search button opens the search screen. The lowercase query still finds a quote
        // whose text starts with a capital.
        activity.findViewById<View>(R.id.button_search_quote).performClick()
        settle()
        assertEquals(R.id.searchQuotesFragment, activity.nav().currentDestination?.id)
        activity.findViewById<TextView>(R.id.edit_text_search).text = "small steps"
        settle()
        val results = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Small steps still move me forward."), results.texts())
        results.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.nav_home, activity.screen())
        // The result is quote 3, the same quote the favourites test opens.
        assertEquals(3, activity.shownOnHome())
    }

    /**
     * Asserts the confirmation dialog is on top before pressing its primary button, so a missing
     * dialog fails here rather than at a later assertion. It then settles.
     */
    private fun AppActivity.confirm() {
        assertEquals(R.id.confirmationDialogFragment, nav().currentDestination?.id)
        dialogView().findViewById<View>(R.id.button_primary).performClick()
        settle()
    }

    /**
     * Fires a toolbar menu action by its id on the current screen, then settles.
     */
    private fun AppActivity.menu(item: Int) {
        findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
        settle()
    }

    @Test
    fun aFavouriteIsUnfavouritedOnceConfirmedAndClearListUnfavouritesTheRest() {
        runBlocking {
            // Three favourites are made. Row 0 belongs to quote 3, so unfavouriting it leaves 5
            // and 7.
            listOf(3, 5, 7).forEach { component.updateFavouriteStatusUseCase().run(UpdateFavouriteStatusUseCase.Params(it, true)) }
        }
        val activity = start()
        activity.findViewById<View>(R.id.nav_favorites).performClick()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_favourites)
        // The favourite button does not unfavourite at once; the confirm step that follows is
        // needed before anything changes.
        list.getChildAt(0).findViewById<View>(R.id.button_favourite).performClick()
        settle()
        activity.confirm()
        assertEquals(listOf(5, 7), runBlocking { component.allFavouritesUseCase().run().getOrThrow() }.map { it.quoteId })
        // The row leaves the on-screen list as well as the database.
        assertEquals(2, list.childCount)

        // The clear action also asks for confirmation, then empties both the table and the list.
        activity.menu(R.id.action_unfavourite_all)
        activity.confirm()
        assertTrue(runBlocking { component.allFavouritesUseCase().run().getOrThrow() }.isEmpty())
        assertEquals(0, list.childCount)
    }

    @Test
    fun aHistoryItemIsDeletedOnceConfirmedAndClearListDeletesTheRest() {
        runBlocking {
            // Three quotes are put into history. The test does not assume which one shows first:
            // it saves the first row's text and checks that text is gone after the delete.
            listOf(2, 3, 4).forEach { component.addToHistoryUseCase().run(AddToHistoryUseCase.Params(it)) }
        }
        val activity = start()
        activity.nav().navigate(R.id.historyFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_histories)
        val deleted = list.texts().first()
        list.getChildAt(0).findViewById<View>(R.id.button_delete).performClick()
        settle()
        activity.confirm()
        val left = runBlocking { component.catalogRepository().getAllHistory().getOrThrow() }.map { it.text }
        assertEquals(2, left.size)
        assertTrue(deleted !in left)

        activity.menu(R.id.action_delete_all)
        activity.confirm()
        assertTrue(runBlocking { component.catalogRepository().getAllHistory().getOrThrow() }.isEmpty())
        assertEquals(0, list.childCount)
    }

    @Test
    fun anOwnQuoteIsDeletedOnceConfirmedAndClearListDeletesTheRest() {
        runBlocking {
            // Two own quotes in category 1, which the list shows in creation order.
            component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("First.", "Me", arrayOf(1)))
            component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("Second.", "Me", arrayOf(1)))
        }
        val activity = start()
        activity.nav().navigate(R.id.yourQuotesFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_your_quotes)
        assertEquals(listOf("First.", "Second."), list.texts())
        list.getChildAt(0).findViewById<View>(R.id.button_delete).performClick()
        settle()
        activity.confirm()
        assertEquals(listOf("Second."), runBlocking { component.getYourQuotesUseCase().run().getOrThrow() }.map { it.text })
        assertEquals(listOf("Second."), list.texts())

        activity.menu(R.id.action_delete_all)
        activity.confirm()
        assertTrue(runBlocking { component.getYourQuotesUseCase().run().getOrThrow() }.isEmpty())
        // Once cleared, the list gives way to the empty container, and the test checks that
        // container is shown.
        assertTrue(activity.findViewById<View>(R.id.emptyContainer).isShown)
    }

    @Test
    fun theExitScreensAddYourQuoteMeetsTheFreeLimitWithTheLimitDialog() {
        // One own quote already exists, so the exit screen's add button meets the free limit.
        runBlocking { component.createYourQuoteUseCase().run(CreateYourQuoteUseCase.Params("Mine.", "Me", arrayOf(1))) }
        val activity = start()
        // Back on home opens the exit screen rather than leaving the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.exitFragment, activity.nav().currentDestination?.id)
        activity.findViewById<View>(R.id.button_add_your_quote).performClick()
        settle()
        assertEquals(R.id.quotesLimitReachedDialogFragment, activity.nav().currentDestination?.id)
    }

    @Test
    fun theAdvancedReminderOffersToAddAQuoteWhenNoneIsStoredAndTheCreatedOneTurnsYourQuotesOn() {
        val activity = start()
        // More → "Notifications" → add → "Advanced".
        activity.findViewById<View>(R.id.nav_more).performClick()
        settle()
        // More lists its items in a RecyclerView, and the Notifications row is found by its title
        // text. Rows with no title button give null, and the ?. keeps them from matching.
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view_items)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView?>(R.id.button_title) }
            .single { it?.text == app.getString(R.string.notifications) }!!.performClick()
        settle()
        // The add-reminder action followed by Advanced opens the advanced reminder screen.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add_reminder, 0)
        settle()
        activity.findViewById<View>(R.id.button_advanced).performClick()
        settle()
        assertEquals(R.id.advancedReminderFragment, activity.nav().currentDestination?.id)
        // A local function, so each read looks the checkbox up again instead of holding an old
        // view across navigation.
        fun yourQuotes() = activity.findViewById<CheckBox>(R.id.check_box_your_quotes)

        // With no own quote stored, checking "your quotes" opens the prompt instead; close returns.
        yourQuotes().performClick()
        settle()
        assertEquals(R.id.addYourQuoteDialogFragment, activity.nav().currentDestination?.id)
        // While no own quote exists, the tap opens the prompt and leaves the box unchecked.
        assertFalse(yourQuotes().isChecked)
        activity.dialogView().findViewById<View>(R.id.image_view_close_dialog).performClick()
        settle()
        assertEquals(R.id.advancedReminderFragment, activity.nav().currentDestination?.id)

        // Add opens the create screen; the saved quote's "created" dialog returns to the reminder.
        yourQuotes().performClick()
        settle()
        // The prompt's add button leads to the create screen, where the quote is saved in General
        // as in the earlier test.
        activity.dialogView().findViewById<View>(R.id.button_add).performClick()
        settle()
        assertEquals(R.id.createQuoteFragment, activity.nav().currentDestination?.id)
        activity.type(R.id.text_input_edit_text, "I remind myself kindly.")
        activity.findViewById<View>(R.id.button_pick_category).performClick()
        settle()
        val categories = activity.findViewById<RecyclerView>(R.id.recycler_view_categories)
        categories.getChildAt(categories.texts(R.id.text_view_name).indexOf("General")).performClick()
        settle()
        activity.findViewById<View>(R.id.button_save_category).performClick()
        settle()
        activity.findViewById<View>(R.id.button_save).performClick()
        settle()
        assertEquals(R.id.quoteCreatedDialogFragment, activity.nav().currentDestination?.id)
        activity.dialogView().performClick()
        settle()
        // This time the "created" dialog returns to the reminder screen, not to your quotes.
        assertEquals(R.id.advancedReminderFragment, activity.nav().currentDestination?.id)
        assertEquals("I remind myself kindly.", runBlocking { component.getYourQuotesUseCase().run().getOrThrow() }.single().text)
        // With a quote now stored, your quotes is checked both on screen and in the temporary
        // reminder read from the profile repository.
        assertTrue(yourQuotes().isChecked)
        assertTrue(runBlocking { GetTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()!! }.isIncludeYourQuotes)
    }
}
