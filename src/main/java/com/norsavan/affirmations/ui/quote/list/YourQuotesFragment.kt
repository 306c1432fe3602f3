/*
 * Shows the user's own quotes in a searchable list and routes list actions to the view model or to
 * navigation. View model results arrive through two LiveData streams. The quote list fills the
 * adapter and the empty-state container. One-off events answer the add button's check and pick the
 * next destination. Observers are registered before the first load, and the adapter outlives each
 * view, so it is detached when the binding is cleared.
 */
package com.norsavan.affirmations.ui.quote.list

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentYourQuotesBinding
import model.YourQuote
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.navigateTo
import app.ui.extensions.shareText
import app.ui.extensions.showToastMessage
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.core.UiEvent
import decoration.SpacingItemDecoration
import quote.YourQuotesFragmentBase
import adapter.QuotesAdapter

class YourQuotesFragment : YourQuotesFragmentBase<FragmentYourQuotesBinding>() {
  private val viewModel: YourQuotesViewModel by viewModels()

  /**
   * Created once per fragment and reused across view recreations; its four callbacks route item
   * actions back to this fragment, and it is only touched from the main thread, so no lock is
   * taken.
   */
  private val adapter: QuotesAdapter by lazy(LazyThreadSafetyMode.NONE) {
    QuotesAdapter(
      ::onClicked,
      ::onShareClicked,
      ::onFavouriteClicked,
      ::onDeleteClicked
    )
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
    FragmentYourQuotesBinding.inflate(inflater, parent, false)

  override fun onResume() {
    super.onResume()
    // Reported on every resume, so returning from another screen logs the screen again.
    viewModel.setCurrentScreen("YourQuotes", javaClass.simpleName)
  }

  override fun onViewReady() {
    // Both observers are tied to the view lifecycle, so they stop delivering when the view is
    // destroyed and re-register on the next view.
    viewModel.quotes.observe(viewLifecycleOwner) { resource ->
      handleResource(resource)
    }
    viewModel.events.observe(viewLifecycleOwner) { event ->
      handleEvent(event)
    }
    viewModel.loadQuotes()
  }

  override fun clearBinding() {
    // The adapter lives longer than the view, so it is detached first to keep it from holding on
    // to the old RecyclerView.
    binding.recyclerViewYourQuotes.adapter = null
    super.clearBinding()
  }

  override fun onBeforeViewReady() {
    binding.toolbar.applySystemBarInsets()
    binding.toolbar.setNavigationOnClickListener {
      // Toolbar navigation shares the back-press path, so both only pop when this screen is the
      // current destination.
      popIfOnYourQuotes()
    }
    binding.toolbar.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.action_delete_all -> {
          // Deleting all quotes happens only after the user confirms.
          showConfirmationDialog(
            tag = "DeleteAllYourQuotesDialog",
            iconRes = R.drawable.ic_danger_triangle,
            titleRes = R.string.delete_your_quotes_dialog_title,
            contentRes = R.string.delete_quotes_dialog_body,
            positiveRes = R.string.clear_list,
            negativeRes = R.string.cancel,
            neutralRes = null,
            onPositive = {
              viewModel.deleteAllQuotes()
            }
          )
          // True marks the menu click as handled; any other item id returns false and is left to
          // other handlers.
          true
        }
        else -> false
      }
    }
    binding.editTextSearch.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

