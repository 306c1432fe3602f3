/*
 * Drives the app's home screen. It loads the home items, adds a wrap-around copy at each end so
 * paging can loop, and publishes the list as UiEvent LiveData. On a right swipe it bumps a swipe
 * counter; at some counts it moves onboarding dialog layers to slots a few positions behind and
 * ahead of the user. It writes those moves into the list held by homeItemsState and also emits
 * them through swipeSlots. Creation triggers the NPS and notification checks. A cancellable timer
 * adds a hint message to the MainState flow after inactivity. Swipe and download handling do
 * nothing until loadQuotes has filled homeItemsState.
 */
package com.norsavan.affirmations.ui.main

import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.usecase.backgrounds.GetBackgroundUseCase
import app.ui.base.AnalyticsViewModel
import app.ui.base.OneTimeEvent
import com.norsavan.affirmations.models.main.HintMessage
import com.norsavan.affirmations.models.main.MainState
import com.norsavan.affirmations.ui.core.UiEvent
import app.download.DownloadUtils
import app.ui.extensions.toEvent
import favourites.UpdateFavouriteStatusUseCase
import app.usecases.history.AddToHistoryUseCase
import home.adapter.HomeItemPayload
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.motivation.model.BackgroundSource
import app.motivation.model.BackgroundLayer as HomeItem
import app.motivation.model.OnboardingFeature
import app.motivation.model.Quote
import app.motivation.model.ScreenshotItem
import app.usecases.nps.ShowNetPromoterScoreDialogUseCase
import reminders.AreNotificationsSetUseCase
import app.share.CreateScreenshotUseCase
import usecases.FindHomeScreenDialogUseCase
import usecases.GetHomeItemsUseCase
import usecases.GetInactivityTimeForHintUseCase
import usecases.IncrementNumberOfSwipedQuotesUseCase
import usecases.MarkHomeScreenDialogAsCompletedUseCase
import usecases.SetLastHomeScreenDialogUseCase
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * ViewModel of the main screen.
 */
