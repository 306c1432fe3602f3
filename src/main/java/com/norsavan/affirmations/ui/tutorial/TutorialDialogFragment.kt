/*
 * Shows one tutorial step as a full-screen dialog that points at a target on screen, whose
 * position and size arrive as navigation arguments. When the view is created, the window is
 * stretched edge to edge and the text container is placed next to the target. A bubble background
 * is drawn around the target, and an arrow is shown above or below it; then the view model is
 * asked to load the step. Three inner observers turn view model output into UI: one binds the step
 * text or shows a toast, and two one-shot event observers pop the back stack or show a toast. Skip
 * and Next clicks go only to the view model, so navigation happens only when its events arrive.
 */
package com.norsavan.affirmations.ui.tutorial

import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.DialogTutorialBinding
import app.motivation.model.TutorialDetails
import app.motivation.model.TutorialSection
import app.ui.extensions.showToastMessage
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import java.util.Locale
import tutorial.BaseBindingFragment
import tutorial.TutorialBubbleDrawable
import tutorial.TutorialDialogFragmentArgs

class TutorialDialogFragment : BaseBindingFragment<DialogTutorialBinding>() {

    /**
     * Supplies tutorialId plus the target's xPosition, yPosition, width and height, which every
     * layout method below reads.
     */
    private val args: TutorialDialogFragmentArgs by navArgs()

