package com.norsavan.affirmations.ui.nps

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Status
import app.binding.DialogNetPromoterScoreBinding
import app.ui.base.BaseBindingFragment
import app.ui.extensions.getColorFromAttr
import app.ui.extensions.showToastMessage
import app.ui.extensions.showToastResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Two-step survey: pick a score, then the same Next button sends a free-text reason.
 */
class NetPromoterScoreDialogFragment : NetPromoterScoreHiltDialogFragment<DialogNetPromoterScoreBinding>() {
    private val viewModel: NetPromoterScoreViewModel by viewModels()

    /**
     * Built on first use so binding is read only after the view exists.
     */
    private val scoreButtons by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            binding.button1,
            binding.button2,
            binding.button3,
            binding.button4,
            binding.button4,
            binding.button5,
            binding.button6,
            binding.button7,
            binding.button8,
            binding.button9,
            binding.button10
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): DialogNetPromoterScoreBinding =
        DialogNetPromoterScoreBinding.inflate(inflater, container, attachToParent)

    /**
     * Labels are 1-based but seek bar progress is 0-based: label "7" gives 6, and a non-numeric
     * label falls back to 0.
     */
    private fun MaterialButton.parseButtonScore(): Int {
        return text.toString().toIntOrNull()?.minus(1) ?: 0
    }

    /**
     * Takes 0-based progress, so bad covers labels 1–6, good 7–8 and excellent 9–10.
     */
    private fun getScoreLabelRes(score: Int): Int =
        when (score) {
            in 0..5 -> R.string.bad
            in 6..7 -> R.string.good
            else -> R.string.excellent
        }

    private fun getScoreThumbTint(score: Int): ColorStateList {
        val attrColor = when (score) {
            in 0..5 -> R.attr.colorError
            in 6..7 -> R.attr.colorWarning
            else -> R.attr.colorGreen
        }

        val color = requireContext().getColorFromAttr(attrColor)
        return ColorStateList.valueOf(color)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * The label stays hidden while its text changes and for 100 ms, then moves to the thumb's left
     * edge and shows again.
     */
    private fun updateThumbLabel(progress: Int) = lifecycleScope.launch {
        binding.textViewThumbLabel.isInvisible = true
        binding.textViewThumbLabel.setText(getScoreLabelRes(progress))
        binding.seekBar.thumbTintList = getScoreThumbTint(progress)

        delay(100)

        val layoutParams =
            binding.textViewThumbLabel.layoutParams as? ConstraintLayout.LayoutParams
        if (layoutParams != null) {
            // Follow the thumb, but keep the label from running past the seek bar's end
            val maxWidth = binding.seekBar.width - binding.textViewThumbLabel.width
            val marginStart = binding.seekBar.thumb.bounds.left
            // E.g. bar 600 px and label 120 px give a max of 480, so a thumb at 500 puts the label
            // at 480.
            layoutParams.marginStart = if (marginStart >= maxWidth) maxWidth else marginStart
        }
        // Reassigning the params is what applies the new margin.
        binding.textViewThumbLabel.layoutParams = layoutParams

        binding.textViewThumbLabel.isVisible = true
    }

    private fun selectScore(button: MaterialButton) {
        // Only the first pick enables Next and hides the footer hint.
        if (!binding.buttonNext.isEnabled) {
            binding.buttonNext.isEnabled = true
            binding.textViewFooter.isInvisible = true
        }
        val progress = button.parseButtonScore()
        if (binding.seekBar.isInvisible)
            binding.seekBar.isVisible = true
        // Animated setProgress exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.seekBar.setProgress(progress, true)
        } else
            binding.seekBar.progress = progress
    }

    private fun setupListeners() {
        binding.buttonClose.setOnClickListener {
            navigateBack()
        }

        scoreButtons.forEach { button ->
            button.setOnClickListener {
                selectScore(button)
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // fromUser is ignored, so progress set by the score buttons also moves the label.
                updateThumbLabel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.buttonNext.setOnClickListener {
            // A visible message box means the score step is over, and Next now sends the reason.
            if (binding.wrapperMessage.isVisible) {
                val message = binding.editTextMessage.text.toString().trim()
                // Whitespace-only input counts as empty and is not sent.
                if (message.isEmpty()) {
                    showToastResource(R.string.message_cannot_be_empty)
                    return@setOnClickListener
                }
                viewModel.submitFeedback(message)
            } else {
                // Converts 0-based progress back to the 1–10 scale: progress 6 sends 7.
                val score = binding.seekBar.progress + 1
                viewModel.submitScore(score)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.scoreResult.observe(viewLifecycleOwner) { event ->
            val res = event.getContentIfNotHandled() ?: return@observe
            // Events already handled give null and are dropped, so a re-observed result is not
            // acted on twice.
            when (res.status) {
                Status.Error -> {
                    showToastMessage(res.message ?: "")
                    binding.progressBar.isGone = true
                    binding.buttonNext.isEnabled = true
                }

                Status.Loading -> {
                    // Data present switches the dialog to the reason step; otherwise only the
                    // message is shown.
                    if (res.data != null) {
                        binding.flowScores.isInvisible = true
                        binding.seekBar.isInvisible = true
                        binding.textViewThumbLabel.isInvisible = true
                        binding.wrapperMessage.isVisible = true
                        binding.textViewTitle.setText(R.string.what_is_the_main_reason_score)
                        binding.buttonNext.setText(R.string.send)
                    } else {
                        showToastMessage(res.message ?: "")
                    }
                    binding.progressBar.isGone = true
                    binding.buttonNext.isEnabled = true
                }

                Status.Success -> {
                    // Shows the spinner and locks Next until another status arrives.
                    binding.progressBar.isVisible = true
                    binding.buttonNext.isEnabled = false
                }
            }
        }
        viewModel.feedbackResult.observe(viewLifecycleOwner) { event ->
            val res = event.getContentIfNotHandled() ?: return@observe
            when (res.status) {
                Status.Error -> {
                    showToastMessage(res.message ?: "")
                    binding.progressBar.isGone = true
                    binding.buttonNext.isEnabled = true
                }

                Status.Loading -> {
                    // Data present confirms the feedback and closes the dialog.
                    if (res.data != null) {
                        showToastResource(R.string.feedback_sent)
                        navigateBack()
                    } else {
                        showToastMessage(res.message ?: "")
                    }
                    binding.progressBar.isGone = true
                    binding.buttonNext.isEnabled = true
                }

                Status.Success -> {
                    binding.progressBar.isVisible = true
                    binding.buttonNext.isEnabled = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen("NPSDialog", this.javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                navigateBack()
                true
            } else {
                false
            }
        }

        // Stretches the dialog window to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setupListeners()
        observeViewModel()
    }
}
