/*
 * Walks the user through widget setup one tutorial step at a time. The view model's tutorial
 * LiveData delivers each step as a Resource, and renderResource shows its description and looping
 * video and rewires the next button. Each tap on next asks the view model for the following step,
 * which arrives through the same observer. onResume hides the video behind the progress bar, and
 * the prepared-video callback reverses that after short delays.
 */
package com.norsavan.affirmations.ui.settings.widget.howSetup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import app.binding.HowSetupWidgetBinding
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.showToastMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.motivation.model.TutorialItem

/** The binding's views under the names this screen reads. */
private val HowSetupWidgetBinding.nextButton get() = buttonNext
private val HowSetupWidgetBinding.descriptionTextView get() = textViewDescription

class HowSetupWidgetFragment :
    BaseBindingFragment<HowSetupWidgetBinding>() {

    private val viewModel: HowSetupWidgetViewModel by viewModels()

    /** The screen's view is still there to show the video in. */
    private val isReady: Boolean get() = view != null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HowSetupWidgetBinding {
        return HowSetupWidgetBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as owner, so the callback goes away when the fragment is
        // destroyed; it is enabled from the start and sends every back press through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    override fun setupViews() {
        binding.toolbar.applySystemBarInsets(
        )
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.nextButton.setOnClickListener { navigateBack() }
    }

    override fun addObservers() {
        // Bound to viewLifecycleOwner so no step is rendered after the view is destroyed;
        // loadFirst is called only once the observer is in place.
        viewModel.tutorial.observe(viewLifecycleOwner, ::renderResource)
        viewModel.loadFirst()
    }

    private fun renderResource(resource: Resource<TutorialItem>) {
        when (resource.status) {
            // The tutorial step is rendered from a loaded result (Loading or Success with data).
            // Without data its message shows as a toast.
            Status.Loading, Status.Success -> {
                resource.data?.apply {
                    binding.descriptionTextView.text = description
                    with(binding.videoView) {
                        setVideoURI(videoUri)
                        // Runs once the video is prepared; looping keeps the step's clip repeating
                        // until another step sets a new URI.
                        setOnPreparedListener { mp ->
                            mp.isLooping = true
                            // Reveal the video shortly after playback starts, then hide the progress indicator
                            lifecycleScope.launch {
                                // Skips the reveal if the fragment's view is already gone when the
                                // coroutine starts.
                                if (!isReady) return@launch
                                delay(100)
                                binding.videoContainer.visibility = View.VISIBLE
                                delay(200)
                                binding.progressBar.visibility = View.GONE
                            }
                            start()
                        }
                        // Label and click action are reset on every render, so the last step
                        // closes the screen while earlier steps ask for the next one.
                        if (isLast) {
                            binding.nextButton.text = getString(R.string.finish)
                            binding.nextButton.setOnClickListener { navigateBack() }
                        } else {
                            binding.nextButton.text = getString(R.string.next)
                            binding.nextButton.setOnClickListener { proceedToNext() }
                        }
                    }
                } ?: showToastMessage(resource.message.orEmpty())
            }

            Status.Error -> {
                showToastMessage(resource.message.orEmpty())
            }

            else -> {}
        }
    }

    private fun navigateBack() {
        findNavController().apply {
            // Pops only while this screen is the current destination, so a second back press or
            // tap after leaving it does not pop a further destination.
            if (currentDestination?.id ==
                R.id.howSetupWidgetFragment
            ) popBackStack()
        }
    }

    private fun proceedToNext() {
        viewModel.loadNext()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen("HowSetupWidget", javaClass.simpleName)
        // Runs on every resume, so the video stays hidden until the prepared listener reveals it
        // again.
        binding.progressBar.visibility = View.VISIBLE
        binding.videoContainer.visibility = View.INVISIBLE
    }
}
