/*
 * Loads and shows one app open ad at a time, and guards each load with a timeout. show is the
 * entry point: it stores the callbacks, then either returns while an ad is on screen, queues the
 * activity behind a pending load, shows a cached ad that is under four hours old, or starts loadAd
 * and queues the activity. loadAd launches a coroutine that throws after 15 seconds, which routes
 * to LoadExceptionHandler, and the SDK load callbacks cancel that coroutine on success or failure.
 * The state flags, the weak activity reference and the stored callbacks are shared by all these
 * paths.
 */
package ads.appopen

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import timber.log.Timber

/**
 * Handles the loading and showing of app open ads.
 */
class AppOpenAdManager(private val adUnitId: String) : CoroutineScope {
    /**
     * SupervisorJob keeps the thrown timeout from cancelling the scope, so later loads can still
     * launch coroutines.
     */
    private val scope: CoroutineContext = SupervisorJob() + Dispatchers.IO
    override val coroutineContext = scope
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowingAd = false
    private var loadJob: Job? = null
    private var onAdFailed: (() -> Unit)? = null
    private var onShowAdComplete: () -> Unit = {}
    /**
     * Wall-clock milliseconds of the last successful load, read by isAdAvailable.
     */
    private var loadTime: Long = 0
    private var isWaitingToShow = false
    /**
     * Holds the activity queued for a show, without keeping it alive; it is cleared whenever a
     * queued show is consumed or abandoned.
     */
    private var currentActivity: WeakReference<Activity> = WeakReference(null)

    /** Exception handler for ad loading operations */
    private class LoadExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val manager: AppOpenAdManager,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        // Runs only when the timeout coroutine throws. It drops the queued show and then delivers
        // onAdFailed on the main thread in a new coroutine.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
            manager.loadJob = null
            manager.isWaitingToShow = false
            manager.currentActivity.clear()
            // Captured before the field is cleared below, so the launched coroutine still sees it
            val failedCallback = manager.onAdFailed
            manager.launch {
                withContext(Dispatchers.Main) {
                    failedCallback?.invoke()
                }
            }
            manager.onAdFailed = null
        }
    }

    /** Checks if an ad is available and not expired */
    private val isAdAvailable: Boolean
        get() =
            appOpenAd != null && Date().time - loadTime < (4 * 3600000)

    /** Displays the ad if available */
    fun showAd(activity: Activity) {
        if (isShowingAd) return

        // Both dismissal and a failure to show drop the ad and call onShowAdComplete, so the next
        // show call has to load a fresh ad.
        appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                onShowAdComplete()
            }

            override fun onAdShowedFullScreenContent() {}
        })
        // Set before show, so that calls to show or loadAd made while the ad is displayed return
        // early.
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    /** Loads a new app open ad with a 15-second timeout */
    fun loadAd(context: Context) {
        // Returns early while a load is pending, while a fresh ad is cached, or while an ad is on
        // screen.
        if (isLoading) return
        if (isAdAvailable) return
        if (isShowingAd) return

        loadJob?.cancel()
        // The coroutine throws AdException after 15 seconds unless a load callback cancels it
        // first.
        loadJob = launch(LoadExceptionHandler(CoroutineExceptionHandler, this@AppOpenAdManager)) {
            delay(15000)
            throw AdException("Ad loading timeout after 15 seconds")
        }

        isLoading = true
        val request = AdRequest.Builder().build()
        
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.e("Ad load failed: ${loadAdError.message}")
                    loadJob?.cancel()
                    isLoading = false
                    isWaitingToShow = false
                    currentActivity.clear()
                    // onAdFailed is invoked here on the callback's thread, then cleared so that it
                    // fires at most once.
                    onAdFailed?.invoke()
                    onAdFailed = null
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    loadJob?.cancel()
                    appOpenAd = ad
                    isLoading = false
                    loadTime = Date().time

                    // Shows the ad only if show queued it and the activity is still alive.
                    // Otherwise the ad stays cached for a later show call.
                    if (isWaitingToShow && currentActivity.get() != null) {
                        showAd(currentActivity.get()!!)
                        isWaitingToShow = false
                        currentActivity.clear()
                    }
                }
            },
        )
    }

    /** Main entry point for showing an ad. Handles loading if needed and manages the show logic */
    fun show(activity: Activity, onShowAdComplete: () -> Unit, onAdFailed: () -> Unit) {
        // The callbacks are replaced on every call, even when the call returns at once because an
        // ad is showing.
        this.onAdFailed = onAdFailed
        this.onShowAdComplete = onShowAdComplete

        when {
            isShowingAd -> return
            isLoading -> {
                isWaitingToShow = true
                currentActivity = WeakReference(activity)
            }
            isAdAvailable -> showAd(activity)
            else -> {
                loadAd(activity)
                // The queue flags are set after loadAd returns, so a load callback that arrives
                // later finds the activity waiting for it.
                isWaitingToShow = true
                currentActivity = WeakReference(activity)
            }
        }
    }
}
