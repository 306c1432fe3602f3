/*
 * Shows the onboarding areas as checkable chips built from the view model's areas result, and
 * passes the full set of checked tags to saveSelectedAreas whenever a chip changes. The action
 * button is wired before the view is ready; onViewReady then observes the results and starts
 * loading. The action button appears once a chip is checked, and clicking it posts a fragment
 * result for the pager on the activity's fragment manager. On every start, the title and then the
 * chip group fade in; any running fade is cancelled when the view is destroyed.
 */
package onboarding.areas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.OnboardingAreasBinding
import app.motivation.model.AreaChipItem
import app.ui.extensions.fadeIn
import app.ui.extensions.showToastMessage
import app.ui.extensions.awaitEnd
import com.google.android.material.chip.Chip
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.onboarding.items.areas.OnboardingAreasViewModel
import kotlinx.coroutines.launch
import pager.AffirmationsPagerAdapter

class OnboardingAreasFragment : OnboardingAreasFragmentBase<OnboardingAreasBinding>() {

    private val viewModel by viewModels<OnboardingAreasViewModel>()

    /**
     * Holds whichever fade is running so onDestroyView can cancel it; it is null when no fade
     * runs.
     */
    private var animator: ViewPropertyAnimator? = null

    /**
     * Recomputed on every read from the chips currently in the group; every child must be a Chip
     * with a String tag, or the casts throw.
     */
    private val selectedAreaTags: Set<String>
        get() = binding.groupAreas.children
            .filter { (it as Chip).isChecked }
            .map { it.tag as String }
            .toSet()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnboardingAreasBinding {
        return OnboardingAreasBinding.inflate(inflater, container, false)
    }

    override fun onBeforeViewReady() {
        binding.buttonAction.setOnClickListener(::onActionClicked)
    }

    override fun onViewReady() {
        with(viewModel) {
            areasResult.observe(viewLifecycleOwner, ::handleResource)
            completionEvent.observe(viewLifecycleOwner) {
                // When the view model signals completion, this tells the reminder screen to load
                // its default reminder.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "simplified_reminder_fragment_request_key",
                    bundleOf("load_default_reminder_key" to true)
                )
            }
            loadAreas()
        }
    }

    override fun onStart() {
        launchAnimation()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            setCurrentScreen("OnboardingAreas", this@OnboardingAreasFragment::class.java.simpleName)
            logEvent("onb_2nd_screen_showed_category")
        }
    }

    override fun onDestroyView() {
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    /**
     * Runs on both check and uncheck, but only checks are logged. The button stays visible even
     * after the last chip is unchecked, and the whole current set is saved each time.
     */
    private fun onChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            trackSelection(buttonView)
        }
        val tags = selectedAreaTags
        if (binding.buttonAction.visibility != View.VISIBLE) {
            binding.buttonAction.visibility = View.VISIBLE
        }
        viewModel.saveSelectedAreas(tags)
    }

    private fun trackSelection(buttonView: CompoundButton) {
        val tag = buttonView.tag as String
        viewModel.logEvent("onb_2nd_${tag}")
    }

    private fun renderChips(items: List<AreaChipItem>) {
        // Clears earlier chips so that a repeated Success result does not duplicate them.
        binding.groupAreas.removeAllViews()
        items.forEach { item ->
            val chip = Chip(binding.groupAreas.context).apply {
                tag = item.tag
                text = item.text
                // The checked state is set before the listener is attached, so initial states
                // trigger no logging or saving.
                isChecked = item.checked
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onChipChecked(buttonView, isChecked)
                }
            }
            binding.groupAreas.addView(chip)
            // Layout params are read after addView because the group assigns them there; each chip
            // spans the full width.
            chip.layoutParams = chip.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Shows the button for chips that arrive already checked, since no listener fires for
        // them.
        if (items.any { it.checked }) {
            if (binding.buttonAction.visibility != View.VISIBLE) {
                binding.buttonAction.visibility = View.VISIBLE
            }
        }
    }

    private fun launchAnimation() {
        // The group fades in only after the title's fade has finished, with awaitEnd suspending
        // between the two.
        lifecycleScope.launch {
            animator = binding.textViewTitle.fadeIn()
            animator?.awaitEnd()
            animator = binding.groupAreas.fadeIn()
            animator?.awaitEnd()
            animator = null
        }
    }

    private fun handleResource(resource: Resource<List<AreaChipItem>>) {
        when (resource.status) {
            Status.Success -> {
                // A Success with null data is treated like an error, and the toast is empty if
                // there is no message.
                resource.data?.let(::renderChips) ?: showToastMessage(resource.message.orEmpty())
            }

            Status.Error -> {
                showToastMessage(resource.message.orEmpty())
            }

            Status.Loading -> Unit
        }
    }

    private fun onActionClicked(view: View) {
        requireActivity().supportFragmentManager.setFragmentResult(
            AffirmationsPagerAdapter.getRequestKey(),
            bundleOf("action_clicked_key" to true)
        )
    }
}
