/*
 * Runs a four-page onboarding flow in a ViewPager2, advancing on each page's action button and
 * letting the user go back or skip. Each selected page is saved through the view model, and a
 * restored position from positionResult moves the pager back to it. Finishing, whether skipped or
 * not, asks for notification permission, sets up categories and then marks onboarding done. A
 * one-shot done event then triggers navigation with the skip flag.
 */
package com.norsavan.affirmations.ui.onboarding

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import onboarding.areas.OnboardingAreasFragment
import com.norsavan.affirmations.ui.ViewBindingFragment
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Status
import app.binding.FragmentOnboardingBinding
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.fadeIn
import app.ui.extensions.hasPermission
import app.ui.extensions.navigate
import app.ui.extensions.showToastMessage
import app.ui.extensions.showToastResource
import kotlinx.coroutines.launch
import app.onboarding.OnboardingOpeningFragment
import pager.AffirmationsPagerAdapter
import app.onboarding.animation.OnboardingReminderFragment
import talroto.OnboardingWidgetFragment

class OnboardingFragment : OnboardingFragmentBase<FragmentOnboardingBinding>() {

    /**
     * The order of this list fixes the page positions 0 to 3 that onPageSelected switches on, and
     * it gives itemCount 4.
     */
    private val adapter by lazy {
        AffirmationsPagerAdapter(
            fragment = this@OnboardingFragment,
            onActionClicked = ::handleActionButtonClicked,
            content = listOf(
                OnboardingOpeningFragment::class,
                OnboardingAreasFragment::class,
                OnboardingReminderFragment::class,
                OnboardingWidgetFragment::class
            )
        )
    }
    private val viewModel by viewModels<OnboardingViewModel>()

    private fun completeOnboarding(shouldSkip: Boolean) {
        // setupCategories suspends, so markOnboardingDone starts only after it returns; the
        // permission request is not awaited, and its result arrives later through
        // permissionLauncher.
        lifecycleScope.launch {
            // Request notifications permission, unless the last page already asked on arrival
            if (binding.viewPager.currentItem != adapter.itemCount - 1) requestNotificationPermission()

            // Setup categories
            viewModel.setupCategories()

            // Mark onboarding as done
            viewModel.markOnboardingDone(shouldSkip)
        }
    }

    private fun handleActionButtonClicked() {
        // With 4 pages the limit is 2, so positions 0 to 2 advance one page, for example 2 to 3,
        // while a click on page 3 finishes without skipping.
        if (binding.viewPager.currentItem <= adapter.itemCount - 2) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            completeOnboarding(shouldSkip = false)
        }
    }

    /**
     * Registering in a property initializer meets the AndroidX rule that result launchers are
     * registered before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permitted: Boolean ->
            onNotificationPermissionResult(permitted)
        }

    private fun onNotificationPermissionResult(permitted: Boolean) {
        // A denial only shows a toast, so reminders stay unscheduled, and onboarding still
        // completes.
        if (permitted) {
            viewModel.scheduleReminders()
        } else {
            showToastResource(R.string.allow_permission_to_save_notifications)
        }
    }

    private fun requestNotificationPermission() {
        when {
            // Below API 33 notifications need no runtime permission, so reminders are scheduled
            // straight away.
            Build.VERSION.SDK_INT < 33 -> {
                viewModel.scheduleReminders()
            }
            hasPermission(android.Manifest.permission.POST_NOTIFICATIONS) -> {
                viewModel.scheduleReminders()
            }
            else -> {
                // The launcher's callback later decides between scheduling and the denial toast.
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onViewReady() {
        // observe mark done
        viewModel.markDoneEvents.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // The done event is a UiSuccessEvent, whose resource carries Status.Loading; the empty
            // event posted before it carries Status.Success.
            val message = when (resource.status) {
                // A Loading event with null data does not navigate; it falls through to the
                // message toast.
                Status.Loading -> {
                    // A result without data falls through to a toast with the message, or an
                    // empty string when there is none.
                    resource.data?.let { shouldSkip ->
                        navigate(findNavController(), OnboardingFragmentDirections.actionToNext(shouldSkip))
                        return@observe
                    }
                    resource.message ?: ""
                }
                Status.Error -> resource.message ?: ""
                // The empty event that markOnboardingDone posts first carries Success, so it shows
                // nothing.
                Status.Success -> return@observe
            }
            showToastMessage(message)
        }

        // position result
        viewModel.positionResult.observe(viewLifecycleOwner) { resource ->
            val message = when (resource.status) {
                Status.Success -> {
                    // Setting currentItem fires onPageSelected, which saves the same position
                    // again.
                    resource.data?.let { position ->
                        binding.viewPager.currentItem = position
                        return@observe
                    }
                    resource.message ?: ""
                }
                Status.Error -> resource.message ?: ""
                // Loading results are ignored, leaving the pager where it is.
                Status.Loading -> return@observe
            }
            showToastMessage(message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before a restored position can move the pager.
        binding.viewPager.adapter = adapter

        // Apply insets
        binding.buttonBack.applySystemBarInsets()
        // Both top buttons are padded for the system bars so they stay clear of them.
        binding.buttonSkip.applySystemBarInsets()
    }

    override fun onBeforeViewReady() {
        binding.run {
            buttonBack.setOnClickListener {
                // On the first page Back does nothing, so the position never goes below 0.
                if (viewPager.currentItem != 0) {
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
            // Skipping from any page still runs the permission, category and done steps, with
            // shouldSkip set to true.
            buttonSkip.setOnClickListener { completeOnboarding(shouldSkip = true) }

            // Fading page animations start/finish
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Save position for backup
                    viewModel.savePosition(position)
                    // Page 0 hides both buttons, page 1 shows only Back, and page 2 shows both;
                    // the visibility checks keep an already shown button from fading in again.
                    when (position) {
                        0 -> {
                            buttonBack.isVisible = false
                            buttonSkip.isVisible = false
                        }
                        1 -> {
                            if (!buttonBack.isVisible) buttonBack.fadeIn()
                            buttonSkip.isVisible = false
                        }
                        3 -> {
                            // On arrival at the last page, button visibility stays as the previous
                            // page left it, and completeOnboarding then skips its own permission
                            // request.
                            requestNotificationPermission()
                        }
                        else -> {
                            if (!buttonSkip.isVisible) buttonSkip.fadeIn()
                            if (!buttonBack.isVisible) buttonBack.fadeIn()
                        }
                    }
                }
            })
        }
    }

    /**
     * attachToParent is false, so the returned root is not attached to container here.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOnboardingBinding.inflate(inflater, container, false)
}
