/*
 * Holds the background editor's state in three LiveData streams: backgrounds, text appearance and
 * fonts. Use cases run in viewModelScope and fill these streams through callbacks whose results
 * pass through toResource. Each setter changes the TextAppearance instance held in the current
 * Resource in place and posts it again. Observers therefore see edits before saveTextAppearance
 * stores them and reloads. onDownloadComplete compares a finished download id with the pending
 * font download or the first background to choose which stream to reload.
 */
package com.norsavan.affirmations.ui.editBackground

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadUtils
import app.editbackground.GetAvailableFontsUseCase
import app.editbackground.GetTextAppearanceUseCase
import app.editbackground.SaveTextAppearanceUseCase
import app.editbackground.SaveTextAppearanceUseCase.SaveTextAppearanceParams
import app.editbackground.SelectTypefaceUseCase
import app.editbackground.SelectTypefaceUseCase.SelectTypefaceParams
import app.motivation.model.BackgroundSource
import app.motivation.model.Font
import app.motivation.model.Font.FontWeight
import app.motivation.model.TextAppearance
import app.ui.extensions.toResource
import app.usecase.backgrounds.GetBackgroundUseCase
import com.norsavan.affirmations.ui.core.Resource

class EditBackgroundViewModel constructor(
    private val backgroundUseCase: GetBackgroundUseCase,
    private val textAppearanceUseCase: GetTextAppearanceUseCase,
    private val saveTextAppearanceUseCase: SaveTextAppearanceUseCase,
    private val availableFontsUseCase: GetAvailableFontsUseCase,
    private val selectTypefaceUseCase: SelectTypefaceUseCase,

    ) : ViewModel() {

    private val mutableBackgrounds: MutableLiveData<Resource<List<BackgroundSource>>> =
        MutableLiveData()
    val backgrounds: LiveData<Resource<List<BackgroundSource>>> = mutableBackgrounds

    /**
     * Every setter edits this value in place. It stays empty until loadEditorData's callback
     * arrives, and until then setters post a success Resource with null data.
     */
    private val mutableTextAppearance: MutableLiveData<Resource<TextAppearance>> =
        MutableLiveData()
    val textAppearance: LiveData<Resource<TextAppearance>> = mutableTextAppearance

    private val mutableFonts: MutableLiveData<Resource<List<Font>>> = MutableLiveData()
    val fonts: LiveData<Resource<List<Font>>> = mutableFonts


    /**
     * Changes the shared object, then wraps the same instance in a new success Resource. postValue
     * delivers it later on the main thread, so reading textAppearance straight after this call may
     * still return the previous Resource.
     */
    fun setUseUniversalColor(isActive : Boolean) {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.isUseUniversalColor = isActive

        mutableTextAppearance.postValue(Resource.success(currentAppearance))
    }

    /**
     * A missing intent or missing extra gives downloadId -1. A matching font download takes
     * priority and reloads the whole editor. Otherwise only a path-based first background is
     * checked against the downloaded file.
     */
    fun onDownloadComplete(intent: Intent?, context: Context) {
        val currentTextAppearance = mutableTextAppearance.value?.data
        val downloadInfo =  currentTextAppearance?.downloadableTypeface?.downloadInfo?.downloadId
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1
        val currentSource = backgrounds.value?.data?.firstOrNull()

        if (downloadInfo != null && downloadInfo == downloadId) {
            // handle downloaded fonts
            loadEditorData()
        } else if (currentSource is BackgroundSource.BackgroundByPath) {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val fileName = DownloadUtils.getDownloadedPath(manager, downloadId)
            if (fileName != null) {
                // Example: a path ending in sky_400x300.jpg becomes one ending in sky.jpg. A
                // download saved as /files/sky.jpg then matches, because its last segment,
                // sky.jpg, is contained in that id.
                val id = currentSource.path.replace("_400x300", "")

                if (id.contains(fileName.split("/").last())) {
                    loadBackgrounds()
                }
            }
        }
    }

    /**
     * Replaces the whole list with the converted result. onDownloadComplete reads the first entry
     * of that list.
     */
    fun loadBackgrounds() {
        backgroundUseCase(viewModelScope) {
            mutableBackgrounds.value = it.toResource()
        }
    }

    /**
     * Refreshes both the appearance and the font list. After a save or a font download, this swaps
     * the locally edited object for the one the use case returns.
     */
    fun loadEditorData() {
        textAppearanceUseCase(viewModelScope) {
            mutableTextAppearance.value = it.toResource()
        }

        availableFontsUseCase(viewModelScope) {
            mutableFonts.value = it.toResource()
        }
    }

    /**
     * Returns without saving when no appearance is loaded. On completion it reloads, so the shown
     * state comes back from the use case.
     */
    fun saveTextAppearance() {
        saveTextAppearanceUseCase(
            SaveTextAppearanceParams(mutableTextAppearance.value?.data ?: return),
            viewModelScope
        ) {
            loadEditorData()
        }
    }

    /**
     * The weight setters change font.weight in place, post the result, then ask selectTypeface to
     * resolve the typeface for the new weight. Without a font, nothing is resolved.
     */
    fun setBold() {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.font?.weight = FontWeight.Bold

        mutableTextAppearance.postValue(Resource.success(currentAppearance))

        currentAppearance?.font?.let { selectTypeface(it) }
    }

    /**
     * The callback writes into whatever appearance is current when it runs, not the one present at
     * call time. A null result leaves the state unchanged.
     */
    fun selectTypeface(font: Font) {
        selectTypefaceUseCase(SelectTypefaceParams(font), viewModelScope) {
            val newTypeface = it.toResource().data
            if (newTypeface != null) {
                mutableTextAppearance.value?.data?.downloadableTypeface = newTypeface
                mutableTextAppearance.value?.data?.font = font
                // Posts the same Resource object again so that observers are notified of the
                // in-place changes.
                mutableTextAppearance.postValue(textAppearance.value)
            }
        }
    }

    /**
     * Same flow as setBold, using Medium weight.
     */
    fun setMedium() {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.font?.weight = FontWeight.Medium

        mutableTextAppearance.postValue(Resource.success(currentAppearance))

        currentAppearance?.font?.let { selectTypeface(it) }
    }

    fun setRegular() {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.font?.weight = FontWeight.Regular


        mutableTextAppearance.postValue(Resource.success(currentAppearance))

        currentAppearance?.font?.let { selectTypeface(it) }
    }

    /**
     * The remaining setters share the same change-and-post pattern, each storing its argument
     * unchanged in the field it names.
     */
    fun setAutoSize(isActive: Boolean) {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.isAutoSize = isActive

        mutableTextAppearance.postValue(Resource.success(currentAppearance))
    }

    fun setHorizontalAlignment(textColor: Int) {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.horizontalAlignment = textColor

        mutableTextAppearance.postValue(Resource.success(currentAppearance))
    }

    fun setColor(size: Int) {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.hexColor = size

        mutableTextAppearance.postValue(Resource.success(currentAppearance))
    }

    fun setTextSize(direction: Int) {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.textSize = direction


        mutableTextAppearance.postValue(Resource.success(currentAppearance))
    }

    fun setVerticalAlignment(letterSpacing: Int) {
        val currentAppearance = mutableTextAppearance.value?.data
        currentAppearance?.verticalAlignment = letterSpacing

        mutableTextAppearance.postValue(Resource.success(currentAppearance))
    }
}