      override fun afterTextChanged(s: Editable?) {
        filterQuotes(s)
      }
    })
    binding.recyclerViewYourQuotes.adapter = adapter
    binding.recyclerViewYourQuotes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = binding.recyclerViewYourQuotes.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        // Counts the items from the first visible one to the end: with 20 items and position 5
        // first, 15 remain; if only 6 rows are on screen, 15 > 6, so the button fades, while a
        // 4-item list starting at 0 with 4 rows gives 4 > 4, which is false.
        val scrolledPositionCount = layoutManager.itemCount - firstPosition
        // Fade the add button only when the list does not fit on screen.
        if (scrolledPositionCount > recyclerView.childCount) {
          animateFade(newState)
        }
      }
    })
    // Items get the regular offset between them and a larger one at the top and bottom of the
    // list, with no side spacing.
    val intervalTiny = resources.getDimensionPixelOffset(R.dimen.offset_regular)
    val intervalHuge = resources.getDimensionPixelOffset(R.dimen.offset_huge)
    val spacingDecoration = SpacingItemDecoration(
      intervalVertical = intervalTiny,
      intervalBottom = intervalHuge,
      intervalTop = intervalHuge,
      intervalHorizontal = 0,
    )
    binding.recyclerViewYourQuotes.addItemDecoration(spacingDecoration)
    binding.fabAddQuote.setOnClickListener {
      // The add button does not navigate directly; it asks the view model whether a quote may be
      // added, and the answer comes back through handleEvent.
      reloadQuotes()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registered with this fragment as the lifecycle owner, so while the fragment is started the
    // callback takes every back press and pops only on this destination.
    requireActivity().onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          popIfOnYourQuotes()
        }
      }
    )
  }

  /** The confirmation dialog in the form this screen calls it: a positive and a negative button. */
  private fun showConfirmationDialog(
    tag: String, iconRes: Int?, titleRes: Int, contentRes: Int, positiveRes: Int, negativeRes: Int,
    neutralRes: Int?, onPositive: () -> Unit,
  ) = showConfirmationDialog<Unit>(tag, iconRes, titleRes, contentRes, positiveRes, negativeRes, onPrimaryClick = { onPositive() })

  private fun animateFade(state: Int) {
    // Fades the button back in once scrolling stops, and fades it out for any other scroll state,
    // over 300 ms with a decelerating curve.
    val animation = when (state) {
      RecyclerView.SCROLL_STATE_IDLE -> AlphaAnimation(0.0f, 1.0f)
      else -> AlphaAnimation(1.0f, 0.0f)
    }
    animation.interpolator = DecelerateInterpolator()
    animation.duration = 300
    binding.fabAddQuote.startAnimation(animation)
  }

  private fun filterQuotes(s: Editable?) {
    // Each text change hands the whole current text, or null, to the adapter's filter.
    adapter.filter.filter(s)
  }

  private fun navigateToSubscription() {
    val directions = QuoteListDirections.actionToCreateQuoteFragment()
    findNavController().navigateTo(directions)
  }

  private fun navigateToCreateQuote() {
    val directions = QuoteListDirections.actionToQuotesLimitReachedDialog()
    findNavController().navigateTo(directions)
  }

  private fun reloadQuotes() {
    viewModel.checkCanAddQuotes()
  }

  private fun popIfOnYourQuotes() {
    val navController = findNavController()
    val destination = navController.currentDestination
    if (destination != null) {
      // Pops only when this fragment is the current destination, so a back press or tap while
      // another destination is on top does not pop it.
      if (destination.id == R.id.yourQuotesFragment) {
        navController.popBackStack()
      }
    }
  }

  private fun onClicked(quote: YourQuote) {
    // Opens the create-quote destination with this quote's id, so an existing quote is opened
    // there.
    val directions = QuoteListDirections.actionToCreateQuoteFragment(yourQuoteId = quote.id)
    findNavController().navigateTo(directions)
  }

  private fun onDeleteClicked(quote: YourQuote) {
    // Deletion waits for confirmation; after deleting, sendReloadQuotesResult is called as well.
    showConfirmationDialog(
      tag = "DeleteYourQuoteDialog",
      iconRes = R.drawable.ic_danger_triangle,
      titleRes = R.string.delete_quote_dialog_title,
      contentRes = R.string.delete_quote_dialog_body,
      positiveRes = R.string.delete,
      negativeRes = R.string.cancel,
      neutralRes = null,
      onPositive = {
        viewModel.deleteQuote(quote)
        sendReloadQuotesResult()
      }
    )
  }

  private fun onFavouriteClicked(quote: YourQuote) {
    viewModel.toggleFavourite(quote)
  }

  private fun onShareClicked(quote: YourQuote) {
    shareText(quote.text)
  }

  private fun handleEvent(event: UiEvent<Boolean>) {
    // Only a non-null content returned by getContentIfNotHandled is acted on; otherwise the event
    // is ignored.
    event.getContentIfNotHandled()?.let { resource ->
      when (resource.status) {
        // The answer arrives as Loading with its data.
        Status.Success, Status.Loading -> {
          val event = resource.data
          // A missing answer shows the message as a toast, or an empty toast if there is none.
          if (event == null) {
            val message = resource.message.orEmpty()
            val exception = resource.exception
            showToastMessage(message)
          } else {
            when (event) {
              // True opens the create-quote destination; false opens the quotes-limit-reached
              // dialog.
              true -> navigateToSubscription()
              false -> navigateToCreateQuote()
            }
          }
        }
        Status.Error -> {
          val message = resource.message.orEmpty()
          val exception = resource.exception
          showToastMessage(message)
        }
      }
    }
  }

  private fun handleResource(event: Resource<List<YourQuote>>) {
    when (event.status) {
      Status.Success -> {
        val data = event.data
        // Success without data shows the message instead of touching the list.
        if (data == null) {
          val message = event.message.orEmpty()
          val exception = event.exception
          showToastMessage(message)
        } else {
          // The empty-state container shows for zero quotes and hides for any other count, e.g. 3
          // quotes hide it.
          binding.emptyContainer.isVisible = data.isEmpty()
          adapter.setQuotes(data)
        }
      }
      Status.Error -> {
        val message = event.message.orEmpty()
        val exception = event.exception
        showToastMessage(message)
      }
      // Loading changes nothing on screen, and the current list stays as it is.
      Status.Loading -> Unit
    }
  }
}
