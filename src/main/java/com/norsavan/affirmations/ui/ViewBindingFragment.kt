package com.norsavan.affirmations.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ui.extensions.awaitEnd
import app.ui.extensions.fadeIn
import app.ui.extensions.fadeOut
import app.ui.extensions.navigateSafely
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.norsavan.affirmations.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * base fragment to reduce the boilerplate for view binding
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Non-null only from inflateView until onDestroyView.
     */
    private var viewBinding: VB? = null

    private var infoPopupJob: Job? = null

    private fun internalShowInfoPopup(
        message: SpannableString,
        duration: Long,
        offset: Float
    ) {
        // The popup views come from the host activity's layout, not this fragment's, and the cast
        // throws if the host is not AppActivity.
        val screenActivity = requireActivity() as AppActivity
        val frameLayoutContainer =
            screenActivity.findViewById<FrameLayout>(R.id.container)
        val cardInfoPopup =
            screenActivity.findViewById<MaterialCardView>(R.id.card_info_popup)
        val textViewMessage =
            screenActivity.findViewById<MaterialTextView>(R.id.text_view_message)

        // Position the popup by adjusting its y-coordinate
        val topPadding = frameLayoutContainer.height.toFloat() - (cardInfoPopup.height * 2) - offset // Moves it higher on the screen

        // Container 2000, card 150, offset 0 gives y = 1700, two card heights above the bottom; a
        // larger offset moves it higher.
        cardInfoPopup.y = topPadding

        textViewMessage.text = message

        // Check if popup is already visible (alpha is 1) and cancel its hide behavior
        if (cardInfoPopup.alpha == 1f && infoPopupJob != null) {
            // If the popup is already visible, cancel the auto-dismiss logic
            infoPopupJob?.cancel()
        } else {
            // Stop any earlier hide that is still running, then fade in the popup with animation
            infoPopupJob?.cancel()
            cardInfoPopup.fadeIn(100)
        }

        // Start a new coroutine to hide the card after the duration
        infoPopupJob = lifecycleScope.launch {
            // With the default 2000 ms, the card stays for 2000 ms and then fades over 1500 ms.
            delay(duration)
            // Fade out the popup with animation
            cardInfoPopup.fadeOut(duration - 500).awaitEnd()
            // Resetting alpha to 0 sends the next show through the fade-in branch instead of the
            // cancel branch.
            cardInfoPopup.visibility = View.GONE
            cardInfoPopup.alpha = 0f // Reset alpha to hide the card
        }

        // Set up the close button to immediately hide the popup
        val imageViewClose = screenActivity
            .findViewById<AppCompatImageView>(R.id.image_view_close)
        imageViewClose.setOnClickListener {
            hideInfoPopup(cardInfoPopup, it)
        }
    }

    private fun hideInfoPopup(cardInfoPopup: MaterialCardView, view: View) {
        // Cancel the auto-dismiss coroutine and immediately hide the card
        infoPopupJob?.cancel()
        cardInfoPopup.visibility = View.GONE
        cardInfoPopup.alpha = 0f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here so nothing holds the destroyed view hierarchy.
        clearBinding()
    }

    protected open fun onViewReady() = Unit

    protected open fun clearBinding() {
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can rely on onBeforeViewReady finishing before onViewReady.
        onBeforeViewReady()
        onViewReady()
        addObservers()
    }

    protected open fun onBeforeViewReady() = Unit

    /**
     * Where subclasses observe their view model, once the view is ready.
     */
    protected open fun addObservers() = Unit

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before its root is returned, so getBinding works from
        // onViewCreated onward.
        return inflateBinding(inflater, container)
            .also {
                viewBinding = it
            }
            .root
    }

    protected fun hasBinding() = viewBinding != null

    protected fun isBindingNull() = viewBinding == null

    /**
     * Throws IllegalArgumentException before onCreateView or after onDestroyView. Kotlin subclasses
     * read it as binding, Java ones call getBinding().
     */
    protected val binding: VB get() = requireNotNull(viewBinding)

    fun sendReloadQuotesResult() {
        setFragmentResult(
            "request_key_main_fragment",
            bundleOf("reload_quotes" to true)
        )
    }

    //region: Confirmation Dialog Launcher
    protected fun <T> showConfirmationDialog(
        screenName: String,
        titleIconId: Int?,
        titleStringId: Int,
        bodyStringId: Int,
        buttonPrimaryId: Int,
        buttonSecondaryId: Int,
        payload: T? = null,
        onPrimaryClick: (T?) -> Unit,
        onSecondaryClick: () -> Unit = {},
        onCloseClicked: () -> Unit = {},
    ) {
        findNavController().navigateSafely(
            actionId = R.id.confirmationDialogFragment,
            args = bundleOf(
                Pair("titleIconId", titleIconId),
                Pair("titleStringId", titleStringId),
                Pair("bodyStringId", bodyStringId),
                Pair("buttonPrimaryId", buttonPrimaryId),
                Pair("buttonSecondaryId", buttonSecondaryId),
                Pair("screenName", screenName)
            )
        )

        // Registering under the same key replaces any earlier listener. Close is checked before
        // primary, and a result carrying none of the three keys throws.
        setFragmentResultListener("confirmation_dialog") { _, result ->
            when {
                result.containsKey("close_key") -> onCloseClicked()
                result.containsKey("primary_key") -> onPrimaryClick(payload)
                result.containsKey("secondary_key") -> onSecondaryClick()
                else -> require(false) { "Unknown argument key" }
            }
        }
    }
    //endregion

    //region: Info Popup
    protected fun showInfoPopup(
        label: SpannableString,
        duration: Long = 2000,
        offset: Float = 0f
    ) {
        // The default duration is 2000 ms, and an offset of 0 keeps the standard position.
        internalShowInfoPopup(label, duration, offset)
    }
    //endregion

    companion object {
        /**
         * The Java callers' form of [showConfirmationDialog] with Kotlin's default arguments: mask
         * bits 64, 256 and 512 stand for payload, onSecondaryClick and onCloseClicked left out.
         */
        @JvmStatic
        fun showConfirmationDialog(
            fragment: ViewBindingFragment<*>,
            screenName: String,
            titleIconId: Int?,
            titleStringId: Int,
            bodyStringId: Int,
            buttonPrimaryId: Int,
            buttonSecondaryId: Int,
            payload: Any?,
            onPrimaryClick: Function1<Any?, Unit>,
            onSecondaryClick: Function0<Unit>?,
            onCloseClicked: Function0<Unit>?,
            mask: Int,
            marker: Any?
        ) {
            fragment.showConfirmationDialog(
                screenName, titleIconId, titleStringId, bodyStringId, buttonPrimaryId, buttonSecondaryId,
                if (mask and 64 != 0) null else payload,
                onPrimaryClick,
                if (mask and 256 != 0 || onSecondaryClick == null) ({}) else onSecondaryClick,
                if (mask and 512 != 0 || onCloseClicked == null) ({}) else onCloseClicked
            )
        }
    }
}
