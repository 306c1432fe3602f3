/*
 * Runs the home screen: a looping ViewPager2 of home items, among them quote layers, whose clicks
 * and swipes go to MainViewModel, while the view model's LiveData and StateFlow outputs drive the
 * pager, progress bar, background, toasts and navigation. Items arrive through homeItems into
 * onItemsLoaded, and later per-page replacements arrive through swipeSlots into handlePayloads.
 * Sharing is a chain: onShareClicked captures a page view, the view model reports a
 * ScreenshotItem, the share dialog opens, and its "share_dialog" result leads to the set-wallpaper
 * dialog. Two flags are shared across callbacks: shouldAutoScroll marks programmatic page jumps,
 * and showHints, set on each navigation change, decides whether hint messages are shown or
 * dropped. The receiver is registered in onResume and unregistered in onPause, and the destination
 * listener is added in setupViews and removed in onDestroyView, so each pair must stay balanced.
 */
package com.norsavan.affirmations.ui.main

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norsavan.affirmations.R
import app.motivation.model.BackgroundSource as Background
import app.motivation.model.BackgroundLayer as HomeItem
import app.motivation.model.OnboardingFeature as HomeScreenDialog
import app.motivation.model.Quote
import app.motivation.model.ScreenshotItem
import com.norsavan.affirmations.models.main.HintMessage
import com.norsavan.affirmations.ui.core.Event
import com.norsavan.affirmations.ui.core.EventObserver
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.core.UiEvent
import home.adapter.HomeItemPayload
import home.adapter.HomeAdapter as QuotesAdapter
import app.binding.MainBinding
import app.ui.extensions.hasPermission
import app.ui.extensions.loadImage
import app.ui.extensions.navigateSafely
import app.ui.extensions.navigateToDestination
import app.ui.extensions.showGenericError
import app.ui.extensions.showToastMessage
import app.ui.extensions.showToastResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

class MainFragment : BaseFragment<MainBinding>() {

    private val viewModel: MainViewModel by viewModels()

    /**
     * Cleared while the net promoter, share, set-wallpaper or tutorial dialog is the current
     * destination; onHintMessage reads it to choose between showing a hint and discarding it.
     */
    private var showHints = true

    /**
     * Set to false right before each programmatic setCurrentItem; the next onPageSelected passes
     * that false to the view model, skips onUserActivityRegistered and sets it back to true, so
     * such jumps are not counted as user activity.
     */
    private var shouldAutoScroll = true

