/*
 * Starts the app on home through AppStart and drives the home pager, its buttons, the exit screen,
 * home cards, the empty-category dialog, the NPS prompt, the notification permission rationale and
 * the font and background downloads. It checks results through NavController destinations,
 * AppStart destination names and the component's repositories. start() marks the category sync
 * complete and waits until the pager's feed has items. The AppActivity extensions read the nav
 * controller, the pager, the adapter's list and the page bound at the current item. The download
 * tests point the backend at a temporary folder through a system property and hold
 * HostDownloadManager's network wait to keep a download pending. They release both in finally
 * blocks.
 */
package injection

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.motivation.model.BackgroundLayer
import app.motivation.model.BackgroundSource
import app.motivation.model.Font
import app.motivation.model.OnboardingFeature
import app.motivation.model.SyncStatus
import app.reminders.CreateNewTemporaryReminderUseCase
import app.reminders.SaveTemporaryReminderUseCase
import app.usecase.backgrounds.DownloadBackgroundUseCase
import app.usecase.backgrounds.UpdateBackgroundUseCase
import billing.model.SubscriptionType
import com.android.billingclient.api.StandInPlayStore
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import home.adapter.HomeAdapter
import host.HostDownloadManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import subscription.usecase.GetSubscriptionDetailsUseCase
import subscription.usecase.InitSubscriptionUseCase
import subscription.usecase.LaunchBillingFlowUseCase
import java.io.File

