/*
 * Shows quote search results: every edit of the search field asks SearchQuoteViewModel to search,
 * and its result events come back through ResourceObserver. Results go into the lazily built
 * adapter and errors become toasts. Tapping a quote puts its id on the activity's intent under
 * "quote" and pops back, leaving the id for the screen below to read. The adapter is attached in
 * onViewCreated and detached in onDestroyView, so it outlives each view.
 */
package com.norsavan.affirmations.ui.searchQuote

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.SearchQuotesBinding
import app.ui.common.BaseFragment
import app.ui.common.QuotesAdapter
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.isDarkMode
import app.ui.extensions.requestFocusAfterDelay
import app.ui.extensions.showToastMessage
import com.norsavan.affirmations.R
import app.motivation.model.FoundQuote
import kotlinx.coroutines.launch

class SearchQuotesFragment : BaseFragment<SearchQuotesBinding>() {

    private val viewModel: SearchQuoteViewModel by viewModels()

    /**
     * Built once per fragment instance with no synchronisation, so it must only be touched on the
     * main thread.
     */
    private val adapter: QuotesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        QuotesAdapter { quote -> onQuoteClicked(quote) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchQuotesBinding {
        return SearchQuotesBinding.inflate(inflater)
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // callbacks never touch a dead binding.
        viewModel.result.observe(
            viewLifecycleOwner,
            ResourceObserver(
                onError = { message, _ ->
                    showToastMessage(message)
                },
                onData = { result ->
                    adapter.submit(result) {
                        // Runs from the submit callback, after the new list is in place, so the
                        // top of the fresh results is shown.
                        binding.recyclerView.scrollToPosition(0)
                    }
                    binding.textViewNothingFound.isVisible =
                        result.isEmpty() && binding.editTextSearch.text?.isNotEmpty() == true
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.textInputLayoutSearch.applySystemBarInsets()
        // Picks the hint text colour from the current dark-mode state.
        val isDark = requireContext().isDarkMode()
        binding.textViewNothingFound.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isDark) {
                    R.color.white_transparent80
                } else {
                    R.color.manatee
                }
            )
        )
    }

    override fun setupListeners() {
        binding.imageViewBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change, deletions included, starts a new search with the field's full
                // current text.
                viewModel.searchQuote(text.toString())
            }
        })

        binding.editTextSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Logged only when the field gains focus, not when it loses it.
                viewModel.logEvent("search_quote_field_clicked")
            }
        }
    }

    private fun onQuoteClicked(quote: FoundQuote) {
        // Replaces the activity's whole intent with one holding just the chosen quote id.
        activity?.intent = Intent().apply {
            putExtra("quote", quote.quoteId)
        }
        viewModel.logEvent("found_quote_clicked")
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        // Clears the adapter before the view goes, so the fragment-lived adapter does not keep the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, not only on first creation.
        viewModel.setCurrentScreen("SearchQuotes", this::class.java.simpleName)
        // Launched in the fragment's lifecycleScope, so the delayed focus request is cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            binding.editTextSearch.requestFocusAfterDelay()
        }
    }
}
