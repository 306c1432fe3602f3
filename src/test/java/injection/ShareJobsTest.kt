package injection

import android.app.WallpaperManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norsavan.affirmations.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The share sheet and the wallpaper dialog as a user meets them: the app started from its
 * launcher intent lands on home, the share button on the shown quote opens the share sheet with
 * that quote and its picture, and the sheet's buttons act on the host (clipboard, chooser, store
 * page, wallpaper service).
 */
@RunWith(RobolectricTestRunner::class)
class ShareJobsTest {
    private lateinit var started: AppStart

    @After
    fun stop() = started.stop()

    private fun shown(): Fragment =
        (started.controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.last()

    private fun click(id: Int) {
        shown().requireView().findViewById<View>(id).performClick()
        started.pass(1000)
    }

    /** Home, with the scroll hint (after 5 s without a touch) off, as the waits here pass time. */
    private fun home(): AppStart {
        val component = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as AppComponent
        runBlocking { component.appStateRepository().setInactivityTimeForHint(0) }
        return AppStart.onHome(44)
    }

    /** The share button on the quote home shows: the share sheet is up. */
    private fun shareSheet() {
        val pager = started.controller.get().findViewById<ViewPager2>(R.id.view_pager)
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
        started.settle {
            started.navController.currentDestination?.id == R.id.nav_home && page()?.findViewById<View>(R.id.wrapper_quote)?.isLaidOut == true
        }
        // Under Robolectric a tap can land while home re-binds its page after a download: the
        // user taps once more if the sheet did not come up.
        for (tap in 1..2) {
            page()!!.findViewById<View>(R.id.button_share).performClick()
            started.pass()
            started.settle { started.navController.currentDestination?.id == R.id.share_dialog }
            if (started.navController.currentDestination?.id == R.id.share_dialog) break
        }
        started.pass(500)
        assertEquals("share_dialog", started.destination())
    }

    @Test
    fun theShareSheetCopiesTheQuoteSharesItsPictureAndSendsToTheStoreForAMissingApp() {
        started = home()
        shareSheet()
        val quote = started.navController.currentBackStackEntry!!.arguments!!.getString("quote")!!
        click(R.id.button_copy_text)
        val clipboard = started.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(quote, clipboard.primaryClip!!.getItemAt(0).text.toString())

        shareSheet()
        click(R.id.button_more)
        val chooser = shadowOf(started.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.norsavan.affirmations.provider/images/shared_image.jpg", stream.toString())

        // WhatsApp is not installed here, so its store page opens.
        shareSheet()
        click(R.id.button_whatsapp)
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), shadowOf(started.app).nextStartedActivity.data)
    }

    @Test
    @Config(shadows = [RecordingWallpapers::class])
    fun setAsWallpaperOpensTheWallpaperDialogWhichSetsTheHomeScreen() {
        RecordingWallpapers.set.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER")
        started = home()
        shareSheet()
        click(R.id.button_set_as_wallpaper)
        assertEquals("set_wallpaper_dialog", started.destination())
        click(R.id.button_home_screen)
        started.settle { RecordingWallpapers.set.isNotEmpty() }
        assertEquals(setOf(WallpaperManager.FLAG_SYSTEM), RecordingWallpapers.set.keys)
        started.pass(1000)
        assertEquals("nav_home", started.destination())
    }
}