/**
 * The home feed as a user meets it: onboarding done, the app started from its launcher intent,
 * the splash routes to home, whose pager shows the selected categories' quotes; swiping, the heart,
 * share, search and the background editor act on the app's own stores and navigation.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private lateinit var started: AppStart

    @After
    fun stop() = started.stop()

    /**
     * pass() is called here without an argument, unlike the categories tests.
     */
    private fun settle() = started.pass()

    private fun start(): AppActivity {
        // past the first start, whose splash ran the categories migration before onboarding
        // (a later one would add categories 36 and 44 to a single pick, as for an upgrading user)
        component.contentRepository().setSyncStatus(SyncStatus.COMPLETED)
        started = AppStart.onHome(44)
        // the feed is read on background threads
        return started.controller.get().also { activity -> started.settle { activity.feed().isNotEmpty() } }
    }

    /**
     * single() assumes the activity hosts exactly one NavHostFragment.
     */
    private fun AppActivity.nav(): NavController =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    private fun AppActivity.pager(): ViewPager2 = findViewById(R.id.view_pager)

    /**
     * The cast assumes every adapter item is a BackgroundLayer; quote pages and home cards both
     * are.
     */
    private fun AppActivity.feed(): List<BackgroundLayer> =
        (pager().adapter as HomeAdapter).currentList.map { it as BackgroundLayer }

    private fun AppActivity.currentPage(): View {
        // ViewPager2's first child is its internal RecyclerView. The holder at currentItem is the
        // page on screen, and !! fails if it is not bound yet.
        val recycler = pager().getChildAt(0) as RecyclerView
        return recycler.findViewHolderForAdapterPosition(pager().currentItem)!!.itemView
    }

    @Test
    fun homeShowsTheSelectedCategorysQuotesAndASwipeGoesToHistory() {
        val activity = start()
        assertEquals(R.id.nav_home, activity.nav().currentDestination?.id)
        val quotes = activity.feed().filterIsInstance<BackgroundLayer.QuoteLayer>().map { it.quote }
        assertTrue(quotes.isNotEmpty())
        // Only category 44 is selected, so every quote in the feed carries it.
        assertTrue(quotes.all { 44 in it.categoryIds })
        val expected = runBlocking { component.catalogRepository().getQuotes(listOf(44)).getOrThrow() }
        // Compared as sets of ids, since the feed adds wrap-around copies and need not keep the
        // repository's order.
        assertEquals(expected.map { it.quoteId }.toSet(), quotes.map { it.quoteId }.toSet())
        // the wrap-around copies: the last item first and the first item last
        assertEquals(1, activity.pager().currentItem)

        // Moving from page 1 to page 2 acts as a swipe, after which that page's quote is in
        // history.
        activity.pager().currentItem = 2
        settle()
        val swiped = activity.feed()[2] as BackgroundLayer.QuoteLayer
        val history = runBlocking { component.catalogRepository().getAllHistory().getOrThrow() }
        assertTrue(history.any { it.quoteId == swiped.quote.quoteId })
    }

    @Test
    fun theHeartFavouritesTheShownQuote() {
        val activity = start()
        val shown = activity.feed()[activity.pager().currentItem] as BackgroundLayer.QuoteLayer
        // The heart on the bound page; afterwards the favourites hold exactly that one quote.
        activity.currentPage().findViewById<View>(R.id.button_favourite).performClick()
        settle()
        val favourites = runBlocking { component.catalogRepository().getFavoriteQuotes().getOrThrow() }
        assertEquals(listOf(shown.quote.quoteId), favourites.map { it.quoteId })
    }

    @Test
    fun shareOpensTheShareDialogWithTheQuoteAndItsPicture() {
        val activity = start()
        val shown = activity.feed()[activity.pager().currentItem] as BackgroundLayer.QuoteLayer
        activity.currentPage().findViewById<View>(R.id.button_share).performClick()
        // the screenshot is written on a background thread
        started.settle { activity.nav().currentDestination?.id == R.id.share_dialog }
        val entry = activity.nav().currentBackStackEntry!!
        assertEquals(R.id.share_dialog, entry.destination.id)
        // The share dialog gets the shown quote's text and the path of a non-empty screenshot
        // file.
        assertEquals(shown.quote.text, entry.arguments!!.getString("quote"))
        assertTrue(java.io.File(entry.arguments!!.getString("share_path")!!).length() > 0)
    }

    @Test
    fun theTopButtonsOpenSearchAndTheBackgroundEditor() {
        val activity = start()
        activity.findViewById<View>(R.id.button_search_quote).performClick()
        settle()
        assertEquals(R.id.searchQuotesFragment, activity.nav().currentDestination?.id)
        // Search is popped so home's background-editor button is reachable again.
        activity.nav().popBackStack()
        settle()
        activity.findViewById<View>(R.id.button_edit_background).performClick()
        settle()
        assertEquals(R.id.editBackgroundFragment, activity.nav().currentDestination?.id)
    }

    @Test
    fun backOpensTheExitScreenWhoseNoReturnsAndAddYourQuoteGoesOnToCreateAQuote() {
        val activity = start()
        // Back on home opens the exit screen instead of leaving; its No button returns to home.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.exitFragment, activity.nav().currentDestination?.id)
        activity.findViewById<View>(R.id.button_no).performClick()
        settle()
        assertEquals(R.id.nav_home, activity.nav().currentDestination?.id)

        // A second back opens the exit screen again, this time for its add-your-quote button.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.findViewById<View>(R.id.button_add_your_quote).performClick()
        settle()
        // through More and the own-quotes list, which stay behind it
        assertEquals(R.id.createQuoteFragment, activity.nav().currentDestination?.id)
        assertEquals(R.id.yourQuotesFragment, activity.nav().previousBackStackEntry?.destination?.id)
    }

    @Test
    fun yesOnTheExitScreenClosesTheApp() {
        val activity = start()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.findViewById<View>(R.id.button_yes).performClick()
        // Asserted without settling, so the activity's finish happens within the click itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aHomeCardAmongMoreThanEightQuotesOpensItsFeatureAndIsMarkedDone() {
        runBlocking {
            // With 36 and 10 selected alongside 44, the feed holds more than eight quotes, which
            // the card needs according to the test name.
            listOf(36, 10).forEach { component.contentRepository().updateCategorySelected(it, true) }
            // With SETUP_NOTIFICATIONS recorded as the last card shown, the next card is
            // YOUR_QUOTES, as asserted below.
            component.appStateRepository().setLastHomeScreenDialogId(OnboardingFeature.SETUP_NOTIFICATIONS.id)
        }
        val activity = start()
        val card = activity.feed().indexOfFirst { it is BackgroundLayer.HomeScreenDialogLayer }
        assertEquals(OnboardingFeature.YOUR_QUOTES, (activity.feed()[card] as BackgroundLayer.HomeScreenDialogLayer).homeScreenDialog)
        // Jumps to the card without smooth scrolling; the settle then lets its page bind before
        // the button lookup.
        activity.pager().setCurrentItem(card, false)
        settle()
        activity.currentPage().findViewById<View>(R.id.button_primary).performClick()
        settle()
        assertEquals(R.id.yourQuotesFragment, activity.nav().currentDestination?.id)
        // Following the card's primary button records YOUR_QUOTES among the dismissed dialogs.
        val done = runBlocking { component.appStateRepository().getDismissedDialogs() }.getOrThrow()
        assertTrue(OnboardingFeature.YOUR_QUOTES.id in done)
    }

    @Test
    fun anEmptyFeedOpensTheEmptyCategoryDialogWhoseResetSelectsTheOnboardingPicks() {
        // The first locked built-in category, with own categories skipped; home started on it gets
        // no quotes.
        val locked = runBlocking { component.contentRepository().getAllCategories().getOrThrow() }
            .first { it.isLocked && !it.isUserCategory }.id
        // With "health" as the only onboarding area, the reset selects that area's categories, 35
        // and 10, as asserted below.
        runBlocking { component.itemRepository().updateSelectedAreas(setOf("health")) }
        component.contentRepository().setSyncStatus(SyncStatus.COMPLETED)
        // no scroll hint (after 5 s without a touch) over the dialog
        runBlocking { component.appStateRepository().setInactivityTimeForHint(0) }
        started = AppStart.onHome(locked)
        started.settle { started.destination() == "categoryEmptyNoQuotesDialogFragment" }
        assertEquals("categoryEmptyNoQuotesDialogFragment", started.destination())
        val dialog = started.controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.fragments.last().requireView()

        // Cancel here is the reset that selects the onboarding picks.
        dialog.findViewById<View>(R.id.button_cancel).performClick()
        // the reset runs on a background thread
        started.settle { started.destination() == "nav_home" }
        assertEquals("nav_home", started.destination())
        // health's categories
        val selected = runBlocking { component.contentRepository().getCategories().getOrThrow() }.map { it.id }
        assertEquals(setOf(35, 10), selected.toSet())
        val activity = started.controller.get()
        started.settle { activity.feed().isNotEmpty() }
        // Every quote in the refilled feed belongs to 35 or 10.
        assertTrue(activity.feed().filterIsInstance<BackgroundLayer.QuoteLayer>().all { it.quote.categoryIds.any { id -> id == 35 || id == 10 } })
    }

    /** H7: when the NPS is due (a subscriber of over a week has not answered it), home opens it. */
    @Test
    fun theNpsPromptOpensOverHomeWhenItIsDue() {
        runBlocking { component.preferenceRepository().setShowNetPromoterScoreDialog(true) }
        start()
        started.settle { started.destination() == "net_promoter_score_dialog" }
        assertEquals("net_promoter_score_dialog", started.destination())
    }

    /**
     * H7: with reminders set and no notification permission (Android 13+), home explains why it needs
     * it; OK asks the system, and a grant is thanked.
     */
    @Test
    fun withRemindersSetHomeExplainsTheNotificationPermissionAndOkAsksForIt() {
        runBlocking {
            // Creating, saving and scheduling a reminder gives home reminders to notify about,
            // which is the condition for the rationale.
            CreateNewTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
            SaveTemporaryReminderUseCase(component.profileRepository()).run().getOrThrow()
            component.scheduleRemindersNotificationsUseCase().run().getOrThrow()
        }
        val activity = start()
        // The rationale is the latest dialog shown, an AlertDialog titled with the
        // motivational-notifications string.
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rationale.isShowing)
        assertEquals(app.getString(R.string.motivational_notifications),
            rationale.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Robolectric records the request on the activity instead of showing a system prompt.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant is simulated in two steps: the permission is granted on the application
        // shadow, and the result is delivered by hand with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        // The thanks is a toast carrying the enjoy-reminders title.
        assertEquals(app.getString(R.string.enjoy_reminders_title), ShadowToast.getTextOfLatestToast())
    }

    @get:Rule
    val backend = TemporaryFolder()

    private fun AppActivity.shownFontDownload() =
        feed().filterIsInstance<BackgroundLayer.QuoteLayer>().first().textAppearance.downloadableTypeface.downloadInfo

    /**
     * H9: the chosen font's files are still downloading when home shows the feed (in the fallback
     * typeface); when its download completes, home reloads the feed in the downloaded font.
     */
    @Test
    fun homeReloadsWhenTheChosenFontsDownloadCompletes() {
        System.setProperty("backendless.root", backend.root.path)
        // While the network wait is held, the font download can't complete.
        HostDownloadManager.waitForNetwork(true)
        try {
            runBlocking {
                component.imageRepository().loadFont(Font("Open Sans", Font.FontWeight.Bold, true))
                // as the sync does for each font of the backend's list
                component.typefaceRemoteDataSource().loadFontData()
            }
            component.typefaceRemoteDataSource().setFontPath("Open Sans")
            val activity = start()
            val pending = activity.shownFontDownload()
            assertNotNull(pending)
            // The pending download is for the chosen Bold weight of the font.
            assertEquals(Font.FontWeight.Bold, pending!!.font.weight)

            // Releasing the wait lets the download finish; settle then waits for home to reload
            // with no pending font.
            HostDownloadManager.waitForNetwork(false)
            started.settle { activity.shownFontDownload() == null }
            assertNull(activity.shownFontDownload())
            assertTrue(component.typefaceRemoteDataSource().isFontDownloaded("Open Sans"))
        } finally {
            // Released again here so a failing assertion doesn't leave downloads held for later
            // tests.
            HostDownloadManager.waitForNetwork(false)
            System.clearProperty("backendless.root")
        }
    }

    /**
     * H9, a background: a subscriber's chosen background from the backend shows as its thumbnail
     * while its full-size file is on its way; when that download completes, home reloads it in full.
     */
    @Test
    fun homeShowsTheChosenBackgroundInFullOnceItsDownloadCompletes() {
        System.setProperty("backendless.root", backend.root.path)
        // online: the splash's sync fetches the backend's thumbnails
        AppStart.online()
        try {
            started = AppStart.onHome(44)
            // Backgrounds with ids above 1000 are the ones the sync brought from the backend,
            // apart from the built-in ids.
            fun synced() = runBlocking { component.getAllBackgroundsUseCase().run().getOrThrow() }.filter { it.backgroundId > 1000 }
            started.settle { synced().isNotEmpty() }
            val chosen = synced().first().backgroundId
            runBlocking {
                val repository = component.subscriptionRepository()
                InitSubscriptionUseCase(repository).run().getOrThrow()
                val plan = GetSubscriptionDetailsUseCase(repository)
                    .run(GetSubscriptionDetailsUseCase.GetSubscriptionDetailsParams(SubscriptionType.MONTHLY_SUBSCRIPTION_3)).getOrThrow().single()
                StandInPlayStore.approveNextPurchaseForTest()
                LaunchBillingFlowUseCase(repository).run(LaunchBillingFlowUseCase.LaunchBillingFlowParams(started.controller.get(), plan)).getOrThrow()
            }
            // Held before the full-size file is requested, so that download is still pending
            // across the restart below.
            HostDownloadManager.waitForNetwork(true)
            // as the backgrounds screen's tap does: the background is selected and its full-size file requested
            runBlocking {
                component.updateBackgroundUseCase().run(UpdateBackgroundUseCase.UpdateBackgroundParams(chosen, true)).getOrThrow()
                component.downloadBackgroundUseCase().run(DownloadBackgroundUseCase.DownloadBackgroundParams(chosen)).getOrThrow()
            }
            // the next start, while the file is still on its way
            started.stop()
            started = AppStart.onHome(44)
            val activity = started.controller.get()
            started.settle { activity.feed().isNotEmpty() }
            // The first quote's background as a file path; the cast fails if the source is not a
            // path.
            fun shown() = (activity.feed().filterIsInstance<BackgroundLayer.QuoteLayer>().first().source as BackgroundSource.BackgroundByPath).path
            val thumbnail = shown()
            assertTrue(thumbnail.contains("thumbnails/"))

            HostDownloadManager.waitForNetwork(false)
            started.settle { shown() != thumbnail }
            // The full-size file sits in the app's external Pictures directory under the
            // thumbnail's file name with "_400x300" removed, so a thumbnail named x_400x300.jpg
            // maps to x.jpg.
            val full = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), File(thumbnail).name.replace("_400x300", ""))
            assertEquals(full.path, shown())
            assertTrue(full.length() > 0)
        } finally {
            HostDownloadManager.waitForNetwork(false)
            // Reset so the subscription bought here doesn't carry over to later tests.
            StandInPlayStore.resetForTest()
            System.clearProperty("backendless.root")
        }
    }
}
