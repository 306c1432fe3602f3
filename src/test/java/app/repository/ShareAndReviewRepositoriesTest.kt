package app.repository

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import app.data.local.AppConfigSettings
import app.data.local.ShareIntentLauncher
import app.prefs.AppPrefs
import com.google.android.play.core.review.testing.FakeReviewManager
import exceptions.NoActivityException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import review.PlayReviewService

@RunWith(RobolectricTestRunner::class)
class ShareAndReviewRepositoriesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun copiedTextLandsOnTheClipboardAndAMissingAppFailsTheShare() = runBlocking {
        val share = ShareRepositoryImpl(ShareIntentLauncher(context))
        share.copyText("I am calm").getOrThrow()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("I am calm", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val result = share.shareWithWhatsapp(Uri.parse("content://quotes/1.png"))
        assertTrue(result.exceptionOrNull() is NoActivityException)
    }

    @Test
    fun reviewIsAskedFromTheFourthOpeningAndOnlyOnce() = runBlocking {
        val settings = AppConfigSettings(AppPrefs(context))
        val review = ReviewRepositoryImpl(PlayReviewService(FakeReviewManager(context)), settings)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        settings.lastSyncTime = 3
        assertTrue(review.launchReview(activity).isFailure)
        settings.lastSyncTime = 4
        assertTrue(review.launchReview(activity).isSuccess)
        assertTrue(review.launchReview(activity).isFailure)
    }
}
