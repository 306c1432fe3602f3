/*
 * Runs a background editor screen that previews a chosen background image with sample quote text
 * and hosts a nested navigation graph of editor pages. Editor pages report edits as fragment
 * results on the activity's fragment manager. The result listener passes each edit to the view
 * model, whose text appearance LiveData redraws the preview through TypefaceObserver. While the
 * fragment is resumed, download-complete broadcasts are forwarded to the view model. Back presses
 * and the toolbar's up button share one handler that either steps back inside the nested graph or
 * leaves to the home destination.
 */
package com.norsavan.affirmations.ui.editBackground

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import editbackground.EditBackgroundFragmentBase
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import app.binding.EditBackgroundBinding
import app.ui.extensions.applySystemBarInsets
import app.ui.extensions.isDarkMode
import app.ui.extensions.isDownloadSuccessful
import app.ui.extensions.loadImage
import app.ui.extensions.showToastMessage
import app.ui.extensions.showToastResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.motivation.model.TextAppearance

class EditBackgroundFragment : EditBackgroundFragmentBase<EditBackgroundBinding>() {

    /**
     * Scoped to this fragment, so the editor state is dropped when the fragment is destroyed.
     */
    private val viewModel: EditBackgroundViewModel by viewModels()

    /**
     * One lazily built receiver, so the same instance is registered in onResume and unregistered
     * in onPause; NONE is enough because only main-thread lifecycle callbacks touch it.
     */
    private val downloadReceiver by lazy(LazyThreadSafetyMode.NONE) { DownloadReceiver() }

