/*
 * Drives the onboarding reminder screen: it shows a list of reminder time slots, a loading state
 * and a notification preview held in a child SimplifiedReminderFragment. The view model's
 * remindersResult LiveData switches between the loading indicator and the list. The adapter lives
 * for the fragment's whole life, so onResume can check it to tell whether data has already
 * arrived. A time change reported by the child triggers a reload, and the action button passes the
 * click up to the pager through a fragment result.
 */
package app.onboarding.animation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.onboarding.items.reminder.OnboardingReminderViewModel
import com.norsavan.affirmations.ui.onboarding.items.reminder.SimplifiedReminderFragment
import app.binding.OnboardingReminderBinding
import decoration.DividerDecoration
import decoration.SpacingDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pager.AffirmationsPagerAdapter
import timeofday.TimeSlotAdapter
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.fadeIn
import app.ui.extensions.showToastMessage

class OnboardingReminderFragment : OnboardingTalroToFragment<OnboardingReminderBinding>() {

    /**
     * Created once per fragment, not per view, so its list survives view recreation. NONE is
     * enough because it is only touched on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TimeSlotAdapter()
    }

    private val viewModel: OnboardingReminderViewModel by viewModels()

    /**
     * Rebuilt in each onStart and set to null in clearBinding, so every use goes through a
     * null-safe call.
     */
    private var loadingAnimator: AnimationNotification? = null

    override fun onResume() {
        // A non-empty adapter means reminders already loaded, for example when returning to this
        // page, so the list is shown at once instead of the waiting animation.
        if (adapter.itemCount != 0) {
            binding.recyclerView.isVisible = true
            binding.textViewTitle.isVisible = true
            loadingAnimator?.stopAnimation()
        } else loadingAnimator?.startAnimation()
        // Logged on every resume, so each return to this page counts again.
        viewModel.setCurrentScreen(
            "OnboardingReminder",
            this::class.java.simpleName
        )
        viewModel.logEvent("onb_3rd_screen_showed_notification")
        // Registered on the activity's FragmentManager, which keeps one listener per key, so
        // registering again replaces the old one. Tying it to viewLifecycleOwner removes it when
        // the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "simplified_reminder_time_changed_request_key",
            viewLifecycleOwner,
            { _, result ->
                if (result.getBoolean("time_changed_key", false)) {
                    viewModel.loadReminders()
                }
            }
        )
        super.onResume()
    }

    override fun onStart() {
        // Stops the previous instance before the reference is replaced, so none keeps running
        // without a way to stop it.
        loadingAnimator?.stopAnimation()
        loadingAnimator = AnimationNotification(
            binding.animationContainer,
            lifecycleScope,
            1800,
            500
        )
        // Inside the coroutine the button fades in only after launchAnimation returns.
        // lifecycleScope cancels this if the fragment is destroyed first.
        lifecycleScope.launch {
            val simpleNotificationFragment =
                binding.fragmentContainer.getFragment<SimplifiedReminderFragment>()
            simpleNotificationFragment.launchAnimation()
            binding.buttonAction.fadeIn()
        }
        val simpleNotificationFragment =
            binding.fragmentContainer.getFragment<SimplifiedReminderFragment>()
        simpleNotificationFragment.onLoadDefaultReminder()
        super.onStart()
    }

    private var loadingJob: Job? = null

    override fun onViewReady() {
        viewModel.remindersResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.Success -> {
                    val timeSlots = result.data
                    if (timeSlots != null) {
                        adapter.submitList(timeSlots)
                        val viewBinding = binding
                        // Cancels a reveal still waiting from an earlier Success, so results
                        // arriving close together do not stack up delayed UI changes.
                        loadingJob?.cancel()
                        loadingJob = lifecycleScope.launch {
                            // The loading views stay up for 500 ms after the list is submitted,
                            // then the list and title replace them.
                            delay(500)
                            viewBinding.lottieLoading.isVisible = false
                            viewBinding.textViewHint.isVisible = false
                            viewBinding.recyclerView.isVisible = true
                            viewBinding.textViewTitle.isVisible = true
                        }
                    } else {
                        // A result without data is reported like an error
                        val exception = result.exception
                        // A null message shows an empty toast.
                        showToastMessage(result.message ?: "")
                    }
                }

                Status.Error -> {
                    val exception = result.exception
                    showToastMessage(result.message ?: "")
                }

                // Shows the loading indicator and hint in place of the list, and stops the
                // animator so the two waiting states never play together.
                Status.Loading -> {
                    loadingAnimator?.stopAnimation()
                    binding.apply {
                        lottieLoading.isVisible = true
                        textViewHint.isVisible = true
                        textViewTitle.isVisible = true
                        recyclerView.isVisible = false
                    }
                }
            }
        }
    }

    override fun onBeforeViewReady() {
        with(binding.buttonAction) {
            setOnClickListener {
                // Sent on the activity's FragmentManager under the pager adapter's key, so the
                // listener that moves the onboarding forward sits outside this fragment.
                requireActivity().supportFragmentManager.setFragmentResult(
                    AffirmationsPagerAdapter.getRequestKey(),
                    bundleOf("action_clicked_key" to true)
                )
            }
        }
    }

    override fun clearBinding() {
        // Detaching lets the adapter, which outlives the view, drop its reference to the old
        // RecyclerView.
        binding.recyclerView.adapter = null
        loadingAnimator?.stopAnimation()
        loadingAnimator = null
        super.clearBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The same adapter is reattached on each new view, keeping earlier results visible.
            recyclerView.adapter = adapter
            textViewTitle.applySystemBarInsets()
            with(recyclerView.context) {
                val phoneVerticalMargin =
                    resources.getDimensionPixelOffset(R.dimen.offset_medium)
                val phoneHorizontalMargin =
                    resources.getDimensionPixelOffset(R.dimen.offset_small)
                val spacingDecoration = SpacingDecoration(
                    phoneVerticalMargin,
                    phoneHorizontalMargin,
                    phoneHorizontalMargin,
                    0
                )
                val divider = resources.getDimensionPixelOffset(R.dimen.notification_time_divider_inset)
                // Added before the spacing decoration. RecyclerView calls decorations in the order
                // they were added.
                DividerDecoration(requireContext(), 1).apply {
                    setInsets(divider, 0, 0, 0)
                }.apply {
                    recyclerView.addItemDecoration(this)
                    setInsets(divider, 0, 0, 0)
                }
                recyclerView.addItemDecoration(spacingDecoration)
            }
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): OnboardingReminderBinding = OnboardingReminderBinding.inflate(inflater, container, false)
}