    /**
     * Kept in a field so onDestroyView can remove the same instance that setupViews added; a fresh
     * lambda would not match the registered one.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the outcome goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * Created once and reused, so onPause unregisters the very instance onResume registered. The
     * two migration actions toggle the progress bar; any other action, which given the filter is
     * the download-complete broadcast, is forwarded with its intent to the view model.
     */
    private val screenshotReceiver: BroadcastReceiver by lazy(LazyThreadSafetyMode.NONE) {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "action_categories_migration_started" -> {
                        showProgressBar()
                    }
                    "action_categories_migration_finished" -> {
                        hideProgressBar()
                        // Quotes are reloaded once the migration finishes so the pager reflects
                        // it.
                        viewModel.loadQuotes()
                    }
                    else -> {
                        viewModel.onDownloadComplete(intent, requireContext())
                    }
                }
            }
        }
    }

    /**
     * Built lazily and held by the fragment, so each call to setupViews attaches the same adapter
     * instance; getPagerAdapter relies on the pager's adapter being this type.
     */
    private val quotesAdapter: QuotesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        QuotesAdapter(
            ::onShareClicked,
            ::onFavouriteClicked,
            ::onUserActivityRegistered,
            ::onHomeDialogPrimaryClicked,
            ::onHomeDialogSecondaryClicked
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle and enabled from the start, so while the fragment is
        // started a back press opens the exit screen instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // -1 means the activity was not launched with a quote id; when an id is present the
        // initial load is skipped here because onResume loads with that id instead.
        val quoteId = activity?.intent?.getIntExtra("quote", -1)
        if (quoteId == null || quoteId == -1) {
            viewModel.loadQuotes()
        }
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainBinding =
        MainBinding.inflate(inflater, container, false)

    override fun setupViews() {
        val b = binding
        registerHintListener()
        registerShareListener()
        registerReloadListener()
        b.viewPager.adapter = quotesAdapter
        b.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // wrap around at both ends of the pager
                    try {
                        val pos = b.viewPager.currentItem
                        // Jumps are unanimated. With 5 items, settling on index 4 moves to 1 and
                        // settling on 0 moves to 3; both jumps clear shouldAutoScroll first so
                        // they are not taken for swipes.
                        if (pos == quotesAdapter.itemCount - 1) {
                            shouldAutoScroll = false
                            b.viewPager.setCurrentItem(1, false)
                        } else if (pos == 0) {
                            shouldAutoScroll = false
                            b.viewPager.setCurrentItem(quotesAdapter.itemCount - 2, false)
                        }
                    } catch (e: NoSuchElementException) {
                        // A NoSuchElementException here is only logged at debug level, and the
                        // page stays where it settled.
                        Timber.d(e)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // The flag tells the view model whether this selection came from a user swipe
                // (true) or from a programmatic jump (false).
                viewModel.onQuoteSwiped(position, shouldAutoScroll)
                if (!shouldAutoScroll) {
                    shouldAutoScroll = true
                } else {
                    onUserActivityRegistered()
                }
            }
        })
        // Removed again in onDestroyView using the same listener instance.
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
        b.buttonEditBackground.setOnClickListener {
            openCustomizeBackground()
        }
        b.buttonSearchQuote.setOnClickListener {
            openRateOrDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen(
            "Home",
            MainFragment::class.java.simpleName
        )
        context?.apply {
            val intentFilter = IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                addAction("action_categories_migration_started")
                addAction("action_categories_migration_finished")
            }
            // Registered on each resume and paired with the unregister in onPause, so the receiver
            // only runs while the fragment is resumed.
            registerReceiver(screenshotReceiver, intentFilter)
        }
        val isFromNotification =
            activity?.intent?.getBooleanExtra("quote_notification_clicker", false)
        if (isFromNotification == true) {
            viewModel.logEvent("notification_clicked")
        }
        // A quote id extra takes priority: loading with it lets onItemsLoaded scroll to that quote
        // and remove the extra, so later resumes fall through to the else branch.
        val showQuoteId = activity?.intent?.getIntExtra("quote", -1)
        if (showQuoteId != null && showQuoteId != -1) {
            viewModel.loadQuotes(showQuoteId)
        } else if (quotesAdapter.itemCount < 3 && viewModel.homeItems.value !is UiEvent.UiEmptyEvent) {
            // With fewer than 3 items the wrap logic has no page between its two ends, so quotes
            // are reloaded and the no-quotes dialog opens, unless the last homeItems value is the
            // empty event, which the observer treats as a load still running.
            viewModel.loadQuotes()
            findNavController().navigateSafely(MainFragmentDirections.actionToCategoryEmptyNoQuotesDialogFragment())
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the view model's recent-action job each time the fragment pauses, next to
        // removing the receiver.
        viewModel.cancelRecentActionJob()
        context?.unregisterReceiver(screenshotReceiver)
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    /**
     * Every LiveData observer is bound to viewLifecycleOwner, so its subscription ends with the
     * view.
     */
    override fun addObservers() = with(viewModel) {
        // Each Event is consumed once, so a recreated view does not replay toasts or loaded data.
        // A UiSuccessEvent carries Status.Loading with its data, a UiEmptyEvent Status.Success.
        homeItems.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            val status = resource.status
            if (status == Status.Loading) {
                val data = resource.data
                if (data != null) {
                    onItemsLoaded(data)
                } else {
                    // Loading without data is shown as a message toast, falling back to an empty
                    // string when there is no message, and the bar is then hidden.
                    showToastMessage(resource.message ?: "")
                }
            } else if (status == Status.Error) {
                showToastMessage(resource.message ?: "")
            } else {
                // The empty event (still loading) returns early so the bar stays visible.
                if (status == Status.Success) {
                    showProgressBar()
                }
                return@observe
            }
            // Reached only for loaded data or Error.
            hideProgressBar()
        }
        // Loading with data patches pages via handlePayloads, Loading without data or Error shows
        // the message, and any other status is ignored without touching the progress bar.
        swipeSlots.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            val status = resource.status
            if (status == Status.Loading) {
                val data = resource.data
                if (data != null) {
                    handlePayloads(data)
                    return@observe
                }
            } else if (status != Status.Error) {
                return@observe
            }
            showToastMessage(resource.message ?: "")
        }
        // Collected only while the view is at least STARTED; each emitted state hands only its
        // first user message to onHintMessage.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { mainState ->
                    mainState.userMessages.firstOrNull()?.let { hintMessage ->
                        onHintMessage(hintMessage)
                    }
                }
            }
        }
        // Unlike the other observers, a failed or data-less screenshot shows the generic error
        // instead of the resource message.
        screenshotStatus.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            val status = resource.status
            if (status == Status.Loading) {
                val data = resource.data
                if (data != null) {
                    handleScreenshot(data)
                    return@observe
                }
            } else if (status != Status.Error) {
                return@observe
            }
            showGenericError()
        }
        showSaveStatus.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            val status = resource.status
            if (status == Status.Loading) {
                val data = resource.data
                if (data != null) {
                    onShowSaveStatus(data)
                    return@observe
                }
            } else if (status != Status.Error) {
                return@observe
            }
            showToastMessage(resource.message ?: "")
        }
        // Each Boolean event from this stream can lead to the notification permission rationale
        // via handleCheckNotificationsPermissionEvent.
        netPromoterScoreDialogState.observe(
            viewLifecycleOwner,
            ::handleCheckNotificationsPermissionEvent
        )
        // Reads a Bundle posted under "background_tutorial" on the back stack entry that is
        // current when observers are added; it is wrapped in an Event, so each result reaches
        // handleShowTutorialResult once.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Event<Bundle>>(
            "background_tutorial"
        )?.observe(
            viewLifecycleOwner,
            EventObserver(::handleShowTutorialResult)
        )
        // Background lists go to showBackground; errors and Loading without data show the message.
        quotes.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            val status = resource.status
            if (status == Status.Loading) {
                val data = resource.data
                if (data != null) {
                    showBackground(data)
                    return@observe
                }
            } else if (status != Status.Error) {
                return@observe
            }
            showToastMessage(resource.message ?: "")
        }
    }

    private fun showProgressBar() {
        binding.progressBar.isVisible = true
    }

    private fun hideProgressBar() {
        binding.progressBar.isVisible = false
    }

    private fun createScreenshot(quote: Quote) {
        // The pager's first child view is searched for R.id.wrapper_quote, and the found view plus
        // the quote go to the view model, whose result arrives later through screenshotStatus.
        val item = binding.viewPager.getChildAt(0)
        val view = item?.findViewById<View>(R.id.wrapper_quote)
        if (view != null) {
            viewModel.createScreenshot(view, quote)
            return
        }
        // Without the wrapper view there is nothing to capture, so the user sees the generic error
        // and no share dialog opens.
        Timber.e("createScreenshot, view is null")
        showGenericError()
    }

    private fun getPagerAdapter(pager: ViewPager2): QuotesAdapter {
        // Throws ClassCastException if the pager's adapter is anything but QuotesAdapter;
        // setupViews assigns quotesAdapter.
        return pager.adapter as QuotesAdapter
    }

    private fun showBackground(backgrounds: List<Background>) {
        // Only the first background is loaded, and an empty list passes null to loadImage. The
        // view is made visible here and hidden again by onItemsLoaded once items exist.
        binding.imageViewBackground.isVisible = true
        binding.imageViewBackground.loadImage(backgrounds.firstOrNull())
    }

    private fun handleCheckNotificationsPermissionEvent(event: Event<Boolean>) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices return
        // before the event is consumed; on newer ones the event is consumed even when the
        // permission is already granted.
        if (Build.VERSION.SDK_INT < 33) return
        if (event.getContentIfNotHandled() == true &&
            !hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestNotificationPermission(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * A denial is not reported to the user.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            showToastResource(R.string.enjoy_reminders_title)
        }
    }

    private fun handlePayloads(payloads: List<HomeItemPayload>) {
        // Launched in the view's lifecycle scope, so both the wait and the list update are
        // cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // wait until the pager stops scrolling or 100 ms have passed
            var idleCallback: ViewPager2.OnPageChangeCallback? = null
            // Suspends until the pager reports SCROLL_STATE_IDLE or 100 ms pass, whichever comes
            // first; a pager that is already idle registers no callback and waits the full 100 ms.
            // The isActive checks keep the second signal from resuming twice.
            suspendCancellableCoroutine<Unit> { continuation ->
                if (binding.viewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                    val callback = object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            if (state == ViewPager2.SCROLL_STATE_IDLE && continuation.isActive) {
                                continuation.resume(Unit)
                            }
                            super.onPageScrollStateChanged(state)
                        }
                    }
                    idleCallback = callback
                    binding.viewPager.registerOnPageChangeCallback(callback)
                }
                // This launch starts a sibling coroutine in the outer scope, so the timer keeps
                // running after the callback resumes and then finds the continuation inactive.
                launch {
                    delay(100)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
            idleCallback?.let { callback ->
                val pager = binding.viewPager
                // Removal is posted because the resume can run from inside the pager's own
                // callback dispatch.
                pager.post { pager.unregisterOnPageChangeCallback(callback) }
            }
            // Works on a copy of the current list: each payload overwrites its position, the last
            // one wins for a duplicate position, and a position outside the list throws.
            val list = quotesAdapter.currentList.toMutableList()
            payloads.forEach { payload ->
                list[payload.position] = payload.homeItem
            }
            quotesAdapter.submitList(list)
            // Each changed position is also notified with its new item as payload so the adapter
            // can rebind just that page.
            payloads.forEach { payload ->
                quotesAdapter.notifyItemChanged(payload.position, payload.homeItem)
            }
        }
    }

    private fun handleScreenshot(item: ScreenshotItem) {
        // The uri is optional and passed as a string; the share dialog also receives the quote and
        // the file path.
        val action = MainFragmentDirections.actionToShareDialog(
            item.quote,
            item.uri?.toString(),
            item.path
        )
        findNavController().navigateSafely(action)
    }

    private fun onShowSaveStatus(show: Boolean) {
        // false is ignored; true opens the net promoter score dialog.
        if (show) {
            findNavController().navigateSafely(MainFragmentDirections.actionToNetPromoterScoreDialog())
        }
    }

    private fun handleShowTutorialResult(result: Bundle) {
        // Results without "tutorial_id" are ignored.
        result.getString("tutorial_id")?.let {
            scrollToTutorial(tutorialId = it)
        }
    }

    private fun openCustomizeBackground() {
        findNavController().navigateSafely(MainFragmentDirections.actionToEditBackgroundFragment())
    }

    private fun openRateOrDialog() {
        // Opens the search quote screen.
        findNavController().navigateSafely(MainFragmentDirections.actionToSearchQuoteFragment())
    }

    private fun handleBackPress() {
        findNavController().navigateSafely(MainFragmentDirections.actionToExitFragment())
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Returning to the home destination counts as recent activity.
        if (destination.id == R.id.nav_home) {
            viewModel.updateRecentActionTime()
        }
        // Hints are suppressed while one of these four dialogs is the destination and re-enabled
        // on any other.
        showHints = destination.id != R.id.net_promoter_score_dialog &&
                destination.id != R.id.share_dialog &&
                destination.id != R.id.set_wallpaper_dialog &&
                destination.id != R.id.tutorial_dialog
    }

    private fun onFavouriteClicked(quote: Quote) {
        // Toggling a favourite also counts as recent activity.
        viewModel.toggleFavourite(quote)
        viewModel.updateRecentActionTime()
    }

    private fun onHintResult(requestKey: String, result: Bundle) {
        // Only "hint_display" results are handled; getLong yields 0 when "message_id" is missing,
        // and that value goes to removeUserMessage as is.
        if (requestKey != "hint_display") {
            return
        }
        val messageId = result.getLong("message_id")
        viewModel.removeUserMessage(messageId)
    }

    private fun onHomeDialogPrimaryClicked(dialog: HomeScreenDialog) {
        // Round-trips dialog.id through a one-entry Bundle, yielding dialog.id or null; a null id
        // returns before markDialogCompleted, so that dialog is not marked completed.
        val id = Bundle(1).apply {
            putString("id", dialog.id)
        }.getString("id", null)

        if (id == null) return

        val controller = findNavController()
        // An unmatched id takes no branch but still reaches markDialogCompleted; TROUBLESHOOTING's
        // primary button only shows a toast.
        when (id) {
            HomeScreenDialog.SETUP_NOTIFICATIONS.id -> {
                controller.navigateSafely(MainFragmentDirections.actionToRemindersFragment())
            }
            HomeScreenDialog.YOUR_QUOTES.id -> {
                controller.navigateSafely(MainFragmentDirections.actionToYourQuotesFragment())
            }
            HomeScreenDialog.CUSTOMIZE_BG.id -> {
                controller.navigateSafely(MainFragmentDirections.actionToEditBackgroundFragment())
            }
            HomeScreenDialog.WIDGET.id -> {
                controller.navigateSafely(MainFragmentDirections.actionToHowSetupWidgetFragment())
            }
            HomeScreenDialog.TROUBLESHOOTING.id -> {
                showToastResource(R.string.glad_to_hear_that)
            }
            HomeScreenDialog.PREMIUM.id -> {
                controller.navigateSafely(MainFragmentDirections.actionToSubscriptionFragment())
            }
            HomeScreenDialog.RATE_APP.id -> {
                openAppStore()
            }
        }
        viewModel.markDialogCompleted(dialog)
    }

    private fun onHomeDialogSecondaryClicked(dialog: HomeScreenDialog) {
        // Only TROUBLESHOOTING navigates from the secondary button; the dialog is marked completed
        // either way.
        if (HomeScreenDialog.TROUBLESHOOTING.id == dialog.id) {
            findNavController().navigateSafely(
                MainFragmentDirections.actionToTroubleshootingFlowFragment()
            )
        }
        viewModel.markDialogCompleted(dialog)
    }

    private fun onItemsLoaded(items: List<HomeItem>) {
        // Nothing is done once the fragment is detached from its activity.
        if (isDetached) {
            return
        }
        // A non-empty list hides the background image shown by showBackground; an empty list opens
        // the no-quotes dialog but is still submitted.
        if (items.isNotEmpty()) {
            binding.imageViewBackground.isGone = true
        } else {
            findNavController().navigateSafely(MainFragmentDirections.actionToCategoryEmptyNoQuotesDialogFragment())
        }
        // The commit callback runs after the adapter has applied the list, so the positions used
        // below match items.
        getPagerAdapter(binding.viewPager).submitList(items) {
            // A pending quote id wins: the extra is removed so it is used once, and after 100 ms
            // the pager jumps to the first QuoteLayer with that id; if none matches, the page
            // stays as it is.
            val quoteId = activity?.intent?.getIntExtra("quote", -1)
            if (quoteId != null && quoteId != -1) {
                activity?.intent?.removeExtra("quote")
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    val position = items.indexOfFirst { item ->
                        item is HomeItem.QuoteLayer &&
                                item.quote.quoteId == quoteId
                    }
                    if (position >= 0) {
                        shouldAutoScroll = false
                        binding.viewPager.setCurrentItem(position, false)
                    }
                }
            } else if (items.isNotEmpty()) {
                // Without a target quote, a non-empty list starts at index 1, the first page after
                // the wrap-around end at 0.
                shouldAutoScroll = false
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    private fun onShareClicked(quote: Quote) {
        createScreenshot(quote)
        viewModel.updateRecentActionTime()
    }

    private fun handleShareResult(requestKey: String, result: Bundle) {
        // Results under other keys are ignored; a missing "share_path" ends with a toast and no
        // navigation.
        if (requestKey != "share_dialog") return

        val path =
            result.getString("share_path")

        if (path == null) {
            showToastResource(R.string.oops_we_cannot_do_this)
            return
        }

        val navController =
            findNavController()

        // The current back stack entry is popped first so the set-wallpaper dialog replaces it
        // instead of stacking above it.
        navController.popBackStack()
        navController.navigateSafely(MainFragmentDirections.actionToSetWallpaperDialog(path))
    }

    private fun onUserActivityRegistered() {
        viewModel.updateRecentActionTime()
    }

    private fun openAppStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context?.packageName)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            showToastResource(R.string.no_app_store)
        }
    }

    private fun registerHintListener() {
        // Listens on the activity's fragment manager with the fragment itself as lifecycle owner,
        // so it outlives individual views.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "hint_display",
            this
        ) { requestKey, result ->
            onHintResult(requestKey, result)
        }
    }

    private fun registerReloadListener() {
        // Listens on this fragment's parent fragment manager; quotes reload only when
        // "reload_quotes" is present and true.
        setFragmentResultListener("request_key_main_fragment") { _, bundle ->
            if (bundle.containsKey("reload_quotes") && bundle.getBoolean("reload_quotes")) {
                viewModel.loadQuotes()
            }
        }
    }

    private fun registerShareListener() {
        // Tied to the view lifecycle, unlike the hint listener, so it is registered anew with each
        // view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "share_dialog",
            viewLifecycleOwner
        ) { requestKey, result ->
            handleShareResult(requestKey, result)
        }
    }

    private fun scrollToTutorial(tutorialId: String) {
        val target = binding.buttonEditBackground
        // Before the button is laid out its position and size are not final, so measuring waits
        // for the next layout pass; the listener removes itself so it fires once.
        if (!target.isLaidOut || target.isLayoutRequested) {
            target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val xy = IntArray(2)
                    binding.buttonEditBackground.getLocationOnScreen(xy)
                    // Passes the button's on-screen x and y and its width and height along with
                    // the tutorial id.
                    val action = MainFragmentDirections.actionToTutorialDialogFragment(
                        tutorialId,
                        xy[0],
                        xy[1],
                        view.width,
                        view.height
                    )
                    findNavController().navigateSafely(action)
                }
            })
        } else {
            val xy = IntArray(2)
            binding.buttonEditBackground.getLocationOnScreen(xy)
            val action = MainFragmentDirections.actionToTutorialDialogFragment(
                tutorialId,
                xy[0],
                xy[1],
                target.width,
                target.height
            )
            findNavController().navigateSafely(action)
        }
    }

    private fun onHintMessage(hint: HintMessage) {
        val controller = findNavController()

        // While showHints is false the message is removed without ever being shown.
        if (showHints) {
            controller.navigateToDestination(
                R.id.scrollHintDialog,
                bundleOf(
                    "messageId" to hint.id
                )
            )
        } else {
            viewModel.removeUserMessage(hint.id)
        }
    }

    private fun requestNotificationPermission(permission: String) {
        // A rationale dialog comes first; the permission is requested only from its OK button, and
        // closing the dialog any other way skips the request.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.motivational_notifications)
            .setMessage(R.string.to_continue_receiving_notifications)
            .setPositiveButton(R.string.ok) { di, _ ->
                di.dismiss()
                permissionLauncher.launch(permission)
            }
            .show()
    }

    companion object
}
