/*
 * Robolectric tests that launch AppActivity through AppStart and check where the splash routes it,
 * given state written into the app's repositories through AppComponent before the start. Before
 * each test the Play store is reset. After each test the ads-fill property is cleared and any
 * running start is stopped. start() stops the previous start before making a new one, so only one
 * activity runs at a time.
 */
package injection

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norsavan.affirmations.MainApp
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import kotlinx.coroutines.runBlocking
import onboarding.SetOnboardingPositionUseCase
import com.android.billingclient.api.StandInPlayStore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start: the app as a launcher starts it and where the splash routes it (with the app-open ad
 * on the way).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so the component is looked up again on each access; the cast works only
     * while the application is an InjectionApplication.
     */
    private val component get() = (app as InjectionApplication).generatedComponent() as AppComponent
    /**
     * This stays null in a test that never starts the app, which is why finish() uses a safe call.
     */
    private var started: AppStart? = null

    /**
     * Routing depends on whether a purchase exists, so store state left by another test must not
     * leak in.
     */
    @Before
    fun emptyStore() = StandInPlayStore.resetForTest()

    @After
    fun finish() {
        // System properties are JVM-wide, so a "false" fill set by one test would otherwise change
        // later tests.
        System.clearProperty("standin.ads.fill")
        started?.stop()
    }

    /**
     * Extras are key/value pairs for the launch, for example "fragment" to "troubleshooting" for
     * the deep link.
     */
    private fun start(vararg extras: Pair<String, String>): AppStart {
        started?.stop()
        return AppStart(*extras).also { started = it }
    }

    @Test
    fun aColdStartFromTheManifestShowsTheSplashAndSendsAFirstRunToOnboarding() {
        assertEquals(MainApp::class.java, app.javaClass)
        assertEquals(AppActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)

        val start = start()

        // The splash is the graph's start destination; destination() then reports where it has
        // routed.
        assertEquals(R.id.splashFragment, start.navController.graph.startDestinationId)
        assertEquals("onboarding_fragment", start.destination())
        val bottomNavigation = start.controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(listOf(R.id.nav_home, R.id.nav_categories, R.id.nav_favorites, R.id.nav_more),
            (0 until bottomNavigation.menu.size()).map { bottomNavigation.menu.getItem(it).itemId })
        // The opening is counted (IncrementNumberOfAppOpeningsUseCase).
        assertEquals(1L, runBlocking { component.appStateRepository().getNumberOfAppOpenings().getOrThrow() })
    }

    @Test
    fun onceOnboardingIsDoneTheSplashGoesToTheSubscriptionScreen() {
        runBlocking { component.themeRepository().markOnboardingDone() }
        assertEquals("subscriptionFragment", start().destination())
    }

    @Test
    fun onboardingBegunButNotDoneAsksWhetherToContinue() {
        // Position 2 is saved without marking onboarding done, which is the half-finished state
        // that leads to the continue dialog.
        runBlocking { component.setOnboardingPositionUseCase().run(SetOnboardingPositionUseCase.Params(2)) }
        assertEquals("continueOnboardingDialogFragment", start().destination())
    }

    @Test
    fun theTroubleshootingDeepLinkReachesTheTroubleshootingFlow() {
        runBlocking { component.themeRepository().markOnboardingDone() }
        val start = start("fragment" to "troubleshooting")
        assertEquals("troubleshootingFlowFragment", start.destination())
        // The default passed is true, so a missing argument fails the check instead of passing as
        // false.
        assertEquals(false, start.navController.currentBackStackEntry!!.arguments!!.getBoolean("restart_screen", true))
    }

    @Test
    fun aLaterOpeningWithoutSubscriptionGoesOnAfterTheAppOpenAdWhetherItShowsOrNot() {
        // One opening is counted beforehand, so the start that follows is a later opening rather
        // than the first.
        runBlocking { component.incrementNumberOfAppOpeningsUseCase().run() }
        assertEquals("onboarding_fragment", start().destination())

        // Without an ad fill the route must be the same as with one.
        System.setProperty("standin.ads.fill", "false")
        assertEquals("onboarding_fragment", start().destination())
    }
}