    private val viewModel by viewModels<TutorialViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogTutorialBinding {
        return DialogTutorialBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Motivation_Dialog_Tutorial)
    }

    override fun onStart() {
        super.onStart()
        logScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each step here depends on the one before it. The window must be full size before the
        // container is placed. The observers are attached before the load request, so the loaded
        // step has a subscriber to reach.
        configureWindow()
        measureAndLayout()
        bindClickListeners()
        observeViewModel()
        viewModel.loadTutorialDetails(args.tutorialId)
    }

    private fun configureWindow() {
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    private fun measureAndLayout() {
        // The screen size comes from the activity's content view, not from this dialog's own view,
        // because the target coordinates are measured in the activity.
        val rootView = requireActivity().window.findViewById<View>(android.R.id.content)
        val screenHeight = rootView.height
        val screenWidth = rootView.width
        val windowInsets = ViewCompat.getRootWindowInsets(rootView)
        val systemInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
        // If the system bars report top 24 and bottom 48, insetHeight is 24. It falls back to 0
        // when no insets are available yet.
        val insetHeight = systemInsets?.let { it.bottom - it.top } ?: 0
        setBubbleBackground()
        // The horizontal pass must run first, because positionArrow reads the container margins
        // that it sets.
        positionContainerHorizontal(args.xPosition, screenWidth)
        positionContainerVertical(screenHeight, insetHeight, screenWidth)
    }

    private fun observeViewModel() {
        viewModel.tutorialDetails.observe(viewLifecycleOwner, ResourceObserver())
        viewModel.skipEvent.observe(viewLifecycleOwner, NavigateEventObserver())
        viewModel.nextEvent.observe(viewLifecycleOwner, DismissEventObserver())
    }

    private fun bindClickListeners() {
        binding.buttonSkip.setOnClickListener {
            viewModel.skipTutorial(args.tutorialId)
        }

        binding.buttonNext.setOnClickListener {
            viewModel.markNextClicked(args.tutorialId)
        }
    }

    /**
     * Binds a loaded tutorial step to the dialog UI.
     */
    private fun bindStep(step: TutorialDetails) {
        binding.textViewTitle.text = step.title
        binding.textViewContent.text = step.subtitle
        // Only the MORE section relabels Next as "got it" and hides Skip.
        if (step.tutorial == TutorialSection.MORE) {
            binding.buttonNext.setText(R.string.got_it)
            binding.buttonSkip.visibility = View.GONE
        } else {
            binding.buttonNext.setText(R.string.next)
        }
    }

    /**
     * Dismisses the current tutorial dialog.
     */
    private fun dismissTutorial() {
        // Pops the back stack, which is the same action as finishTutorial.
        findNavController().popBackStack()
    }

    /**
     * Finishes the tutorial flow.
     */
    private fun finishTutorial() {
        findNavController().popBackStack()
    }

    private fun positionContainerVertical(
        screenHeight: Int,
        insetHeight: Int,
        screenWidth: Int
    ) {
        val args = args
        val layoutParams = binding.container.layoutParams as LinearLayoutCompat.LayoutParams
        val offsetTiny = resources.getDimensionPixelOffset(R.dimen.offset_tiny)
        // A target below the middle of the screen puts the bubble under its own bottom edge,
        // pinned to the bottom of the window. Example: screenHeight 2000, yPosition 1500,
        // offsetTiny 8 and insetHeight 0 give a bottomMargin of 508.
        if (args.yPosition > screenHeight / 2) {
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.bottomMargin = screenHeight - args.yPosition + offsetTiny + insetHeight
            // A negative xPosition places the container but leaves both arrows hidden.
            if (args.xPosition >= 0) {
                positionArrow(binding.bottomArrow, args.xPosition, args.width, screenWidth)
            }
        } else {
            layoutParams.gravity = Gravity.TOP
            // For a target in the upper half, the bubble starts just below it: a target with
            // yPosition 300 and height 100 gives a topMargin of 400.
            layoutParams.topMargin = args.yPosition + args.height
            if (args.xPosition >= 0) {
                positionArrow(binding.topArrow, args.xPosition, args.width, screenWidth)
            }
        }
        binding.container.layoutParams = layoutParams
    }

    private fun positionArrow(view: ImageView, arrowX: Int, width: Int, screenWidth: Int) {
        val arrowLayoutParams = view.layoutParams as LinearLayoutCompat.LayoutParams
        // This holds half the arrow's dimension, so it works as the offset from the arrow's edge
        // to its tip.
        val arrowWidth = resources.getDimensionPixelOffset(R.dimen.tutorial_arrow_width) / 2
        val halfWidth = width / 2
        val offsetSmall = resources.getDimensionPixelOffset(R.dimen.offset_small)
        // The arrow is anchored to whichever side of the screen is nearer the target, so its
        // margin stays small and positive.
        if (arrowX > screenWidth / 2) {
            val containerParams = binding.container.layoutParams
            val containerMargin =
                if (containerParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                    containerParams
                ) else 0
            arrowLayoutParams.gravity = Gravity.END
            arrowLayoutParams.rightMargin =
                screenWidth - arrowX - containerMargin - arrowWidth - halfWidth
        } else {
            val containerParams = binding.container.layoutParams
            val containerMargin =
                if (containerParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                    containerParams
                ) else 0
            arrowLayoutParams.gravity = Gravity.START
            // Example: arrowX 100, width 100, arrowWidth 12 and a container start margin of 40
            // give 100 + 50 - 12 - 40 = 98.
            arrowLayoutParams.leftMargin = arrowX + halfWidth - arrowWidth - containerMargin
        }
        // The top arrow is pushed down from the bubble edge and the bottom arrow up, each by
        // offsetSmall.
        if (view.id == R.id.top_arrow) {
            arrowLayoutParams.topMargin = offsetSmall
        } else {
            arrowLayoutParams.bottomMargin = offsetSmall
        }
        view.layoutParams = arrowLayoutParams
        view.visibility = View.VISIBLE
    }

    private fun setBubbleBackground() {
        val args = args
        val width = args.width.toFloat()
        val height = args.height.toFloat()
        val arrowTop = args.xPosition.toFloat()
        val arrowBottom = args.yPosition.toFloat()
        val arrowLeft = args.xPosition + width
        val arrowRight = args.yPosition + height
        // The rectangle is the target's bounds, left xPosition, top yPosition, right xPosition +
        // width and bottom yPosition + height, which the bubble drawable is built from.
        val rectF = RectF(arrowTop, arrowBottom, arrowLeft, arrowRight)
        binding.root.background = TutorialBubbleDrawable(requireContext(), rectF)
    }

    private fun positionContainerHorizontal(xPosition: Int, screenWidth: Int) {
        var leftMargin: Int
        var rightMargin: Int
        val layoutParams = binding.container.layoutParams as LinearLayoutCompat.LayoutParams
        leftMargin = resources.getDimensionPixelOffset(R.dimen.offset_average)
        rightMargin = resources.getDimensionPixelOffset(R.dimen.offset_super_gigantic)
        // Example: with screenWidth 1080, a target past 720 gets the large margin on the left, so
        // the bubble leans right. Below 360, and in the middle third, it keeps the defaults of a
        // small left margin and a large right margin.
        val oneThird = screenWidth / 3
        if (xPosition > screenWidth - oneThird) {
            leftMargin = resources.getDimensionPixelOffset(R.dimen.offset_super_gigantic)
            rightMargin = resources.getDimensionPixelOffset(R.dimen.offset_average)
        } else if (xPosition < oneThird) {
            leftMargin = resources.getDimensionPixelOffset(R.dimen.offset_average)
            rightMargin = resources.getDimensionPixelOffset(R.dimen.offset_super_gigantic)
        }
        layoutParams.leftMargin = leftMargin
        layoutParams.rightMargin = rightMargin
        binding.container.layoutParams = layoutParams
    }

    private fun logScreenView() {
        val tutorialId = args.tutorialId
        val screenName: String =
            if (tutorialId.isNotEmpty()) {
                // The first character is title-cased with the default locale, so "home" gives the
                // screen name "TutorialHome" and the class name "TutorialDialogFragmentHome". An
                // empty id is passed through unchanged.
                tutorialId[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + tutorialId.substring(
                    1
                )
            } else {
                tutorialId
            }
        val mName = javaClass.simpleName + screenName
        viewModel.setCurrentScreen(
            "Tutorial$screenName",
            mName
        )
    }

    private inner class ResourceObserver : Observer<Resource<TutorialDetails>> {
        override fun onChanged(value: Resource<TutorialDetails>) {
            handleResource(value)
        }

        fun handleResource(resource: Resource<TutorialDetails>) {
            // Loading with data renders the step, and Loading without data toasts the message.
            // Error toasts its message, using an empty string when none is given. Every other
            // status is ignored.
            when (resource.status) {
                com.norsavan.affirmations.ui.core.Status.Loading -> {
                    val data = resource.data
                    if (data != null) {
                        renderStep(data)
                    } else {
                        val message = resource.message ?: ""
                        val exception = resource.exception
                        showToastMessage(message)
                    }
                }

                com.norsavan.affirmations.ui.core.Status.Error -> {
                    val message = resource.message ?: ""
                    val exception = resource.exception
                    showToastMessage(message)
                }

                else -> {}
            }
        }

        /**
         * Binds a loaded tutorial step to the dialog UI.
         */
        private fun renderStep(step: TutorialDetails) {
            bindStep(step)
        }
    }

    private inner class NavigateEventObserver : Observer<UiEvent<Unit>> {
        override fun onChanged(value: UiEvent<Unit>) {
            handleEvent(value)
        }

        fun handleEvent(event: UiEvent<Unit>) {
            // Returns early when contentIfNotHandled yields null, so an event that was already
            // consumed does not navigate again.
            val payload = event.contentIfNotHandled ?: return

            when (payload.status) {
                // Here a Loading status on the skip event is what ends the tutorial.
                com.norsavan.affirmations.ui.core.Status.Loading -> {
                    onFinishRequested()
                }

                com.norsavan.affirmations.ui.core.Status.Error -> {
                    val message = payload.message ?: ""
                    val exception = payload.exception
                    showToastMessage(message)
                }

                else -> {}
            }
        }

        private fun onFinishRequested() {
            finishTutorial()
        }
    }

    private inner class DismissEventObserver : Observer<UiEvent<Unit>> {
        override fun onChanged(value: UiEvent<Unit>) {
            handleEvent(value)
        }

        fun handleEvent(event: UiEvent<Unit>) {
            // Has the same one-shot guard as the skip observer, but this one serves the Next
            // event.
            val payload = event.contentIfNotHandled ?: return

            when (payload.status) {
                // A Loading status on the Next event pops this dialog, while Error only shows a
                // toast and keeps the dialog open.
                com.norsavan.affirmations.ui.core.Status.Loading -> {
                    onDismissRequested()
                }

                com.norsavan.affirmations.ui.core.Status.Error -> {
                    val message = payload.message ?: ""
                    val exception = payload.exception
                    showToastMessage(message)
                }

                else -> {}
            }
        }

        private fun onDismissRequested() {
            dismissTutorial()
        }
    }
}