    // Navigation controller of the nested editor graph
    private val editNavController: NavController
        get() {
            // Looked up on every access, so it needs the nested NavHostFragment to already exist
            // in the child fragment manager; the cast throws if the container holds anything else.
            val navHostFragment =
                childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so any download that finishes while the screen
        // is paused is not seen here.
        context?.unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()
        context?.registerReceiver(
            downloadReceiver,
            IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE
            )
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EditBackgroundBinding {
        // Passing false leaves attaching the inflated root to the caller.
        return EditBackgroundBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        with(viewModel) {
            // Drives the progress bar and the preview image from the background list's loading
            // state.
            backgrounds.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.Success -> {
                        it.data.let { backgrounds ->
                            if (backgrounds != null) {
                                // Only the first background in the list is previewed.
                                binding.imageViewBackgroundPreview.loadImage(backgrounds.firstOrNull())
                                showPreviewLoaded()
                            } else {
                                showToastMessage(it.message.orEmpty())
                            }
                        }
                    }
                    Status.Loading -> {
                        showLoading()
                    }
                    Status.Error -> {
                        showToastMessage(it.message.orEmpty())
                    }
                }
            }
            // Every text appearance change restyles the preview quote through TypefaceObserver.
            textAppearance.observe(viewLifecycleOwner, TypefaceObserver())
            // The observers are attached before loading starts, so they receive the first Loading
            // and Success states.
            loadBackgrounds()
        }
    }

    override fun onBeforeViewReady() {
        binding.toolbar.applySystemBarInsets()
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        // Keeps the toolbar title matched to the label of the current editor page.
        editNavController.addOnDestinationChangedListener(::onEditDestinationChanged)
        registerResultListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle, so it handles back only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    private fun handleBackPress() {
        val navController = editNavController
        // The options page is the root of the editor flow, so back from there closes the whole
        // editor.
        val isQuickSaveButtonVisible =
            navController.currentDestination?.id == R.id.editBackgroundOptionsFragment
        if (isQuickSaveButtonVisible) {
            // Pops the outer graph back to nav_home and keeps nav_home itself on the stack.
            findNavController().popBackStack(R.id.nav_home, false)
        } else {
            // On any other page, back steps one page back inside the editor.
            navController.popBackStack()
        }
    }

    private fun showPreviewLoaded() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Keeps the spinner up briefly after the image request starts; hasBinding guards
            // against the view being destroyed during the wait.
            delay(200)
            if (hasBinding()) {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun onEditDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The saved dialog does not replace the title of the page beneath it.
        if (destination.id != R.id.editBackgroundSavedDialogFragment) {
            setToolbarTitle(destination.label)
        }
    }

    private fun registerResultListener() {
        // Registered on the activity's fragment manager so the nested editor pages can reach it,
        // and tied to the view lifecycle so it is removed with the view.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                requestKey,
                viewLifecycleOwner
            ) { _, result ->
                with(result) {
                    // Each key is checked on its own, so one result bundle can carry several
                    // edits; they are applied in the order written here.
                    if (containsKey(RESULT_KEY_COLOR)) {
                        viewModel.setColor(getInt(RESULT_KEY_COLOR))
                    }
                    if (containsKey(RESULT_KEY_USE_UNIVERSAL_COLOR)) {
                        viewModel.setUseUniversalColor(getBoolean(RESULT_KEY_USE_UNIVERSAL_COLOR))
                    }
                    if (containsKey(RESULT_KEY_TEXT_SIZE)) {
                        viewModel.setTextSize(getInt(RESULT_KEY_TEXT_SIZE))
                    }
                    if (containsKey(RESULT_KEY_AUTO_SIZE)) {
                        viewModel.setAutoSize(getBoolean(RESULT_KEY_AUTO_SIZE))
                    }
                    if (containsKey(RESULT_KEY_VERTICAL_ALIGNMENT)) {
                        viewModel.setVerticalAlignment(getInt(RESULT_KEY_VERTICAL_ALIGNMENT))
                    }
                    if (containsKey(RESULT_KEY_HORIZONTAL_ALIGNMENT)) {
                        viewModel.setHorizontalAlignment(getInt(RESULT_KEY_HORIZONTAL_ALIGNMENT))
                    }
                    if (containsKey(RESULT_KEY_TYPEFACE)) {
                        // The value is a position in the loaded font list, not a font id.
                        val fontPosition = getInt(RESULT_KEY_TYPEFACE)
                        val fontCount = viewModel.fonts.value?.data?.size
                        // If fonts are not loaded yet or the position is at or beyond the list
                        // size, a toast is shown and the typeface is left unchanged.
                        if (fontCount != null && fontPosition < fontCount) {
                            val font = viewModel.fonts.value?.data?.get(fontPosition)
                            val weight =
                                viewModel.textAppearance.value?.data?.font?.weight
                            if (weight != null && font != null) {
                                // Copies the current weight onto the chosen font object, so
                                // switching typeface keeps the selected weight.
                                font.weight = weight
                            }
                            if (font != null) {
                                viewModel.selectTypeface(font)
                            }
                        } else showToastResource(R.string.toast_error_loading_typeface)
                    }
                    if (containsKey(RESULT_KEY_FONT_WEIGHT)) {
                        val fontWeight = getInt(RESULT_KEY_FONT_WEIGHT)
                        when {
                            // Maps a numeric weight to three levels: 400 gives regular, 500 gives
                            // medium (450 to 650 inclusive), 700 gives bold.
                            fontWeight < 450 -> viewModel.setRegular()
                            fontWeight in 450..650 -> viewModel.setMedium()
                            else -> viewModel.setBold()
                        }
                    }
                    if (containsKey(RESULT_KEY_SAVE)) {
                        // Comes after the setters above, so a bundle that carries edits and a save
                        // stores the edited appearance; the quote screens are then told to reload.
                        viewModel.saveTextAppearance()
                        sendReloadQuotesResult()
                    }
                    if (containsKey(RESULT_KEY_LOAD_DATA)) {
                        // Runs last, after any edits or save in the same bundle.
                        viewModel.loadEditorData()
                    }
                }
            }
    }

    private fun setToolbarTitle(title: CharSequence?) {
        binding.toolbar.title = title
    }

    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Passes every download-complete broadcast to the view model with the fragment's
            // context.
            viewModel.onDownloadComplete(intent, requireContext())
        }
    }

    inner class TypefaceObserver : Observer<Resource<TextAppearance>> {
        override fun onChanged(resource: Resource<TextAppearance>) {
            when (resource.status) {
                Status.Success -> {
                    val data = resource.data
                    if (data != null) {
                        with(binding) {
                            with(binding.textViewQuoteTextPreview) {
                                // Draws the preview with the current typeface even while its
                                // download is still running; the toast below reports that case.
                                typeface = data.downloadableTypeface.typeface
                                // With the universal color, the text gets a thin black outline and
                                // a black shadow; otherwise it gets a half-transparent white
                                // shadow in dark mode or a half-transparent black one in light
                                // mode.
                                val shadowColor = if (data.isUseUniversalColor) {
                                    setTextColor(data.universalColor)
                                    val outlineColor =
                                        ContextCompat.getColor(requireContext(), R.color.black)
                                    setStroke(0.3f, outlineColor)
                                    outlineColor
                                } else {
                                    resetStroke()
                                    setTextColor(data.hexColor)
                                    ContextCompat.getColor(
                                        requireContext(),
                                        if (requireContext().isDarkMode()) {
                                            R.color.white_transparent50
                                        } else R.color.black_transparent50
                                    )
                                }
                                setShadowLayer(4f, 0f, 0f, shadowColor)
                                // Sizes are divided by the preview scale: a fixed size of 24 gives
                                // a single preset of 16 sp, and auto-size bounds read in pixels,
                                // for example 48 px, become 32 px.
                                if (data.isAutoSize) {
                                    val minTextSize =
                                        (binding.root.resources.getDimension(R.dimen.min_quote_text_size) / quoteTextPreviewScaleFactor).toInt()
                                    val maxTextSize =
                                        (binding.root.resources.getDimension(R.dimen.max_quote_text_size) / quoteTextPreviewScaleFactor).toInt()
                                    val stepGranularityQuoteText =
                                        (binding.root.resources.getDimension(R.dimen.step_granularity_quote_text) / quoteTextPreviewScaleFactor).toInt()
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                        this,
                                        minTextSize,
                                        maxTextSize,
                                        stepGranularityQuoteText,
                                        TypedValue.COMPLEX_UNIT_PX
                                    )
                                } else TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                                    this,
                                    intArrayOf((data.textSize / quoteTextPreviewScaleFactor).toInt()),
                                    TypedValue.COMPLEX_UNIT_SP
                                )
                                // The horizontal and vertical values are combined with a bitwise
                                // or into one gravity.
                                gravity = data.horizontalAlignment.or(data.verticalAlignment)
                                // Only fonts with a download id are checked, and the toast appears
                                // only while that download has not succeeded.
                                data.downloadableTypeface.downloadInfo?.downloadId?.let { downloadId ->
                                    if (!requireContext().isDownloadSuccessful(downloadId)) {
                                        showToastResource(R.string.font_is_downloading)
                                    }
                                }
                            }
                        }
                    } else {
                        showToastMessage(resource.message.orEmpty())
                    }
                }
                // Loading leaves the preview as it was until the next Success or Error.
                Status.Loading -> {
                }
                Status.Error -> {
                    showToastMessage(resource.message.orEmpty())
                }
            }
        }
    }

    companion object {
        /**
         * Public so that editor pages can post their results under this key.
         */
        val requestKey = javaClass.simpleName + "request_key"
        /**
         * Public so that other screens can ask this editor to reload its data.
         */
        const val RESULT_KEY_LOAD_DATA = "load_data"
        private const val RESULT_KEY_TYPEFACE = "font_position"
        private const val RESULT_KEY_FONT_WEIGHT = "weight"
        private const val RESULT_KEY_HORIZONTAL_ALIGNMENT = "horizontal_alignment"
        private const val RESULT_KEY_VERTICAL_ALIGNMENT = "vertical_alignment"
        private const val RESULT_KEY_TEXT_SIZE = "text_size"
        private const val RESULT_KEY_AUTO_SIZE = "auto_size"
        private const val RESULT_KEY_USE_UNIVERSAL_COLOR = "universal_color"
        private const val RESULT_KEY_COLOR = "hex_color"
        private const val RESULT_KEY_SAVE = "save"

        // The preview text is shown smaller than on the full-size quote screen
        private const val quoteTextPreviewScaleFactor = 1.5f
    }
}
