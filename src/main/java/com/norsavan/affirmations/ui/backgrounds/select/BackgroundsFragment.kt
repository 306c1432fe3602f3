/*
 * Shows the list of quote backgrounds and lets the user pick, upload or download one. The view
 * model's backgrounds stream fills the adapter and drives the progress bar. Its imageLoader stream
 * writes download progress into items that are already in the list. Adapter callbacks send locked
 * items to a locked dialog, and unlocked ones to saving or to the upload screen. A
 * download-complete receiver is registered in onResume and unregistered in onPause, and it passes
 * each finished download id to the view model.
 */
package com.norsavan.affirmations.ui.backgrounds.select

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import ui.backgrounds.BackgroundListAdapter
import app.backgrounds.download.BaseBackgroundsFragment
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Status
import app.binding.BackgroundsFragmentBinding
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.navigateSafely
import app.ui.extensions.showToastMessage
import app.ui.extensions.showToastResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.motivation.model.QuoteBackground

class BackgroundsFragment : BaseBackgroundsFragment<BackgroundsFragmentBinding>() {
    /**
     * Time in milliseconds of the last download toast, so that at most one toast shows in any 2000
     * ms window while several downloads finish.
     */
    private var lastToastTime = 0L
    private val navController: NavController by lazy {
        findNavController()
    }
    private val viewModel: BackgroundsViewModel by viewModels()

    /**
     * Created on first access in onBeforeViewReady and kept for the fragment's life. The three
     * callbacks are the upload, select and download handlers below, in that order.
     */
    private val adapter: BackgroundListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BackgroundListAdapter(
            ::navigateToUploadScreen,
            ::onBackgroundClicked,
            ::onDownloadBackgroundClicked
        )
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Pops only while this fragment is the current destination, so a back press that arrives after
     * navigation has moved elsewhere does nothing. A null destination also does nothing.
     */
    private fun handleBack() {
        val current = navController.currentDestination ?: return
        if (current.id == R.id.backgroundsFragment) {
            navController.popBackStack()
        }
    }

    private fun navigateToUploadScreen(background: QuoteBackground) {
        // Locked backgrounds open the locked dialog instead of the upload screen. Unlocked ones
        // open the upload screen with no picked file.
        val navDirections = if (background.isLocked) {
            BackgroundsFragmentDirections.actionToBackgroundLockedDialog()
        } else {
            BackgroundsFragmentDirections.actionToFragmentUploadBackground(null as? String)
        }
        navController.navigateSafely(navDirections)
    }

    private fun onBackgroundClicked(background: QuoteBackground) {
        if (background.isLocked) {
            navController.navigateSafely(
                BackgroundsFragmentDirections.actionToBackgroundLockedDialog()
            )
        } else {
            viewModel.saveBackground(background)
        }
        // Runs after both locked and unlocked taps.
        sendReloadQuotesResult()
    }

    private fun onDownloadBackgroundClicked(background: QuoteBackground) {
        // Only passes the item to the view model and makes no UI change here.
        viewModel.selectBackground(background)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BackgroundsFragmentBinding {
        return BackgroundsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        with(viewModel) {
            backgrounds.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.Success -> {
                        // A success with null data is shown as a toast of its message, or of an
                        // empty string when there is no message.
                        if (it.data != null) {
                            adapter.submitList(it.data) {
                                // Give the list time to lay out before hiding the progress bar
                                lifecycleScope.launch {
                                    delay(400L)
                                    // The view may be destroyed during the delay, so the binding
                                    // is checked before the progress bar is touched.
                                    if (hasBinding()) {
                                        hideProgress()
                                    }
                                }
                            }
                        } else {
                            showToastMessage(it.message ?: "")
                        }
                    }

                    Status.Loading -> {
                        // The spinner shows only on the first load. On a reload the items already
                        // shown stay visible and no spinner appears.
                        val count = adapter.itemCount
                        if (count == 0) {
                            showProgress()
                        }
                    }

                    Status.Error -> {
                        showToastMessage(it.message ?: "")
                    }
                }
            }

            imageLoader.observe(viewLifecycleOwner) { downloads ->
                for (download in downloads) {
                    // Each download is matched to the list item with the same backgroundId. That
                    // item is changed in place and then redrawn with itself as the payload.
                    val quote =
                        adapter.currentList.firstOrNull { download.backgroundId == it.backgroundId }
                    val quotePosition = adapter.currentList.indexOf(quote)
                    quote?.downloadItem = download
                    // Progress at or above 100 marks the item as downloaded. Example: downloads
                    // that finish at t=0 and t=1500 ms produce one toast, and one that finishes at
                    // t=2100 ms produces a second.
                    if (download.progress >= 100) {
                        quote?.isDownloaded = true
                        if (System.currentTimeMillis() >= lastToastTime + 2000) {
                            showToastResource(R.string.background_image_downloaded)
                            lastToastTime = System.currentTimeMillis()
                        }
                    }
                    adapter.notifyItemChanged(quotePosition, quote)
                }
            }
            startLoading()
        }
    }

    override fun clearBinding() {
        // Detaches the adapter before the binding is released, because the adapter outlives the
        // view and would otherwise keep a link to the old RecyclerView.
        binding.recyclerView.adapter = null
        super.clearBinding()
    }

    override fun onBeforeViewReady() {
        binding.toolbar.applySystemBarInsets()
        binding.toolbar.setNavigationOnClickListener { handleBack() }
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen(
            "Backgrounds",
            BackgroundsFragment::class.java.simpleName
        )
        // Registered only while the fragment is resumed, paired with the unregister in onPause.
        // Downloads that finish while the fragment is paused are not reported here.
        context?.registerReceiver(
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(downloadCompleteReceiver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment as lifecycle owner, so the callback is active only while the
        // fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
    }

    private val downloadCompleteReceiver: BroadcastReceiver by lazy(LazyThreadSafetyMode.NONE) {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A missing intent or extra gives -1, which is still passed on to
                // waitForThumbnail.
                val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                viewModel.waitForThumbnail(id)
            }
        }
    }
}
