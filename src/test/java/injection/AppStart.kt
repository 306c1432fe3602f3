package injection

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.norsavan.affirmations.MainApp
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import usecases.SkipTutorialUseCase
import java.time.Duration

/**
 * The app started the way a launcher starts it: the manifest's Application (MainApp, made by
 * Robolectric) and its MAIN/LAUNCHER activity, with the given launch extras; it waits until the
 * splash has routed.
 */
class AppStart(vararg extras: Pair<String, String>) {
    val app: Application = RuntimeEnvironment.getApplication()
    val component get() = (app as InjectionApplication).generatedComponent() as AppComponent
    val controller: ActivityController<AppActivity>
    val navController: NavController

    init {
        // WorkManager's default instance is static and would keep the first test's application:
        // each start gets one made from MainApp's own on-demand configuration.
        val configuration = (app as MainApp).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // FileProvider keeps each authority's roots in a static map, which would still point into
        // an earlier test's data directory and refuse this one's shared files.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (key, value) -> launch.putExtra(key, value) }
        controller = Robolectric.buildActivity(AppActivity::class.java, launch).create()
        controller.get().supportFragmentManager.fragmentFactory = NotYetBuiltFragments
        controller.start().resume().visible()
        navController = (controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        settle { navController.currentDestination?.id != R.id.splashFragment }
    }

    /** Runs the main thread until [until] holds, while the app's background work goes on. */
    fun settle(until: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) break
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets [millis] of the main looper's clock pass in steps, while background work goes on. */
    fun pass(millis: Long = 4000) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The current destination's id name in the navigation graph. */
    fun destination(): String = app.resources.getResourceEntryName(navController.currentDestination!!.id)

    fun stop() {
        controller.pause().stop().destroy()
    }

    /**
     * Destinations whose fragment belongs to another area and is not in the build yet: the
     * navigation still reaches the destination (checked by its id), on an empty fragment.
     */
    companion object {
        /** The device is online: a validated connection, which the sync and the downloads wait for. */
        fun online() {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /**
         * A user past onboarding, the paywall and the tutorial, with [category] selected: the
         * launcher start lands on home.
         */
        fun onHome(category: Int): AppStart {
            val component = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as AppComponent
            runBlocking {
                component.themeRepository().markOnboardingDone()
                component.appStateRepository().setShowSubscriptionScreen(false)
                component.contentRepository().updateCategorySelected(category, true)
            }
            SkipTutorialUseCase(component.appStateRepository())(CoroutineScope(Dispatchers.Main)) {}
            return AppStart().also { it.pass() }
        }
    }

    private object NotYetBuiltFragments : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                if (e.cause !is ClassNotFoundException) throw e
                // a DialogFragment serves both kinds: in a container it acts as a plain fragment
                androidx.fragment.app.DialogFragment()
            }
    }
}
