/*
 * Saves and reads the user's text appearance and font choice through a ReminderConfig source, and
 * turns fonts into DownloadableTypeface values through a FontRepository. Each public method
 * returns its value wrapped in Result.success. Exceptions from the sources are caught only in the
 * two private helpers, which fall back to a short local font list or to the currently selected
 * typeface. getTextAppearance builds one TextAppearance from the stored record, the primary font,
 * its resolved typeface and a count.
 */
package app.repository

import app.data.api.FontRepository
import app.data.api.ReminderConfig
import app.data.model.TextAppearanceRecord
import timber.log.Timber
import app.motivation.model.ColorItem
import app.motivation.model.DownloadableTypeface
import app.motivation.model.Font
import app.motivation.model.TextAppearance
import com.backendless.exceptions.BackendlessException
import com.norsavan.affirmations.data.source.model.FontData
import domain.repository.ImageRepository
import exceptions.StorageException
import java.io.FileNotFoundException

class TextAppearanceRepositoryImpl(
    private val textAppearanceDataSource: ReminderConfig,
    private val typefaceDataSource: FontRepository
) : ImageRepository {

    /**
     * Returned unchanged by getAvailableTextSizes.
     */
    private val textSizes = listOf(12, 16, 20, 24, 32, 36)

    /**
     * One shared instance: the fallback in getAvailableFontsInternal sets its isSelected to false
     * in place, and that change stays for every later use.
     */
    private val defaultFont = Font(
        "DM Sans",
        Font.FontWeight.Medium,
        true
    )

    override suspend fun loadFont(font: Font): Result<Unit> {
        textAppearanceDataSource.setPrimaryItem(font)
        return Result.success(Unit)
    }

    override suspend fun getAvailableColors(): Result<List<ColorItem>> {
        return Result.success(textAppearanceDataSource.getItems())
    }

    /**
     * The appearance record is stored first, then the font through setPrimaryItem, the same call
     * loadFont makes.
     */
    override suspend fun saveTextAppearance(textAppearance: TextAppearance): Result<Unit> {
        textAppearanceDataSource.setPreferredType(
            TextAppearanceRecord(
                textAppearance.hexColor,
                textAppearance.textSize,
                textAppearance.isAutoSize,
                textAppearance.verticalAlignment,
                textAppearance.horizontalAlignment,
                textAppearance.isUseUniversalColor
            )
        )
        textAppearanceDataSource.setPrimaryItem(textAppearance.font)
        return Result.success(Unit)
    }

    override suspend fun getAvailableDownloadableTypefaces(): Result<List<DownloadableTypeface>> {
        // Every available font is shown with the weight of the currently selected font
        val selectedFont = textAppearanceDataSource.getPrimaryItem()
        return Result.success(
            getAvailableFontsInternal()
                .map { font ->
                    font.weight = selectedFont.weight
                    // useFallback is true, so a StorageException gives the selected typeface
                    // instead of a second attempt.
                    getTypefaceInternal(font, true)
                }
        )
    }

    override suspend fun getAvailableFonts(): Result<List<Font>> {
        return Result.success(getAvailableFontsInternal())
    }

    override suspend fun selectTypeface(font: Font): Result<DownloadableTypeface> {
        return Result.success(getTypefaceInternal(font, false))
    }

    override suspend fun getAvailableTextSizes(): Result<List<Int>> {
        return Result.success(textSizes)
    }

    override suspend fun getTextAppearance(): Result<TextAppearance> {
        val appearance = textAppearanceDataSource.getPreferredType()
        val typeface = textAppearanceDataSource.getPrimaryItem()
        return Result.success(
            TextAppearance(
                getTypefaceInternal(
                    typeface,
                    false
                ),
                typeface,
                appearance.hexColor,
                appearance.textSize,
                appearance.autoSize,
                appearance.verticalAlignment,
                appearance.horizontalAlignment,
                appearance.useUniversalColor,
                textAppearanceDataSource.getCount()
            )
        )
    }

    private suspend fun getAvailableFontsInternal(): List<Font> {
        try {
            // If loadFontData returns null, the list holds only the default family name. Weight
            // and selection come from getSecondaryItem: with that item named "DM Sans", only the
            // DM Sans entry has isSelected true.
            val fonts = typefaceDataSource.loadFontData() ?: listOf(FontData(defaultFont.name))
            val selectedFont = textAppearanceDataSource.getSecondaryItem()
            return fonts.map { fontData ->
                Font(
                    fontData.fontFamilyName,
                    selectedFont.weight,
                    selectedFont.name == fontData.fontFamilyName
                )
            }
        } catch (e: BackendlessException) {
            // Fall back to the selected font and, if different, the default font
            val selectedFont = textAppearanceDataSource.getPrimaryItem()
            // The primary font comes first; the default is added, marked unselected, only when its
            // name differs from the primary font's name.
            val fonts = mutableListOf(selectedFont)
            if (defaultFont.name != selectedFont.name) {
                defaultFont.isSelected = false
                fonts.add(defaultFont)
            }
            return fonts
        }
    }

    private suspend fun getTypefaceInternal(
        font: Font,
        useFallback: Boolean
    ): DownloadableTypeface {
        try {
            // Fonts not yet downloaded skip loadTypeface, because DM Sans Medium needs no
            // download.
            if (!typefaceDataSource.isFontDownloaded(font.name)) {
                return if (font.name == "DM Sans" && font.weight == Font.FontWeight.Medium) {
                    // Default case, we don't need to download this font
                    typefaceDataSource.setFontPath(font.name)
                    DownloadableTypeface(
                        typefaceDataSource.getSelectedTypeface(),
                        font,
                        null
                    )
                } else {
                    // The third argument is the getFonts entry matching both name and weight
                    // value, or null when no entry matches.
                    DownloadableTypeface(
                        typefaceDataSource.getSelectedTypeface(),
                        font,
                        typefaceDataSource.getFonts()
                            .find { it.font.name == font.name && it.font.weight.value == font.weight.value }
                    )
                }
            }
            // Reached only when the font is already downloaded.
            return DownloadableTypeface(
                typefaceDataSource.loadTypeface(font),
                font,
                null
            )
        } catch (e: FileNotFoundException) {
            Timber.d(e)
            // A missing file falls back to the selected typeface with no third value.
            return DownloadableTypeface(typefaceDataSource.getSelectedTypeface(), font, null)
        } catch (e1: StorageException) {
            Timber.d(e1)
            // The font is saved as selected before retrying. The retry passes true, so a second
            // StorageException returns the selected typeface, and the recursion goes at most one
            // level deep.
            typefaceDataSource.setSelectedFont(font)
            return if (useFallback) {
                DownloadableTypeface(typefaceDataSource.getSelectedTypeface(), font, null)
            } else {
                getTypefaceInternal(font, true)
            }
        }
    }
}
