/*
 * Shows the first onboarding screen. On start it fades in the title, subtitle and action button
 * one after another. A click posts a fragment result to the activity's fragment manager under the
 * pager adapter's request key. On resume it reports the screen and a shown event through the
 * injected use cases. Back press finishes the whole task affinity instead of leaving onboarding.
 * The running animator is kept in a field so onDestroyView can cancel whichever fade is in
 * progress.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentOnboardingOpeningBinding
import app.ui.extensions.awaitEnd
import app.ui.extensions.fadeIn
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import pager.AffirmationsPagerAdapter
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase

@AndroidEntryPoint
class OnboardingOpeningFragment : HiltViewBindingFragment<FragmentOnboardingOpeningBinding>() {

    @Inject
    lateinit var setCurrentScreen: SetCurrentScreenUseCase

    @Inject
    lateinit var logEvent: LogEventUseCase

    private var animator: ViewPropertyAnimator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finishAffinity()
            }
        })
    }

    override fun onDestroyView() {
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setCurrentScreen.invoke(
            SetCurrentScreenUseCase.Params(
                "OnboardingOpeningFragment",
                this@OnboardingOpeningFragment.javaClass.simpleName
            ),
            scope = lifecycleScope
        )
        logEvent.invoke(
            LogEventUseCase.Params("onb_1st_screen_showed_start"),
            scope = lifecycleScope
        )
    }

    override fun onStart() {
        // Each start launches a new sequence in lifecycleScope, which is cancelled on destroy
        // rather than on stop.
        launchAnimation()
        super.onStart()
    }

    override fun onBeforeViewReady() {
        binding.buttonAction.setOnClickListener(::onButtonClicked)
    }

    private fun launchAnimation() {
        lifecycleScope.launch {
            // Each fade waits for the previous one to end, and its animator is stored first so it
            // can be cancelled mid-run.
            binding.textViewTitle.fadeIn().also {
                animator = it
                it.awaitEnd()
            }
            binding.textViewSubtitle.fadeIn().also {
                animator = it
                it.awaitEnd()
            }
            binding.buttonAction.fadeIn().also {
                animator = it
                it.awaitEnd()
            }
            // Cleared after the last fade so onDestroyView has nothing left to cancel.
            animator = null
        }
    }

    private fun onButtonClicked(view: View) {
        // Uses the activity's fragment manager so a listener registered there on the same key
        // receives the flag.
        requireActivity().supportFragmentManager.setFragmentResult(
            AffirmationsPagerAdapter.getRequestKey(),
            bundleOf("action_clicked_key" to true)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingOpeningBinding {
        return FragmentOnboardingOpeningBinding.inflate(inflater)
    }
}