internal class MainViewModel(
    private val saveScreenshotUseCase: CreateScreenshotUseCase,
    private val addToHistoryUseCase: AddToHistoryUseCase,
    private val updateFavouriteStatusUseCase: UpdateFavouriteStatusUseCase,
    private val getInactivityTimeForHintUseCase: GetInactivityTimeForHintUseCase,
    private val incrementSwipedQuotesUseCase: IncrementNumberOfSwipedQuotesUseCase,
    private val setLastHomeScreenDialogUseCase: SetLastHomeScreenDialogUseCase,
    private val markHomeScreenDialogAsCompletedUseCase: MarkHomeScreenDialogAsCompletedUseCase,
    private val getHomeItemsUseCase: GetHomeItemsUseCase,
    private val areNotificationsSetUseCase: AreNotificationsSetUseCase,
    private val findHomeScreenDialogUseCase: FindHomeScreenDialogUseCase,
    private val getBackgroundUseCase: GetBackgroundUseCase,
    showNetPromoterScoreDialog: ShowNetPromoterScoreDialogUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    /**
     * The pending inactivity-hint coroutine. It is cancelled before each restart, so only one
     * timer is meant to run at a time.
     */
    private var recentActionJob: Job? = null

    /**
     * Its success payload is the list built in loadQuotes. computeSwipeSlots later overwrites
     * entries of that same list in place, so getHomeItem sees the moved dialogs.
     */
    private val homeItemsState = MutableLiveData<UiEvent<List<HomeItem>>>()

    private val swipeSlotsState = MutableLiveData<UiEvent<List<HomeItemPayload>>>()

    private val screenshotState = MutableLiveData<UiEvent<ScreenshotItem>>()

    private val showSaveStatusState = MutableLiveData<UiEvent<Boolean>>()

    /**
     * Carries whether notifications are set. It is only filled on Android 13 and above, and only
     * when the NPS check did not return true.
     */
    private val netPromoterScoreState = MutableLiveData<OneTimeEvent<Boolean>>()

    /**
     * Only userMessages is changed here: the inactivity timer adds a hint and removeUserMessage
     * removes one.
     */
    private val mutableState = MutableStateFlow(MainState())

    val state: StateFlow<MainState> = mutableState.asStateFlow()

    private val mutableQuotesState = MutableLiveData<UiEvent<List<BackgroundSource>>>()

    /**
     * Backgrounds loaded when there are no home items
     */
    val quotes: LiveData<UiEvent<List<BackgroundSource>>> = mutableQuotesState

    /**
     * Whether notifications are set, checked on Android 13 and above when the NPS dialog is not shown
     */
    val netPromoterScoreDialogState: LiveData<OneTimeEvent<Boolean>>
        get() = netPromoterScoreState

    /**
     * The state of saving the screenshot operation
     */
    val screenshotStatus: LiveData<UiEvent<ScreenshotItem>>
        get() = screenshotState

    /**
     * The items shown on the home screen
     */
    val homeItems: LiveData<UiEvent<List<HomeItem>>>
        get() = homeItemsState

    /**
     * Payloads from computeSwipeSlots. Each pairs a layer with the list index it now occupies.
     */
    val swipeSlots: LiveData<UiEvent<List<HomeItemPayload>>>
        get() = swipeSlotsState

    /**
     * The result of checking whether to show the NPS dialog
     */
    val showSaveStatus: LiveData<UiEvent<Boolean>>
        get() = showSaveStatusState

    /**
     * Returns null when nothing is loaded or the index is out of range. With 10 items, position 10
     * gives null.
     */
    private fun getHomeItem(position: Int): HomeItem? {
        return homeItemsState.value?.peekContent()?.data
            ?.run { if (position in indices) this[position] else null }
    }

    /**
     * result holds the new swipe count, and a failure becomes -1. In Kotlin -1 % 20 is -1, which
     * lies in neither window, so a failed increment never moves any dialog.
     */
    private fun applyLoadedItems(result: Result<Int?>, position: Int) {
        (result.getOrNull() ?: -1).let { swipedQuotes ->

            val prevItems = homeItemsState.value?.peekContent()?.data
                ?: return

            // Slots need more than 8 entries, which means at least 7 real items plus the 2
            // wrap-around copies.
            val homeItems = prevItems.toMutableList()
            if (homeItems.size <= 8) return

            findHomeScreenDialogUseCase.invoke(viewModelScope) { onboardingResult ->

                val onboardingFeature = onboardingResult.getOrNull()

                // With no dialog found, onboardingFeature is null and the dialog already in the
                // list is reused. That case uses window 2..19 and offset 3; a found dialog uses
                // 5..18 and offset 2. For a count of 25 (25 % 20 = 5), both branches proceed. For
                // 39 (19), only the failure branch proceeds. For 40 (0), neither does.
                if (onboardingResult.isFailure) {
                    if (swipedQuotes % 20 !in 2..19) return@invoke
                    swipeSlotsState.value =
                        UiEvent.UiSuccessEvent(computeSwipeSlots(homeItems, onboardingFeature, position, 3))
                } else {
                    if (swipedQuotes % 20 !in 5..18) return@invoke
                    swipeSlotsState.value =
                        UiEvent.UiSuccessEvent(computeSwipeSlots(homeItems, onboardingFeature, position, 2))
                }
            }
        }
    }

    /**
     * Moves dialog layers so that one sits offset steps behind the current position and one sits
     * offset steps ahead. The quotes found at those targets swap into the dialogs' old indices.
     * Each index that has a wrap-around twin is updated together with that twin.
     */
    private fun computeSwipeSlots(
        homeItems: List<HomeItem>,
        onboardingFeature: OnboardingFeature?,
        position: Int,
        offset: Int
    ): List<HomeItemPayload> {
        val newItems = mutableListOf<HomeItemPayload>()
        // Index 1 holds the first real item, and index size-1 holds its copy.
        val placeholders = listOf(1, homeItems.size - 1)
        // Index 0 holds the copy of the last real item, and index size-2 holds that item itself.
        val ends = listOf(0, homeItems.size - 2)

        // Positions of the dialogs shown behind, together with their wrap-around copies
        val positions = homeItems
            .filter { it is HomeItem.HomeScreenDialogLayer && it.relativePosition == HomeItem.HomeScreenDialogLayer.RelativePosition.Behind }
            .map { homeItems.indexOf(it) }
            .toMutableList()
            .apply {
                addAll(
                    flatMap {
                        buildList {
                            if (it in placeholders) addAll(placeholders)
                            if (it in ends) addAll(ends)
                        }
                    }
                )
            }.distinct().toMutableList()

        // Positions of the dialogs shown ahead, together with their wrap-around copies
        val positionsAhead = homeItems
            .filter { it is HomeItem.HomeScreenDialogLayer && it.relativePosition == HomeItem.HomeScreenDialogLayer.RelativePosition.Ahead }
            .map { homeItems.indexOf(it) }
            .toMutableList()
            .apply {
                addAll(
                    flatMap {
                        buildList {
                            if (it in placeholders) addAll(placeholders)
                            if (it in ends) addAll(ends)
                        }
                    }
                )
            }.distinct().toMutableList()

        // Steps back with wrap-around over the real items 1..size-2. With size 12 and offset 3:
        // position 5 gives 2, position 1 gives 8 (10, 9, 8 counted back), and position 0, the copy
        // of 10, gives 7.
        val computedPos = if (position < offset) {
            homeItems.size - 2 - (offset - position)
        } else position - offset
        // Adds the twin index, so if the target is 1 the copy at size-1 changes too.
        val computedPosition = mutableListOf(computedPos)
            .apply {
                if (computedPos in placeholders) addAll(placeholders)
                if (computedPos in ends) addAll(ends)
            }
            .distinct().toMutableList()
        // Steps forward, and subtracts size-2 when the index would run past the end. With size 12
        // and offset 3, position 10 gives 13 - 12 + 2 = 3. Position 8 gives 11, which is the copy
        // of index 1.
        val computedPosRight = (position + offset)
            .run { if (homeItems.size > this) this else this - homeItems.size + 2 }
        val computedPositionRight = mutableListOf(computedPosRight)
            .apply {
                if (computedPosRight in placeholders) addAll(placeholders)
                if (computedPosRight in ends) addAll(ends)
            }
            .distinct().toMutableList()

        // Quotes at the slot behind the current position
        val backQuotes =
            homeItems.filterIndexed { index, item ->
                index in computedPosition && item is HomeItem.QuoteLayer
            }
        // Quotes at the slot ahead of the current position
        val frontQuotes =
            homeItems.filterIndexed { index, item ->
                index in computedPositionRight && item is HomeItem.QuoteLayer
            }

        // Existing dialogs are replaced by quotes
        positions.forEach { number ->
            val quote = backQuotes.firstOrNull() ?: return emptyList()
            // Each old behind-dialog index receives the quote from the new behind slot. If no
            // quote is there, the whole computation returns an empty list and nothing is written.
            newItems.add(
                HomeItemPayload(
                    quote,
                    number
                )
            )
        }
        // Each old ahead-dialog index receives the quote from the new ahead slot, with the same
        // empty-list exit.
        positionsAhead.forEach { number ->
            val quote = frontQuotes.firstOrNull() ?: return emptyList()
            newItems.add(
                HomeItemPayload(
                    quote,
                    number
                )
            )
        }

        // Without an onboarding feature, the dialog already in the list is reused. When no
        // HomeItem.HomeScreenDialogLayer is present, no slots are computed.
        val homeScreenDialog = onboardingFeature
            ?: (homeItems.firstOrNull { it is HomeItem.HomeScreenDialogLayer } as HomeItem.HomeScreenDialogLayer?)?.homeScreenDialog
            ?: return emptyList()

        // The dialog is placed into the slots behind and ahead
        computedPosition.forEach { number ->
            newItems.add(
                HomeItemPayload(
                    HomeItem.HomeScreenDialogLayer(
                        homeScreenDialog,
                        backQuotes.first().source,
                        HomeItem.HomeScreenDialogLayer.RelativePosition.Behind
                    ),
                    number
                )
            )
        }
        // The ahead copies take their background from the first front quote and are marked Ahead.
        // The behind copies before them take it from the first back quote.
        computedPositionRight.forEach { number ->
            newItems.add(
                HomeItemPayload(
                    HomeItem.HomeScreenDialogLayer(
                        homeScreenDialog,
                        frontQuotes.first().source,
                        HomeItem.HomeScreenDialogLayer.RelativePosition.Ahead
                    ),
                    number
                )
            )
        }

        // Keep the current home items in sync with the new slots
        newItems.forEach {
            (homeItemsState.value?.peekContent()?.data as MutableList<HomeItem>?)
                ?.set(it.position, it.homeItem)
        }
        // The payloads have already been written into the held list. applyLoadedItems also emits
        // them through swipeSlots for observers.
        return newItems
    }

    /**
     * Runs once when the ViewModel is created.
     */
    init {
        viewModelScope.launch {

            val showNetPromoterScoreDialogResult =
                showNetPromoterScoreDialog.await(viewModelScope)

            val showSaveStatusBottomSheet =
                showNetPromoterScoreDialogResult.toEvent()

            // When the NPS dialog should show, only the save-status event is emitted and the
            // notification check is skipped.
            if (showSaveStatusBottomSheet.peekContent().data == true) {
                showSaveStatusState.value = showSaveStatusBottomSheet
                return@launch
            }

            // Below API 33 (TIRAMISU) the notification check is also skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                showSaveStatusState.value = showSaveStatusBottomSheet
                return@launch
            }

            val result = areNotificationsSetUseCase.await(viewModelScope)

            // A failed check counts as notifications not being allowed.
            val areNotificationsAllowed = result.getOrNull() ?: false

            // The notification event is set before the save-status event, so both are in place
            // when this coroutine ends.
            netPromoterScoreState.value = OneTimeEvent(areNotificationsAllowed)

            showSaveStatusState.value = showSaveStatusBottomSheet
        }
    }

    /**
     * Saves a quote as a screenshot.
     * @param view The instance of the view which requested the save.
     * @param quote The quote shown in the view.
     */
    fun createScreenshot(
        view: View,
        quote: Quote
    ) =
        viewModelScope.launch {
            // Resets to an empty event so that observers see the save as pending until the
            // callback delivers its result.
            screenshotState.value = UiEvent.UiEmptyEvent()
            saveScreenshotUseCase(
                CreateScreenshotUseCase.Params(
                    view = view,
                    quote = quote
                ),
                viewModelScope
            ) {
                screenshotState.value = it.toEvent()
            }
        }

    /**
     * Reloads the home items when a finished download belongs to the quote layer. That holds when
     * its typeface download id matches, or when the downloaded file name is contained in the
     * background path.
     */
    fun onDownloadComplete(
        intent: Intent?,
        context: Context
    ) {

        // Takes the first QuoteLayer in list order, not the item at the current swipe position.
        val currentQuote =
            homeItemsState.value?.peekContent()?.data?.filterIsInstance<HomeItem.QuoteLayer>()
                ?.firstOrNull()

        val downloadId = currentQuote?.textAppearance
            ?.downloadableTypeface
            ?.downloadInfo
            ?.downloadId

        // A missing intent or missing extra yields -1, used here as "no id".
        val receivedDownloadId = intent?.getLongExtra(
            DownloadManager.EXTRA_DOWNLOAD_ID, -1L
        ) ?: -1L

        val quoteItem = currentQuote?.source

        if (downloadId != null && downloadId == receivedDownloadId) {
            loadQuotes()
        } else if (quoteItem is BackgroundSource.BackgroundByPath) {
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE)
                        as DownloadManager

            DownloadUtils.getDownloadedPath(
                downloadManager, receivedDownloadId
            )?.let {
                // Keeps the last path segment. For ".../dl/sunset.jpg" this gives "sunset.jpg".
                val receivedDirs = it.split("/")
                val receivedFileName = receivedDirs.last()

                // A path ".../sunset_400x300.jpg" becomes ".../sunset.jpg", which contains
                // "sunset.jpg" and triggers a reload.
                val quoteImageName = quoteItem
                    .path
                    .replace("_400x300", "")

                if (quoteImageName.contains(receivedFileName)) {
                    loadQuotes()
                }
            }
        }
    }

    /**
     * Loads the home items into the user interface.
     */
    fun loadQuotes(vararg quoteIds: Int) {
        // send initial value
        homeItemsState.value =
            UiEvent.UiEmptyEvent()
        // With no ids given, the use case receives an empty list.
        getHomeItemsUseCase(GetHomeItemsUseCase.Params(quoteIds.toList()), viewModelScope) onResult@{
            if (it.isSuccess) {

                val homeItems = it.getOrNull() ?: return@onResult

                val items = homeItems.toMutableList()

                // An empty result loads a background through quotes and publishes an empty
                // success, so observers leave the loading state.
                if (items.isEmpty()) {
                    loadBackground()
                    homeItemsState.value = UiEvent.UiSuccessEvent(mutableListOf())
                    return@onResult
                }

                // Read the first item before the insert at index 0 shifts the list.
                val firstElement = items.first()

                // wrap-around copies: the last item at the start, the first item at the end
                items.add(0, items.last())
                // [A, B, C] becomes [C, A, B, C, A]. Size is the real count plus 2, and the real
                // items sit at 1..size-2, which is what computeSwipeSlots relies on.
                items.add(items.size, firstElement)

                homeItemsState.value = UiEvent.UiSuccessEvent(items)
            } else {
                // A failed Result always carries its exception, so requireNotNull does not throw
                // here.
                val error = requireNotNull(it.exceptionOrNull())
                homeItemsState.value =
                    UiEvent.UiErrorEvent(
                        error.message,
                        exception = error
                    )
            }
        }
    }

    /**
     * Used only when there are no home items. The result is published through quotes.
     */
    private fun loadBackground() {
        getBackgroundUseCase.invoke(viewModelScope) { result ->
            mutableQuotesState.value = result.toEvent()
        }
    }

    /**
     * Only the dialog's id is passed on.
     */
    fun markDialogCompleted(homeScreenDialog: OnboardingFeature) {
        markHomeScreenDialogAsCompletedUseCase.invoke(
            MarkHomeScreenDialogAsCompletedUseCase.Params(
                homeScreenDialog.id
            ), viewModelScope
        )
    }

    /**
     * Invoked when the user swipes to the item at [position].
     * @param isRightSwipe whether the user has swiped to the right.
     */
    fun onQuoteSwiped(
        position: Int,
        isRightSwipe: Boolean
    ) {
        // Swipes before loading, or to an index outside the list, are ignored.
        val currentItem = getHomeItem(position) ?: return
        // A quote is added to history, and a dialog is recorded as the last one seen. Other layers
        // record nothing.
        when (currentItem) {
            is HomeItem.QuoteLayer -> {
                addToHistoryUseCase(
                    AddToHistoryUseCase.Params(
                        currentItem.quote.quoteId
                    ), viewModelScope
                )
            }
            is HomeItem.HomeScreenDialogLayer -> setLastHomeScreenDialogUseCase(
                SetLastHomeScreenDialogUseCase.Params(
                    currentItem.homeScreenDialog.id
                ), viewModelScope
            )
            else -> {}
        }

        // Only right swipes are logged, counted and allowed to move dialogs.
        if (isRightSwipe) {

            logEvent("user_swiped_quote")

            // The callback receives the updated count and decides whether slots are recomputed.
            incrementSwipedQuotesUseCase(viewModelScope) {
                applyLoadedItems(it, position)
            }
        }
    }

    /**
     * Sends the inverse of the quote's current flag, so a second call with the same object sends
     * the same value again.
     */
    fun toggleFavourite(quote: Quote) {
        updateFavouriteStatusUseCase(
            UpdateFavouriteStatusUseCase.Params(
                id = quote.quoteId,
                newFavoriteStatus = !quote.isInFavorite
            ), viewModelScope
        )
    }

    /**
     * Each call restarts the countdown from the start.
     */
    fun updateRecentActionTime() {
        cancelRecentActionJob()
        recentActionJob = viewModelScope.launch {

            val resultTime = getInactivityTimeForHintUseCase.await(viewModelScope)

            // A failed lookup becomes 0, and a non-positive time turns the hint off for this run.
            val time = resultTime.getOrNull() ?: 0L

            if (time <= 0L) return@launch

            delay(time)

            // The hint is added only when no messages are pending, so this timer never stacks
            // hints.
            val currentState = state.first()
            if (currentState.userMessages.isNullOrEmpty()) {
                mutableState.update {
                    it.copy(
                        userMessages = it.userMessages + HintMessage(
                            id = UUID.randomUUID().mostSignificantBits,
                            message = "Hint"
                        )
                    )
                }
            }
        }
    }

    /**
     * After the message is removed, the countdown restarts, so another hint can follow a later
     * idle period.
     */
    fun removeUserMessage(id: Long) {
        mutableState.update {
            it.copy(
                userMessages = it.userMessages.filter { user ->
                    user.id != id
                }
            )
        }
        updateRecentActionTime()
    }

    /**
     * Does nothing when no timer has been started. The message only labels the cancellation.
     */
    fun cancelRecentActionJob() {
        recentActionJob?.cancel(CancellationException("updateRecentActionTime"))
    }
}
