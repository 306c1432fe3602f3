/*
 * Lets the user pick a background font and weight from two dropdowns and reports each choice to
 * EditBackgroundFragment as fragment results under its requestKey. The view model's typeface list
 * flows through FontListObserver, which fills both adapters, shows the current selection and hides
 * the progress bar. Typefaces load on each resume. While the fragment is resumed, a
 * DownloadReceiver reloads them when a download completes. Saving posts a save flag, then opens
 * the saved dialog.
 */
package com.norsavan.affirmations.ui.editBackground.items.editFont

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.EditBackgroundFontBinding
import app.fontstyle.FontStyleAdapter
import app.motivation.model.DownloadableTypeface
import app.motivation.model.Font
import app.ui.extensions.navigate
import app.ui.extensions.showToastMessage
import extensions.FragmentExtKt.showToastMessage
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment
import editfont.EditFontHiltFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.fonts.adapter.FontAdapter

class EditBackgroundFontFragment : EditFontHiltFragment<EditBackgroundFontBinding>() {

    private val viewModel by viewModels<EditBackgroundFontViewModel>()
    /**
     * Both adapters and the receiver are created once per fragment and reused when the view is
     * recreated, so the receiver that onPause unregisters is the same instance that onResume
     * registered.
     */
    private val fontAdapter by lazy(LazyThreadSafetyMode.NONE) { FontAdapter(layoutInflater, requireContext()) }
    private val weightAdapter by lazy(LazyThreadSafetyMode.NONE) { FontStyleAdapter(layoutInflater, requireContext()) }
    private val receiver by lazy(LazyThreadSafetyMode.NONE) { DownloadReceiver(this) }

    /**
     * The adapters outlive the view, so they are detached here before super tears the view down.
     * onBeforeViewReady attaches them again to the next view.
     */
    override fun onDestroyView() {
        binding.autoCompleteFontStyle.setAdapter(null)
        binding.autoCompleteFontList.setAdapter(null)
        super.onDestroyView()
    }

    /**
     * This pairs with the registration in onResume, so the receiver only listens while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(receiver)
    }

    /**
     * Each resume registers the receiver again and reloads the typefaces, so the list is refreshed
     * whenever the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen(
            "Edit background font", javaClass.simpleName
        )
        context?.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        viewModel.loadTypefaces()
    }

    override fun addObservers() {
        viewModel.typefaces.observe(
            viewLifecycleOwner,
            FontListObserver(this)
        )
    }

    override fun onBeforeViewReady() {
        binding.run {
            autoCompleteFontStyle.setAdapter(weightAdapter)
            autoCompleteFontList.setAdapter(fontAdapter)
            autoCompleteFontStyle.onItemClickListener =
                createWeightClickListener()
            autoCompleteFontList.onItemClickListener =
                createFontClickListener()
            // Posts the save result first, then navigates to the saved dialog.
            buttonSave.setOnClickListener {
                requireActivity().supportFragmentManager.setFragmentResult(
                    EditBackgroundFragment.requestKey,
                    bundleOf("save" to true)
                )
                navigate(findNavController(), EditFontNavigation.createSavedDialogAction())
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EditBackgroundFontBinding =
        EditBackgroundFontBinding.inflate(inflater, container, false)

    /**
     * Marks the tapped weight and reports its FontWeight value under "weight". The value is null
     * when the adapter returns no item.
     */
    private fun createWeightClickListener() =
        AdapterView.OnItemClickListener { _, _, position, _ ->
            weightAdapter.setSelectedPosition(position)
            requireActivity().supportFragmentManager.setFragmentResult(
                EditBackgroundFragment.requestKey, bundleOf(
                    "weight" to (weightAdapter.getItem(position) as Font.FontWeight?)?.value
                )
            )
        }

    /**
     * Reports the list position under "font_position", not the font itself. Passing false to
     * setText keeps the dropdown from filtering on the new text.
     */
    private fun createFontClickListener() =
        AdapterView.OnItemClickListener { _, _, position, _ ->
            fontAdapter.setSelectedPosition(position)
            binding.autoCompleteFontList.setText(
                (fontAdapter.getItem(position) as DownloadableTypeface?)?.font?.name,
                false
            )
            requireActivity().supportFragmentManager.setFragmentResult(
                EditBackgroundFragment.requestKey,
                bundleOf("font_position" to position)
            )
        }

    /**
     * It is an inner class so it can reach the adapters and the binding. The fragment passed in is
     * only used to show error toasts.
     */
    inner class FontListObserver(private val fragment: Fragment) :
        Observer<Resource<List<DownloadableTypeface>>> {
        override fun onChanged(resource: Resource<List<DownloadableTypeface>>) {
            resource.handleResource()
        }

        private fun Resource<List<DownloadableTypeface>>.handleResource() {
            // The typeface list arrives with Success status; Loading changes nothing here.
            when (status) {
                Status.Success -> {
                    val list = data
                    // Null data in Success is reported like an error, and the progress bar stays
                    // visible.
                    if (list == null) {
                        exception
                        showToastMessage(fragment, message.orEmpty())
                        return
                    }
                    // selectedFont is the first typeface flagged as selected, or null if none is.
                    // It drives both the font text and the weight selection.
                    val selectedFont = list.firstOrNull { it.font.isSelected }
                    fontAdapter.setItems(list)
                    binding.autoCompleteFontList.setText(
                        list.firstOrNull { it.font.isSelected }?.font?.name,
                        false
                    )
                    // weightList holds every FontWeight constant in declaration order. position is
                    // the index of the first constant whose value equals the selected font's
                    // weight value, or -1 when none matches.
                    val weightList = Font.FontWeight.values().toList()
                    weightAdapter.setItems(weightList)
                    val position = weightList.indexOfFirst {
                        it.value == selectedFont?.font?.weight?.value
                    }
                    weightAdapter.setSelectedPosition(position)
                    binding.autoCompleteFontStyle.setText(
                        selectedFont?.font?.weight?.name,
                        false
                    )
                    // A list of two or fewer typefaces, for example exactly two entries, shows the
                    // loading-error toast and lets the dropdown shrink to its content height.
                    if (list.size <= 2) {
                        showToastMessage(
                            this@EditBackgroundFontFragment,
                            resources.getString(R.string.toast_error_loading_font_list)
                        )
                        binding.autoCompleteFontList.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // The progress bar hides 300 ms after the list is shown. The coroutine runs in
                    // the fragment's lifecycleScope, which can outlive the view, so hasBinding()
                    // is checked before the binding is touched.
                    lifecycleScope.launch {
                        delay(300)
                        if (this@EditBackgroundFontFragment.hasBinding()) {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
                // An error leaves the progress bar visible and the adapters unchanged.
                Status.Error -> {
                    exception
                    showToastMessage(fragment, message.orEmpty())
                }
                Status.Loading -> Unit
            }
        }
    }

    /**
     * Reacts to every download-complete broadcast without checking which download finished, and
     * reloads the typefaces so the observer refreshes the list.
     */
    class DownloadReceiver(private val fragment: EditBackgroundFontFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            fragment.viewModel.loadTypefaces()
        }
    }
}
