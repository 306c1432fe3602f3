/*
 * Shows an onboarding page that fades in its title, subtitle, card and button one after another
 * each time the fragment starts. A button tap is reported to whoever listens on the activity's
 * fragment manager under the pager adapter's request key. The running fade is kept in a field so
 * that onDestroyView can cancel it. Each resume records the current screen and logs an event.
 */
package talroto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.OnboardingWidgetBinding
import app.ui.extensions.awaitEnd
import app.ui.extensions.fadeIn
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import pager.AffirmationsPagerAdapter
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase

@AndroidEntryPoint
class OnboardingWidgetFragment : BaseHiltFragment<OnboardingWidgetBinding>() {

    @Inject lateinit var setCurrentScreen: SetCurrentScreenUseCase
    @Inject lateinit var logEvent: LogEventUseCase

    /**
     * Holds whichever fade is currently running, and is null once the sequence finishes or the
     * view is destroyed.
     */
    private var animator: ViewPropertyAnimator? = null

    // Fades the views in one after another, waiting for each animation to end.
    private fun launchAnimation() {
        lifecycleScope.launch {
            animator = binding.textViewTitle.fadeIn()
            animator?.awaitEnd()
            animator = binding.textViewSubtitle.fadeIn()
            animator?.awaitEnd()
            animator = binding.cardViewWidget.fadeIn()
            animator?.awaitEnd()
            animator = binding.buttonAction.fadeIn()
            animator?.awaitEnd()
            animator = null
        }
    }

    private fun onActionClicked(v: View) {
        // A listener registered with this request key receives a bundle whose flag is true; the
        // clicked view itself is ignored.
        requireActivity().supportFragmentManager.setFragmentResult(
            AffirmationsPagerAdapter.getRequestKey(),
            bundleOf("action_clicked_key" to true)
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = OnboardingWidgetBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // Without this cancel, a fade could keep running after the view is gone.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    override fun onBeforeViewReady() {
        binding.buttonAction.setOnClickListener(::onActionClicked)
    }

    override fun onResume() {
        super.onResume()
        // The runtime class's simple name is sent along with the fixed screen name.
        val page = this::class.java.simpleName
        setCurrentScreen.invoke(
            SetCurrentScreenUseCase.Params(
                "OnboardingWidget",
                page
            ),
            lifecycleScope
        )
        logEvent.invoke(
            LogEventUseCase.Params("onb_4th_screen_showed_widget"),
            lifecycleScope
        )
    }

    override fun onStart() {
        // This runs on every start, so returning to the fragment replays the whole sequence.
        launchAnimation()
        super.onStart()
    }
}
